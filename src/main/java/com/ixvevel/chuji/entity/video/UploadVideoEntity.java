/*
 * Bindable form state for a video upload, covering the cover, video address, duration, description
 * and two text fields that bound views observe.
 */
package com.ixvevel.chuji.entity.video;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

public class UploadVideoEntity {

    public ObservableField<String> videoimage = new ObservableField<>();// 封面
    public ObservableField<String> videourl = new ObservableField<>();  // 视频
    /**
     * An ObservableInt, so bound views refresh whenever the duration is set.
     */
    public ObservableInt videotime = new ObservableInt();
    public ObservableField<String> description = new ObservableField<>();  // 视频描述
    public ObservableField<String> videotimeText = new ObservableField<>();
    public ObservableField<String> textNum = new ObservableField<>();


}
