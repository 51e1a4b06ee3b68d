/*
 * Loads the online-user list and reports each outcome as a loadState code for OnlineChatFragment.
 * The constructor fills the inherited title-bar fields, and refreshCommand repeats the load.
 */
package com.ixvevel.chuji.ui.funplay;

import android.app.Application;

import androidx.annotation.NonNull;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.entity.funplay.OnlineChatData;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.http.BaseResponse;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 在线撩
 *
 */
public class OnlineChatViewModel extends BaseViewModel {

    public SingleLiveEvent<List<OnlineChatData>> chatList = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> loadState = new SingleLiveEvent<>();

    public OnlineChatViewModel(@NonNull Application application) {
        super(application);

        // Title, title colour and back icon are fields inherited from BaseViewModel.
        titleName.set("在线可撩");
        titleColor.set(R.color.white);
        leftImage.set(R.drawable.ic_left);
    }

    //重新加载
    public BindingCommand refreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            loadOnlineChats();
        }
    });

    public void loadOnlineChats() {
        addSubscribe(ApiClient.subscribe4(ApiClient.userApi().getOnlineChatList(), new Consumer<BaseResponse<List<OnlineChatData>>>() {
            @Override
            public void accept(BaseResponse<List<OnlineChatData>> response) throws Exception {
                try {
                    // chatList is set before loadState 0, so the list is already filled when the
                    // observer makes the data panel visible.
                    if (response != null && response.getCode() == 1) {
                        if (response.getData() != null && response.getData().size() > 0) {
                            chatList.setValue(response.getData());
                            loadState.setValue(0);
                        } else {
                            // Null or empty data gives 1, and chatList keeps any earlier items.
                            loadState.setValue(1);
                        }
                    } else {
                        // A null response or any code other than 1 gives 3.
                        loadState.setValue(3);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // An exception while handling the response also gives 3.
                    loadState.setValue(3);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Network errors give 3 as well, so this class never reports state 2.
                loadState.setValue(3);
            }
        }));
    }
}
