/*
 * Fetches the data behind the fun-play screens: online chats, hot chats, the fate list and, before
 * a call, the user's live balance. Each request goes through ApiClient and is registered with
 * addSubscribe; a response is published only when its code is 1 and its data is present, otherwise
 * it is dropped and the observers see nothing. The online-chat load also fills up to three avatar
 * fields, preferring the real avatar. Binding commands open the match dialog, a nearby web page
 * and the online-chat list, and dial shows a loading dialog that either leads to a diamonds value
 * or is dismissed.
 */
package com.ixvevel.chuji.ui.funplay;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.api.ErrorHandler;
import com.ixvevel.chuji.entity.funplay.FateListData;
import com.ixvevel.chuji.entity.funplay.OnlineChatData;
import com.ixvevel.chuji.entity.funplay.TopChatListData;
import com.ixvevel.chuji.entity.my.RealTimeUserInfo;
import com.ixvevel.chuji.manager.AppConfig;
import com.ixvevel.chuji.ui.webview.WebViewActivity;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.db.model.AppInit;
import com.ixvevel.module_base.http.BaseResponse;
import com.ixvevel.module_base.utils.StringUtil;
import com.ixvevel.module_base.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

public class FunPlayViewModel extends BaseViewModel {

    /**
     * Avatar URLs for the first three online users, filled by loadOnlineChats.
     */
    public ObservableField<String> avatarFirst = new ObservableField<>();
    public ObservableField<String> avatarSecond = new ObservableField<>();
    public ObservableField<String> avatarThird = new ObservableField<>();
    //在线可撩
    public SingleLiveEvent<List<OnlineChatData>> onlineChats = new SingleLiveEvent<>();
    //热门聊天
    public SingleLiveEvent<List<TopChatListData>> topChats = new SingleLiveEvent<>();
    //缘分列表
    public SingleLiveEvent<FateListData> fateList = new SingleLiveEvent<>();


    private AppInit cachedAppInit;

    public FunPlayViewModel(@NonNull Application application) {
        super(application);
        // Seeds appInfo from cached AppConfig init data; when none is cached it stays empty, and
        // nearbyCommand then fails inside its try and does nothing.
        appInfo = new ObservableField<>();
        cachedAppInit = AppConfig.getAppInit();
        if (cachedAppInit != null) {
            appInfo.set(cachedAppInit);
        }

    }

    /**
     * 加载在线可撩数据
     */
    public void loadOnlineChats() {
        addSubscribe(ApiClient.subscribe5(ApiClient.userApi().getOnlineChatList(), new Consumer<BaseResponse<List<OnlineChatData>>>() {
            @Override
            public void accept(BaseResponse<List<OnlineChatData>> response) throws Exception {
                // Code 1 means success; a null response, other code, or null or empty list leaves
                // onlineChats and the avatar fields unchanged.
                if (response == null || response.getCode() != 1 || response.getData() == null || response.getData().size() <= 0) {
                    return;
                }
                onlineChats.setValue(response.getData());

                // Items map in order to first, second and third avatar; with fewer items only the
                // leading fields are set. For example, two items set first and second, and third
                // keeps its previous value.
                if (response.getData().size() >= 3) {
                    // The realavatar URL is used when non-empty, otherwise avatar.
                    if (!StringUtil.isEmpty(response.getData().get(0).getRealavatar()) ) {
                        avatarFirst.set(response.getData().get(0).getRealavatar());
                    }else{
                        avatarFirst.set(response.getData().get(0).getAvatar());
                    }

                    if (!StringUtil.isEmpty(response.getData().get(1).getRealavatar()) ) {
                        avatarSecond.set(response.getData().get(1).getRealavatar());
                    }else{
                        avatarSecond.set(response.getData().get(1).getAvatar());
                    }
                    if (!StringUtil.isEmpty(response.getData().get(2).getRealavatar()) ) {
                        avatarThird.set(response.getData().get(2).getRealavatar());
                    }else{
                        avatarThird.set(response.getData().get(2).getAvatar());
                    }
                } else if (response.getData().size() == 2) {
                    if (!StringUtil.isEmpty(response.getData().get(0).getRealavatar()) ) {
                        avatarFirst.set(response.getData().get(0).getRealavatar());
                    }else{
                        avatarFirst.set(response.getData().get(0).getAvatar());
                    }

                    if (!StringUtil.isEmpty(response.getData().get(1).getRealavatar()) ){
                        avatarSecond.set(response.getData().get(1).getRealavatar());
                    }else{
                        avatarSecond.set(response.getData().get(1).getAvatar());
                    }
                } else if (response.getData().size() == 1) {
                    if (!StringUtil.isEmpty(response.getData().get(0).getRealavatar())) {
                        avatarFirst.set(response.getData().get(0).getRealavatar());
                    }else{
                        avatarFirst.set(response.getData().get(0).getAvatar());
                    }
                }
            }
        }));
    }

