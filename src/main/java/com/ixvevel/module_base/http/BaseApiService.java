package com.ixvevel.module_base.http;

import io.reactivex.l;

import retrofit2.http.GET;

public interface BaseApiService {

    @GET("bgm_list.json")
    l<BGMEntity> getBGMData();
}
