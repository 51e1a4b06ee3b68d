/*
 * Loads the evaluation summary through getAnchorEvaluates, which takes no parameters, and
 * publishes it in two forms: the whole entity through evaluateInfo and its list of tag strings
 * through evaluateContents. Only a code-1 response with data changes either of them.
 */
package com.ixvevel.chuji.ui.my.evaluate;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.entity.evaluate.AnchorEvaluates;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.http.BaseResponse;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 主播评价
 */
public class EvaluateAnchorViewModel extends BaseViewModel {
    //主播的评价数据
    public ObservableField<AnchorEvaluates> evaluateInfo = new ObservableField<>();
    //评价的标签数据
    public SingleLiveEvent<List<String>> evaluateContents = new SingleLiveEvent<>();

    public EvaluateAnchorViewModel(@NonNull Application application) {
        super(application);
        // The title comes from title_call_evaluate; titleName, titleColor and leftImage are fields
        // of BaseViewModel.
        titleName.set(application.getResources().getString(R.string.title_call_evaluate));
        titleColor.set(R.color.white);
        leftImage.set(R.drawable.ic_left_arrow_white);
    }

    /**
     * Each call adds a new subscription, so calling it twice publishes twice, once for each
     * response.
     */
    public void loadEvaluates() {
        addSubscribe(ApiClient.subscribe5(ApiClient.userApi().getAnchorEvaluates(),
                new Consumer<BaseResponse<AnchorEvaluates>>() {
                    @Override
                    public void accept(BaseResponse<AnchorEvaluates> baseResponse) throws Exception {
                        handleResponse(baseResponse);
                    }

                    void handleResponse(BaseResponse<AnchorEvaluates> response) throws Exception {
                        if (response != null) {
                            if (response.getCode() == 1) {
                                if (response.getData() != null) {
                                    evaluateInfo.set(response.getData());
                                    // A null tag list still updates evaluateInfo but leaves
                                    // evaluateContents untouched, so tag observers fire only when
                                    // the server sends tags.
                                    if (response.getData().getEvaluateContent() != null) {
                                        evaluateContents.setValue(response.getData().getEvaluateContent());
                                    }
                                }
                            }
                        }
                    }
                }));
    }
}