    /**
     * 加载热门聊天数据
     */
    public void loadTopChats() {
        // This subscribe4 call has an error consumer that shows the error through ErrorHandler,
        // unlike the subscribe5 loads in this class.
        addSubscribe(ApiClient.subscribe4(ApiClient.userApi().getTopChatList(), new Consumer<BaseResponse<List<TopChatListData>>>() {
            @Override
            public void accept(BaseResponse<List<TopChatListData>> response) throws Exception {
                try {
                    // Inside try so any exception while reading the response is only printed.
                    if (response == null || response.getCode() != 1 || response.getData() == null || response.getData().size() <= 0) {
                        return;
                    }
                    topChats.setValue(response.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ErrorHandler.showError(throwable);
            }
        }));
    }

    /**
     * 加载缘分列表数据
     */
    public void loadFateList() {
        addSubscribe(ApiClient.subscribe5(ApiClient.userApi().getFateList(), new Consumer<BaseResponse<FateListData>>() {
            @Override
            public void accept(BaseResponse<FateListData> response) throws Exception {
                // Published only with a non-null anchor list, so the fragment can loop over
                // getAnchorList without a null check.
                if (response == null || response.getCode() != 1 || response.getData() == null || response.getData().getAnchorList() == null) {
                    return;
                }
                fateList.setValue(response.getData());
            }
        }));
    }

    /**
     * Calls the base showCommonDialog; FunPlayFragment opens the match dialog from the base live
     * data's common-dialog event.
     */
    public BindingCommand commonDialogCommand = new BindingCommand(new BindingAction() {//显示缘分匹配弹窗
        @Override
        public void call() {
            showCommonDialog();
        }
    });

    //附近大V
    public BindingCommand nearbyCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Any exception, such as appInfo holding no AppInit, is swallowed and the tap simply
            // does nothing.
            try {
                Bundle bundle = new Bundle();
                // The page URL comes from near_url in the app init data.
                bundle.putString("webUrl", appInfo.get().getNear_url());
                bundle.putString("title", "附近大V");
                startActivity(WebViewActivity.class, bundle);
            } catch (Exception e) {

            }

        }
    });

    //在线可撩
    public BindingCommand onlineChatCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(OnlineChatFragment.class.getCanonicalName());
        }
    });

    /**
     * Carries the balance from dial; FunPlayFragment starts a call on each value.
     */
    public SingleLiveEvent<Integer> diamonds = new SingleLiveEvent<>();
    public ObservableField<AppInit> appInfo = new ObservableField<>();

    public void dial() {
        // The dialog stays up on success; only the error branches here or the call's onFailed
        // close it.
        showLoadingDialog("拨号中...");
        addSubscribe(ApiClient.subscribe4(ApiClient.userApi().getRealTimeUserInfo(), new Consumer<BaseResponse<RealTimeUserInfo>>() {
            @Override
            public void accept(BaseResponse<RealTimeUserInfo> response) throws Exception {
                // Success publishes the balance; otherwise the server message is toasted and the
                // loading dialog closed.
                if (response.getData() != null && response.getCode() == 1) {
                    diamonds.setValue(response.getData().getDiamonds());
                } else {
                    ToastUtils.showLong(response.getMsg());
                    dismissLoadingDialog();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Network errors only close the dialog, with no message.
                dismissLoadingDialog();
            }
        }));
    }
}
