/*
 * Pairs a Tencent VOD player with the page position it sits on and a begin flag; every field has a
 * plain getter and setter.
 */
package com.ixvevel.chuji.entity.touch;

import com.tencent.rtmp.TXVodPlayer;

/**
 * 视频页的播放器和它所在的页码
 */
public class PlayerInfo {
    private TXVodPlayer txVodPlayer;
    private int pos;
    /**
     * False, and pos 0, until the setters run.
     */
    private boolean begin;

    public TXVodPlayer getTxVodPlayer() {
        return txVodPlayer;
    }

    public void setTxVodPlayer(TXVodPlayer txVodPlayer) {
        this.txVodPlayer = txVodPlayer;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public boolean isBegin() {
        return begin;
    }

    public void setBegin(boolean begin) {
        this.begin = begin;
    }
}
