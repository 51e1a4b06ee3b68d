package com.ixvevel.module_base.base;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvevel.chuji.R;

/**
 * Lays a state layer over a page's content, below its title bar: loading, empty, failed or no
 * network; a tap on the failed or no-network state runs the retry action.
 */
public class PageStateHelper {

    private final FrameLayout mRoot;
    private final LinearLayout mStateLayer;
    private final CustomLoadingView mLoadingView;
    private final TextView mTextView;

    /**
     * @param content   the page's content view
     * @param topOffset height in pixels left uncovered at the top (the title bar)
     * @param retry     run when the user taps a failed or no-network state
     */
    public PageStateHelper(View content, int topOffset, final Runnable retry) {
        Context context = content.getContext();
        mRoot = new FrameLayout(context);
        // The wrapper takes the content's layout params so that the parent lays it out as before.
        ViewGroup.LayoutParams params = content.getLayoutParams();
        if (params != null) {
            mRoot.setLayoutParams(params);
        }
        // Content is added first, so the layer added after it draws on top.
        mRoot.addView(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        mStateLayer = new LinearLayout(context);
        mStateLayer.setOrientation(LinearLayout.VERTICAL);
        mStateLayer.setGravity(Gravity.CENTER);
        mStateLayer.setBackgroundColor(Color.WHITE);
        // Hidden until one of the show methods is called.
        mStateLayer.setVisibility(View.GONE);
        mLoadingView = new CustomLoadingView(context);
        mLoadingView.setColor(Color.GRAY);
        mStateLayer.addView(mLoadingView);
        mTextView = new TextView(context);
        mTextView.setTextColor(Color.GRAY);
        mTextView.setGravity(Gravity.CENTER);
        mStateLayer.addView(mTextView);
        // The layer takes every tap, so the content under it cannot be touched.
        mStateLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is set only by the failed and no-network states; taps on loading or
                // empty do nothing.
                if (mTextView.getTag() != null) {
                    retry.run();
                }
            }
        });
        FrameLayout.LayoutParams layerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The top margin leaves the title bar visible and touchable.
        layerParams.topMargin = topOffset;
        mRoot.addView(mStateLayer, layerParams);
    }

    /**
     * The content with the state layer over it, to be used as the page's view.
     */
    public View getView() {
        return mRoot;
    }

    public void showLoading() {
        show(true, null, false);
    }

    public void showLoadingSuccess() {
        // Only hides the layer; its loading view and text stay as last shown until the next show.
        mStateLayer.setVisibility(View.GONE);
    }

    public void showEmpty(String text) {
        show(false, text, false);
    }

    public void showLoadingFail() {
        show(false, mRoot.getContext().getString(R.string.base_load_fail), true);
    }

    public void showNoNet() {
        show(false, mRoot.getContext().getString(R.string.base_no_net), true);
    }

    /**
     * Background colour resource of the state layer.
     */
    public void setBackground(int colorRes) {
        // A colour resource id, not a colour value; it is resolved through the root's context.
        mStateLayer.setBackgroundColor(ContextCompat.getColor(mRoot.getContext(), colorRes));
    }

    private void show(boolean loading, String text, boolean retry) {
        mLoadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        mTextView.setVisibility(text == null ? View.GONE : View.VISIBLE);
        mTextView.setText(text);
        mTextView.setTag(retry ? Boolean.TRUE : null);
        mStateLayer.setVisibility(View.VISIBLE);
        // Keeps the layer above any view added to the root after it.
        mStateLayer.bringToFront();
    }
}
