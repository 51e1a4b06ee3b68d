/*
 * Abstract binding base for a form with cover images, upload progress, a voice section and a video
 * section. It declares thirty views in public final fields and one bindable view model. A concrete
 * subclass finds every view from the layout and passes them all to the constructor. The
 * constructor hands the framework arguments to ViewDataBinding and then assigns each view, so the
 * fields are usable only after construction ends. The names group the views into a toolbar with
 * back and header icons, numbered cover frames with their layouts, progress bars, and text hints
 * and titles.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.ui.apply.MediumInfoViewModel;
import com.ixvevel.chuji.widget.UIButton;

/**
 * Base binding for the medium info form of the anchor application: header, five cover slots with
 * upload progress, the voice and video sections.
 */
public abstract class MediaInfoBindingBase extends ViewDataBinding {
  /**
   * Thirty views in a fixed order. Many neighbours share a type, such as the FrameLayout cover
   * frames, the RelativeLayout cover layouts and the ProgressBars, so a misordered call still
   * compiles and binds the wrong view.
   */
  protected MediaInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      UIButton audioTimeButton, EditText videoDescEdit, FrameLayout ivAddCover,
      ImageView headerIcon, FrameLayout ivAddVideo, ImageView backIcon, FrameLayout ivCover1,
      FrameLayout ivCover2, FrameLayout ivCover3, FrameLayout ivCover4, RelativeLayout cover1Layout,
      RelativeLayout cover2Layout, RelativeLayout cover3Layout, RelativeLayout cover4Layout,
      ProgressBar videoProgress, ProgressBar firstCoverProgress, ProgressBar secondCoverProgress,
      ProgressBar thirdCoverProgress, ProgressBar fourthCoverProgress,
      ProgressBar fifthCoverProgress, RelativeLayout rlToolbar, TextView coverBigHintText,
      TextView videoCoverHintText, TextView tvCoverTitle, TextView tvMainTips,
      TextView coverTipsText, TextView tvTitle, TextView tvVideo, TextView videoTimeText,
      TextView tvVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioTimeButton = audioTimeButton;
    this.videoDescEdit = videoDescEdit;
    this.ivAddCover = ivAddCover;
    this.headerIcon = headerIcon;
    this.ivAddVideo = ivAddVideo;
    this.backIcon = backIcon;
    this.ivCover1 = ivCover1;
    this.ivCover2 = ivCover2;
    this.ivCover3 = ivCover3;
    this.ivCover4 = ivCover4;
    this.cover1Layout = cover1Layout;
    this.cover2Layout = cover2Layout;
    this.cover3Layout = cover3Layout;
    this.cover4Layout = cover4Layout;
    this.videoProgress = videoProgress;
    this.firstCoverProgress = firstCoverProgress;
    this.secondCoverProgress = secondCoverProgress;
    this.thirdCoverProgress = thirdCoverProgress;
    this.fourthCoverProgress = fourthCoverProgress;
    this.fifthCoverProgress = fifthCoverProgress;
    this.rlToolbar = rlToolbar;
    this.coverBigHintText = coverBigHintText;
    this.videoCoverHintText = videoCoverHintText;
    this.tvCoverTitle = tvCoverTitle;
    this.tvMainTips = tvMainTips;
    this.coverTipsText = coverTipsText;
    this.tvTitle = tvTitle;
    this.tvVideo = tvVideo;
    this.videoTimeText = videoTimeText;
    this.tvVoice = tvVoice;
  }

  /**
   * Carries the m prefix, unlike the plain viewModel field in sibling bindings; subclass setters
   * must write this exact name.
   */
  @Bindable
  protected MediumInfoViewModel mViewModel;

  /**
   * A UIButton from the app's widget package, not a framework Button.
   */
  @NonNull
  public final UIButton audioTimeButton;

  /**
   * The only editable input among these views.
   */
  @NonNull
  public final EditText videoDescEdit;

  /**
   * The add-cover and add-video targets are FrameLayouts, not ImageViews, so they can hold child
   * views.
   */
  @NonNull
  public final FrameLayout ivAddCover;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final FrameLayout ivAddVideo;

  @NonNull
  public final ImageView backIcon;

  /**
   * There are four numbered cover frames, each paired by name with a cover layout below. The
   * add-cover frame is a separate view.
   */
  @NonNull
  public final FrameLayout ivCover1;

  @NonNull
  public final FrameLayout ivCover2;

  @NonNull
  public final FrameLayout ivCover3;

  @NonNull
  public final FrameLayout ivCover4;

  @NonNull
  public final RelativeLayout cover1Layout;

  @NonNull
  public final RelativeLayout cover2Layout;

  @NonNull
  public final RelativeLayout cover3Layout;

  @NonNull
  public final RelativeLayout cover4Layout;

  /**
   * The video has its own progress bar, apart from the cover bars that follow.
   */
  @NonNull
  public final ProgressBar videoProgress;

  /**
   * Five cover progress bars exist against four numbered cover frames. Nothing in this class ties
   * a bar to a particular frame, so check the layout before relying on names.
   */
  @NonNull
  public final ProgressBar firstCoverProgress;

  @NonNull
  public final ProgressBar secondCoverProgress;

  @NonNull
  public final ProgressBar thirdCoverProgress;

  @NonNull
  public final ProgressBar fourthCoverProgress;

  @NonNull
  public final ProgressBar fifthCoverProgress;

  @NonNull
  public final RelativeLayout rlToolbar;

  /**
   * The hint texts, titles and tips below are all plain TextViews; their text is set by the
   * subclass or by callers.
   */
  @NonNull
  public final TextView coverBigHintText;

  @NonNull
  public final TextView videoCoverHintText;

  @NonNull
  public final TextView tvCoverTitle;

  @NonNull
  public final TextView tvMainTips;

  @NonNull
  public final TextView coverTipsText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView videoTimeText;

  @NonNull
  public final TextView tvVoice;
}
