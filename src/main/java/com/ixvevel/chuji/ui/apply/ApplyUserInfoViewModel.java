/*
 * Holds the personal-information step of the anchor application. It restores a per-user draft from
 * AppConfig, fires single-shot events so observers can react to taps, and validates the fields in
 * a fixed order before posting them to applyAnchorInfo. On code 1 it saves the draft and opens the
 * media step, and pressing back also saves the draft. Height, weight, birth, type and the time
 * range live in the AnchorBigVData held by anchorInfo; phone, introduction and goodsIds are
 * separate observables. The cached UserInfoEntity supplies gender and nickname.
 */
package com.ixvevel.chuji.ui.apply;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.alibaba.fastjson.JSONArray;
import com.ixvevel.chuji.R;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.entity.apply.AnchorBigVData;
import com.ixvevel.chuji.manager.AppConfig;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.db.model.ApplyInfoEntity;
import com.ixvevel.module_base.db.model.UserInfoEntity;
import com.ixvevel.module_base.http.BaseResponse;
import com.ixvevel.module_base.utils.StringUtil;
import com.ixvevel.module_base.utils.ToastUtils;
import com.ixvevel.module_base.utils.UserInfoUtils;
import com.tencent.qcloud.uikit.common.component.video.util.LogUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplyUserInfoViewModel extends BaseViewModel {

    private Application application;

    /**
     * The choose commands below fire these events with no value; the events carry no data.
     */
    public SingleLiveEvent avatarEvent = new SingleLiveEvent();
    public SingleLiveEvent nicknameEvent = new SingleLiveEvent();
    public SingleLiveEvent birthEvent = new SingleLiveEvent();
    public SingleLiveEvent areaEvent = new SingleLiveEvent();
    public SingleLiveEvent introductionEvent = new SingleLiveEvent();

    public ObservableField<String> phone = new ObservableField<>("");
    public ObservableField<String> introduction = new ObservableField<>("");
    /**
     * Stays null until something sets it. submitUserInfo rejects only null, so an empty list
     * passes validation.
     */
    public ObservableField<List<Integer>> goodsIds = new ObservableField<>();

    /**
     * Read once at construction. submitUserInfo takes gender and nickname from it, so it must be
     * non-null by the time of submission.
     */
    private UserInfoEntity userInfo;
    public ObservableField<AnchorBigVData> anchorInfo;

    public ApplyUserInfoViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
        titleColor.set(R.color.white);
        leftImage.set(R.drawable.ic_left);
        titleName.set("个人信息");

        userInfo = UserInfoUtils.getInstance().getUserDataEntity();
        // Starts with a blank AnchorBigVData, so the calls on anchorInfo.get() find an object
        // unless something later sets the field to null.
        anchorInfo = new ObservableField();
        anchorInfo.set(new AnchorBigVData());
    }

    public BindingCommand chooseAvatar = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            avatarEvent.call();
        }
    });

    public BindingCommand chooseNickName = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            nicknameEvent.call();
        }
    });

    public BindingCommand chooseBirth = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            birthEvent.call();
        }
    });

    public BindingCommand chooseArea = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            areaEvent.call();
        }
    });

    public BindingCommand chooseGoods = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // The current selection is passed to SelectAreaFragment. The cast requires the stored
            // list to be an ArrayList; a null list is passed as null.
            bundle.putIntegerArrayList("goods", (ArrayList<Integer>) goodsIds.get());
            startContainerActivity(SelectAreaFragment.class.getCanonicalName(), bundle);
        }
    });

    public BindingCommand chooseIntroduce = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            introductionEvent.call();
        }
    });

    public BindingCommand submit = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            submitUserInfo();
        }
    });

    /**
     * Copies a saved draft for the current uid into the fields. With no draft nothing changes, and
     * any exception is printed and ignored. Identity fields are not touched here;
     * ApplyIdentifyViewModel handles them.
     */
    public void loadApplyInfo() {
        try {
            ApplyInfoEntity applyInfoEntity = AppConfig.getApplyInfo(UserInfoUtils.getInstance().getUid());
            if (applyInfoEntity != null) {
                phone.set(applyInfoEntity.getEmergentmobile());
                anchorInfo.get().setAnchortype(applyInfoEntity.getAnchortype());
                anchorInfo.get().setHeight(applyInfoEntity.getHeight());
                anchorInfo.get().setWeight(applyInfoEntity.getWeight());
                anchorInfo.get().setBirth(applyInfoEntity.getBirth());
                anchorInfo.get().setTimestart(applyInfoEntity.getTimestart());
                anchorInfo.get().setTimeend(applyInfoEntity.getTimeend());

                introduction.set(applyInfoEntity.getIntroduction());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks run in this order, and the first failure shows its toast and returns: phone empty,
     * phone shorter than 11 characters, birth empty, goodsIds null, start time empty, introduction
     * empty. The end time is not checked.
     */
    private void submitUserInfo( ) {
        if (StringUtil.isEmpty(phone.get())) {
            ToastUtils.showShort(application.getResources().getString(R.string.apply_userinfo_phone));
            return;
        }
        // Only a lower bound is applied, so a 12-character value also passes.
        if (phone.get().length() <11 ) {
            ToastUtils.showShort(application.getResources().getString(R.string.apply_userinfo_right_phone));
            return;
        }

        if (StringUtil.isEmpty(anchorInfo.get().getBirth())) {
            ToastUtils.showShort(application.getResources().getString(R.string.apply_userinfo_birth));
            return;
        }

        if (goodsIds.get() == null) {
            ToastUtils.showShort(application.getResources().getString(R.string.apply_area));
            return;
        }

        if (StringUtil.isEmpty(anchorInfo.get().getTimestart())) {
            ToastUtils.showShort(application.getResources().getString(R.string.apply_time_online));
            return;
        }

        if (StringUtil.isEmpty(introduction.get())) {
            ToastUtils.showShort(application.getResources().getString(R.string.apply_userinfo_introduction));
            return;
        }

        Map<String,Object> map = new HashMap<>();
        try {
            // goodsIds is sent as a JSON array string, for example [3,7]. If serialization throws,
            // the goods key is left out.
            map.put("goods", JSONArray.toJSONString(goodsIds.get()));
        }catch (Exception e){
        }
        // A height or weight of 0 means none was chosen, so 160 and 45 are sent instead; a chosen
        // height of 172 is sent as 172.
        if ( anchorInfo.get().getHeight() == 0) {
            map.put("height", 160);
        }
        else {
            map.put("height", anchorInfo.get().getHeight());
        }
        if ( anchorInfo.get().getWeight() == 0) {
            map.put("weight", 45);
        }
        else {
            map.put("weight", anchorInfo.get().getWeight());
        }
        map.put("gender",userInfo.getGender());
        map.put("phone",StringUtil.trim(phone.get()));
        map.put("nickname",userInfo.getNickname());
        map.put("birth","" + anchorInfo.get().getBirth());
        // Anchor type 0 is sent as type 1; any other value is sent unchanged.
        if (anchorInfo.get().getAnchortype() == 0){
            map.put("type", 1);
        }
        else {
            map.put("type", anchorInfo.get().getAnchortype());
        }
        map.put("introduction",StringUtil.trim(introduction.get()));
        map.put("timestart",anchorInfo.get().getTimestart());
        map.put("timeend", anchorInfo.get().getTimeend());

        LogUtil.e("map",map.toString());
        addSubscribe(ApiClient.subscribe2(ApiClient.userApi().applyAnchorInfo(map), new Consumer<Disposable>() {
            @Override
            public void accept(Disposable o) throws Exception {
                showLoadingDialog("正在提交...");
            }
        }, new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse o) throws Exception {
                // Only code 1 counts as success, and the draft is saved before the media step
                // opens.
                if(o != null && o.getCode() == 1){
                    saveApplyInfo();
                    startContainerActivity(MediumInfoFragment.class.getCanonicalName());
                }else{
                    ToastUtils.showShort(o.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable o) throws Exception {

                // An error only closes the loading dialog; no message is shown.
                dismissLoadingDialog();
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                dismissLoadingDialog();
            }
        }));
    }

    @Override
    protected void clickBack() {
        saveApplyInfo();
        super.clickBack();
    }

    /**
     * Reads the stored draft for this uid and overwrites only this screen's fields, so identity
     * fields saved by ApplyIdentifyViewModel on the same entity are kept. A new entity is made
     * when none exists.
     */
    private void saveApplyInfo() {
        ApplyInfoEntity applyInfoEntity = AppConfig.getApplyInfo(UserInfoUtils.getInstance().getUid());
        if(applyInfoEntity == null)
            applyInfoEntity = new ApplyInfoEntity();
        applyInfoEntity.setUid(UserInfoUtils.getInstance().getUid());
        applyInfoEntity.setEmergentmobile(phone.get());
        applyInfoEntity.setAnchortype(anchorInfo.get().getAnchortype());
        applyInfoEntity.setHeight(anchorInfo.get().getHeight());
        applyInfoEntity.setWeight(anchorInfo.get().getWeight());
        applyInfoEntity.setBirth(anchorInfo.get().getBirth());
        applyInfoEntity.setTimestart(anchorInfo.get().getTimestart());
        applyInfoEntity.setTimeend(anchorInfo.get().getTimeend());

        applyInfoEntity.setIntroduction(introduction.get());

        AppConfig.saveApplyInfo(applyInfoEntity);
    }
}
