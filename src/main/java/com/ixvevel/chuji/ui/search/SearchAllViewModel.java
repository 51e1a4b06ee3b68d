/*
 * Runs a combined search and splits the result into a user list and a video list. Each has its own
 * one-shot event and has-data flag. A flag is set true when its list is present and false when it
 * is absent, so the layout can show each section on its own terms.
 */
package com.ixvevel.chuji.ui.search;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.entity.search.SearchAll;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.http.BaseResponse;

import io.reactivex.functions.Consumer;

import java.util.List;

public class SearchAllViewModel extends BaseViewModel {
    public SingleLiveEvent<List<SearchAll.UserBean.ListBeanX>> userListEvent = new SingleLiveEvent<>();    // 信息列表数据监听
    public SingleLiveEvent<List<SearchAll.VideoBean.ListBean>> videoListEvent = new SingleLiveEvent<>();    // 信息列表数据监听

    public ObservableField<Boolean> hasUserData = new ObservableField<>();
    public ObservableField<Boolean> hasVideoData = new ObservableField<>();

    public SearchAllViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Only a code 1 response with data changes anything; otherwise both flags keep their previous
     * values and no list is sent. The user and video parts are checked separately, so users can be
     * true while videos are false. An empty but non-null list still counts as present and sets its
     * flag true.
     */
    public void search(String searchString) {
        addSubscribe(ApiClient.subscribe(ApiClient.userApi().searchAll(searchString),
                new Consumer<BaseResponse<SearchAll>>() {
                    @Override
                    public void accept(BaseResponse<SearchAll> response) {
                        if (response.getCode() == 1 && response.getData() != null) {
                            if (response.getData().getUser().getList() != null) {
                                userListEvent.setValue(response.getData().getUser().getList());
                                hasUserData.set(true);
                            }else{
                                hasUserData.set(false);
                            }
                            if (response.getData().getVideo().getList() != null) {
                                videoListEvent.setValue(response.getData().getVideo().getList());
                                hasVideoData.set(true);
                            }else{
                                hasVideoData.set(false);
                            }
                        }
                    }
                }));
    }

}
