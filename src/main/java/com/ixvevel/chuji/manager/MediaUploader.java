/*
 * Builds multipart upload requests for images, videos and audio files from local paths, sends them
 * through ApiClient's service, and turns each server reply into a callback. Every upload method
 * returns the subscription Disposable. It returns null, with no request and no callback, when it
 * has no input path. A reply counts as success only when its code is 1 and its data is non-null,
 * and any other reply goes to onFailure. The image methods also wire a progress listener into the
 * request body and, through subscribeWithError, report thrown errors as onFailure(null), first
 * showing a toast for network-type exceptions.
 */
package com.ixvevel.chuji.manager;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.ixvevel.chuji.entity.album.UploadImageData;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.api.FileRequestBody;
import com.ixvevel.chuji.api.ProgressListener;
import com.ixvevel.module_base.http.BaseResponse;
import com.ixvevel.module_base.utils.ToastUtils;

import java.io.File;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.TimeoutException;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 媒体上传
 */

public class MediaUploader {

    /**
     * Result callback for image uploads; onFailure receives the parsed server reply when there is
     * one, or null when the request itself threw.
     */
    public interface ImageUploadCallback {
        void onSuccess(BaseResponse<UploadImageData> entity);

        void onFailure(BaseResponse<UploadImageData> entity);
    }

    /**
     * Result callback for video and audio uploads; failures carry only the server's message text,
     * not the reply object.
     */
    public interface FileUploadCallback {
        void onSuccess(BaseResponse<List<String>> entity);

        void onFailure(String msg);
    }

    /**
     * Receives the values FileRequestBody reports through ProgressListener, forwarded unchanged.
     */
    public interface UploadProgressCallback {
        void onProgress(int progress);
    }

