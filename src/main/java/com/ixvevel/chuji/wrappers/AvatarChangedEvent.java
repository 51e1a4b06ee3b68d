package com.ixvevel.chuji.wrappers;

/**
 * 头像已修改
 */
public class AvatarChangedEvent {
}
