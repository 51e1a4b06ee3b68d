/*
 * Bindable state for profile media. Each public field is a data-binding observable, so calling set
 * on it notifies bound views. Replacing the field object itself would leave those views bound to
 * the old observable.
 */
package com.ixvevel.chuji.entity.mediainfo;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

/**
 * 音视频信息
 */
public class MediaRefreshEntity {

    /**
     * Created empty, so get returns null until a value is set.
     */
    public ObservableField<String> headerUrl = new ObservableField<>();
    public ObservableField<String> audioUrl = new ObservableField<>();
    public ObservableField<String> introduction = new ObservableField<>();
    public ObservableField<String> nickName = new ObservableField<>();
    public ObservableInt avatarStatus = new ObservableInt();//头像审核状态
    public ObservableInt voiceStatus = new ObservableInt();//音频审核状态
    public ObservableInt introductionStatus = new ObservableInt(); //简介审核状态
    public ObservableInt coverStatus = new ObservableInt();//封面审核状态
}
