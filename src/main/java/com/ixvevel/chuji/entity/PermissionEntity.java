/*
 * Holds one entry's name, with no setter, so it stays null unless filled reflectively.
 */
package com.ixvevel.chuji.entity;

/**
 * 权限说明项
 */
public class PermissionEntity {
    private String name;

    public String getName() {
        return name;
    }
}
