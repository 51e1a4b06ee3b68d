/*
 * Holds one global debug switch, off unless code sets it.
 */
package com.tencent.ttpic;

public class VideoModuleConfig {
    public static boolean DEBUG = false;
}
