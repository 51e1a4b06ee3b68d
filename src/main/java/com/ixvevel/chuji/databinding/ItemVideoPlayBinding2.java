/*
 * Abstract binding base for one page of a video feed, with twenty-three views: a Tencent
 * TXCloudVideoView for playback, a frame that holds content, image and text buttons for actions,
 * and layouts for description and applying. A concrete subclass finds every view and passes them
 * all to the constructor in one call. ViewDataBinding gets its three framework arguments first,
 * and each view is then stored in a public final field, so callers such as a pager adapter can
 * reach the views directly. The only bindable variable is a TouchItem.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.ui.touch.TouchItem;
import com.ixvevel.chuji.widget.UIButton;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Base binding for one page of the video feed: player view, cover, author and action buttons.
 */
public abstract class ItemVideoPlayBinding2 extends ViewDataBinding {
  /**
   * The argument list is long and holds many ImageViews and TextViews in a row. A subclass that
   * misorders two of the same type still compiles but wires the wrong view, so keep this list and
   * the assignments below in the same order.
   */
  protected ItemVideoPlayBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      UIButton chatButton, FrameLayout contentView, ImageView followButton, ImageView ivVideoBg,
      ImageView ivSelect, ImageView giftButton, ImageView ivHead, ImageView ivSetCover,
      ImageView ivShare, ImageView ivCover, ImageView ivStar, ImageView ivStarOverlay,
      LinearLayout llDescription, LinearLayout playClickView, RelativeLayout llApply,
      TextView tvDelete, TextView tvGift, TextView tvSetCover, TextView tvShare, TextView tvOnline,
      TextView tvStars, TextView tvStarsLabel, TXCloudVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatButton = chatButton;
    this.contentView = contentView;
    this.followButton = followButton;
    this.ivVideoBg = ivVideoBg;
    this.ivSelect = ivSelect;
    this.giftButton = giftButton;
    this.ivHead = ivHead;
    this.ivSetCover = ivSetCover;
    this.ivShare = ivShare;
    this.ivCover = ivCover;
    this.ivStar = ivStar;
    this.ivStarOverlay = ivStarOverlay;
    this.llDescription = llDescription;
    this.playClickView = playClickView;
    this.llApply = llApply;
    this.tvDelete = tvDelete;
    this.tvGift = tvGift;
    this.tvSetCover = tvSetCover;
    this.tvShare = tvShare;
    this.tvOnline = tvOnline;
    this.tvStars = tvStars;
    this.tvStarsLabel = tvStarsLabel;
    this.videoView = videoView;
  }

  @Bindable
  protected TouchItem viewModel;

  @NonNull
  public final UIButton chatButton;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final ImageView followButton;

  @NonNull
  public final ImageView ivVideoBg;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView giftButton;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivSetCover;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ImageView ivStarOverlay;

  @NonNull
  public final LinearLayout llDescription;

  /**
   * A LinearLayout, not a button, even though its name points to taps.
   */
  @NonNull
  public final LinearLayout playClickView;

  @NonNull
  public final RelativeLayout llApply;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvSetCover;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvStars;

  @NonNull
  public final TextView tvStarsLabel;

  /**
   * The surface that receives video output from the Tencent player library; the player is attached
   * to it elsewhere.
   */
  @NonNull
  public final TXCloudVideoView videoView;
}
