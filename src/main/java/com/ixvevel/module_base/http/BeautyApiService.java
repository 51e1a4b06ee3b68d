package com.ixvevel.module_base.http;

import com.ixvevel.module_base.entity.BeautySetting;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * BeautyApiService
 */
public interface BeautyApiService {
    /**
     * 获取用户配置信息
     */
    @POST("userconfig/index")
    Observable<BaseResponse<BeautySetting>> getUserConfig();

    /**
     * config 为 BeautySetting 的 json 格式
     *
     * 例如 {"filter_id":"5b75a6246e07b9bf5c56120","rsoft":0.2,"rsenlgt":0.5,"rwhitenes":0.6,"radjust":0.8,"tempval":6666,"tintval":1234}
     *
     * @return
     */
    @FormUrlEncoded
    @POST("userconfig/create")
    Observable<BaseResponse> createConfig(@Field("config") String config);
}
