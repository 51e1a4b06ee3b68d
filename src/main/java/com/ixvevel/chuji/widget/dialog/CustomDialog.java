/*
 * A Dialog whose content view, cancel flags and optional theme are gathered by a nested Builder.
 * create() picks the themed or default constructor depending on whether a theme id was set. The
 * dialog applies the stored view and flags in onCreate. Builder text helpers look views up inside
 * the inflated content, so setContentView2 must come before them.
 */
package com.ixvevel.chuji.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

/**
 * 自定义Dialog,用户通过builder传入内容View,
 * 默认点击返回键和点击dialog外部区域都不取消dialog
 * 当然自定义的dialog的外观可以通过对主题的修改(style dialog中的android:windowFrame的背景和android:windowBackground来修改)
 */

public class CustomDialog extends Dialog {

    /**
     * 内容View
     */
    private View contentView;

    //点击外部是否可以取消
    private boolean cancelOnTouchOutside;

    //是否可以按返回键取消
    private boolean cancelable;

    /**
     * Only assigned, never read, within this class.
     */
    private Context context;

    /**
     * Copies the builder's settings and defers applying them to onCreate. Both flags default to
     * false when the builder never set them.
     */
    public CustomDialog(Builder builder){
        super(builder.context);
        contentView = builder.contentView;
        cancelOnTouchOutside = builder.cancelOnTouchOutside;
        context = builder.context;
        cancelable = builder.cancelable;
    }

    public CustomDialog(Builder builder,int theme){
        super(builder.context,theme);
        contentView = builder.contentView;
        cancelOnTouchOutside = builder.cancelOnTouchOutside;
        context = builder.context;
        cancelable = builder.cancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The content view and both cancel flags are applied only when the dialog is first
        // created, so builder changes made after create() and show() have no effect.
        setContentView(contentView);
        //点击外部是否可以取消
        this.setCanceledOnTouchOutside(cancelOnTouchOutside);
        //此Dialog是否可以按返回键取消
        this.setCancelable(cancelable);

    }

    /**
     * Collects the dialog settings with chainable setters. A theme id of 0 means no custom theme.
     */
    public static class Builder{
        private View contentView;
        private Context context;
        //点击外部是否可以取消
        private boolean cancelOnTouchOutside;
        //是否可以通过返回键取消
        private boolean cancelable;
        //自定义的dialog样式的id
        private int themeResId;

        public Builder(Context context){
            this.context = context;
        }

        /**
         * Inflates without a parent, so the layout root's own layout_ attributes are not applied
         * until the view is attached. Must be called before any of the text setters, which search
         * this view.
         */
        public Builder setContentView2(int contentViewId) {
            this.contentView = LayoutInflater.from(context).inflate(contentViewId, null);
            return this;
        }

        /**
         * The stored id is read only in create(); 0 leaves the default dialog theme.
         */
        public Builder setTheme(int resId){
            themeResId = resId;
            return this;
        }

        public Builder setCanceledOnTouchOutside2(boolean cancelOnTouchOutside){
            this.cancelOnTouchOutside = cancelOnTouchOutside;
            return this;
        }

        public Builder setCancelable2(boolean cancelable){
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Looks up the TextView inside the inflated content by id, so a missing content view or an
         * id absent from the layout throws here.
         */
        public Builder setText2(int id, String text) {
            TextView textView = contentView.findViewById(id);
            textView.setText(text);
            return this;
        }

        /**
         * 设置可滚动文本
         * @param id    TextView ID
         * @param text  文本内容
         * @return  Builder
         */
        public Builder setScrollableText(int id, String text){
            TextView textView = contentView.findViewById(id);
            textView.setText(text);
            textView.setMovementMethod(ScrollingMovementMethod.getInstance());
            return this;
        }

        /**
         * 设置可点击文本
         * @param id    TextView ID
         * @param text  文本内容，为空时将隐藏该TextView
         * @return  Builder
         */
        public Builder setClickableText(int id, String text, View.OnClickListener listener) {
            // For empty or null text the view is hidden, yet the text and click listener are still
            // set, so showing it again later restores a working button.
            TextView textView = contentView.findViewById(id);
            if(TextUtils.isEmpty(text)){
                textView.setVisibility(View.GONE);
            }
            textView.setText(text);
            textView.setOnClickListener(listener);
            return this;
        }

        /**
         * 设置可点击文本，如果文本为空则隐藏
         * @param id    TextView ID
         * @param text  文本内容
         * @return  Builder
         */
        public Builder setClickableTextOrHide(int id, String text, View.OnClickListener listener) {
            // Behaves the same as setClickableText: it hides the view on empty text and still
            // attaches text and listener.
            TextView textView = contentView.findViewById(id);
            if(TextUtils.isEmpty(text)){
                textView.setVisibility(View.GONE);
            }
            textView.setText(text);
            textView.setOnClickListener(listener);
            return this;
        }

        /**
         * 创建自定义的Dialog
         * @return  CustomDialog
         */
        public CustomDialog create(){
            //根据themeResId创建自定义样式的Dialog
            if(themeResId != 0){
                // Any non-zero theme id uses the themed constructor; otherwise the platform
                // default dialog theme applies.
                return new CustomDialog(this,themeResId);
            }else{
                return new CustomDialog(this);
            }
        }



    }
}
