/*
 * Builds a loading dialog whose window is widened to full width when it is created. Both builders
 * set the shared loading_dialog_layout and fill its contentWrap container: CustomBuilder inflates
 * a layout the caller supplies, while Builder adds a white 32 dp CustomLoadingView plus an
 * optional centred tip text. Taps outside the dialog never dismiss it; whether the back key can
 * cancel it is chosen in Builder.create.
 */
package com.ixvevel.module_base.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ixvevel.chuji.R;
import com.samluys.statusbar.StatusBarUtils;

public class LoadingDialog extends Dialog {

    public LoadingDialog(@NonNull Context context) {
        // Falls back to the loadingDialog style when no theme is given.
        this(context, R.style.loadingDialog);
    }

    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // Only blocks dismissal by outside taps; back-key cancelling is controlled separately
        // through setCancelable.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after the base setup, so the width change applies before the dialog is first
        // displayed.
        initDialogWidth();
    }

    private void initDialogWidth() {
        Window window = getWindow();
        // getWindow can return null, in which case the default width is kept.
        if (window != null) {
            WindowManager.LayoutParams attrs = window.getAttributes();
            attrs.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(attrs);
        }
    }

    public static class CustomBuilder {

        private Context mContext;
        /**
         * Stays 0 unless setContent is called, so setContent must come before create.
         */
        private int mContentLayoutId;

        public CustomBuilder(Context context) {
            this.mContext = context;
        }

        public CustomBuilder setContent(@LayoutRes int contentLayoutId) {
            this.mContentLayoutId = contentLayoutId;
            return CustomBuilder.this;
        }

        public LoadingDialog create() {
            final LoadingDialog loadingDialog = new LoadingDialog(mContext);
            // The content view must be set first, otherwise findViewById cannot find contentWrap.
            loadingDialog.setContentView(R.layout.loading_dialog_layout);
            final ViewGroup contentWrap = loadingDialog.findViewById(R.id.contentWrap);
            // Passing true attaches the inflated layout directly as a child of contentWrap.
            LayoutInflater.from(mContext).inflate(mContentLayoutId, contentWrap, true);

            return loadingDialog;
        }
    }

    public static class Builder {

        private Context mContext;
        private CharSequence mTipWord;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setTipWord(CharSequence tipWord) {
            this.mTipWord = tipWord;
            return Builder.this;
        }

        public LoadingDialog create() {
            return create(true);
        }

        /**
         * The flag goes straight to setCancelable; create() without an argument passes true, so
         * the back key can cancel the dialog.
         */
        public LoadingDialog create(boolean flag) {
            final LoadingDialog loadingDialog = new LoadingDialog(mContext);
            loadingDialog.setCancelable(flag);
            loadingDialog.setContentView(R.layout.loading_dialog_layout);
            final ViewGroup contentWrap = loadingDialog.findViewById(R.id.contentWrap);

            final CustomLoadingView loadingView = new CustomLoadingView(mContext);
            loadingView.setColor(Color.WHITE);
            // StatusBarUtils.dp2px converts 32 dp to pixels for this context's density.
            loadingView.setSize(StatusBarUtils.dp2px(mContext, 32.0F));
            loadingView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            contentWrap.addView(loadingView);
            // A null or zero-length tip leaves the spinner as the only child.
            if (mTipWord != null && mTipWord.length() > 0) {
                final TextView tipTextView = new TextView(mContext);
                final LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The 12 dp top margin spaces the text below the spinner.
                llp.topMargin = StatusBarUtils.dp2px(mContext, 12.0F);
                tipTextView.setLayoutParams(llp);
                tipTextView.setEllipsize(TextUtils.TruncateAt.END);
                tipTextView.setGravity(Gravity.CENTER);
                // Long tips are limited to two lines, with the second ending in an ellipsis.
                tipTextView.setMaxLines(2);
                tipTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_white));
                tipTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                tipTextView.setText(mTipWord);
                contentWrap.addView(tipTextView);
            }

            return loadingDialog;
        }
    }
}
