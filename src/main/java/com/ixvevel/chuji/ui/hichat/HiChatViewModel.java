/*
 * Holds the app-init config for the chat screen and exposes the click commands bound from its
 * layout. The constructor fills appInit from AppConfig's cached value when one exists. The ranking
 * and nearby commands read their URLs from that config and open WebViewActivity; when it is empty
 * they open nothing, because the null value throws inside their try blocks. requestNearby uploads
 * a location and ignores the reply.
 */
package com.ixvevel.chuji.ui.hichat;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.ixvevel.chuji.manager.AppConfig;
import com.ixvevel.chuji.ui.search.SearchFragment;
import com.ixvevel.chuji.ui.webview.WebViewActivity;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.db.model.AppInit;
import com.ixvevel.module_base.http.BaseResponse;
import com.ixvevel.chuji.api.ApiClient;

import io.reactivex.functions.Consumer;

public class HiChatViewModel extends BaseViewModel {

    private Application application;
    /**
     * Also read by HiChatFragment's TabAdapter for the web tab's URL; it holds null when no cached
     * config exists.
     */
    public ObservableField<AppInit> appInit;
    private AppInit cachedAppInit;

    /**
     * 排行榜
     */
    public BindingCommand openRankingCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Without a config, appInit.get().getTop_url() throws, the catch absorbs it, and no
            // activity is started.
            try {
                Bundle bundle = new Bundle();
                bundle.putString("webUrl", appInit.get().getTop_url());
                bundle.putString("title", "人气风云榜");
                startActivity(WebViewActivity.class, bundle);
            } catch (Exception e) {
            }
        }
    });

    /**
     * 弹出通用对话框
     */
    public BindingCommand showDialogCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // HiChatFragment opens its FilterDialog when it observes
            // getLiveData().getShowCommonDialog().
            showCommonDialog();
        }
    });

    /**
     * 搜索
     */
    public BindingCommand startSearchCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Opens SearchFragment inside a container activity, identified by its canonical class
            // name.
            startContainerActivity(SearchFragment.class.getCanonicalName());
        }
    });

    /**
     * 附近大V
     */
    public BindingCommand openNearbyCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            try {
                Bundle bundle = new Bundle();
                bundle.putString("webUrl", appInit.get().getNear_url());
                bundle.putString("title", "附近大V");
                startActivity(WebViewActivity.class, bundle);
            } catch (Exception e) {
            }
        }
    });

    public HiChatViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
        appInit = new ObservableField<>();
        appInit = new ObservableField<>();

        // Only a non-null cached value is set, so otherwise appInit stays empty.
        cachedAppInit = AppConfig.getAppInit();
        if (cachedAppInit != null) {
            appInit.set(cachedAppInit);
        }

    }

    /**
     * Takes longitude before latitude, in the same order passed to uploadLocation; the reply is
     * ignored.
     */
    public void requestNearby(String longitude, String latitude) {

        addSubscribe(ApiClient.subscribe5(ApiClient.userApi().uploadLocation(longitude, latitude), new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse homeEntityBaseResponse) throws Exception {

            }
        }));
    }
}
