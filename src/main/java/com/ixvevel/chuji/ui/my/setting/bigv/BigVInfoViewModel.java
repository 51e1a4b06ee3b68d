/*
 * Backs the profile editing form: most commands only fire a SingleLiveEvent so the view can open
 * its picker, while goodsCommand opens SelectAreaFragment with the current tag ids. loadBigVInfo
 * stores the fetched record in bigVInfo and fills the two prices, falling back to AppInit
 * defaults, along with the goods tag ids and a comma-joined string of tag names. submitBigVInfo
 * reads those fields back into a parameter map and saves it while a loading dialog shows. A load
 * must finish before submitting, since the submit reads most values straight from bigVInfo.
 */
package com.ixvevel.chuji.ui.my.setting.bigv;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.entity.apply.AnchorBigVData;
import com.ixvevel.chuji.manager.AppConfig;
import com.ixvevel.chuji.ui.apply.SelectAreaFragment;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.db.model.AppInit;
import com.ixvevel.module_base.http.BaseResponse;
import com.ixvevel.module_base.utils.ToastUtils;
import com.tencent.qcloud.uikit.common.component.video.util.LogUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BigVInfoViewModel extends BaseViewModel {
    public SingleLiveEvent areaEvent = new SingleLiveEvent();
    public SingleLiveEvent birthEvent = new SingleLiveEvent();
    public SingleLiveEvent weightEvent = new SingleLiveEvent();
    public SingleLiveEvent phoneEvent = new SingleLiveEvent();
    public SingleLiveEvent timeEvent = new SingleLiveEvent();
    public SingleLiveEvent voiceEvent = new SingleLiveEvent();
    public SingleLiveEvent heightEvent = new SingleLiveEvent();
    public SingleLiveEvent welcomeEvent = new SingleLiveEvent();
    /**
     * Stays null until a load returns at least one goods entry, and submitBigVInfo treats null as
     * nothing chosen.
     */
    public ObservableField<List<Integer>> goodsTagIds = new ObservableField<>();
    public ObservableField<AnchorBigVData> bigVInfo = new ObservableField<>();
    public ObservableField<String> voicePrice = new ObservableField<>();
    public ObservableField<String> videoPrice = new ObservableField<>();
    public ObservableField<String> goodsNames = new ObservableField<>();
    /**
     * Collects each goods tag id in response order and is the list that goodsTagIds publishes.
     */
    private List<Integer> goodsTagIdList = new ArrayList<>();
    private Application application;
    public ObservableField<AppInit> appInitField = new ObservableField<>();
    /**
     * May be null when AppConfig has no init data, in which case appInitField is left unset.
     */
    private AppInit cachedAppInit;

    public BindingCommand areaCommand = new BindingCommand(new BindingAction() {
        public void call() {
            areaEvent.call();
        }
    });
    public BindingCommand birthCommand = new BindingCommand(new BindingAction() {
        public void call() {
            birthEvent.call();
        }
    });
    public BindingCommand weightCommand = new BindingCommand(new BindingAction() {
        public void call() {
            weightEvent.call();
        }
    });
    public BindingCommand goodsCommand = new BindingCommand(new BindingAction() {
        public void call() {
            Bundle bundle = new Bundle();
            // The cast holds because the only value ever set is goodsTagIdList, an ArrayList;
            // before a load the value is null and null is passed on.
            bundle.putIntegerArrayList("goods", (ArrayList<Integer>) goodsTagIds.get());
            startContainerActivity(SelectAreaFragment.class.getCanonicalName(), bundle);
        }
    });
    public BindingCommand phoneCommand = new BindingCommand(new BindingAction() {
        public void call() {
            phoneEvent.call();
        }
    });
    public BindingCommand submitCommand = new BindingCommand(new BindingAction() {
        public void call() {
            BigVInfoViewModel.this.submitBigVInfo();
        }
    });
    public BindingCommand voiceCommand = new BindingCommand(new BindingAction() {
        public void call() {
            voiceEvent.call();
        }
    });
    public BindingCommand timeCommand = new BindingCommand(new BindingAction() {
        public void call() {
            timeEvent.call();
        }
    });
    public BindingCommand welcomeCommand = new BindingCommand(new BindingAction() {
        public void call() {
            welcomeEvent.call();
        }
    });
    public BindingCommand heightCommand = new BindingCommand(new BindingAction() {
        public void call() {
            heightEvent.call();
        }
    });

    public BigVInfoViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
        cachedAppInit = AppConfig.getAppInit();
        if (cachedAppInit != null) {
            appInitField.set(cachedAppInit);
        }
    }

    /**
     * Keeps the price field in step with its text input; only the new text s is used.
     */
    public void onVoicePriceTextChanged(CharSequence s, int start, int before, int count) {
        voicePrice.set(s.toString());
    }

    /**
     * Same as the voice price callback, for the video price field.
     */
    public void onVideoPriceTextChanged(CharSequence s, int start, int before, int count) {
        videoPrice.set(s.toString());
    }

    public void loadBigVInfo() {
        ApiClient.subscribe(ApiClient.userApi().getBigVInfo(), new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                this.handleBigVInfo((BaseResponse<AnchorBigVData>) o);
            }

            public void handleBigVInfo(BaseResponse<AnchorBigVData> response) throws Exception {
                if (response != null && response.getCode() == 1) {
                    AnchorBigVData bigV = response.getData();
                    bigVInfo.set(response.getData());
                    // If appInitField was never set, reading a default throws and the catch skips
                    // the rest; for example, a voice price of 0 with no cached init leaves both
                    // prices unset.
                    try {
                        // a price of 0 falls back to the app's default price
                        if (bigVInfo.get().getVoiceprice() == 0) {
                            voicePrice.set(appInitField.get().getVoicePrice());
                        } else {
                            // A non-zero price becomes its decimal text, so 30 becomes "30".
                            voicePrice.set(bigVInfo.get().getVoiceprice() + "");
                        }
                        if (bigVInfo.get().getVideoprice() == 0) {
                            videoPrice.set(appInitField.get().getVideoPrice());
                        } else {
                            videoPrice.set(bigVInfo.get().getVideoprice() + "");
                        }
                    } catch (Exception e) {
                    }
                    // goodsTagIds is set inside the loop, so an empty goods list never publishes
                    // it.
                    for (int i = 0; i < bigV.getGoods().size(); i++) {
                        goodsTagIdList.add(bigV.getGoods().get(i).getTag_id());
                        goodsTagIds.set(goodsTagIdList);
                    }
                    // For example, tag names "A" and "B" give "A,B".
                    goodsNames.set(joinTagNames(bigV.getGoods(), ','));
                }
            }
        });
    }

    /**
     * Appends every name followed by the delimiter, then cuts the final character; an empty list
     * returns "" and a null name appears as "null".
     */
    public static String joinTagNames(List<AnchorBigVData.GoodsBean> list, char delimiter) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i).getTagname()).append(delimiter);
        }
        return list.isEmpty() ? "" : sb.toString().substring(0, sb.toString().length() - 1);
    }

    /**
     * The only check is that goods tag ids exist, otherwise the apply_area prompt is shown and
     * nothing is sent; every other field except the prices is read from bigVInfo, so it must
     * already be loaded.
     */
    private void submitBigVInfo() {
        if (goodsTagIds.get() == null) {
            ToastUtils.showShort(application.getResources().getString(R.string.apply_area));
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("goods", goodsTagIds.get());
        params.put("height", bigVInfo.get().getHeight());
        params.put("weight", bigVInfo.get().getWeight());
        params.put("phone", bigVInfo.get().getEmergentmobile());
        params.put("nickname", bigVInfo.get().getNickname());
        // Concatenating with "" sends the birth value as text.
        params.put("birth", "" + bigVInfo.get().getBirth());
        params.put("type", bigVInfo.get().getAnchortype());
        params.put("timestart", bigVInfo.get().getTimestart());
        params.put("timeend", bigVInfo.get().getTimeend());
        // Prices come from the editable fields rather than bigVInfo, so what the user typed is
        // what gets saved.
        params.put("voiceprice", this.voicePrice.get());
        params.put("videoprice", this.videoPrice.get());
        params.put("welcomevoice", bigVInfo.get().getWelcomevoice());
        LogUtil.e("map", params.toString());
        // The first callback shows the submitting dialog on subscribe, the second shows the server
        // message whatever the code, and the Action dismisses the dialog.
        addSubscribe(ApiClient.subscribeWithLoading(ApiClient.userApi().saveBigVInfo((Map) params), new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                this.onSubscribeLoading((Disposable) o);
            }

            public void onSubscribeLoading(Disposable disposable) throws Exception {
                showLoadingDialog("\u6b63\u5728\u63d0\u4ea4...");
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                this.handleSubmitResponse((BaseResponse) o);
            }

            public void handleSubmitResponse(BaseResponse response) throws Exception {
                ToastUtils.showShort(response.getMsg());
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                dismissLoadingDialog();
            }
        }));
    }
}
