/*
 * A bottom-sheet dialog fragment shown when the diamond balance is too low. newInstance packs the
 * values into fragment arguments. onCreateDialog reads them back, builds the window, fills the
 * texts and loads a round avatar with Glide. showDialog keeps the FragmentManager so the commit
 * button can open RechargeDialog. showDialog and onDismiss also bracket an analytics page view.
 */
package com.ixvevel.chuji.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ixvevel.chuji.R;
import com.ixvevel.module_base.utils.ApplicationUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * @Description: 钻石不足余额不足的dialog页面
 */
public class DiamondNotEnoughFragment extends DialogFragment implements View.OnClickListener {

    private String uid;
    private String faceUrl;
    private String leftDiamond;
    private String userId;

    /**
     * Set only by showDialog and cleared in onDestroy. If the fragment is shown another way, this
     * stays null and commit just dismisses.
     */
    private FragmentManager fragmentManager;
    private Button commitButton;
    private ImageView closeButton;
    private TextView priceText;
    private TextView leftDiamondText;
    private ImageView headerImage;
    private RechargeDialog rechargeFragment;

    /**
     * Values travel through the arguments bundle instead of fields, so the fragment framework
     * restores them after it recreates the fragment.
     */
    public static DiamondNotEnoughFragment newInstance(String uid, String faceUrl, String leftDiamond, String userId){
        DiamondNotEnoughFragment fragment = new DiamondNotEnoughFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        bundle.putString("face_url", faceUrl);
        bundle.putString("left_diamond", leftDiamond);
        bundle.putString("uid", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds a plain Dialog with the bottom style instead of using onCreateView, so every view
        // is looked up from the dialog itself.
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_diamond_not_enough);
        dialog.setCanceledOnTouchOutside(true);

        // Arguments are read on each dialog creation. If none were set, the fields stay null and
        // the text views show empty text.
        if(getArguments() != null){
            uid = getArguments().getString("uid");
            faceUrl = getArguments().getString("face_url");
            leftDiamond = getArguments().getString("left_diamond");
            userId = getArguments().getString("uid");
        }

        closeButton = dialog.findViewById(R.id.iv_record_close);
        priceText = dialog.findViewById(R.id.tv_price);
        leftDiamondText = dialog.findViewById(R.id.tv_left_diamond);
        headerImage = dialog.findViewById(R.id.iv_header);
        commitButton = dialog.findViewById(R.id.btn_commit);
        commitButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        priceText.setText(userId);
        leftDiamondText.setText(leftDiamond);
        //加载头像
        if(getContext() != null){
            // The avatar is cropped to a circle and skips the disk cache but may use the memory
            // cache. The default header drawable shows while loading and on failure, including a
            // null URL.
            RequestOptions headerImageOptions = RequestOptions.circleCropTransform()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(false);

            ((RequestBuilder) ((RequestBuilder) Glide.with(getContext())
                    .load(faceUrl)
                    .placeholder(R.drawable.ic_call_default_header))
                    .error(R.drawable.ic_call_default_header))
                    .apply(headerImageOptions)
                    .into(headerImage);
        }

        // The window is pinned to the bottom and stretched to full width after the content is set,
        // so the sheet spans the screen.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        return dialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_commit:
                // Logs the analytics event first and then opens the recharge dialog only when a
                // manager was saved. This dialog dismisses either way.
                MobclickAgent.onEvent(ApplicationUtils.getApp(),"7");
                rechargeFragment = RechargeDialog.newInstance();
                if(fragmentManager != null){
                    rechargeFragment.showDialog(fragmentManager,"recharge");
                }
                dismiss();
                break;
            case R.id.iv_record_close:
                dismiss();
                break;
        }
    }

    /**
     * Use this instead of show() so the manager needed for recharge is kept and the analytics page
     * start is logged.
     */
    public void showDialog(FragmentManager fragmentManager,String tag){
        this.fragmentManager = fragmentManager;
        this.show(this.fragmentManager,tag);
        MobclickAgent.onPageStart("钻石不足页面");
    }

    /**
     * Ends the analytics page started in showDialog. Each dismissal, whether by button, outside
     * touch or back, closes the page record.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        MobclickAgent.onPageEnd("钻石不足页面");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops references to the manager and the recharge dialog when the fragment is destroyed.
        rechargeFragment = null;
        fragmentManager = null;
    }
}
