/*
 * Binds the generic BaseDbHelper to AudioInfoEntity records keyed by Long, passing the given
 * greenDAO AbstractDao straight to the superclass.
 */
package com.ixvevel.module_base.db.helper;

import com.ixvevel.module_base.db.BaseDbHelper;
import com.ixvevel.module_base.db.model.AudioInfoEntity;

import org.greenrobot.greendao.AbstractDao;

public class AudioInfoEntityHelper extends BaseDbHelper<AudioInfoEntity,Long>{
    public AudioInfoEntityHelper(AbstractDao database) {
        super(database);
    }
}
