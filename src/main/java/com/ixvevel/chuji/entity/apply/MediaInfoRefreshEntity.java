/*
 * Bundles observable strings for a header image, audio, five covers, a video and its description,
 * plus plain copies of the cover addresses and int durations. Each ObservableField starts empty,
 * so get returns null until set, and set notifies any bound observers. The plain fields change
 * silently.
 */
package com.ixvevel.chuji.entity.apply;

import androidx.databinding.ObservableField;

public class MediaInfoRefreshEntity {
    public ObservableField<String> headerUrl = new ObservableField<>();
    public ObservableField<String> audioUrl = new ObservableField<>();
    public ObservableField<String> audioTime = new ObservableField<>();
    public ObservableField<String> coverUrl0 = new ObservableField<>();
    public ObservableField<String> coverUrl1 = new ObservableField<>();
    public ObservableField<String> coverUrl2 = new ObservableField<>();
    public ObservableField<String> coverUrl3 = new ObservableField<>();
    public ObservableField<String> coverUrl4 = new ObservableField<>();
    public ObservableField<String> videoCoverUrl = new ObservableField<>();
    public ObservableField<String> videoTime = new ObservableField<>();
    public ObservableField<String> videoUrl = new ObservableField<>();
    public ObservableField<String> videoDesc = new ObservableField<>();

    /**
     * A second set of five observable cover strings kept apart from coverUrl0 to coverUrl4;
     * nothing here keeps the two sets in sync.
     */
    public ObservableField<String> coverLocalUrl0 = new ObservableField<>();
    public ObservableField<String> coverLocalUrl1 = new ObservableField<>();
    public ObservableField<String> coverLocalUrl2 = new ObservableField<>();
    public ObservableField<String> coverLocalUrl3 = new ObservableField<>();
    public ObservableField<String> coverLocalUrl4 = new ObservableField<>();

    /**
     * Plain strings, not observable, so writing them updates no bound view.
     */
    public String coverOriginalUrl0;
    public String coverOriginalUrl1;
    public String coverOriginalUrl2;
    public String coverOriginalUrl3;
    public String coverOriginalUrl4;

    /**
     * Int twins of the audioTime and videoTime strings; each is set on its own and defaults to 0.
     */
    public int audioTimeInt;
    public int videoTimeInt;
}
