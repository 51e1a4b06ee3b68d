/*
 * Loads an anchor's albums a page at a time. refreshCommand restarts at page 1 and loadMoreCommand
 * advances page; both read the uid from anchorUid at call time. loadAlbums reads page both when
 * building the request and when handling the reply. It reports each outcome through loadState and
 * posts the accumulated list on albums.
 */
package com.ixvevel.chuji.ui.anchor;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.entity.album.AlbumEntity;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.http.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Paged album list for one anchor, 10 items per page; albumList builds up across pages until page
 * 1 is loaded again.
 */
public class AnchorPhotoViewModel extends BaseViewModel {
    public AnchorPhotoViewModel(@NonNull Application application) {
        super(application);
    }

    public SingleLiveEvent<List<AlbumEntity>> albums = new SingleLiveEvent<>();
    public ObservableInt albumCount = new ObservableInt();
    /**
     * Shared by the request and the reply handler; changed by refreshCommand, loadMoreCommand and
     * setPage.
     */
    public int page = 1;
    /**
     * 0 after a non-empty page, 1 when page 1 comes back empty, 4 when a later page is empty, 3 on
     * a failed code or a request error.
     */
    public SingleLiveEvent<Integer> loadState = new SingleLiveEvent<>();


    public BindingCommand refreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            page = 1;
            // Cleared here as well as on the page-1 reply, so the list is already empty while the
            // refresh is in flight.
            albumList.clear();
            loadAlbums(anchorUid.get());
        }
    });

    public BindingCommand loadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Advanced before the request and not reverted when the reply is empty or fails.
            // Example: page 1 gave 10 items, so loadMore asks for page 2; 7 items there leave
            // albumList at 17 and pageItemCount at 7.
            page = page + 1;
            loadAlbums(anchorUid.get());
        }
    });

    /**
     * Accumulates every page since the last page-1 load; albums is always posted with this same
     * list object.
     */
    private List<AlbumEntity> albumList = new ArrayList<>();
    /**
     * Size of the most recent non-empty page only, not of the whole list.
     */
    public ObservableInt pageItemCount = new ObservableInt();


    public void loadAlbums(int uid) {
        HashMap<String, Integer> params = new HashMap<>();
        params.put("uid", uid);
        params.put("page", page);
        params.put("pagenum", 10);
        Observable<BaseResponse<List<AlbumEntity>>> f = ApiClient.userApi().getAnchorAlbums(params);
        addSubscribe(ApiClient.subscribe4(f, new Consumer<BaseResponse<List<AlbumEntity>>>() {
            @Override
            public void accept(BaseResponse<List<AlbumEntity>> listBaseResponse) throws Exception {
                handleAlbums(listBaseResponse);
            }

            private void handleAlbums(BaseResponse<List<AlbumEntity>> listBaseResponse) {
                if (listBaseResponse != null && listBaseResponse.getCode() == 1) {
                    if (listBaseResponse.getData() != null && listBaseResponse.getData().size() > 0) {
                        pageItemCount.set(listBaseResponse.getData().size());
                        // Page 1, also from a retry, replaces the list.
                        if (page == 1) {
                            albumList.clear();
                        }
                        albumList.addAll(listBaseResponse.getData());
                        loadState.setValue(0);
                        albums.setValue(albumList);
                    } else {
                        if (page == 1) {
                            loadState.setValue(1);
                        } else {
                            loadState.setValue(4);
                        }

                    }
                } else {
                    loadState.setValue(3);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable);
            }

            private void handleError(Throwable throwable) {
                loadState.setValue(3);
            }
        }));
    }

    public void setPage(int page) {

        // Setting 1 makes the next successful reply clear albumList before adding.
        this.page = page;
    }

    /**
     * An ObservableInt reads 0 until set, and loadAlbums would then be called with uid 0.
     */
    public ObservableInt anchorUid = new ObservableInt();
}
