/*
 * Gives the call screen's views to code as typed final fields, plus a bindable TRTCMainViewModel
 * slot. A subclass resolves each view from the inflated layout and passes all of them to the
 * constructor, which stores them once. No listeners or display logic live here; views are read and
 * changed by whichever code holds the binding.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.ui.call.TRTCMainViewModel;
import com.ixvevel.chuji.widget.CircleProgressBar;
import com.ixvevel.chuji.widget.gift.RewardLayout;
import com.ixvevel.module_trtc.videolayout.TRTCVideoViewLayout;
import com.ixvevel.module_video.common.widget.BeautySettingPannel;

/**
 * Base binding for the call screen: video layout and beauty panel, the caller info, the mic, camera
 * and speaker switches, the answer and hang-up controls, and the gift and follow views.
 */
public abstract class TRTCMainBinding extends ViewDataBinding {
  /**
   * Passes the binding component, root and count of observed local fields to ViewDataBinding, then
   * assigns the 37 views in parameter order. Many parameters share a type (eleven ImageViews,
   * twelve LinearLayouts, seven TextViews, three CheckBoxes), so swapping two of the same type
   * still compiles but wires the wrong view; caller and signature must change together.
   */
  protected TRTCMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BeautySettingPannel beautyPanel, CheckBox speakerSwitch, CheckBox cameraSwitch,
      CheckBox micSwitch, CircleProgressBar followProgressBar, ImageView ivAcceptType,
      ImageView btnSpeaker, ImageView btnRecord, ImageView ivZan, ImageView btnMute,
      ImageView btnSwitchCamera, ImageView llRecord, ImageView ivAvatar, ImageView callingIcon,
      ImageView videoHintView, ImageView peerAvatarLayout, LinearLayout callerLayout,
      LinearLayout callerToolLeft, LinearLayout waitingHintLayout, LinearLayout answerLayout,
      LinearLayout inCallLayout, LinearLayout callerToolRight, LinearLayout hangUpLayout,
      LinearLayout callControlLayout, LinearLayout llBottom, LinearLayout llCallState,
      LinearLayout peerInfoLayout, LinearLayout audioCallLayout, RewardLayout giftShowView,
      TRTCVideoViewLayout videoLayout, TextView priceText, TextView tipsText,
      TextView cameraStateText, TextView tvAnswer, TextView callButtonText, TextView tvNickname,
      TextView callTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beautyPanel = beautyPanel;
    this.speakerSwitch = speakerSwitch;
    this.cameraSwitch = cameraSwitch;
    this.micSwitch = micSwitch;
    this.followProgressBar = followProgressBar;
    this.ivAcceptType = ivAcceptType;
    this.btnSpeaker = btnSpeaker;
    this.btnRecord = btnRecord;
    this.ivZan = ivZan;
    this.btnMute = btnMute;
    this.btnSwitchCamera = btnSwitchCamera;
    this.llRecord = llRecord;
    this.ivAvatar = ivAvatar;
    this.callingIcon = callingIcon;
    this.videoHintView = videoHintView;
    this.peerAvatarLayout = peerAvatarLayout;
    this.callerLayout = callerLayout;
    this.callerToolLeft = callerToolLeft;
    this.waitingHintLayout = waitingHintLayout;
    this.answerLayout = answerLayout;
    this.inCallLayout = inCallLayout;
    this.callerToolRight = callerToolRight;
    this.hangUpLayout = hangUpLayout;
    this.callControlLayout = callControlLayout;
    this.llBottom = llBottom;
    this.llCallState = llCallState;
    this.peerInfoLayout = peerInfoLayout;
    this.audioCallLayout = audioCallLayout;
    this.giftShowView = giftShowView;
    this.videoLayout = videoLayout;
    this.priceText = priceText;
    this.tipsText = tipsText;
    this.cameraStateText = cameraStateText;
    this.tvAnswer = tvAnswer;
    this.callButtonText = callButtonText;
    this.tvNickname = tvNickname;
    this.callTimeText = callTimeText;
  }

  /**
   * No setter is declared in this class, so a subclass must supply one to assign the model.
   */
  @Bindable
  protected TRTCMainViewModel mModel;

  /**
   * Fields keep their concrete widget types rather than View, so callers reach each widget's own
   * methods without a cast; the same holds for every field below.
   */
  @NonNull
  public final BeautySettingPannel beautyPanel;

  /**
   * Speaker, camera and mic are CheckBoxes, so each keeps its own checked state, and isChecked()
   * on these fields gives the current on/off value.
   */
  @NonNull
  public final CheckBox speakerSwitch;

  @NonNull
  public final CheckBox cameraSwitch;

  @NonNull
  public final CheckBox micSwitch;

  @NonNull
  public final CircleProgressBar followProgressBar;

  /**
   * Eleven ImageView fields follow; all are final, so the references never change after
   * construction, though their images and visibility can.
   */
  @NonNull
  public final ImageView ivAcceptType;

  @NonNull
  public final ImageView btnSpeaker;

  @NonNull
  public final ImageView btnRecord;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final ImageView btnMute;

  @NonNull
  public final ImageView btnSwitchCamera;

  /**
   * llRecord is typed ImageView despite its prefix, so it takes image calls and cannot hold child
   * views; peerAvatarLayout below is an ImageView in the same way.
   */
  @NonNull
  public final ImageView llRecord;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView callingIcon;

  @NonNull
  public final ImageView videoHintView;

  @NonNull
  public final ImageView peerAvatarLayout;

  /**
   * Twelve LinearLayout containers group the caller, waiting, answer, in-call, hang-up, control,
   * bottom, call-state, peer-info and audio-call controls; setting visibility on one also hides or
   * shows all of its children.
   */
  @NonNull
  public final LinearLayout callerLayout;

  @NonNull
  public final LinearLayout callerToolLeft;

  @NonNull
  public final LinearLayout waitingHintLayout;

  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final LinearLayout inCallLayout;

  @NonNull
  public final LinearLayout callerToolRight;

  @NonNull
  public final LinearLayout hangUpLayout;

  @NonNull
  public final LinearLayout callControlLayout;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCallState;

  @NonNull
  public final LinearLayout peerInfoLayout;

  @NonNull
  public final LinearLayout audioCallLayout;

  /**
   * Gift display and video area are custom widget types, stored as such so their own methods are
   * callable directly.
   */
  @NonNull
  public final RewardLayout giftShowView;

  @NonNull
  public final TRTCVideoViewLayout videoLayout;

  /**
   * Seven TextViews for price, tips, camera state, answer label, call button, nickname and call
   * time; each is set by whoever holds the binding, since no binding logic exists in this class.
   */
  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView cameraStateText;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView callButtonText;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView callTimeText;
}
