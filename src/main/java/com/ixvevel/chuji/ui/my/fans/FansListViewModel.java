/*
 * Holds the fans list state and makes the network calls behind FansListFragment. loadFans requests
 * one page of 10 rows for the current page number, appends successful rows to fansList (clearing
 * it first on page 1), records that page's row count in totalCount, and reports the outcome as an
 * integer on stateEvent, followed on success by the whole list on fansListEvent. The refresh and
 * load-more commands and the remove and block actions all set page and then call loadFans, so
 * page, fansList and totalCount are shared by every response that arrives. openChat hands one fan
 * over to a ChatFragment opened in a container activity.
 */
package com.ixvevel.chuji.ui.my.fans;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.api.ErrorHandler;
import com.ixvevel.chuji.entity.my.FansListEntity;
import com.ixvevel.chuji.ui.message.chat.ChatFragment;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.http.BaseResponse;
import com.ixvevel.module_base.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 粉丝列表
 */
public class FansListViewModel extends BaseViewModel {

    //页码
    public int page = 1;

    //用户数据
    private List<FansListEntity> fansList;

    //最近一次返回的数据条数
    public ObservableInt totalCount;

    //获取列表数据响应
    public SingleLiveEvent<List<FansListEntity>> fansListEvent = new SingleLiveEvent<>();

    //网络状态
    public SingleLiveEvent<Integer> stateEvent = new SingleLiveEvent<>();

    //刷新 加载
    public SingleLiveEvent refreshEvent = new SingleLiveEvent();
    public SingleLiveEvent loadMoreEvent = new SingleLiveEvent();

    /**
     * Sets the inherited title bar fields, then creates the list and the counter that loadFans
     * writes into.
     */
    public FansListViewModel(@NonNull Application application) {
        super(application);
        titleColor.set(R.color.white);
        leftImage.set(R.drawable.ic_left);
        titleName.set("粉丝列表");

        fansList = new ArrayList<>();
        totalCount = new ObservableInt();
    }

    //刷新
    public BindingCommand refreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Resetting to page 1 makes loadFans clear fansList on success, so a refresh replaces
            // the rows instead of adding to them.
            page = 1;
            loadFans();
        }
    });

    //加载更多
    public BindingCommand loadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The page is incremented before the request. If the request comes back empty or
            // with a failure code, page stays advanced; a failed request with rows shown steps it back.
            page++;
            loadFans();
        }
    });

    /**
     * 查询粉丝列表
     */
    public void loadFans(){
        // pagenum is fixed at 10, the same figure the fragment compares totalCount with to decide
        // that the list has ended.
        Map<String, Integer> map = new HashMap<>();
        map.put("page", page);
        map.put("pagenum", 10);

        addSubscribe(ApiClient.subscribe4(ApiClient.userApi().getFansList((Map) map), new Consumer<BaseResponse<List<FansListEntity>>>() {
            @Override
            public void accept(BaseResponse<List<FansListEntity>> response) throws Exception {
                // Only code 1 counts as success; any other code, or a null response, becomes state
                // 3 without touching fansList, page or totalCount.
                if(response != null && response.getCode() == 1){
                    // totalCount is updated only for a non-empty page, so after an empty later
                    // page it still holds the previous page's size.
                    if(response.getData() != null && response.getData().size() > 0){
                        //本页条数
                        totalCount.set(response.getData().size());

                        // Later pages are appended, so the event carries every page fetched so
                        // far, for example 10 + 10 + 3 = 23 rows after page 3.
                        if(page == 1){
                            fansList.clear();
                        }

                        fansList.addAll(response.getData());

                        // stateEvent is set before fansListEvent, so state 0 is posted ahead of
                        // the list.
                        stateEvent.setValue(0);
                        fansListEvent.setValue(fansList);
                    }else{
                        // An empty first page is reported as 1, an empty later page as 4.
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
                // showError returns a code, and 1 is read as no network; that reading is used only
                // when no rows are loaded yet.
                int code = ErrorHandler.showError(throwable);
                // With rows already loaded the error is reported as 5 and the list is kept. For
                // example, a thrown error on page 3 sets page back to 2, so the next load more
                // asks for page 3 again.
                if(fansList != null && fansList.size() > 0) {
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
                }
            }
        }));
    }

    //设置当前页
    public void setPage(int cPage) {
        page = cPage;
    }

    /**
     * 删除粉丝
     */
    public void removeFan(String uid) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);

        // Only on code 1 is the message shown and the list reloaded from page 1. fansList is
        // cleared first, so if that reload then throws, the error handler finds no rows and
        // reports 2 or 3 instead of 5.
        addSubscribe(ApiClient.subscribe5(ApiClient.userApi().removeFan(map), new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) throws Exception {
                if(response != null && response.getCode() == 1){
                    ToastUtils.showShort(response.getMsg());

                    page = 1;
                    fansList.clear();
                    loadFans();
                }
            }
        }));
    }

    /**
     * 拉黑粉丝
     */
    public void blockFan(String uid) {
        // Unlike removeFan, the uid goes to pullBlack as a plain argument rather than in a map;
        // success is handled by the same reset to page 1 and reload.
        addSubscribe(ApiClient.subscribe5(ApiClient.userApi().pullBlack(uid), new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) throws Exception {
                if(response != null && response.getCode() == 1){
                    ToastUtils.showShort(response.getMsg());

                    page = 1;
                    fansList.clear();
                    loadFans();
                }
            }
        }));
    }

    /**
     * 打开私信界面
     */
    public void openChat(FansListEntity item) {
        // The chat screen gets a not-a-group flag plus the fan's uid as a string and their
        // nickname.
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_GROUP", false);
        bundle.putString("uid", String.valueOf(item.getUid()));
        bundle.putString("nick_name", item.getNickname());
        startContainerActivity(ChatFragment.class.getCanonicalName(), bundle);
    }
}
