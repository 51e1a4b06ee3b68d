package com.ixvevel.module_base.utils;

import java.io.File;
import java.io.IOException;

/**
 * File helpers for the app's temporary and cache files.
 */
public class FileUtils {

    public static void deleteFile(String path) {
        if (path != null) {
            File file = new File(path);
            // Only plain files are deleted; a directory or a missing path is left alone.
            if (file.isFile()) {
                file.delete();
            }
        }
    }

    /**
     * Puts a .nomedia file in dir so the gallery doesn't list the files cached there.
     */
    public static void createNoMediaFile(String dir) {
        File folder = new File(dir);
        // mkdirs returns false when the folder already exists, so its result is not checked.
        folder.mkdirs();
        try {
            // createNewFile does nothing if .nomedia is already there.
            new File(folder, ".nomedia").createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
