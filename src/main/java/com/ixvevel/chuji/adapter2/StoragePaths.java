/*
 * Builds the app's external storage directory paths once, when the class is first loaded, from the
 * app name string resource, and also holds a few mutable static values. Every path ends with a
 * separator, so file names can be appended directly; for example, appDir is the storage root, a
 * separator, appName and a separator, and tempDir adds "temp" plus a separator.
 */
package com.ixvevel.chuji.adapter2;

import android.os.Environment;

import com.ixvevel.chuji.R;
import com.ixvevel.module_base.utils.ApplicationUtils;

import java.io.File;

/**
 * 应用文件存储路径
 */
public class StoragePaths {

    /**
     * Read during static initialization, so ApplicationUtils must already hold the application
     * when this class is first touched.
     */
    public static final String appName = ApplicationUtils.getApp().getResources().getString(R.string.app_name_pinyin);
    public static final String versionName = ApplicationUtils.getApp().getResources().getString(R.string.versionName);
    /**
     * 图片临时文件夹
     */
    public static final String PICTURES_TEMP_DIR = Environment.getExternalStoragePublicDirectory(Environment
            .DIRECTORY_PICTURES).getAbsolutePath() + File.separator + appName + File.separator + "temp" +
            File.separator;

    /**
     * 外部存储SDcard地址
     */
    public static final String externalStorageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * 应用文件夹
     */
    public static final String appDir = externalStorageRoot + File.separator + appName + File.separator;

    /**
     * 应用临时文件夹
     */
    public static final String tempDir = appDir + "temp" + File.separator;
    public static final String TEMP_DIR = tempDir;

    public static long lastLocateTime = 0;

    public static long lastUpdateTime = 0;

    public static String lngKey = "lng";

    public static String latKey = "lat";
}
