/*
 * Retrofit interface for multipart uploads of images, video and audio. Each call returns an
 * Observable of BaseResponse, and ApiClient.getApiService binds it to the API base URL for
 * subscription through ApiClient.
 */
package com.ixvevel.chuji.api;

import com.ixvevel.chuji.entity.album.UploadImageData;
import com.ixvevel.module_base.http.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UploadService {
    // 添加POST请求
    @POST("upload/image")
    @Multipart
    Observable<BaseResponse<UploadImageData>> uploadImage(@Part("imagetype") RequestBody path, @Part MultipartBody.Part file);

    /**
     * This hits the same endpoint as uploadImage but sends several file parts in one request, all
     * sharing one imagetype field.
     */
    @POST("upload/image")
    @Multipart
    Observable<BaseResponse<UploadImageData>> uploadImages(@Part("imagetype") RequestBody path, @Part MultipartBody.Part[] file);

    /**
     * The video and audio endpoints return a list of strings instead of UploadImageData.
     */
    @POST("upload/video")
    @Multipart
    Observable<BaseResponse<List<String>>> uploadVideo(@Part MultipartBody.Part file);

    @POST("upload/audio")
    @Multipart
    Observable<BaseResponse<List<String>>> uploadAudio(@Part MultipartBody.Part file);
}
