/*
 * Loads a user's album page by page, 12 items per request, and reports progress through pageState
 * using the codes listed on that field. Each page's items are sent to the view through albumsEvent
 * and also collected in albums, which only decides which failure state to report. loadMoreCommand
 * advances pageIndex and requests again for the user id saved by the last loadAlbums call.
 * reloadCommand only fires reloadEvent and leaves the reload itself to whoever observes it.
 */
package com.ixvevel.chuji.ui.my.album;

import android.app.Application;

import androidx.annotation.NonNull;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.api.ErrorHandler;
import com.ixvevel.chuji.entity.album.AlbumEntity;
import com.ixvevel.chuji.entity.album.MyAlbumData;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.http.BaseResponse;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MyAlbumViewModel extends BaseViewModel {
    /**
     * Pages start at 1; a failed load of a later page steps it back by one.
     */
    public int pageIndex = 1;
    // 0 loaded, 1 empty, 2 failed with data shown, 3 failed, 4 no more data
    public SingleLiveEvent<Integer> pageState;
    /**
     * Fired by reloadCommand with no value.
     */
    public SingleLiveEvent reloadEvent;
    public BindingCommand loadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The page is advanced before the request, and a failure rolls it back, so the next
            // load asks for the failed page again.
            pageIndex++;
            loadAlbums(userId);
        }
    });

    public BindingCommand reloadCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            reloadEvent.call();
        }
    });

    public SingleLiveEvent<List<AlbumEntity>> albumsEvent = new SingleLiveEvent<>();
    /**
     * Grows with every page that has items and is never cleared here. It is read only to choose
     * between states 2 and 3.
     */
    private List<AlbumEntity> albums;
    /**
     * Saved by loadAlbums so loadMoreCommand can repeat the request; until the first call it is 0.
     */
    private int userId;

    public MyAlbumViewModel(@NonNull Application application) {
        super(application);
        titleColor.set(R.color.white);
        titleName.set(application.getResources().getString(R.string.my_album));
        leftImage.set(R.drawable.ic_left_arrow_white);
        pageState = new SingleLiveEvent<>();
        reloadEvent = new SingleLiveEvent<>();
        albums = new ArrayList<>();
    }

    /**
     * Requests page pageIndex for userId. It neither resets pageIndex nor clears albums, so
     * calling it again appends to what was already loaded.
     */
    public void loadAlbums(int userId) {
        this.userId = userId;

        addSubscribe(ApiClient.subscribeWithError(ApiClient.userApi().getAlbumList( userId, pageIndex, 12), new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleAlbumsResponse((BaseResponse<MyAlbumData>) o);
            }

            public void handleAlbumsResponse(BaseResponse<MyAlbumData> response) throws Exception {
                if (response != null) {
                    if (response.getCode() == 1) {
                        if (response.getData() != null) {
                            // State 0 is set before the list is checked, so an empty page then
                            // overrides it with 1 or 4 right away.
                            pageState.setValue(0);
                            if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                                albums.addAll(response.getData().getList());
                                albumsEvent.setValue(response.getData().getList());
                            } else {
                                // An empty first page means the album is empty (state 1). An empty
                                // later page, such as page 3, means there is no more data (state
                                // 4).
                                if (pageIndex == 1) {
                                    pageState.setValue(1);
                                } else {
                                    pageState.setValue(4);
                                }
                            }
                        } else {
                            // Null data and any code other than 1 both report empty (state 1),
                            // whatever the page. A null response sets no state.
                            pageState.setValue(1);
                        }
                    } else {
                        pageState.setValue(1);
                    }
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleAlbumsError((Throwable) o);
            }

            public void handleAlbumsError(Throwable throwable) throws Exception {
                ErrorHandler.showError(throwable);
                // State 2 keeps the items already shown and reports the failure; state 3 means
                // nothing was ever loaded.
                if (albums != null && albums.size() > 0) {
                    pageState.setValue(2);
                } else {
                    pageState.setValue(3);
                }
                // Page 1 is never stepped back. A failure on page 4 sets pageIndex back to 3.
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }
        }));
    }
}
