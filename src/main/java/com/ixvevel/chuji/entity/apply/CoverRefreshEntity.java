/*
 * Groups five cover slots, each held as an observable address string plus a photo id and a sort
 * int in fields with the same trailing digit. Calling set on a coverUrlN field notifies bound
 * data-binding observers, while the int fields are plain public fields that notify nothing when
 * written.
 */
package com.ixvevel.chuji.entity.apply;

import androidx.databinding.ObservableField;

public class CoverRefreshEntity {
    public ObservableField<String> coverUrl0 = new ObservableField<>();
    public ObservableField<String> coverUrl1 = new ObservableField<>();
    public ObservableField<String> coverUrl2 = new ObservableField<>();
    public ObservableField<String> coverUrl3 = new ObservableField<>();
    public ObservableField<String> coverUrl4 = new ObservableField<>();

    /**
     * photo_idN and sortN belong to coverUrlN for the same N; all start at 0.
     */
    public int photo_id0;
    public int photo_id1;
    public int photo_id2;
    public int photo_id3;
    public int photo_id4;

    public int sort0;
    public int sort1;
    public int sort2;
    public int sort3;
    public int sort4;
}
