/*
 * Loads the current user's videos twelve per page from the user API and hands the results to the
 * fragment as single-shot events. The page counter and the accumulated videos list are public and
 * shared with the fragment, which resets or edits them directly. Refresh starts again from page
 * one, and load-more advances the page. Each response or error posts a load-state code, which the
 * fragment uses to end its refresh or load-more gesture.
 */
package com.ixvevel.chuji.ui.my.video;

import android.app.Application;

import androidx.annotation.NonNull;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.api.ErrorHandler;
import com.ixvevel.chuji.entity.video.VideoListData;
import com.ixvevel.chuji.entity.video.VideoListEntity;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.http.BaseResponse;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MyVideoViewModel extends BaseViewModel {

    /**
     * One-based page number; the fragment reads it to choose between finishing a refresh and
     * finishing a load-more.
     */
    public int page = 1;
    public SingleLiveEvent<List<VideoListEntity>> videoListEvent = new SingleLiveEvent();
    // 加载状态：0 成功，1 无数据，2 无网络，3 失败，4 没有更多
    public SingleLiveEvent<Integer> loadStateEvent = new SingleLiveEvent();
    public SingleLiveEvent showUploadDialogEvent = new SingleLiveEvent();
    public BindingCommand refreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            page = 1;
            // Clearing here means an empty first page leaves no stale videos in the shared list.
            videos.clear();
            loadVideos();
        }
    });
    public BindingCommand loadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // page is advanced before the request and rolled back if the request fails, so a
            // failed load-more retries that page on the next try.
            page++;
            loadVideos();
        }
    });

    public BindingCommand uploadCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            showUploadDialogEvent.call();
        }
    });

    /**
     * Collects every loaded page; the same list object is posted on each success.
     */
    public List<VideoListEntity> videos = new ArrayList<VideoListEntity>();

    public MyVideoViewModel(@NonNull Application application) {
        super(application);
        titleName.set(application.getResources().getString(R.string.my_video));
        titleColor.set(R.color.white);
        leftImage.set(R.drawable.ic_left_arrow_white);
    }

    public void loadVideos() {
        addSubscribe(ApiClient.subscribe4(ApiClient.userApi().getVideoList(page, 12), new Consumer<BaseResponse<VideoListData>>() {
            @Override
            public void accept(BaseResponse<VideoListData> response) throws Exception {
                try {
                    // Only code 1 counts as success. Any other code, a null response, or missing
                    // data posts 3, failure.
                    if (response != null && response.getCode() == 1) {
                        if (response.getData() != null) {
                            if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                                if (page == 1) {
                                    videos.clear();
                                }
                                videos.addAll(response.getData().getList());
                                videoListEvent.setValue(videos);

                                loadStateEvent.setValue(0);
                            } else {
                                // An empty first page reports success (0), while an empty later
                                // page reports that the end was reached (4).
                                if (page == 1){
                                    loadStateEvent.setValue(0);
                                }else {
                                    loadStateEvent.setValue(4);
                                }
                            }
                        } else {
                            loadStateEvent.setValue(3);
                        }
                    } else {
                        loadStateEvent.setValue(3);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    loadStateEvent.setValue(3);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ErrorHandler.showError(throwable);

                // If videos are already on screen the error shows as no network (2); otherwise it
                // shows as failure (3).
                if (videos != null && videos.size() > 0) {
                    loadStateEvent.setValue(2);
                } else {
                    loadStateEvent.setValue(3);
                }
                // Example: load-more moves page from 2 to 3, and if that request errors, page
                // returns to 2.
                if (page > 1) {
                    page--;
                }
            }
        }));

    }

}
