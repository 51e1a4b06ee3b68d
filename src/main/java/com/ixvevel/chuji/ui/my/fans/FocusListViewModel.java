/*
 * Holds the followed-users list and its network calls for FocusListFragment, using the same paging
 * scheme as the fans view model. loadFocusList asks for 10 rows of the current page, accumulates
 * them in focusList (reset on page 1), stores the page's size in totalCount and reports an integer
 * state before publishing the list. refreshCommand, loadMoreCommand and unfollow change page and
 * reload, so they share page, focusList and totalCount with every response that comes back.
 * openChat starts a ChatFragment, and clickBack posts EmptyMarkerR on the EventBus before the base
 * back handling.
 */
package com.ixvevel.chuji.ui.my.fans;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.api.ErrorHandler;
import com.ixvevel.chuji.entity.my.FocusListEntity;
import com.ixvevel.chuji.ui.message.chat.ChatFragment;
import com.ixvevel.chuji.wrappers.EmptyMarkerR;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.http.BaseResponse;
import com.ixvevel.module_base.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 关注列表
 */
public class FocusListViewModel extends BaseViewModel {

    //页码
    public int page = 1;

    //用户数据
    private List<FocusListEntity> focusList;

    //最近一次返回的数据条数
    public ObservableInt totalCount;

    //获取列表数据响应
    public SingleLiveEvent<List<FocusListEntity>> focusListEvent = new SingleLiveEvent<>();

    //网络状态
    public SingleLiveEvent<Integer> stateEvent = new SingleLiveEvent<>();

    //刷新 加载
    public SingleLiveEvent refreshEvent = new SingleLiveEvent();

    /**
     * Fills the inherited title bar fields and creates the list and counter used by every load.
     */
    public FocusListViewModel(@NonNull Application application) {
        super(application);
        titleColor.set(R.color.white);
        leftImage.set(R.drawable.ic_left);
        titleName.set("关注列表");

        focusList = new ArrayList<>();
        totalCount = new ObservableInt();
    }

    //刷新
    public BindingCommand refreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Page 1 makes a successful reload drop the old rows instead of appending to them.
            page = 1;
            loadFocusList();
        }
    });

    //加载更多
    public BindingCommand loadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // page moves forward before the request; loadFocusList moves it back only when an
            // error is thrown while rows are shown, so an empty page or a failing code leaves it
            // forward.
            page++;
            loadFocusList();
        }
    });

    /**
     * 查询关注列表
     */
    public void loadFocusList(){
        // 10 rows per page; the fragment treats any page with fewer than 10 rows as the last one.
        Map<String, Integer> map = new HashMap<>();
        map.put("page", page);
        map.put("pagenum", 10);

        addSubscribe(ApiClient.subscribe4(ApiClient.userApi().getFocusList((Map) map), new Consumer<BaseResponse<List<FocusListEntity>>>() {
            @Override
            public void accept(BaseResponse<List<FocusListEntity>> response) throws Exception {
                // A null response or any code other than 1 becomes state 3, leaving focusList,
                // page and totalCount as they were.
                if(response != null && response.getCode() == 1){
                    // totalCount changes only here, on a non-empty page, so an empty later page
                    // leaves the previous count in place.
                    if(response.getData() != null && response.getData().size() > 0){
                        //本页条数
                        totalCount.set(response.getData().size());

                        // Later pages are appended, so after three pages of 10, 10 and 5 rows the
                        // event carries 25 rows.
                        if(page == 1){
                            focusList.clear();
                        }

                        focusList.addAll(response.getData());

                        stateEvent.setValue(0);
                        focusListEvent.setValue(focusList);
                    }else{
                        // Empty data reports 1 on the first page and 4 on later ones.
                        if(page == 1){
                            //刷新 无数据
                            stateEvent.setValue(1); //无数据
                        }else {
                            //加载更多 没有更多数据
                            stateEvent.setValue(4); //没有更多数据
                        }
                    }
                }else{
                    stateEvent.setValue(3); //加载失败
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // showError returns a code, and 1 is read as no network, which only matters when
                // nothing is loaded yet.
                int code = ErrorHandler.showError(throwable);
                // With rows loaded the list is kept and 5 is reported; a failed page 3 puts page
                // back to 2, so the next load more asks for page 3 again.
                if(focusList != null && focusList.size() > 0) {
                    stateEvent.setValue(5);
                    if (page > 1) {
                        page--;
                    }
                }else {
                    if (code == 1) { //无网络提示页
                        stateEvent.setValue(2);
                    } else {
                        stateEvent.setValue(3); //加载失败
                    }
                }            }
        }));
    }

    //设置当前页
    public void setPage(int cPage) {
        page = cPage;
    }

    /**
     * 取消关注用户
     */
    public void unfollow(String uid) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);

        // Only on code 1 is the message shown and the list reloaded from page 1. focusList is
        // cleared first, so a reload that then throws finds no rows and reports 2 or 3 rather than
        // 5.
        addSubscribe(ApiClient.subscribe5(ApiClient.userApi().unfollow(map), new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) throws Exception {
                if(response != null && response.getCode() == 1){
                    ToastUtils.showShort(response.getMsg());

                    page = 1;
                    focusList.clear();
                    loadFocusList();
                }
            }
        }));
    }

    /**
     * 打开私信界面
     */
    public void openChat(FocusListEntity item) {
        // The chat screen gets a not-a-group flag plus the followed user's uid as a string and
        // their nickname.
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_GROUP", false);
        bundle.putString("uid", String.valueOf(item.getUid()));
        bundle.putString("nick_name", item.getNickname());
        startContainerActivity(ChatFragment.class.getCanonicalName(), bundle);
    }

    @Override
    protected void clickBack() {
        // The event is posted before the base back handling runs, matching what the fragment posts
        // on its own back press.
        EventBus.getDefault().post(new EmptyMarkerR());
        super.clickBack();
    }
}
