package com.ixvevel.chuji.wrappers;

/**
 * 封面已修改
 */
public class CoverChangedEvent {
}
