// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk), which needs native code and the remote IM service: message element types.
package com.tencent.imsdk;

public enum TIMElemType {
    Invalid, Text, Image, Sound, Custom, Face, File, Video
}
