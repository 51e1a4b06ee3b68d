/*
 * Loads an anchor's videos page by page and keeps one accumulated list. Refresh resets to page 1
 * and clears the list, while load-more moves to the next page. Both end in requestVideos, which
 * asks the user API for 10 items per page. A successful non-empty page is added to the list, the
 * status is set, and then the whole list is emitted. loadStatus carries the outcome and videoCount
 * holds the size of the last non-empty page.
 */
package com.ixvevel.chuji.ui.anchor;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.entity.video.VideoListEntity;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.http.BaseResponse;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AnchorVideoViewModel extends BaseViewModel {
    public SingleLiveEvent<List<VideoListEntity>> videoListEvent = new SingleLiveEvent<>();
    /**
     * The 1-based page sent in the next request; the fragment also reads it to choose between
     * finishing a refresh or a load-more.
     */
    public int page = 1;
    // 0 loaded, 1 empty first page, 3 failed, 4 no further pages
    public SingleLiveEvent<Integer> loadStatus = new SingleLiveEvent<>();
    public BindingCommand onRefresh = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            page = 1;
            // Clearing here and again on a page-1 response means a refresh never shows stale
            // videos.
            videos.clear();
            requestVideos(uid.get());
        }
    });

    public BindingCommand onLoadMore = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The page counter moves forward before the request and is not rolled back if the
            // request fails.
            page++;
            requestVideos(uid.get());
        }
    });

    /**
     * The same list object is emitted every time; the fragments copy it into their own lists.
     */
    private List<VideoListEntity> videos = new ArrayList<>();
    public ObservableInt videoCount = new ObservableInt();
    public ObservableInt uid = new ObservableInt();

    public AnchorVideoViewModel(@NonNull Application application) {
        super(application);
    }

    public void requestVideos(int optUid) {
        HashMap<String, Integer> paramMap = new HashMap<>();
        paramMap.put("uid", optUid);
        paramMap.put("page", page);
        // The fragments treat a page shorter than this 10 as the last one.
        paramMap.put("pagenum", 10);

        addSubscribe(ApiClient.subscribe4(ApiClient.userApi().getAnchorVideoList(paramMap), new Consumer<BaseResponse<List<VideoListEntity>>>() {
            @Override
            public void accept(BaseResponse<List<VideoListEntity>> response) throws Exception {
                if (response != null && response.getCode() == 1) {
                    if (response.getData() != null && response.getData().size() > 0) {
                        // Example: page 1 brings 10 videos and page 2 brings 4, so the list holds
                        // 14 and videoCount is 4, which makes the fragment add the footer.
                        videoCount.set(response.getData().size());
                        // Page 1, also from a retry, replaces the list.
                        if (page == 1) {
                            videos.clear();
                        }
                        videos.addAll(response.getData());
                        loadStatus.setValue(0);
                        videoListEvent.setValue(videos);
                    } else {
                        // An empty page 1 means the anchor has no videos; an empty later page only
                        // means there are no more.
                        if (page == 1) {
                            loadStatus.setValue(1);
                        } else {
                            loadStatus.setValue(4);
                        }
                    }
                } else {
                    loadStatus.setValue(3);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Network or parsing errors report the same failed status as a response whose code
                // is not 1.
                loadStatus.setValue(3);
            }
        }));
    }

    /**
     * The fragments call this with 1 before the first request so a retry starts from the first
     * page.
     */
    public void setPage(int page) {
        this.page = page;
    }
}
