/*
 * Data binding adapters for vertical pagers, online and cash status labels, a follow button, a
 * switch, a custom button and an advert banner. Each adapter either maps an integer status or a
 * list to view state, or wraps a widget callback so that it calls the bound BindingCommand. The
 * banner adapter sets up images, click navigation to WebViewActivity and automatic turning in one
 * call.
 */
package com.ixvevel.chuji.binding;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.ixvevel.chuji.R;
import com.ixvevel.chuji.entity.advert.AdvertListEntity;
import com.ixvevel.chuji.ui.webview.WebViewActivity;
import com.ixvevel.chuji.widget.UIButton;
import com.ixvevel.chuji.widget.banner.ConvenientBanner;
import com.ixvevel.chuji.widget.banner.holder.BannerItemBinder;
import com.ixvevel.chuji.widget.banner.listener.BannerItemClickListener;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.utils.ToastUtils;
import com.ixvevel.module_base.utils.UserInfoUtils;
import com.suke.widget.SwitchButton;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.util.List;

public class ViewBindingAdapters {

    /**
     * 页面切换时把页面和位置交给command
     *
     * @param viewPager
     * @param command
     */
    @BindingAdapter("pageTransformer")
    public static void bindPageTransformer(final VerticalViewPager viewPager, final BindingCommand command) {
        // false keeps the default drawing order. The transformer runs for every attached page on
        // each scroll frame, so the command, which must not be null, is called many times per
        // swipe; position is 0 for the page in view, -1 for the one before and 1 for the next.
        viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                command.execute(new PageTransformInfo(page, position));
            }
        });
    }

    /**
     * Bundles the page and its offset into the single argument passed to execute.
     */
    public static class PageTransformInfo {
        public View view;
        public float position;

        public PageTransformInfo(View view, float position) {
            this.view = view;
            this.position = position;
        }
    }

    @BindingAdapter(value = {"onPageSelectedCommand"}, requireAll = false)
    public static void bindPageSelected(final VerticalViewPager verticalViewPager, final BindingCommand<Integer> command) {
        // Only the selected index is forwarded; scroll offsets and state changes are ignored.
        verticalViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (command != null) {
                    command.execute(i);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @BindingAdapter(value = "changeOnlineStatus")
    public static void bindOnlineStatus(TextView textView, int status) {
        Context context = textView.getContext();
        Drawable drawable = null;

        // Codes 1 to 7 each pick a dot and a label; 2 and 3 share the same dot, and any other
        // value, including 0, shows the same as 1.
        switch (status) {
            case 1:
                //在线
                drawable = context.getResources().getDrawable(R.drawable.circle_onlie);
                textView.setText(context.getResources().getString(R.string.online));
                break;
            case 2:
                //在线聊天
                drawable = context.getResources().getDrawable(R.drawable.circle_chat);
                textView.setText(context.getResources().getString(R.string.online_chat));
                break;
            case 3:
                //语音播放
                drawable = context.getResources().getDrawable(R.drawable.circle_chat);
                textView.setText(context.getResources().getString(R.string.voice_play));
                break;
            case 4:
                //通话
                drawable = context.getResources().getDrawable(R.drawable.circle_call);
                textView.setText(context.getResources().getString(R.string.call));
                break;
            case 5:
                //忙碌
                drawable = context.getResources().getDrawable(R.drawable.circle_busy);
                textView.setText(context.getResources().getString(R.string.busy));
                break;
            case 6:
                //免打扰
                drawable = context.getResources().getDrawable(R.drawable.circle_no_disturb);
                textView.setText(context.getResources().getString(R.string.no_disturb));
                break;
            case 7:
                //离线
                drawable = context.getResources().getDrawable(R.drawable.circle_outline);
                textView.setText(context.getResources().getString(R.string.outline));
                break;
            default:
                //在线
                drawable = context.getResources().getDrawable(R.drawable.circle_onlie);
                textView.setText(context.getResources().getString(R.string.online));
                break;
        }
        // Puts the dot left of the text at its own size and clears the other three compound
        // drawables.
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    /**
     * 提现状态
     * 0 审核通过(绿色)
     * 1 待审核(灰色)
     * 2 审核不通过(红色)
     *
     * @param textView
     * @param cashStatus
     */
    @BindingAdapter(value = "changeCashStatus")
    public static void bindCashStatus(TextView textView, int cashStatus) {
        Context context = textView.getContext();

        // Values other than 0, 1 and 2 leave the text color as it was.
        switch (cashStatus) {
            case 0:
                //审核通过
                textView.setTextColor(context.getResources().getColor(R.color.color_00a304));
                break;
            case 1:
                //待审核
                textView.setTextColor(context.getResources().getColor(R.color.color_333333));
                break;
            case 2:
                //审核不通过
                textView.setTextColor(context.getResources().getColor(R.color.color_f93b5c));
                break;
        }
    }

    /**
     * 关注
     * addFollowCommand绑定的命令
     *
     * @param imageView
     * @param addFollowCommand
     */
    @BindingAdapter(value = {"addFollowCommand", "uid"})
    public static void bindFollow(final ImageView imageView, final BindingCommand addFollowCommand, final int uid) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Compares against the logged in user's uid, so tapping one's own follow button
                // shows a toast and skips both the animation and the command.
                if (uid == UserInfoUtils.getInstance().getUid()) {
                    ToastUtils.showShort(imageView.getContext().getResources().getString(R.string.anchor_can_not_follow_self));
                    return;
                }

                //显示相关的动画
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(v, "rotation", 90f);
                //设置动画的时长
                objectAnimator.setDuration(300);
                //启动动画
                objectAnimator.start();
                // The follow command runs only from onAnimationEnd, after the 300 ms turn.
                objectAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        //设置图片
                        imageView.setImageResource(R.drawable.ic_follow_success);
                        // The icon switches to the success image, then fades and shrinks to
                        // nothing over 500 ms, leaving the view invisible but still taking its
                        // place in the layout.
                        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(v, "alpha", 1f, 0f);
                        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(v, "scaleY", 1f, 0f);
                        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(v, "scaleX", 1f, 0f);
                        //把三个动画效果融合在一起
                        AnimatorSet animatorSet = new AnimatorSet();
                        //同时执行
                        animatorSet.play(alphaAnimator).with(scaleXAnimator).with(scaleYAnimator);
                        //时长
                        animatorSet.setDuration(500);
                        //开启动画
                        animatorSet.start();

                        // Runs as the fade begins, not after it, because start returns at once.
                        addFollowCommand.execute();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
        });
    }

    /**
     * SwitchButton
     *
     * @param switchButton
     * @param switchCommand
     */
    @BindingAdapter(value = {"switchCommand"}, requireAll = false)
    public static void bindSwitchCommand(SwitchButton switchButton, final BindingCommand<Boolean> switchCommand) {
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Called without a null check, so a switch bound here needs a command.
                switchCommand.execute(isChecked);
            }
        });
    }

    /**
     * UIButton
     *
     * @param uiButton
     * @param solidColor
     */
    @BindingAdapter(value = {"solidColor"}, requireAll = false)
    public static void bindSolidColor(UIButton uiButton, int solidColor) {
        uiButton.setQfSolidColor(solidColor);
    }

    /**
     * 为ConvenientBanner设置属性
     */
    @BindingAdapter(value = {"itemLayout", "list"})
    public static void bindBanner(final ConvenientBanner banner, int itemLayout, final List<AdvertListEntity> list) {
        // Each page inflates itemLayout, which must contain a view with id icon, and Glide loads
        // the entry's content URL into it.
        banner.setPages(itemLayout, list, new BannerItemBinder<AdvertListEntity>() {
            @Override
            public void bind(View view, AdvertListEntity data) {
                ImageView imageView = view.findViewById(R.id.icon);
                Glide.with(banner.getContext())
                        .load(data.getContent())
                        .into(imageView);
            }
        }).setOnItemClickListener(new BannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //点击事件
                if (list.get(position).getReferral() == 0) {
                    //内部跳转
                    Bundle bundle = new Bundle();
                    // Only referral 0 opens a page, passing the link as webUrl with an empty
                    // title; other referral values ignore the click.
                    bundle.putString("webUrl", list.get(position).getLink());
                    bundle.putString("title", "");
                    Intent intent = new Intent(banner.getContext(), WebViewActivity.class);
                    intent.putExtras(bundle);
                    banner.getContext().startActivity(intent);
                }
            }
        }).setPageIndicator(new int[]{R.drawable.circle_outline, R.drawable.circle_banner_white})
                .setIndicatorGravity(ConvenientBanner.IndicatorGravity.CENTER_HORIZONTAL);

        //是否设置自动播放
        if (list.size() <= 1) {
            // With one entry or none, looping and the dots are off; with more, pages loop and the
            // dots show.
            banner.setCanLoop(false);
            banner.setPointViewVisible(false);
        } else {
            banner.setPointViewVisible(true);
            banner.setCanLoop(true);
        }

        // The guard keeps a rebind from restarting the timer; pages advance every 2000 ms.
        if (!banner.isTurning()) {
            banner.startTurning(2000L);
        }
    }
}
