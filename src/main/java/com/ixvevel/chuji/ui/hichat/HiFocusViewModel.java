/*
 * Loads one tab's chat list page by page from the user API and, when asked, an advert list from
 * the advert service, publishing the results as single-shot events. page, tag, type and anchorType
 * make up each list request. Entries collect in items across pages, and the whole list is posted
 * through hiChatList after each non-empty page; pageState reports each outcome with the codes
 * listed above it. refreshCommand resets the page and loadMoreCommand advances it; most failures
 * step the page back so the same page is requested again.
 */
package com.ixvevel.chuji.ui.hichat;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.ixvevel.chuji.advert.AdvertClient;
import com.ixvevel.chuji.advert.AdvertRequestSigner;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.api.ErrorHandler;
import com.ixvevel.chuji.entity.advert.AdvertListEntity;
import com.ixvevel.chuji.entity.hichat.HiChatData;
import com.ixvevel.chuji.entity.hichat.HiChatEntity;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.http.BaseResponse;
import com.ixvevel.module_base.utils.ToastUtils;
import com.tencent.qcloud.uikit.common.component.video.util.LogUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HiFocusViewModel extends BaseViewModel {
    /**
     * Counts from 1; it is public so HiFocusFragment can tell a refresh (page 1) from a load-more.
     */
    public int page = 1;
    public SingleLiveEvent<List<HiChatEntity>> hiChatList = new SingleLiveEvent<>();
    private Application application;
    /**
     * Receives null on any failure, a non-zero code or missing data, so its observer always gets
     * an answer.
     */
    public SingleLiveEvent<List<AdvertListEntity>> advertList;

    // 0 成功, 1 空, 2 无网络, 3 失败, 4 无更多, 5 已有数据时出错
    public SingleLiveEvent<Integer> pageState = new SingleLiveEvent<>();
    /**
     * Set to 1, 2 or 3 from the fragment's arguments; a tag of 2 also makes refresh reload the
     * adverts.
     */
    public ObservableField<Integer> tag = new ObservableField<>();
    public ObservableField<Integer> type = new ObservableField<>();
    public ObservableField<Integer> anchorType = new ObservableField<>();

    /**
     * 刷新列表
     */
    public BindingCommand refreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            page = 1;
            // For tag 2 the adverts reload alongside the list, and the fragment's advert observer
            // then starts its own page-1 load.
            if (tag != null && tag.get() == 2) {
                loadAdverts();
            }
            loadList();
        }
    });

    /**
     * 加载更多
     */
    public BindingCommand loadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The page number is raised before the request and lowered again if the request
            // fails.
            page++;
            loadList();
        }
    });

    /**
     * Entries accumulate across pages and are cleared only when page 1 returns a non-empty list.
     */
    private List<HiChatEntity> items = new ArrayList<>();
    public ObservableInt total = new ObservableInt();

    public HiFocusViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
        advertList = new SingleLiveEvent<>();
    }

    public void loadList() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        // The page size is fixed at 10 and must agree with how the fragment compares the entry
        // count with total.
        map.put("pagenum", 10);
        map.put("tag", tag.get());
        map.put("type", type.get());
        map.put("anchortype", anchorType.get());
        LogUtil.e("map", map.toString());

        addSubscribe(ApiClient.subscribe4(ApiClient.userApi().getHiChatList(map), new Consumer<BaseResponse<HiChatData>>() {
            @Override
            public void accept(BaseResponse<HiChatData> adverListEntityBaseResponse) throws Exception {
                try {
                    // A code of 1 counts as success for this API.
                    if (adverListEntityBaseResponse != null && adverListEntityBaseResponse.getCode() == 1) {
                        if (adverListEntityBaseResponse.getData() != null) {
                            // total is updated whenever data is present, even if its list is null.
                            total.set(adverListEntityBaseResponse.getData().getTotal());
                        }
                        // Missing data or a missing list means empty on page 1 and no more entries
                        // on any later page.
                        if (adverListEntityBaseResponse.getData() == null || adverListEntityBaseResponse.getData().getList() == null) {
                            if (page == 1) {
                                pageState.setValue(1);
                            } else {
                                pageState.setValue(4);
                            }

                        } else {
                            if (adverListEntityBaseResponse.getData().getList().size() > 0) {
                                if (page == 1) {
                                    // Example: page 1 clears items and adds 10 entries; page 2
                                    // then appends 10 more, and 20 are posted.
                                    items.clear();
                                }
                                items.addAll(adverListEntityBaseResponse.getData().getList());
                                pageState.setValue(0);
                                // The same list instance is posted every time, right after
                                // pageState 0.
                                hiChatList.setValue(items);
                            } else {
                                // An empty list past page 1 reads as "no more".
                                if (page == 1) {
                                    pageState.setValue(1);
                                } else {
                                    pageState.setValue(4);
                                }
                            }
                        }
                    } else if (adverListEntityBaseResponse != null && adverListEntityBaseResponse.getCode() == 0) {
                        // A code of 0 shows the server's message and reports empty on any page,
                        // leaving page unchanged.
                        pageState.setValue(1);
                        ToastUtils.showLong(adverListEntityBaseResponse.getMsg());
                    } else {
                        // Any other code reports failure and steps a load-more back by one page.
                        pageState.setValue(3);
                        if (page > 1) {
                            page--;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // An exception while handling the reply reports failure and leaves page as it
                    // is.
                    pageState.setValue(3);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A result of 1 from ErrorHandler is reported as no network.
                int error = ErrorHandler.showError(throwable);

                // With nothing loaded yet the fragment shows no-network or failure; with entries
                // already present, state 5 leaves them on screen.
                if (items == null || items.size() <= 0) {
                    if (error == 1) {
                        pageState.setValue(2);
                    } else {
                        pageState.setValue(3);
                    }
                } else {
                    pageState.setValue(5);
                }
                // Stepping back means the next load-more asks for the same page again.
                if (page > 1) {
                    page--;
                }
            }
        }));
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void loadAdverts() {
        // Builds a signed request body using the application context; this service treats code 0
        // as success, unlike the chat API's code 1.
        addSubscribe(AdvertClient.subscribeAd(
                AdvertClient.adService().requestAdvertList(AdvertRequestSigner.getInstance(application).buildRequestBody(
                        "1002", "1")),
                new Consumer<BaseResponse<List<AdvertListEntity>>>() {
                    @Override
                    public void accept(BaseResponse<List<AdvertListEntity>> adverListEntityBaseResponse) throws Exception {
                        try {
                            if (adverListEntityBaseResponse != null && adverListEntityBaseResponse.getCode() == 0
                                    && adverListEntityBaseResponse.getData() != null) {
                                // An empty list is posted as it is; the fragment treats an empty
                                // list the same as null.
                                advertList.setValue(adverListEntityBaseResponse.getData());
                            } else {
                                advertList.setValue(null);
                            }
                        } catch (Exception e) {
                            advertList.setValue(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        advertList.setValue(null);
                    }
                }
        ));
    }
}
