/*
 * Backs the search screen. It loads hot searches, guessLike users, typed-text suggestions and two
 * ranking lists, and delivers each through its own one-shot event. It also turns taps into events
 * or navigation. The constructor reads the app config once into appInfo, whose URLs the two
 * ranking commands open in WebViewActivity. Submit sends the current searchText through
 * submitEvent, search and cancel raise events with no value, and back finishes.
 */
package com.ixvevel.chuji.ui.search;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.entity.search.GuessLikeData;
import com.ixvevel.chuji.entity.search.GuessLikeUser;
import com.ixvevel.chuji.entity.search.HotSearch;
import com.ixvevel.chuji.entity.search.RankList;
import com.ixvevel.chuji.manager.AppConfig;
import com.ixvevel.chuji.ui.webview.WebViewActivity;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.db.model.AppInit;
import com.ixvevel.module_base.http.BaseResponse;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public class SearchViewModel extends BaseViewModel {

    public SingleLiveEvent<List<HotSearch>> hotSearchEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<List<RankList.ListBean>> rankListEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<List<RankList.ListBean>> secondRankListEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<List<String>> suggestionsEvent = new SingleLiveEvent<>();
    /**
     * These two carry no value; call() only signals the view.
     */
    public SingleLiveEvent searchEvent = new SingleLiveEvent();
    public SingleLiveEvent cancelEvent = new SingleLiveEvent();
    public SingleLiveEvent<String> submitEvent = new SingleLiveEvent();
    public SingleLiveEvent<List<GuessLikeUser>> guessLikeEvent = new SingleLiveEvent();

    public ObservableField<String> searchText = new ObservableField<>();

    public BindingCommand submitCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Reads searchText at tap time, so the event carries whatever the bound text holds, or
            // null if it was never set.
            submitEvent.setValue(searchText.get());
        }
    });

    //搜索点击事件
    public BindingCommand searchCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            searchEvent.call();

        }
    });


    //取消
    public BindingCommand backCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();

        }
    });

    //取消
    public BindingCommand cancelCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            cancelEvent.call();

        }
    });

    //人气榜
    public BindingCommand rankUpCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The empty catch drops any exception, so when appInfo holds no config the tap does
            // nothing instead of crashing. The title and URL go to WebViewActivity under the keys
            // "title" and "webUrl".
            try {
                Bundle bundle = new Bundle();
                bundle.putString("title","人气风云榜");
                bundle.putString("webUrl", appInfo.get().getTop_url());
                startActivity(WebViewActivity.class, bundle);
            } catch (Exception e) {
            }
        }
    });
    //土豪榜
    public BindingCommand tycoonRankCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Same pattern as rankUpCommand, with the other title and the tycoon URL.
            try {
                Bundle bundle = new Bundle();
                bundle.putString("title", "土豪打赏榜");
                bundle.putString("webUrl", appInfo.get().getVulgar_tycoon_url());
                startActivity(WebViewActivity.class, bundle);
            } catch (Exception e) {
            }
        }
    });



    /**
     * Set only when AppConfig returns a config; otherwise it stays empty and both ranking commands
     * do nothing.
     */
    public ObservableField<AppInit> appInfo = new ObservableField<>();
    private AppInit appInit;

    public SearchViewModel(@NonNull Application application) {
        super(application);
        appInit = AppConfig.getAppInit();
        if (appInit != null) {
            appInfo.set(appInit);
        }
    }

    /**
     * Sends only for code 1 with a non-empty list. Empty, failed or null responses send nothing,
     * so the view keeps what it already showed.
     */
    public void loadHotSearch() {
        addSubscribe(ApiClient.subscribe(ApiClient.userApi().getHotSearch(),
                new Consumer<BaseResponse<List<HotSearch>>>() {
                    @Override
                    public void accept(BaseResponse<List<HotSearch>> response) throws Exception {
                        if (response != null) {
                            if (response.getCode() == 1) {
                                if (response.getData() != null && response.getData().size() > 0) {
                                    hotSearchEvent.setValue(response.getData());
                                }
                            }
                        }

                    }
                }));
    }


    /**
     * Sends the user list only when the code is 1, the data and its user part exist, and the list
     * has at least one entry.
     */
    public void loadGuessLike() {
        addSubscribe(ApiClient.subscribe(ApiClient.userApi().getGuessLike(),
                new Consumer<BaseResponse<GuessLikeData>>() {
                    @Override
                    public void accept(BaseResponse<GuessLikeData> response) throws Exception {
                        if (response != null) {
                            if (response.getCode() == 1) {
                                if (response.getData() != null && response.getData().getUser()!=null &&  response.getData().getUser().getList().size() >0) {
                                    guessLikeEvent.setValue(response.getData().getUser().getList());
                                }
                            }
                        }

                    }
                }));
    }

    /**
     * Every branch sends response.getData(), so listeners receive null or an empty list as well as
     * non-empty ones. The branches differ in their conditions, not in the value sent.
     */
    public void loadSuggestions(String search) {
        addSubscribe(ApiClient.subscribe(ApiClient.userApi().getSearchSuggestions(search),
                new Consumer<BaseResponse<List<String>>>() {
                    @Override
                    public void accept(BaseResponse<List<String>> response) throws Exception {
                        if (response != null && response.getCode() == 1) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                suggestionsEvent.setValue(response.getData());
                            } else {
                                suggestionsEvent.setValue(response.getData());
                            }
                        } else {
                            suggestionsEvent.setValue(response.getData());
                        }

                    }
                }));
    }

    //type = 0 二榜
    public void loadRank(int type) {
        // Requests page 1 with pagenum 10, style 3 and the given type. The type also chooses the
        // output: 0 goes to secondRankListEvent and any other value to rankListEvent, so both
        // rankings can load on one screen without mixing. Nothing is sent for a non-1 code or an
        // empty list.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("page",1);
        map.put("pagenum",10);
        map.put("type",type);
        map.put("style",3);
        addSubscribe(ApiClient.subscribe(ApiClient.userApi().getRankList(map),
                new Consumer<BaseResponse<RankList>>() {
                    @Override
                    public void accept(BaseResponse<RankList> response) throws Exception {
                        if (response != null) {
                            if (response.getCode() == 1) {
                                if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                                    if (type == 0) {
                                        secondRankListEvent.setValue(response.getData().getList());
                                    } else {
                                        rankListEvent.setValue(response.getData().getList());
                                    }
                                }
                            }
                        }
                    }
                }));
    }
}
