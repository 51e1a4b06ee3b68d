/*
 * Sums and empties the internal and external cache directories by walking their trees recursively.
 * getTotalCacheSize formats the sum in B, KB or MB, and clearAllCache deletes the contents but
 * keeps both roots.
 */
package com.ixvevel.module_base.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache directories (internal and external).
 */
public class ClearCacheManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        // getExternalCacheDir can return null, for example without external storage; size counts
        // null as 0.
        long size = size(context.getCacheDir()) + size(context.getExternalCacheDir());
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            // Example: 1536 bytes gives "1.50KB"; 3145728 bytes gives "3.00MB" on the next line.
            return String.format(Locale.CHINA, "%.2fKB", size / 1024f);
        }
        return String.format(Locale.CHINA, "%.2fMB", size / 1024f / 1024f);
    }

    public static void clearAllCache(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        // Only files add their length; the recursion then adds a directory's contents.
        long size = file.isFile() ? file.length() : 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += size(child);
            }
        }
        return size;
    }

    /**
     * Empties dir, keeping dir itself.
     */
    private static void delete(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Emptying a child directory first matters, because File.delete does not remove a
                // directory that still has entries.
                delete(child);
                child.delete();
            }
        }
    }
}
