/*
 * Stacks gift banners vertically; each banner's root view carries its Banner as the view tag.
 * addGift first merges into a live banner for the same user and gift; otherwise it queues the gift
 * when three views are present, or else adds a new banner with the in-animation. Each banner's
 * leave task, posted on this layout, plays the out-animation and removes the banner, and
 * removeBanner then feeds one queued gift back through addGift. release cancels every pending
 * leave task and empties both the views and the queue.
 */
package com.ixvevel.chuji.widget.gift;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvevel.chuji.entity.SendGiftBean;
import com.ixvevel.chuji.widget.anim.GiftAnimations;
import com.ixvevel.chuji.widget.anim.ScaleAnimator;

import java.util.LinkedList;

/**
 * 送礼横幅：最多同时显示 MAX_BANNERS 条，多的排队；同一人连送同一礼物时数量累加并重新计时，
 * 每条停留 theGiftStay 毫秒后滑出
 */
public class RewardLayout extends LinearLayout {

    private static final int MAX_BANNERS = 3;

    /**
     * Gifts waiting for a free slot, in arrival order.
     */
    private final LinkedList<SendGiftBean> queue = new LinkedList<>();
    /**
     * Read when a Banner is built, so banners already shown keep the avatar they started with.
     */
    private String senderAvatar;

    public RewardLayout(Context context) {
        this(context, null);
    }

    public RewardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * 横幅上显示的送礼人头像
     */
    public void setSenderAvatar(String avatar) {
        this.senderAvatar = avatar;
    }

    public void addGift(SendGiftBean gift) {
        for (int i = 0; i < getChildCount(); i++) {
            // Children are added here only as banner roots, whose tag is their Banner.
            Banner banner = (Banner) getChildAt(i).getTag();
            // Leaving banners are skipped, so a repeat gift during the out-animation starts a new
            // banner or waits in the queue.
            if (!banner.leaving && banner.gift.getTheUserId() == gift.getTheUserId()
                    && banner.gift.getTheGiftId() == gift.getTheGiftId()) {
                // Example: a banner showing x1 that receives the same gift with size 5 shows x6
                // and restarts its stay.
                banner.count += gift.getTheSendGiftSize();
                banner.showCount();
                banner.scheduleLeave(gift.getTheGiftStay());
                return;
            }
        }
        // Leaving banners still occupy a slot until their removal runs.
        if (getChildCount() >= MAX_BANNERS) {
            queue.add(gift);
            return;
        }
        Banner banner = new Banner(gift);
        addView(banner.root);
        banner.root.startAnimation(GiftAnimations.loadGiftInAnimation(getContext()));
        banner.scheduleLeave(gift.getTheGiftStay());
    }

    /**
     * 清掉所有横幅和排队的礼物
     */
    public void release() {
        queue.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.clearAnimation();
            // Leave tasks are posted on this layout, so removing them here stops banners from
            // leaving and calling removeBanner later.
            removeCallbacks(((Banner) child.getTag()).leaveTask);
        }
        removeAllViews();
    }

    private void removeBanner(Banner banner) {
        removeView(banner.root);
        if (!queue.isEmpty()) {
            // The queued gift may merge into a live banner instead of taking the freed slot.
            addGift(queue.poll());
        }
    }

    private class Banner {
        final SendGiftBean gift;
        final LinearLayout root;
        final TextView countView;
        final ScaleAnimator scaleAnimator = new ScaleAnimator();
        int count;
        boolean leaving;
        final Runnable leaveTask = new Runnable() {
            @Override
            public void run() {
                leave();
            }
        };

        Banner(SendGiftBean gift) {
            this.gift = gift;
            this.count = gift.getTheSendGiftSize();
            Context context = getContext();
            float density = context.getResources().getDisplayMetrics().density;
            int avatarSize = (int) (36 * density);
            root = new LinearLayout(context);
            // The tag lets addGift and release get from a child view back to its Banner.
            root.setTag(this);
            root.setGravity(Gravity.CENTER_VERTICAL);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0x66000000);
            // A radius of half the avatar size rounds the ends into a pill, e.g. 54 px for a 108
            // px avatar at density 3.
            background.setCornerRadius(avatarSize / 2f);
            root.setBackground(background);
            LayoutParams rootParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            rootParams.topMargin = (int) (6 * density);
            root.setLayoutParams(rootParams);

            ImageView avatar = new ImageView(context);
            // Without a sender avatar, the ImageView stays empty but still takes its space.
            if (!TextUtils.isEmpty(senderAvatar)) {
                Glide.with(context).load(senderAvatar).apply(RequestOptions.circleCropTransform()).into(avatar);
            }
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(VERTICAL);
            TextView name = new TextView(context);
            name.setTextColor(Color.WHITE);
            name.setText(gift.getUserName());
            TextView giftName = new TextView(context);
            giftName.setTextColor(0xCCFFFFFF);
            giftName.setText("送出 " + gift.getGiftName());
            texts.addView(name);
            texts.addView(giftName);
            ImageView giftImage = new ImageView(context);
            Glide.with(context).load(gift.getGiftImg()).into(giftImage);
            countView = new TextView(context);
            countView.setTextColor(Color.parseColor("#FFD200"));
            countView.setTextSize(20);
            countView.setPadding((int) (6 * density), 0, (int) (10 * density), 0);
            root.addView(avatar, new LayoutParams(avatarSize, avatarSize));
            root.addView(texts);
            root.addView(giftImage, new LayoutParams(avatarSize, avatarSize));
            root.addView(countView);
            showCount();
        }

        void showCount() {
            countView.setText("x" + count);
            // The scale animation runs on every count change, including the first display.
            scaleAnimator.animateScale(countView);
        }

        void scheduleLeave(long stay) {
            // Only the latest stay time counts, so a merge pushes the leave further out.
            removeCallbacks(leaveTask);
            postDelayed(leaveTask, stay);
        }

        void leave() {
            // Set before the animation starts, so addGift stops merging into this banner right
            // away.
            leaving = true;
            Animation out = GiftAnimations.loadGiftOutAnimation(getContext());
            out.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Removal is posted rather than done inside the callback, which runs while the
                    // view is being drawn.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            removeBanner(Banner.this);
                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            root.startAnimation(out);
        }
    }
}
