/*
 * Shows the rating summary of one finished chat and offers to report or block the other user.
 * initParam copies the chat's details from the fragment arguments into fields. initData reads
 * those fields and pushes them into AnchorEvaluateViewModel's observable fields, and if income or
 * time is missing it has the view model fetch both for chatId. initViewObservable turns the view
 * model's blackListEvent and dialogEvent into a confirmation dialog and a report dialog.
 */
package com.ixvevel.chuji.ui.my.evaluate;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.databinding.AnchorEvaluateBinding;
import com.ixvevel.chuji.widget.dialog.CustomDialog;
import com.ixvevel.chuji.widget.dialog.ReportDialog;
import com.ixvevel.module_base.base.BaseFragment;

public class AnchorEvaluateFragment extends BaseFragment<AnchorEvaluateBinding, AnchorEvaluateViewModel> {
    /**
     * Replaced by a new instance on every dialogEvent; only the latest one is kept.
     */
    private ReportDialog chatDialog;
    /**
     * Null until the first block request, then built once and reused for later ones.
     */
    private CustomDialog blackListDialog;
    private String header, nickName, level, uid;
    private int vipFlag, userType, chatId;
    private String time,income;
    @Override
    public void initParam() {
        super.initParam();
        // Without arguments every field keeps its default, null strings and 0 ints, so initData
        // sees an empty income and calls loadChatInfo with chatId 0.
        if (getArguments() != null) {
            header = getArguments().getString("chat_header");
            nickName = getArguments().getString("chat_nick_name");
            vipFlag = getArguments().getInt("chat_vip_flag");
            level = getArguments().getString("chat_level");
            userType = getArguments().getInt("chat_user_type");
            uid = getArguments().getString("chat_uid");
            chatId = getArguments().getInt("chat_id");
            time = getArguments().getString("chat_time");
            income = getArguments().getString("chat_income");
        }
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.nickName.set(nickName);
        viewModel.headerUrl.set(header);
        viewModel.vipFlag.set(vipFlag);
        viewModel.userType.set(userType);
        viewModel.level.set(level);
        viewModel.time.set(time);
        // An income of "12.5" shows as "¥12.5"; a null or empty income shows as "" rather than a
        // bare "¥".
        viewModel.income.set(TextUtils.isEmpty(income) ? "" : "¥" + income);
        // One missing value is enough to fetch, and a successful reply then sets both income and
        // time.
        if (TextUtils.isEmpty(income) || TextUtils.isEmpty(time)) {
            viewModel.loadChatInfo(chatId);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.blackListEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                showBlackListDialog();
            }
        });
        viewModel.dialogEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // The uid read from the arguments is passed on as it is, including when it is
                // null.
                chatDialog = ReportDialog.newInstance(uid, 0, 0);
                chatDialog.show(getFragmentManager(), "");
            }
        });
    }

    private void showBlackListDialog() {
        if (blackListDialog == null) {
            blackListDialog = new CustomDialog.Builder(getContext())
                    .setContentView2(R.layout.item_yesornodialog)
                    .setTheme(R.style.DialogTheme)
                    .setText2(R.id.tv_title, getResources().getString(R.string.black_list_title))
                    .setScrollableText(R.id.content, getResources().getString(R.string.black_list_tips))
                    .setClickableText(R.id.cancel, getResources().getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            blackListDialog.dismiss();
                        }
                    })
                    .setClickableTextOrHide(R.id.ok, getResources().getString(R.string.btn_ok), new View
                            .OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The request runs asynchronously and the dialog closes without
                            // waiting; the view model toasts the server's message when it replies.
                            viewModel.addBlackList(uid);
                            blackListDialog.dismiss();
                        }
                    })
                    .create();
        }
        // Every show reuses the same dialog and listeners, and the listener reads the uid field
        // when the button is clicked.
        blackListDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_evaluate_anchor;
    }

    @Override
    public int initVariableId() {
        // data binding variable id of the view model
        return 7;
    }
}
