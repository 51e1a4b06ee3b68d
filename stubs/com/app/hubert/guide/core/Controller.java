// Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide): Controller. Shows the pages one after another in a dim
// layer over the decor view with the highlights cut out; the shown count is kept in SharedPreferences per label.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

public class Controller {
    private static final String PREFS = "NewbieGuide";
    private final Builder builder;
    private final SharedPreferences prefs;
    private GuideLayout current;
    private int pageIndex = -1;

    Controller(Builder builder) {
        this.builder = builder;
        this.prefs = builder.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    void show() {
        int shown = prefs.getInt(builder.label, 0);
        if (!builder.alwaysShow && shown >= builder.showCounts) {
            return;
        }
        if (builder.guidePages.isEmpty()) {
            return;
        }
        prefs.edit().putInt(builder.label, shown + 1).apply();
        showPage(0);
    }

    private void showPage(int index) {
        removeCurrent();
        if (index >= builder.guidePages.size()) {
            pageIndex = -1;
            return;
        }
        pageIndex = index;
        GuidePage page = builder.guidePages.get(index);
        Activity activity = builder.activity;
        GuideLayout layout = new GuideLayout(activity, page);
        if (page.layoutResId != 0) {
            View view = LayoutInflater.from(activity).inflate(page.layoutResId, layout, false);
            layout.addView(view);
            for (int id : page.clickToDismissIds) {
                View next = view.findViewById(id);
                if (next != null) {
                    next.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showNextPage();
                        }
                    });
                }
            }
            if (page.onLayoutInflatedListener != null) {
                page.onLayoutInflatedListener.onLayoutInflated(view, this);
            }
        }
        if (page.everywhereCancelable) {
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showNextPage();
                }
            });
        } else {
            layout.setClickable(true); // swallows touches meant for the screen below
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(layout,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        current = layout;
    }

    public void showNextPage() {
        showPage(pageIndex + 1);
    }

    /** Closes the guide, whatever page it is on. */
    public void remove() {
        removeCurrent();
        pageIndex = -1;
    }

    private void removeCurrent() {
        if (current != null && current.getParent() instanceof ViewGroup) {
            ((ViewGroup) current.getParent()).removeView(current);
        }
        current = null;
    }

    private static class GuideLayout extends FrameLayout {
        private final GuidePage page;
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayout(Context context, GuidePage page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The dim colour is fixed here. In the library it comes from the page's background
            // colour, which defaults to this same 0xb2000000.
            canvas.drawColor(0xb2000000);
            for (HighLight h : page.highLights) {
                switch (h.shape) {
                    case CIRCLE:
                        canvas.drawCircle(h.rect.centerX(), h.rect.centerY(), Math.max(h.rect.width(), h.rect.height()) / 2, clear);
                        break;
                    case OVAL:
                        canvas.drawOval(h.rect, clear);
                        break;
                    case ROUND_RECTANGLE:
                        canvas.drawRoundRect(h.rect, h.round, h.round, clear);
                        break;
                    default:
                        canvas.drawRect(h.rect, clear);
                }
            }
        }
    }
}
