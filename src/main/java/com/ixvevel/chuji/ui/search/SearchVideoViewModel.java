/*
 * Searches videos by text and sends the matching list through videoListEvent. hasVideos tells the
 * layout whether a list came back.
 */
package com.ixvevel.chuji.ui.search;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.entity.search.SearchVideo;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.http.BaseResponse;

import io.reactivex.functions.Consumer;

import java.util.List;

public class SearchVideoViewModel extends BaseViewModel {
    public SingleLiveEvent<List<SearchVideo.ListBean>> videoListEvent = new SingleLiveEvent<>();    // 信息列表数据监听
    public ObservableField<Boolean> hasVideos = new ObservableField<>();
    public SearchVideoViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Acts only on code 1 with data. A non-null list, even an empty one, is sent and sets
     * hasVideos true. A null list sets it false and sends nothing. Any other response leaves both
     * unchanged.
     */
    public void searchVideos(String searchString) {
        addSubscribe(ApiClient.subscribe(ApiClient.userApi().searchVideo(searchString),
                new Consumer<BaseResponse<SearchVideo>>() {
                    @Override
                    public void accept(BaseResponse<SearchVideo> response){
                        if (response.getCode() == 1 && response.getData() != null) {
                            if (response.getData().getList() != null) {
                                videoListEvent.setValue(response.getData().getList());
                                hasVideos.set(true);
                            }else{
                                hasVideos.set(false);
                            }
                        }
                    }
                }));
    }

}
