// Stand-in for TUIKit (com.tencent.qcloud.uikit, a customised source module with no artifact): StringUtil.
package com.tencent.qcloud.uikit.common.utils;

import com.alibaba.fastjson.JSON;

public class StringUtil {
    /** The JSON text as a T, or null when it is empty or not valid JSON for T. */
    public static <T> T JsonToObject(String json, Class<T> type) {
        try {
            return JSON.parseObject(json, type);
        } catch (Exception e) {
            return null;
        }
    }
}
