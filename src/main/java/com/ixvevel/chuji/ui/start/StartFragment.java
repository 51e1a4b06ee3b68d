/*
 * Runs the splash logic. Once the host activity exists, it starts three network requests:
 * activation, app init data, and user info for a logged-in user. After 1.5 s it routes to the
 * guide on first start, otherwise to the main or login screen, and then finishes the activity. The
 * routing does not wait for any of those requests or read their results. Pending requests sit in a
 * CompositeDisposable, and both they and the delayed routing are cancelled in onDestroy.
 */
package com.ixvevel.chuji.ui.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.manager.AppConfig;
import com.ixvevel.chuji.manager.UserSession;
import com.ixvevel.chuji.ui.login.LoginActivity;
import com.ixvevel.chuji.ui.main.MainActivity;
import com.ixvevel.module_base.db.model.AppInit;
import com.ixvevel.module_base.db.model.UserInfoEntity;
import com.ixvevel.module_base.http.BaseResponse;
import com.ixvevel.module_base.utils.SpUtils;
import com.ixvevel.module_base.utils.UserInfoUtils;
import com.ixvevel.module_base.utils.log.LogUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class StartFragment extends Fragment {

    /**
     * Created lazily in startLaunch, before any fetch method adds to it, and set back to null in
     * onDestroy.
     */
    private CompositeDisposable disposables;
    /**
     * Set only in onAttach and never cleared, so the first-start branch can still use it after
     * getActivity() has become null.
     */
    private Activity activity;
    private Handler handler;

    public static StartFragment newInstance() {
        return new StartFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_start, container, false);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onAttach has already run at this point, so activity is set before startLaunch reads it.
        startLaunch();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The androidx Fragment also forwards to the Activity overload when its host is an
        // Activity, so both overloads store the same object.
        activity = (Activity) context;
    }

    @Override
    public void onAttach(@NonNull Activity a) {
        super.onAttach(a);
        this.activity = a;
    }

    private void startLaunch() {
        if (disposables == null)
            disposables = new CompositeDisposable();
        // The three requests start back to back; none waits for another.
        fetchSettings();
        //获取基础信息
        fetchAppInit();
        fetchUserInfo();
        if (handler == null)
            handler = new Handler();
        // Routing runs 1500 ms later whether or not the requests have finished.
        handler.postDelayed(new Runnable() {
            public void run() {
                // With no stored value the default true applies, so only GuideFragment's write of
                // false turns the guide off.
                Boolean isFirst = (Boolean) SpUtils.getInstance().get("IsFirstStart", true);
                // On first start this relaunches StartActivity with START_TWO, which shows the
                // guide; if activity is null, it falls through to the main or login routing.
                if (isFirst && activity != null) {
                    StartActivity.start(activity, StartActivity.START_TWO);
                } else {
                    if (getActivity() != null) {
                        if (UserInfoUtils.getInstance().isLogin()) {
                            getActivity().startActivity(new Intent(getActivity(), MainActivity.class));
                            LogUtils.e("====MainActivity====");
                        } else {
                            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                            LogUtils.e("====LoginActivity====");
                        }
                    }
                }
                // This activity finishes in every branch while the fragment is attached, so the
                // splash does not remain behind the next screen.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }, 1500);
    }

    /**
     * 拉取个人信息
     */
    private void fetchUserInfo() {
        // For a logged-out user, both the request and the UserSession login are skipped.
        if (UserInfoUtils.getInstance().isLogin()) {
            Disposable disposable = ApiClient.subscribe5(
                    ApiClient.userApi().getUserInfo(),
                    new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            handleUserInfo((BaseResponse<UserInfoEntity>) o);
                        }

                        public void handleUserInfo(BaseResponse<UserInfoEntity> details) throws Exception {
                            // User info is saved only when both the response and its data are
                            // non-null.
                            if (details != null && details.getData() != null) {
                                // 保存用户信息
                                UserSession.saveUserInfo(details.getData());
                            }
                        }
                    }
            );
            // Login uses the cached uid and signature right away, without waiting for the
            // user-info response; a uid of 42 becomes "42".
            String accountId = String.valueOf( UserInfoUtils.getInstance().getUid() );
            UserSession.login( accountId, UserInfoUtils.getInstance().getUserSig() );
            disposables.add(disposable);
        }
    }

    /**
     * 拉取基础信息
     */
    private void fetchSettings() {
        Disposable disposable = ApiClient.subscribe5(
                ApiClient.userApi().activateUser(),
                new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleSettings((BaseResponse) o);
                    }
                    public void handleSettings(BaseResponse details) throws Exception {
                        // Logs the server message, or the fallback text when the response is null.
                        LogUtils.e(details != null ? details.getMsg() : "返回null");
                    }
                }
        );
        disposables.add(disposable);
    }

    public void fetchAppInit() {
        Disposable disposable = ApiClient.subscribe5(
                ApiClient.userApi().getAppInit(),
                new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleAppInit((BaseResponse<AppInit>) o);
                    }

                    public void handleAppInit(BaseResponse<AppInit> detailsCallback) throws Exception {
                        // The data is stored only for code 1 with non-null data, and never
                        // overwrites an AppInit that is already set.
                        if (detailsCallback != null
                                && detailsCallback.getCode() == 1
                                && detailsCallback.getData() != null
                                && AppConfig.getAppInit() == null) {
                            AppConfig.setAppInit(detailsCallback.getData());
                        }
                    }
                }
        );
        disposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // A null token removes every pending post on this handler, so the delayed routing
            // cannot run after destroy.
            handler.removeCallbacksAndMessages(null);
        }
        if (disposables != null) {
            // Disposing cancels the requests still in flight; a disposed CompositeDisposable
            // disposes anything added later, so the field is nulled and the next startLaunch
            // creates a new one.
            disposables.dispose();
            disposables = null;
        }
        super.onDestroy();
    }

}
