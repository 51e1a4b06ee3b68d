/*
 * Loads the user's collected videos ten per page and publishes them through videosLiveData, which
 * carries the accumulated list, and stateLiveData, which carries a status code. The codes are 0
 * for loaded, 1 for an empty first page, 2 for a network error with nothing shown, 3 for a failure
 * with nothing shown, 4 for an empty later page and 5 for a failure with videos already shown.
 * Successful results are always appended, and only refreshCommand empties videos beforehand. The
 * fragment reads page to decide whether to end a refresh or a load-more.
 */
package com.ixvevel.chuji.ui.my.collect;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.ixvevel.chuji.entity.video.VideoListData;
import com.ixvevel.chuji.entity.video.VideoListEntity;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.api.ErrorHandler;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.http.BaseResponse;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MyVideoCollectViewModel extends BaseViewModel{
    /**
     * Pages start at 1 and are lowered again only after a failed load-more.
     */
    public int page = 1;
    public SingleLiveEvent<List<VideoListEntity>> videosLiveData = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> stateLiveData = new SingleLiveEvent<>();

    public BindingCommand refreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            page = 1;
            // Clearing before the request empties the list behind the grid, so a refresh that
            // fails reports 2 or 3 instead of 5.
            videos.clear();
            loadData();
        }
    });

    public BindingCommand loadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The page is raised before the request and lowered again only when the request
            // fails; an empty result leaves it raised.
            page++;
            loadData();
        }
    });

    public ObservableInt total = new ObservableInt();

    //RecyclerView recycleview 的数据源
    public List<VideoListEntity> videos = new ArrayList<>();

    public MyVideoCollectViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadData(){
        addSubscribe(ApiClient.subscribe4(ApiClient.userApi().getCollectVideos(page, 10), new Consumer<BaseResponse<VideoListData>>() {
                    @Override
                    public void accept(BaseResponse<VideoListData> response) {
                        try {
                            // A response whose code is not 1 or whose data is null is reported
                            // as a failure, the same way as a request error.
                            if (response != null && response.getCode() == 1 && response.getData() != null) {
                                // total is updated even when the returned list is empty.
                                total.set(response.getData().getTotal());
                                List<VideoListEntity> videoList = response.getData().getList();
                                if (videoList != null && videoList.size() > 0) {
                                    for (VideoListEntity data : videoList) {
                                        // Entries whose status is not 1 stay in the list but lose
                                        // both their cover image and their video URL.
                                        if (data.getStatus() != 1) {
                                            data.setVideoimage(null);
                                            data.setVideourl(null);
                                        }
                                    }
                                    // Results are appended on every page, including page 1; only
                                    // refreshCommand empties videos first.
                                    videos.addAll(videoList);
                                    videosLiveData.setValue(videos);
                                    stateLiveData.setValue(0);
                                } else {
                                    if (page == 1) {
                                        stateLiveData.setValue(1);
                                    } else {
                                        stateLiveData.setValue(4);
                                    }
                                }
                            } else {
                                stateLiveData.setValue(videos.size() > 0 ? 5 : 3);
                                // This undoes the increment from loadMoreCommand so that the next
                                // load-more asks for the same page again; page 1 is never lowered.
                                if (page > 1) {
                                    page--;
                                }
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            // An exception while handling the response reports 3 even when videos
                            // exist, and page is left unchanged.
                            stateLiveData.setValue(3);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        int error = ErrorHandler.showError(t);
                        // Videos already on screen take priority: if any are shown, the error is
                        // reported as 5 whatever ErrorHandler returned.
                        if (videos != null && videos.size() > 0) {
                            stateLiveData.setValue(5);
                        } else if (error == 1) {//网络连接异常
                            stateLiveData.setValue(2);
                        } else {
                            stateLiveData.setValue(3);
                        }
                        if (page > 1) {
                            page--;
                        }
                    }

                }));
    }
}
