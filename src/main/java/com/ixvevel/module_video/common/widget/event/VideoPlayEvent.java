/*
 * An unchanging value passed to EventBus subscribers: the constructor sets every field and the
 * getters only read them back.
 */
package com.ixvevel.module_video.common.widget.event;

/**
 * 录制/选择视频完成后发出的事件；type 为打开页面时传入的 video_dialog_from。
 * 视频和封面都是本地文件，由接收方上传，所以 url 与 path 是同一个文件。
 */
public class VideoPlayEvent {

    private final int type;
    private final String videoPath;
    private final String coverPath;
    private final long duration;

    /**
     * The picture chooser passes the generated mp4 path, its saved cover and the transition
     * length.
     */
    public VideoPlayEvent(int type, String videoPath, String coverPath, long duration) {
        this.type = type;
        this.videoPath = videoPath;
        this.coverPath = coverPath;
        this.duration = duration;
    }

    public int getType() {
        return type;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public String getVideoUrl() {
        return videoPath;
    }

    public String getCoverUrl() {
        return coverPath;
    }

    /**
     * 时长，毫秒
     */
    public long getDuration() {
        return duration;
    }
}
