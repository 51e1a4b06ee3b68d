package com.ixvevel.module_base.http;

/**
 * The background-music list (bgm_list.json); no field of it is read yet.
 */
public class BGMEntity {
}
