/*
 * Backs the select-area screen: it sets the title bar, turns the right-hand button into a submit
 * trigger, and loads the list of anchor tags from the user API. Results reach the view through
 * three single-shot events. areaList carries the tags, and loadStatus carries 0 for data, 1 for a
 * successful response with no body and 3 for any failure. submitEvent fires when the submit button
 * is tapped.
 */
package com.ixvevel.chuji.ui.apply;

import android.app.Application;

import androidx.annotation.NonNull;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.entity.anchor.AnchorTagEntity;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.http.BaseResponse;

import io.reactivex.functions.Consumer;

import java.util.List;

public class SelectAreaViewModel extends BaseViewModel {
    public SingleLiveEvent<List<AnchorTagEntity>> areaList = new SingleLiveEvent<>();
    public SingleLiveEvent submitEvent = new SingleLiveEvent();
    public SingleLiveEvent<Integer> loadStatus = new SingleLiveEvent<>();

    public SelectAreaViewModel(@NonNull Application application) {
        super(application);
        titleName.set("选择擅长领域");
        rightName.set("提交");
        titleColor.set(R.color.white);
        leftImage.set(R.drawable.ic_left);
    }

    @Override
    protected void clickRight() {
        super.clickRight();
        // The view model only signals the tap; the observer decides what is submitted.
        submitEvent.call();
    }


    //加载标签列表
    public void loadAreaTags() {
        addSubscribe(ApiClient.subscribe4(
                ApiClient.userApi().getAnchorTags(),
                new Consumer<BaseResponse<List<AnchorTagEntity>>>() {
                    @Override
                    public void accept(BaseResponse<List<AnchorTagEntity>> tRootResponse) throws Exception {
                        try {
                            // A null response, or any code other than 1, counts as failure and
                            // reports status 3.
                            if (tRootResponse == null || tRootResponse.getCode() != 1) {
                                loadStatus.setValue(3);
                                return;
                            }
                            if (tRootResponse.getData() != null) {
                                // The list is set before status 0, so observers receive the data
                                // ahead of the success status.
                                areaList.setValue(tRootResponse.getData());
                                loadStatus.setValue(0);
                            } else {
                                // A success code with null data reports status 1, not a failure.
                                loadStatus.setValue(1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // An exception while handling the response maps to the same status 3
                            // as a request error.
                            loadStatus.setValue(3);
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing errors on the request stream end here with status 3;
                        // areaList is left unchanged.
                        loadStatus.setValue(3);
                    }
                }
        ));
    }
}
