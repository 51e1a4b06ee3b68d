/*
 * Shows a four-second advert screen that counts down on the skip button and then opens the main
 * screen for a logged-in user, or the login screen otherwise. Tapping skip does the same at once,
 * gated by a two-second click debounce. The timer is created in startCountDown from onViewCreated
 * and cancelled in onDestroyView.
 */
package com.ixvevel.chuji.ui.start;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.ui.login.LoginActivity;
import com.ixvevel.chuji.ui.main.MainActivity;
import com.ixvevel.module_base.utils.UserInfoUtils;

public class AdvertFragment extends Fragment {
    private CountDownTimer countDownTimer;
    /**
     * Static, so the debounce window is shared by every instance of this fragment.
     */
    private static long lastClickTime;//定义静态变量
    private ImageView adImage;
    private Button skipButton;
    public static AdvertFragment newInstance() {
        return new AdvertFragment();
    }
    /**
     * Returns true only when at least 2000 ms have passed since the previous call. It records the
     * time on every call, even a rejected one, so rapid taps keep pushing the window out. Example:
     * calls at 10000, 11500 and 13000 give true, false, false, because each gap is under 2000.
     */
    public  boolean isClickAllowed(){
        long time=System.currentTimeMillis();
        long timeD =time - lastClickTime;
        if ( timeD >= 2000) {
            lastClickTime=time;
            return true;
        }
        lastClickTime=time;
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_advert, container, false);
        // The views are looked up here; startCountDown uses both of them, so it must not run
        // before this method.
        skipButton =root.findViewById(R.id.btn_jump);
        adImage =root.findViewById(R.id.iv_ad);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        startCountDown();
    }

    @Override
    public void onDestroyView() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }
    public void startCountDown() {
        skipButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (isClickAllowed()) {
                    // The timer is cancelled first, so onFinish cannot open a second screen after
                    // the skip.
                    countDownTimer.cancel();
                    if (UserInfoUtils.getInstance().isLogin()) {
                        getActivity().startActivity(new Intent(getActivity(), MainActivity.class));
                        getActivity().finish();
                    } else {
                        getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                    }
                }
            }
        });
        // Runs 4000 ms in total, ticking every 1000 ms; onTick's integer division truncates, so
        // 3998 ms left shows as 3.
        countDownTimer = new CountDownTimer(4 * 1000, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                skipButton.setText(millisUntilFinished / 1000 + " 跳过");
            }

            @Override
            public void onFinish() {
                // The timer is cancelled in onDestroyView, so the fragment is still attached here.
                if (UserInfoUtils.getInstance().isLogin()) {
                    getActivity().startActivity(new Intent(getActivity(), MainActivity.class));
                    getActivity().finish();
                } else {
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                }
                countDownTimer.cancel();
            }
        };
        countDownTimer.start();
    }
}
