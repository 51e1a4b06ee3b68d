/*
 * Binds the generic BaseDbHelper to VideoInfoEntity records keyed by Long, passing the given
 * greenDAO AbstractDao straight to the superclass.
 */
package com.ixvevel.module_base.db.helper;

import com.ixvevel.module_base.db.BaseDbHelper;
import com.ixvevel.module_base.db.model.VideoInfoEntity;

import org.greenrobot.greendao.AbstractDao;

public class VideoInfoEntityHelper extends BaseDbHelper<VideoInfoEntity,Long>{

    public VideoInfoEntityHelper(AbstractDao database) {
        super(database);
    }
}
