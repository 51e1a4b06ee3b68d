package com.ixvevel.chuji.entity.login;

/**
 * 第三方登录返回实体类
 */
public class ThirdLoginInfoEntity {
}
