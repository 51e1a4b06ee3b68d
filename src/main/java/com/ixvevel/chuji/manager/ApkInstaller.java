/*
 * Launches the system package installer for an APK file, and also offers the download directory
 * path and a title bar height. install runs chmod 644 on the file. On API 24 and above it then
 * wraps the file in a FileProvider content URI; below that it uses a plain file URI.
 */
package com.ixvevel.chuji.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.ixvevel.module_base.utils.log.LogUtils;

import java.io.File;
import java.io.IOException;

/**
 * 安装
 */
public class ApkInstaller {

    public static void install(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        // 针对7.0以上的版本  7.0以下不受影响
        // 需要在AndroidManifest.xml中配置FileProvider的属性
        Uri uri = null;
        try {
            // Mode 644 lets other processes read the file. The process is started but not waited
            // on, and a failure to start it is ignored.
            String[] commond = {"chmod", "644", file.toString()};
            ProcessBuilder builder = new ProcessBuilder(commond);
            builder.start();
        } catch (IOException e) {

        }

        LogUtils.i("安装路径=="+file);

        //判断版本是否在7.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //授予读的权限
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The authority must match a provider declared in the manifest, or getUriForFile
            // throws IllegalArgumentException.
            uri = FileProvider.getUriForFile(context, "com.ixvevel.chuji.fileprovider", file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        }

       context.startActivity(intent);
    }

    /**
     * 下载目录
     * */
    public static String getDownloadDirectory() {
        // The path ends in a separator, so it is the storage root followed by Download and a
        // trailing slash, ready for a file name to be appended.
        return Environment.getExternalStorageDirectory() + File.separator
                + Environment.DIRECTORY_DOWNLOADS + File.separator;
    }

   public static int getTitleBarHeight(Context context, Activity activity){
        // The result is in pixels: a fixed 44 dp bar converted with dp2px, plus the status bar
        // height.
        return com.samluys.statusbar.StatusBarUtils.dp2px(context,44.0F)+com.samluys.statusbar.StatusBarUtils.getStatusBarHeight(activity);
    }

}
