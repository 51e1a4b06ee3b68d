/*
 * Plain holder for three playback timing values sent together as one progress update.
 */
package com.ixvevel.chuji.entity.touch;

public class PlayProgressEntity {
    public int playDuration;
    public int playableDuration;
    public int playProgress;


}