    /**
     * Uploads one image under the given type; returns null and calls nothing when filePath is null
     * or empty.
     */
    public static Disposable uploadImage(int type, String filePath,
                                                  ImageUploadCallback callback,UploadProgressCallback progressCallback) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        File file = new File(filePath);
        // The type travels as its own text/plain form part holding its decimal text, so type 3 is
        // sent as "3".
        RequestBody typeBody = RequestBody.create(MediaType.parse("text/plain"), type + "");
        // Wrapping the file in FileRequestBody lets upload progress be relayed to progressCallback
        // while the body is written.
        FileRequestBody requestBody = new FileRequestBody(file, "image/*",
                new ProgressListener() {
                    @Override
                    public void onProgress(int progress) {
                        progressCallback.onProgress(progress);
                    }
                });
        // The server reads the image from the form field "file", and the local file name is sent
        // as its file name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        return ApiClient.subscribeWithError(ApiClient.getApiService().uploadImage(typeBody, body),
                new Consumer<BaseResponse<UploadImageData>>() {
                    @Override
                    public void accept(BaseResponse<UploadImageData> imageEntity) throws Exception {
                        // A null reply is dropped with no callback, so the caller hears neither
                        // success nor failure.
                        if (imageEntity == null) {
                            return;
                        }
                        // Code 1 with non-null data is the only success case; for example, code 1
                        // with null data still goes to onFailure with the reply.
                        if (imageEntity.getCode() == 1 && imageEntity.getData() != null) {
                            callback.onSuccess(imageEntity);
                        } else {
                            callback.onFailure(imageEntity);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only these four exception types trigger the network-error toast; every
                        // throwable reaching this consumer then ends in onFailure(null).
                        if (throwable instanceof ConnectException || throwable instanceof TimeoutException
                                || throwable instanceof NetworkErrorException || throwable instanceof
                                UnknownHostException) {
                            ToastUtils.showLong("网络异常");
                        }
                        callback.onFailure(null);
                    }
                });
    }

    /**
     * 多图上传
     *
     * @param type             上传图片的种类
     * @param filePathList     图片的本地路径
     * @param callback         上传结果回调
     * @param progressCallback 最后一张图片的上传进度回调
     * @return 上传订阅，列表为空时为 null
     */
    public static Disposable uploadImages(int type, List<String> filePathList,
                                                   ImageUploadCallback callback,UploadProgressCallback progressCallback) {
        // A null or empty list returns null with no request and no callback.
        if (filePathList == null || filePathList.size() <= 0) {
            return null;
        }
        RequestBody typeBody = RequestBody.create(MediaType.parse("text/plain"), type + "");
        // One part per path, in list order, all under the repeated field name "file[]".
        MultipartBody.Part[] parts = new MultipartBody.Part[filePathList.size()];
        for (int i = 0; i < filePathList.size(); i++) {
            File file = new File(filePathList.get(i));
            // Only the last file gets a progress-reporting body. With three paths, parts[0] and
            // parts[1] are plain bodies and only parts[2] drives progressCallback.
            if(i == filePathList.size() -1 ){
                FileRequestBody fileRequestBody = new FileRequestBody(file, "image/*", new ProgressListener() {
                    @Override
                    public void onProgress(int progress) {
                        progressCallback.onProgress(progress);
                    }
                });
                parts[i] = MultipartBody.Part.createFormData("file[]", file.getName(), fileRequestBody);
            }else{
                // Earlier files use a plain file body that reports no progress.
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                parts[i] = MultipartBody.Part.createFormData("file[]", file.getName(), requestBody);
            }

        }

        // Reply handling matches uploadImage: code 1 with non-null data succeeds, any other reply
        // fails with the reply, and a thrown error fails with null.
        return ApiClient.subscribeWithError(ApiClient.getApiService().uploadImages(typeBody, parts),
                new Consumer<BaseResponse<UploadImageData>>() {
                    @Override
                    public void accept(BaseResponse<UploadImageData> imageEntity) throws Exception {
                        if (imageEntity == null) {
                            return;
                        }
                        if (imageEntity.getCode() == 1 && imageEntity.getData() != null) {
                            callback.onSuccess(imageEntity);
                        } else {
                            callback.onFailure(imageEntity);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ConnectException || throwable instanceof TimeoutException
                                || throwable instanceof NetworkErrorException || throwable instanceof
                                UnknownHostException) {
                            ToastUtils.showLong("网络异常");
                        }
                        callback.onFailure(null);
                    }
                });
    }

    /**
     * Uploads one video, labelled video/mp4, under form field "file"; returns null for a null or
     * empty path.
     */
    public static Disposable uploadVideo(String filePath,
                                                  FileUploadCallback callback) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        File file = new File(filePath);

        /**创建普通请求Body**/
        RequestBody requestBody = RequestBody.create(MediaType.parse("video/mp4"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        // Uses ApiClient.subscribe with only a result consumer, so this method passes no error
        // handler and the callback is driven by replies alone.
        return ApiClient.subscribe(ApiClient.getApiService().uploadVideo(body), new Consumer<BaseResponse<List<String>>>() {
            @Override
            public void accept(BaseResponse<List<String>> uploadDynamicVideoEntity) throws Exception {
                if (uploadDynamicVideoEntity == null) {
                    return;
                }
                if (uploadDynamicVideoEntity.getCode() == 1 && uploadDynamicVideoEntity.getData() != null) {
                    callback.onSuccess(uploadDynamicVideoEntity);
                } else {
                    // Failure passes the reply's message text instead of the reply object.
                    callback.onFailure(uploadDynamicVideoEntity.getMsg());
                }
            }
        });
    }

    /**
     * Same flow as uploadVideo, but labels the file audio/mpeg and calls the uploadAudio endpoint;
     * success again needs code 1 and non-null data.
     */
    public static Disposable uploadAudio(String filePath,
                                                  FileUploadCallback callback) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        File file = new File(filePath);

        /**创建普通请求Body**/
        RequestBody requestBody = RequestBody.create(MediaType.parse("audio/mpeg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        return ApiClient.subscribe(ApiClient.getApiService().uploadAudio(body), new Consumer<BaseResponse<List<String>>>() {
            @Override
            public void accept(BaseResponse<List<String>> uploadDynamicVideoEntity) throws Exception {
                if (uploadDynamicVideoEntity == null) {
                    return;
                }
                if (uploadDynamicVideoEntity.getCode() == 1 && uploadDynamicVideoEntity.getData() != null) {
                    callback.onSuccess(uploadDynamicVideoEntity);
                } else {
                    callback.onFailure(uploadDynamicVideoEntity.getMsg());
                }
            }
        });
    }
}
