/*
 * Declares the Retrofit GET endpoint that returns the background-music list as BGMEntity.
 */
package com.ixvevel.module_base.http;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface BaseApiService {

    @GET("bgm_list.json")
    Observable<BGMEntity> getBGMData();
}
