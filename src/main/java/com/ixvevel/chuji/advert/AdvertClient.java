/*
 * Exposes the advert list endpoint as a Retrofit service, plus a helper that subscribes to any
 * call through the shared IO scheduler transform; callers pair adService() with subscribeAd().
 */
package com.ixvevel.chuji.advert;

import com.ixvevel.chuji.entity.advert.AdvertListEntity;
import com.ixvevel.module_base.http.AdRetrofitClientManager;
import com.ixvevel.module_base.http.BaseResponse;
import com.ixvevel.module_base.http.RetrofitClientManager;
import com.ixvevel.module_base.http.RxUtils;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 广告接口客户端（广告接口以 code 0 表示成功）
 */
public class AdvertClient extends AdRetrofitClientManager {

    public interface AdService {
        @POST("advert/list")
        Observable<BaseResponse<List<AdvertListEntity>>> requestAdvertList(@Body RequestBody body);
    }

    /**
     * Creates a new AdvertClient on each call and asks it for the AdService bound to the
     * RetrofitClientManager.API base.
     */
    public static AdService adService() {
        return new AdvertClient().getRetrofit(RetrofitClientManager.API, AdService.class);
    }

    /**
     * Keep the returned Disposable to cancel the request or drop its callbacks.
     */
    public static <T> Disposable subscribeAd(Observable<T> api, Consumer<T> next, Consumer<Throwable> error) {
        return api.compose(RxUtils.<T>iOThreadScheduler()).subscribe(next, error);
    }
}
