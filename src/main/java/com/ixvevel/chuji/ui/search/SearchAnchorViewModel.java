/*
 * Searches anchors by text and sends the matching list through anchorListEvent. hasAnchors tells
 * the layout whether a list came back.
 */
package com.ixvevel.chuji.ui.search;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.entity.search.SearchAnchor;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.http.BaseResponse;

import io.reactivex.functions.Consumer;

import java.util.List;

public class SearchAnchorViewModel extends BaseViewModel {
    public SingleLiveEvent<List<SearchAnchor.ListBean>> anchorListEvent = new SingleLiveEvent<>();    // 信息列表数据监听
    public ObservableField<Boolean> hasAnchors = new ObservableField<>();
    public SearchAnchorViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Acts only on code 1 with data. A non-null list, even an empty one, is sent and sets
     * hasAnchors true. A null list sets it false and sends nothing. Any other response leaves both
     * unchanged.
     */
    public void searchAnchors(String searchString) {
        addSubscribe(ApiClient.subscribe(ApiClient.userApi().searchAnchor(searchString),
                new Consumer<BaseResponse<SearchAnchor>>() {
                    @Override
                    public void accept(BaseResponse<SearchAnchor> response){
                        if (response.getCode() == 1 && response.getData() != null) {
                            if (response.getData().getList() != null) {
                                anchorListEvent.setValue(response.getData().getList());
                                hasAnchors.set(true);
                            }else{
                                hasAnchors.set(false);
                            }
                        }
                    }
                }));
    }

}
