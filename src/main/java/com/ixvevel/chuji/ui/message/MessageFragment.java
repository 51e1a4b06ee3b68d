package com.ixvevel.chuji.ui.message;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.databinding.MsgBinding;
import com.ixvevel.chuji.manager.UserSession;
import com.ixvevel.chuji.ui.message.chat.ChatFragment;
import com.ixvevel.chuji.widget.dialog.CustomDialog;
import com.ixvevel.module_base.base.BaseFragment;
import com.ixvevel.module_base.utils.ToastUtils;
import com.ixvevel.module_base.utils.UserInfoUtils;
import com.ixvevel.module_base.utils.log.LogUtils;
import com.samluys.statusbar.StatusBarUtils;
import com.tencent.qcloud.uikit.business.session.model.SessionInfo;
import com.tencent.qcloud.uikit.business.session.view.wedgit.SessionClickListener;
import com.tencent.qcloud.uikit.common.UnReadEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MessageFragment extends BaseFragment<MsgBinding, MsgViewModel> implements SessionClickListener {

    private CustomDialog clearDialog;//清空全部会话弹框
    private CustomDialog readDialog;//全部消息已读弹框

    public static MessageFragment newInstance() {
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initParam() {
        super.initParam();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_msg;
    }

    @Override
    public int initVariableId() {
        return 7;
    }

    @Override
    public void initData() {
        super.initData();
        LogUtils.e("=======消息中心=====");
        adjustStatusBarHeight();
        //只有IM登录成功后，才能正常使用会话列表功能
        int uid = UserInfoUtils.getInstance().getUid();
        String userSig = UserInfoUtils.getInstance().getUserSig();
        UserSession.login(String.valueOf(uid), userSig, new UserSession.LoginCallback() {
            @Override
            public void onSuccess() {
                binding.sessionPanel.initDefault();
                binding.sessionPanel.setSessionClick(MessageFragment.this);
            }

            @Override
            public void onError(int errorCode) {
                if (errorCode == 70013) {
                    LogUtils.e("UserID 与生成 UserSig 的 UserID 不匹配");
                }
                ToastUtils.showLong("IM登录状态丢失");
            }
        });
    }



    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.rightClickEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                showClearDialog();
            }
        });

        viewModel.secondRightClickEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                showReadDialog();
            }
        });
    }

    @Override
    public void onSessionClick(SessionInfo sessionInfo) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_GROUP", false);
        bundle.putString("uid", sessionInfo.getPeer());
        bundle.putString("nick_name", sessionInfo.getTitle());
        bundle.putString("face_url", sessionInfo.getIconUrl());
        startContainerActivity(ChatFragment.class.getCanonicalName(), bundle);
    }

    /**
     * 适配沉浸式状态栏
     */
    private void adjustStatusBarHeight() {
        if (Build.VERSION.SDK_INT >= 20) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.divider.getLayoutParams();
            params.height = StatusBarUtils.getStatusBarHeight(getActivity());
            binding.divider.setLayoutParams(params);
        }
    }

    /**
     * 显示全部已读弹框
     */
    private void showReadDialog() {
        if (readDialog == null) {
            String text1 = getResources().getString(R.string.confirm_read);
            String content = getResources().getString(R.string.read_content);
            readDialog = new CustomDialog.Builder(getContext()).setContentView2(R.layout.item_yesornodialog)
                    .setTheme(R.style.DialogTheme)
                    .setText2(R.id.tv_title, text1)
                    .setScrollableText(R.id.content, content)
                    .setClickableText(R.id.cancel, getResources().getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            readDialog.dismiss();
                        }
                    })
                    .setClickableTextOrHide(R.id.ok, getResources().getString(R.string.btn_ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            markAllRead();
                            readDialog.dismiss();
                        }
                    })
                    .create();
        }
        readDialog.show();
    }

    /**
     * 显示清空所有会话弹框
     */
    private void showClearDialog() {
        if (clearDialog == null) {
            String text1 = getResources().getString(R.string.confirm_clear);
            String content = getResources().getString(R.string.clear_content);
            clearDialog = new CustomDialog.Builder(getContext()).setContentView2(R.layout.item_yesornodialog)
                    .setTheme(R.style.DialogTheme)
                    .setText2(R.id.tv_title, text1)
                    .setScrollableText(R.id.content, content)
                    .setClickableText(R.id.cancel, getResources().getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            clearDialog.dismiss();
                        }
                    })
                    .setClickableTextOrHide(R.id.ok, getResources().getString(R.string.btn_ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            deleteAllSessions();
                            clearDialog.dismiss();
                        }
                    })
                    .create();
        }
        clearDialog.show();
    }

    @Subscribe
    public void getEventBus(UnReadEvent unReadEvent) {
        if ("2".equals(unReadEvent.getUid())) {
            if (unReadEvent.getUnReadNum() == 0) {
                binding.unreadRight.setVisibility(View.GONE);
            } else {
                binding.unreadRight.setVisibility(View.VISIBLE);
                binding.unreadRight.setText(String.valueOf(unReadEvent.getUnReadNum()));
            }
        } else if ("1".equals(unReadEvent.getUid())) {
            if (unReadEvent.getUnReadNum() == 0) {
                binding.unreadLeft.setVisibility(View.GONE);
            } else {
                binding.unreadLeft.setVisibility(View.VISIBLE);
                binding.unreadLeft.setText(String.valueOf(unReadEvent.getUnReadNum()));
            }
        }
    }

    /**
     * 全部已读
     */
    private void markAllRead() {
        binding.sessionPanel.setAllReadMessage();
    }

    /**
     * 删除全部消息
     */
    private void deleteAllSessions() {
        binding.sessionPanel.deleteAllSession();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (binding != null && binding.sessionPanel != null) {
            binding.sessionPanel.setSessionClick(null);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
