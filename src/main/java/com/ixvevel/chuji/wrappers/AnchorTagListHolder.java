/*
 * Wraps a list of anchor tag entities in one object, storing the given list reference rather than
 * a copy.
 */
package com.ixvevel.chuji.wrappers;

import com.ixvevel.chuji.entity.anchor.AnchorTagEntity;

import java.util.List;

public class AnchorTagListHolder {

    public List<AnchorTagEntity> anchorTags;

    public AnchorTagListHolder(List<AnchorTagEntity> anchorTags) {
        this.anchorTags = anchorTags;
    }
}
