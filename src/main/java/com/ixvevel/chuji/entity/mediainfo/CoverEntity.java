/*
 * Photo entity variant whose only change is rendering with the item_cover layout.
 */
package com.ixvevel.chuji.entity.mediainfo;

import com.ixvevel.chuji.R;

/**
 * 封面
 */
public class CoverEntity extends PhotoInfoEntity {
    @Override
    protected int getLayoutId() {
        return R.layout.item_cover;
    }
}
