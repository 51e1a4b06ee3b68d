/*
 * Loads the anchors of one type and reports them with page-state codes 0, 1 and 3, the same
 * numbers OpenVipViewModel uses. The constructor gives the inherited toolbar fields a white title
 * colour and a left-arrow icon.
 */
package com.ixvevel.chuji.ui.search;

import android.app.Application;

import androidx.annotation.NonNull;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.entity.hichat.HiChatData;
import com.ixvevel.chuji.entity.hichat.HiChatEntity;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.http.BaseResponse;

import io.reactivex.functions.Consumer;

import java.util.List;

public class AnchorTypeListViewModel extends BaseViewModel {

    public SingleLiveEvent<List<HiChatEntity>> anchorListEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> pageStateEvent = new SingleLiveEvent<>();
    public AnchorTypeListViewModel(@NonNull Application application) {
        super(application);
        // titleColor and leftImage are inherited fields; they hold resource ids, set once here.
        titleColor.set(R.color.white);
        leftImage.set(R.drawable.ic_left);
    }


    /**
     * typeId is passed unchanged to getAnchorTypeList. Unlike OpenVipViewModel, state 0 is sent
     * before the list. Code 1 with a list gives state 0 and then the list. Code 1 with missing
     * data or list gives state 1. A null response sends nothing, and a request error gives state
     * 3.
     */
    public void loadAnchorTypes(int typeId) {
        addSubscribe(ApiClient.subscribeWithError(ApiClient.userApi().getAnchorTypeList(typeId),
                new Consumer<BaseResponse<HiChatData>>() {
                    @Override
                    public void accept(BaseResponse<HiChatData> response) throws Exception {
                        // Errors thrown while handling the response are caught here and shown as
                        // failure state 3. If the code is not 1, error state 3 is sent as well.
                        try {
                            if (response != null) {
                                if (response.getCode() == 1) {
                                    if (response.getData() != null && response.getData().getList() != null) {
                                        pageStateEvent.setValue(0);
                                        anchorListEvent.setValue(response.getData().getList());
                                    }else{
                                        pageStateEvent.setValue(1);
                                    }
                                } else {
                                    pageStateEvent.setValue(3);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            pageStateEvent.setValue(3);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        pageStateEvent.setValue(3);
                    }
                }));
    }

}
