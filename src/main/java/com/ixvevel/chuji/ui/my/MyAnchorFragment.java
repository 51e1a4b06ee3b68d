/*
 * Shows the user's membership days and do-not-disturb state, and opens an upload screen for
 * certain video events. The view model loads user info, and the observers set up in
 * initViewObservable copy it into the binding. The fragment registers with the default EventBus in
 * initParam and unregisters in onDestroy. While registered, an EmptyMarkerR event reloads the user
 * info, and a VideoPlayEvent of type 4 starts the upload screen. Each time the fragment becomes
 * visible again it also reloads, and so does a call to refresh.
 */
package com.ixvevel.chuji.ui.my;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.databinding.FragmentMyAnchorBinding;
import com.ixvevel.chuji.ui.my.video.UploadVideoFragment;
import com.ixvevel.chuji.wrappers.EmptyMarkerR;
import com.ixvevel.chuji.widget.dialog.VideoTypeDialog;
import com.ixvevel.module_base.base.BaseFragment;
import com.ixvevel.module_base.db.model.UserInfoEntity;
import com.ixvevel.module_video.common.widget.event.VideoPlayEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyAnchorFragment extends BaseFragment<FragmentMyAnchorBinding, MyAnchorViewModel> {
    /**
     * Replaced by a new instance every time dialogEvent fires.
     */
    private VideoTypeDialog dialog;
    /**
     * Set in initData and used to show the dialog, so initData must have run before dialogEvent
     * fires.
     */
    private FragmentManager childFragmentManager;
    private boolean hidden;
    /**
     * Attaches an empty argument bundle, so getArguments() returns a bundle rather than null.
     */
    public static MyAnchorFragment newInstance() {
        MyAnchorFragment fragment = new MyAnchorFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        childFragmentManager = getChildFragmentManager();
    }

    @Override
    public void initParam() {
        super.initParam();
        // The guard stops a second register call, which greenrobot EventBus rejects with an
        // exception, if initParam runs again on the same instance.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        hidden = isHidden;
        // Reloads only on the change to visible; hiding the fragment leaves the data as it is.
        if (!isHidden)
            viewModel.loadUserInfo();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.userInfoEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                showUserInfo((UserInfoEntity) o);
            }

            void showUserInfo(UserInfoEntity userInfoEntity) {
                // Used only for its length, which sets where the colored span ends.
                String days = String.valueOf(userInfoEntity.getVipdays());
                SpannableString styledText =
                        new SpannableString("您的会员还有" + userInfoEntity.getVipdays() + "天到期");
                // The span starts at index 6, just after the fixed six-character prefix, and
                // covers the day count plus one more character. With 30 days, days.length() is 2,
                // so it colors indices 6 to 8, the "30" and the following "天".
                styledText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_chat)), 6, 7 + days.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvVipDays.setText(styledText);
                // Only 0 counts as off; any other status checks the switch and shows
                // layoutDisturbOn.
                if (userInfoEntity.getDisturbstatus() == 0) {
                    binding.switchDisturb.setChecked(false);
                    binding.layoutDisturbOff.setVisibility(View.VISIBLE);
                    binding.layoutDisturbOn.setVisibility(View.GONE);
                } else {
                    binding.switchDisturb.setChecked(true);
                    binding.layoutDisturbOff.setVisibility(View.GONE);
                    binding.layoutDisturbOn.setVisibility(View.VISIBLE);
                }
            }
        });
        viewModel.disturbStatusEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                updateVipViews((Integer) o);
            }

            void updateVipViews(Integer disturbStatus) {
                // Here only 1 shows layoutDisturbOn and every other value shows the off layout,
                // which is the reverse test of showUserInfo's check for 0. The switch itself is
                // not touched.
                if (disturbStatus == 1) {
                    binding.layoutDisturbOff.setVisibility(View.GONE);
                    binding.layoutDisturbOn.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutDisturbOff.setVisibility(View.VISIBLE);
                    binding.layoutDisturbOn.setVisibility(View.GONE);
                }
            }
        });
        viewModel.dialogEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // The dialog is built with 4, the same value this fragment checks on
                // VideoPlayEvent and puts under video_dialog_from.
                dialog = VideoTypeDialog.newInstance(4);
                if (dialog.isAdded()) {
                    dialog.dismissDialog();
                } else {
                    // Shown in the child fragment manager with an empty tag.
                    dialog.show(childFragmentManager, "");
                }
            }
        });
    }

    @Subscribe
    public void onEvent(EmptyMarkerR event) {
        // The event carries nothing that is read; its arrival alone triggers a reload.
        viewModel.loadUserInfo();
    }



    @Subscribe
    public void getEventBus(VideoPlayEvent videoPlayEvent) {

        // Events of any other type are ignored.
        if (videoPlayEvent.getType() == 4) {
            // Integer division drops the fraction, so a duration of 65900 becomes 65. That value
            // is then narrowed to int.
            long du = videoPlayEvent.getDuration() / 1000;
            int duration = (int) du;
            Bundle bundle = new Bundle();
            bundle.putString("video_url", videoPlayEvent.getVideoUrl());
            bundle.putString("video_cover_url", videoPlayEvent.getCoverUrl());
            bundle.putInt("video_time", duration);
            bundle.putInt("video_dialog_from", 4);
            startContainerActivity(UploadVideoFragment.class.getCanonicalName(), bundle);
        }
    }

    /**
     * Lets the parent reload without waiting for a visibility change or an event.
     */
    public void refresh() {
        viewModel.loadUserInfo();
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_my_anchor;
    }

    @Override
    public int initVariableId() {
        // The same variable id 7 is returned by MyNormalFragment.
        return 7;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initParam, so no event reaches a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
