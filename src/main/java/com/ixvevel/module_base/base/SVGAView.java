/*
 * Shows an SVGA animation as a full-size child of an activity's content area or of a given
 * ViewGroup. The lazy singleton only creates SVGAHelper objects through the two wrap overloads.
 * Each helper pairs one new SVGAImageView with its host group and the context it came from. The
 * order of use is showSVGA, repeated as often as needed, then clearSVG once. Any exception during
 * showing is printed rather than thrown.
 */
package com.ixvevel.module_base.base;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixvevel.module_base.utils.SVGAUtils;
import com.opensource.svgaplayer.SVGAImageView;

public class SVGAView {

    private static volatile SVGAView instance;

    private SVGAView() {

    }
    /**
     * Double-checked locking on the class monitor. The volatile field ensures that a thread seeing
     * a non-null instance sees it fully constructed.
     */
    public static SVGAView getInstance() {
        if (instance == null) {
            synchronized (SVGAView.class) {
                if (instance == null) {
                    instance = new SVGAView();
                }
            }
        }
        return instance;
    }

    /**
     * The host is the activity's android.R.id.content container, so the animation overlays the
     * whole window content.
     */
    public SVGAHelper wrap(Activity activity) {
        ViewGroup viewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
        SVGAImageView svgaImageView = new SVGAImageView(activity);
        return new SVGAHelper(activity, svgaImageView, viewGroup);
    }

    /**
     * The context is taken from the group, so the view and the SVGAUtils built later share the
     * group's context.
     */
    public SVGAHelper wrap(ViewGroup viewGroup) {
        SVGAImageView svgaImageView = new SVGAImageView(viewGroup.getContext());
        return new SVGAHelper(viewGroup.getContext(), svgaImageView, viewGroup);
    }

    public class SVGAHelper {

        private ViewGroup mViewGroup;
        private SVGAImageView mSVGAImageView;
        private SVGAUtils mUtils;
        private Context mContext;

        public SVGAHelper(Context context, SVGAImageView svgaImageView, ViewGroup viewGroup) {
            mContext = context;
            mSVGAImageView = svgaImageView;
            mViewGroup = viewGroup;
        }

        /**
         * The view is added only if it is not already a child. This lets repeated calls reuse it
         * without an "already has a parent" error. SVGAUtils is built and initAnimator is called
         * only on the first call, with that call's repeatCount. Later calls pass their repeatCount
         * only to startAnimator.
         */
        public void showSVGA(String assetsName, int repeatCount) {
            try {
                if (mViewGroup.indexOfChild(mSVGAImageView) == -1) {
                    mViewGroup.addView(mSVGAImageView);
                }
                // The cast assumes the host is a FrameLayout. Any other parent throws
                // ClassCastException, which the catch below swallows.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mSVGAImageView.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                if (mUtils == null) {
                    mUtils = new SVGAUtils(mContext,mSVGAImageView);
                    mUtils.initAnimator(repeatCount);
                }
                mUtils.startAnimator(assetsName, repeatCount);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Detaches the view and releases the SVGAUtils, then drops the view itself. A later
         * showSVGA would therefore need a new helper from wrap.
         */
        public void clearSVG() {
            mViewGroup.removeView(mSVGAImageView);
            if (mUtils != null) {
                mUtils.clearSVGA();
                mUtils = null;
            }
            mSVGAImageView = null;
        }

        public Context getContext() {
            return mContext;
        }
    }
}
