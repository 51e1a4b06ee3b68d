/*
 * Loads the user's collected photos ten per page and publishes them through two events:
 * albumsLiveData carries the accumulated album list and stateLiveData carries a status code. The
 * codes are 0 for loaded, 1 for an empty first page, 2 for a network error with nothing shown, 3
 * for a failure with nothing shown, 4 for an empty later page and 5 for a failure while albums are
 * already shown. page is shared with the fragment, which reads it to decide whether to end a
 * refresh or a load-more.
 */
package com.ixvevel.chuji.ui.my.collect;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.ixvevel.chuji.entity.album.AlbumEntity;
import com.ixvevel.chuji.entity.album.MyAlbumData;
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

public class MyPhotoCollectViewModel extends BaseViewModel{
    /**
     * Pages start at 1; when page is 1, a successful load replaces albums instead of appending to
     * it.
     */
    public int page = 1;
    public SingleLiveEvent<List<AlbumEntity>> albumsLiveData = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> stateLiveData = new SingleLiveEvent<>();

    public BindingCommand refreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // albums is not cleared here, so the old list stays visible until the first page
            // arrives, and a failed refresh reports 5 rather than 3.
            page = 1;
            loadData();
        }
    });

    public BindingCommand loadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The page is raised before the request and lowered again only if the request fails,
            // so an empty load-more leaves page one ahead of the last page actually received.
            page++;
            loadData();
        }
    });

    public ObservableInt total = new ObservableInt();

    //RecyclerView recycleview 的数据源
    public List<AlbumEntity> albums = new ArrayList<>();

    public MyPhotoCollectViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadData(){
        addSubscribe(ApiClient.subscribe4(ApiClient.userApi().getCollectAlbums(page, 10), new Consumer<BaseResponse<MyAlbumData>>() {
                    @Override
                    public void accept(BaseResponse<MyAlbumData> response) {
                        try {
                            // A response whose code is not 1 or whose data is null is reported
                            // as a failure, the same way as a request error.
                            if (response != null && response.getCode() == 1 && response.getData() != null) {
                                // total is updated even when the returned list is empty.
                                total.set(response.getData().getTotal());
                                List<AlbumEntity> albumList = response.getData().getList();
                                if (albumList != null && albumList.size() > 0) {
                                    for (AlbumEntity data : albumList) {
                                        // Entries whose status is not 1 keep their place in the
                                        // list but lose their photo URL.
                                        if (data.getStatus() != 1) {
                                            data.setPhotourl(null);
                                        }
                                    }
                                    if (page == 1) {
                                        albums.clear();
                                    }
                                    albums.addAll(albumList);
                                    // The same albums object is published each time, so the
                                    // fragment copies its contents instead of keeping the
                                    // reference.
                                    albumsLiveData.setValue(albums);
                                    stateLiveData.setValue(0);
                                } else {
                                    if (page == 1) {
                                        stateLiveData.setValue(1);
                                    } else {
                                        stateLiveData.setValue(4);
                                    }
                                }
                            } else {
                                stateLiveData.setValue(albums.size() > 0 ? 5 : 3);
                                // This undoes the increment from loadMoreCommand so that the next
                                // load-more asks for the same page again; page 1 is never lowered.
                                if (page > 1) {
                                    page--;
                                }
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            // An exception while handling the response reports 3 even when albums
                            // exist, and page is left unchanged.
                            stateLiveData.setValue(3);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        int error = ErrorHandler.showError(t);
                        // Albums already on screen take priority: if any are shown, the error is
                        // reported as 5 whatever ErrorHandler returned.
                        if (albums != null && albums.size() > 0) {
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
