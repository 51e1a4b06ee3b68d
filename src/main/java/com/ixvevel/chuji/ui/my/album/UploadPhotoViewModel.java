/*
 * Holds the state for uploading photos to an album and saving them. Local file paths are set from
 * outside, and uploadCommand sends them through MediaUploader. The returned image URLs are then
 * posted, with their order, as a JSON array to saveAlbumPhotos for the album id. URLs from uploads
 * that went through are kept in uploadedPhotos across attempts, so they are submitted again
 * alongside later uploads. A successful save opens ApplySuccessFragment and finishes the screen.
 */
package com.ixvevel.chuji.ui.my.album;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONArray;
import com.ixvevel.chuji.R;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.entity.album.UploadImageData;
import com.ixvevel.chuji.entity.album.UploadImageData.SuccessBean;
import com.ixvevel.chuji.entity.album.UploadPhotoEntity;
import com.ixvevel.chuji.manager.MediaUploader;
import com.ixvevel.chuji.ui.apply.ApplySuccessFragment;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.http.BaseResponse;
import com.ixvevel.module_base.utils.FileUtils;
import com.ixvevel.module_base.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class UploadPhotoViewModel extends BaseViewModel {
    /**
     * Posted only from onFailure, and only when the failed response still carries data.
     */
    public SingleLiveEvent<UploadImageData> uploadResult = new SingleLiveEvent<>();
    public SingleLiveEvent<List<String>> pathsEvent;
    private int albumId;
    private List<String> selectedPaths;
    /**
     * URLs already on the server; it grows with each fully or partly successful upload and is not
     * cleared anywhere in this class.
     */
    private List<SuccessBean> uploadedPhotos = new ArrayList<>();

    public BindingCommand uploadCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The user is stopped with a toast only when there are no local paths and no kept
            // URLs.
            if ((selectedPaths == null || selectedPaths.size() == 0)
                    && (uploadedPhotos == null || uploadedPhotos.size() == 0)) {
                ToastUtils.showLong("至少添加一张私房照");
                return;
            }
            showLoadingDialog("照片正在上传...");
            // Local paths are uploaded first whenever any remain. Otherwise the kept URLs are
            // submitted directly, which is the case after an upload succeeded but the save did
            // not.
            if (selectedPaths.size() > 0) {
                uploadPhotos();
            } else {
                submitPhotos(uploadedPhotos);
            }
        }
    });


    public UploadPhotoViewModel(@NonNull Application application) {
        super(application);
        titleColor.set(R.color.white);
        titleName.set(application.getResources().getString(R.string.upload_photo_title));
        leftImage.set(R.drawable.ic_left_arrow_white);
        pathsEvent = new SingleLiveEvent<>();
        selectedPaths = new ArrayList<>();
    }

    public void setSelectedPaths(List<String> selectedPaths) {
        // Copies into the view model's own list and replaces earlier paths, so clearing it here
        // later does not touch the caller's list.
        this.selectedPaths.clear();
        this.selectedPaths.addAll(selectedPaths);
    }

    public void setSelectedPath(String path) {
        selectedPaths.clear();
        selectedPaths.add(path);
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public void uploadPhotos() {
        MediaUploader.uploadImages(2, selectedPaths, new MediaUploader.ImageUploadCallback() {
                    @Override
                    public void onSuccess(BaseResponse<UploadImageData> data) {
                        // Nothing happens unless at least one image came back as a success; only
                        // then are the local files deleted and the save sent.
                        if (data != null && data.getData() != null && data.getData().getSuccess().size() > 0) {
                            for (String path: selectedPaths) {
                                FileUtils.deleteFile(path);
                            }
                            if (uploadedPhotos.size() > 0) {
                                // Earlier kept URLs come first and the new ones after; for
                                // example, 2 kept plus 3 new are submitted as 5 entries with sort
                                // 0 to 4.
                                List<SuccessBean> successes = new ArrayList<>();
                                successes.addAll(uploadedPhotos);
                                successes.addAll(data.getData().getSuccess());
                                submitPhotos(successes);
                            } else {
                                submitPhotos(data.getData().getSuccess());
                            }
                            // The local copies are gone, so a retry submits the kept URLs instead.
                            selectedPaths.clear();
                            // These URLs are added only after the submit list is built, so this
                            // attempt does not count the new ones twice.
                            uploadedPhotos.addAll(data.getData().getSuccess());
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse<UploadImageData> data) {
                        dismissLoadingDialog();
                        if (data != null) {
                            ToastUtils.showLong(data.getMsg());
                            if (data.getData() != null) {
                                uploadResult.setValue(data.getData());
                                // keep the photos that did upload so they are submitted with a later attempt
                                if (data.getData().getSuccess().size() > 0) {
                                    uploadedPhotos.addAll(data.getData().getSuccess());
                                }
                            }
                        }
                    }
                },
                new MediaUploader.UploadProgressCallback() {
                    @Override
                    public void onProgress(int progress) {

                    }
                });
    }

    private void submitPhotos(List<SuccessBean> beans) {
        List<UploadPhotoEntity> list = new ArrayList<>();
        // Null or empty input still sends a request, with an empty JSON array.
        if (beans != null && beans.size() > 0) {
            for (int i = 0; i < beans.size(); i++) {
                String path = beans.get(i).getUrl();
                UploadPhotoEntity entity = new UploadPhotoEntity();
                entity.setPhotourl(path);
                // The sort value is the bean's index in the list passed in, so the order of beans
                // decides each photo's sort.
                entity.setSort(i);
                list.add(entity);
            }
        }
        String json = JSONArray.toJSONString(list);

        addSubscribe(ApiClient.subscribe4(ApiClient.userApi().saveAlbumPhotos(albumId, json),
                new Consumer() {
                    @Override
                    public void accept(Object response) throws Exception {
                        onResponse((BaseResponse) response);
                    }

                    public void onResponse(BaseResponse response) throws Exception {
                        // Only code 1 counts as saved. Any other response only closes the loading
                        // dialog, and uploadedPhotos still holds the URLs for the next tap.
                        if (response != null && response.getCode() == 1) {
                            ToastUtils.showLong(response.getMsg());
                            Bundle bundle = new Bundle();
                            bundle.putInt("examine_type", 1);
                            startContainerActivity(ApplySuccessFragment.class.getCanonicalName(), bundle);
                            finish();
                        }
                        dismissLoadingDialog();
                    }
                },
                new Consumer() {
                    @Override
                    public void accept(Object throwable) throws Exception {
                        onError((Throwable) throwable);
                    }

                    // An error likewise only closes the loading dialog, leaving all kept state as
                    // it was.
                    public void onError(Throwable t) throws Exception {
                        dismissLoadingDialog();
                    }
                }));
    }
}
