/*
 * A bottom dialog for sending gifts to a target user. Construction inflates the views and requests
 * the gift list. The reply is paged into 10-item grids inside a ViewPager with dot indicators, and
 * tapping a grid item selects a gift and resets the count to 1. The minus and add buttons and the
 * count field keep the total price text equal to count times unit price. Sending checks the shown
 * balance, then either opens RechargeDialog or sends through GiftSender and reports success to
 * OnGiftSendListener. Network subscriptions share one CompositeDisposable, which is disposed when
 * the dialog is dismissed.
 */
package com.ixvevel.chuji.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.entity.gift.GiftData;
import com.ixvevel.chuji.entity.my.RealTimeUserInfo;
import com.ixvevel.chuji.manager.GiftSender;
import com.ixvevel.chuji.widget.UIButton;
import com.ixvevel.chuji.widget.adapter.GiftGridAdapter;
import com.ixvevel.chuji.widget.adapter.GiftPagerAdapter;
import com.ixvevel.module_base.http.BaseResponse;
import com.ixvevel.module_base.utils.StringUtil;
import com.ixvevel.module_base.utils.ToastUtils;
import com.ixvevel.module_base.utils.UserInfoUtils;
import com.tencent.qcloud.uikit.business.chat.c2c.view.C2CChatPanel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * @Description: 送礼物dialog
 */
public class GiftDialog extends Dialog implements TextWatcher,View.OnClickListener{

    private Context context;
    private String targetUid;
    private ImageView closeButton;
    private TextView diamondsBalanceText;
    private TextView rechargeText;
    private TextView giftDiamondsText;
    private TextView minusButton;
    private TextView addButton;
    private EditText giftNumInput;
    private UIButton sendButton;
    private FragmentManager fragmentManager;
    private RechargeDialog rechargeFragment;
    private CompositeDisposable disposables;
    /**
     * One grid per page; rebuilt from scratch each time the gift pages are bound.
     */
    private List<GridView> gridViews = new ArrayList<>();
    private GiftData giftData;
    /**
     * Balance that came with the gift list; shown as a fallback when the real-time balance request
     * fails. Stays 0 until the gift list loads.
     */
    private int diamonds;
    private LinearLayout viewPagerLayout;
    /**
     * Index of the visible page, updated by the page-change listener and used to turn a grid
     * position into an index in the full gift list.
     */
    private int currentPage = 0;
    private ViewPager viewPager;
    private LinearLayout pointsLayout;
    private ImageView[] indicators;

    private List<GiftData.GiftsBean> gifts;
    private GiftGridAdapter[] gridAdapters;
    private OnGiftSendListener onGiftSendListener;

    private C2CChatPanel chatPanel;
    /**
     * Set by a grid item tap; while it is null, totals are not computed and sending only shows a
     * prompt.
     */
    private GiftData.GiftsBean selectedGift;

    /**
     * The layout is set before the window attributes and view lookups, because findViewById needs
     * the content in place.
     */
    public GiftDialog(@NonNull Context context, FragmentManager fragmentManager, String targetUid) {
        super(context,R.style.GiftStyle);
        this.context = context;
        this.targetUid = targetUid;
        this.fragmentManager = fragmentManager;
        this.setContentView(R.layout.dialog_bottom_gift);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        //添加动画
        lp.windowAnimations = R.style.mypopwindow_anim_style;
        window.setAttributes(lp);
        this.setCancelable(true);
        // initViews must run before loadGifts, since binding the reply uses the gifts list and
        // view pager that initViews creates.
        initViews();
        loadGifts();
    }

    /**
     * Same as the three-argument form but keeps a chat panel, which sendGift hands to GiftSender.
     */
    public GiftDialog(@NonNull Context context, FragmentManager fragmentManager, String targetUid, C2CChatPanel panel){
        this(context,fragmentManager,targetUid);
        this.chatPanel = panel;
    }

    /**
     * 加载所有礼物
     */
    public void loadGifts() {
        // Asynchronous request. Only a response with code 1 and a non-empty gift list replaces
        // giftData and the fallback balance and rebuilds the pages. Any exception during handling
        // is printed and the dialog stays empty.
        Disposable loadGiftDisposable = ApiClient.<BaseResponse<GiftData>>subscribe(ApiClient.userApi().getGiftList(), new Consumer<BaseResponse<GiftData>>() {
            @Override
            public void accept(BaseResponse<GiftData> baseResponse) throws Exception {
                try {
                    if (baseResponse != null && baseResponse.getCode() == 1) {
                        if (baseResponse.getData() == null || baseResponse.getData().getGifts().size() <= 0)
                            return;

                        giftData = baseResponse.getData();
                        diamonds = giftData.getDiamonds();
                        //绑定页面
                        bindGiftPages();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Created lazily because the dismiss listener disposes the set and sets it to null; a
        // later request after a dismissal gets a fresh container.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(loadGiftDisposable);
    }

    /**
     * Rebuilds the gift pages from giftData. It refills the shared gift list, creates one grid and
     * adapter per page, sets up the pager and indicators, and installs the dismiss cleanup.
     */
    private void bindGiftPages() {

        if(gifts.size() > 0){
            gifts.clear();
        }
        if(gridViews.size() > 0){
            gridViews.clear();
        }

        gifts.addAll(giftData.getGifts());

        // Clears selection flags from the server data so no gift starts highlighted, matching
        // selectedGift being unset.
        for(int i = 0; i < gifts.size(); i++) {
            GiftData.GiftsBean gift = gifts.get(i);
            if (gift.isSelect()) {
                gift.setSelect(false);
            }
        }

        // Pages hold 10 gifts each, rounding up: 23 gifts gives ceil(2.3) = 3 pages. The list is
        // never empty here, because loadGifts returns early for an empty list.
        int pageSize = 10;
        double size = gifts.size();
        int numPages = (int) (Math.ceil(size * 1.0/pageSize));

        gridAdapters = new GiftGridAdapter[numPages];

        for(int page = 0; page < numPages; page++){
            // Each adapter gets the whole gift list plus its page index and page size, so all
            // pages share the same selection flags.
            GridView gridView = (GridView) LayoutInflater.from(context).inflate(R.layout.gridview_layout,viewPager,false);
            GiftGridAdapter adapter = new GiftGridAdapter(gifts,context,page,pageSize);
            gridView.setAdapter(adapter);
            gridAdapters[page] = adapter;
            gridViews.add(gridView);

            final GiftGridAdapter finalAdapter = adapter;

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The grid position is local to its page, so it is offset by the current page:
                    // tapping the 4th cell (position 3) on page 1 gives index 3 + 1 × 10 = 13.
                    final int realPosition = position + currentPage * 10;
                    selectedGift = gifts.get(realPosition);

                    for(int i = 0; i < gifts.size(); i++){
                        GiftData.GiftsBean giftsBean = gifts.get(i);
                        if(i == id){
                            if(!giftsBean.isSelect()){
                                giftsBean.setSelect(true);
                            }
                        }else{
                            giftsBean.setSelect(false);
                        }
                    }
                    finalAdapter.notifyDataSetChanged();

                    // Shows the unit price, then resets the count to 1. That text change also runs
                    // onTextChanged, which writes 1 × unit price to the same view.
                    giftDiamondsText.setText(gifts.get(realPosition).getDiamonds() + "");
                    giftNumInput.setText("1");
                }
            });
        }

        GiftPagerAdapter pagerAdapter = new GiftPagerAdapter(gridViews);
        viewPager.setAdapter(pagerAdapter);
        // One dot per page. The first starts filled because the pager opens on page 0.
        indicators = new ImageView[numPages];

        //初始化指示器
        for(int i = 0; i < numPages; i++){
            indicators[i] = new ImageView(context);
            if(i == 0){
                indicators[i].setImageResource(R.drawable.circle_gift_indicator);
            }else{
                indicators[i].setImageResource(R.drawable.circle_outline);
            }
            indicators[i].setPadding(8,8,8,8);
            pointsLayout.addView(indicators[i]);
        }

        // On a page change, every page adapter is refreshed so selection marks from other pages
        // show correctly, the dot for the new page is filled, and currentPage is updated for later
        // taps.
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                //重新计算页数
                double size = gifts.size();
                int numPages = (int) (Math.ceil(size * 1.0/10.0));

                for(int i = 0; i < numPages; i++){
                    gridAdapters[i].notifyDataSetChanged();
                }
                for(int i = 0; i < numPages; i++){
                    if(i == position){
                        indicators[i].setImageResource(R.drawable.circle_gift_indicator);
                    }else{
                        indicators[i].setImageResource(R.drawable.circle_outline);
                    }
                }
                //记得更新当前页
                currentPage = position;
            }
        });

        // Dismissing disposes every pending request, including gift loading, balance loading and
        // sending, and drops the container. This listener is only installed once a gift list has
        // been bound.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (disposables != null) {
                    disposables.dispose();
                    disposables = null;
                }
            }
        });

    }

    /**
     * 获取钻石余额
     */
    private void loadDiamonds() {
        // Fetches the live balance. On code 1 with data, the server value is shown. On any other
        // code, a handling exception or a request error, the balance from the gift list is shown
        // instead, and that is 0 if the list has not loaded yet.
        Disposable disposable = ApiClient.<BaseResponse<RealTimeUserInfo>>subscribe4(ApiClient.userApi().getRealTimeUserInfo(), new Consumer<BaseResponse<RealTimeUserInfo>>() {
            @Override
            public void accept(BaseResponse<RealTimeUserInfo> baseResponse) throws Exception {
                try{
                    if (baseResponse.getData() != null && baseResponse.getCode() == 1) {
                        diamondsBalanceText.setText("" + baseResponse.getData().getDiamonds());
                    }else{
                        //数值没获取到
                        diamondsBalanceText.setText("" + diamonds);
                        ToastUtils.showLong(baseResponse.getMsg());
                    }
                }catch (Exception e){
                    //数值没获取到
                    diamondsBalanceText.setText("" + diamonds);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                //数值没获取到
                diamondsBalanceText.setText("" + diamonds);
            }
        });
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    private void initViews() {
        closeButton = findViewById(R.id.ivClose);
        diamondsBalanceText = findViewById(R.id.tvDiamondsYue);
        rechargeText = findViewById(R.id.tvRecharge);
        giftDiamondsText = findViewById(R.id.tvGiftDiamonds);
        minusButton = findViewById(R.id.ivMinus);
        addButton = findViewById(R.id.ivAdd);
        giftNumInput = findViewById(R.id.etGiftNum);
        sendButton = findViewById(R.id.ubSend);
        viewPagerLayout = findViewById(R.id.llViewPager);

        closeButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        minusButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        rechargeText.setOnClickListener(this);
        giftNumInput.addTextChangedListener(this);
        viewPager = findViewById(R.id.view_pager);
        pointsLayout = findViewById(R.id.points);
        // The list is created here once and then refilled in place by bindGiftPages, so the
        // adapters keep pointing at the same list.
        gifts = new ArrayList<>();
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.ivMinus:
                //礼物数量最少为1
                if (TextUtils.isEmpty(giftNumInput.getText())) {
                    break;
                }
                // With an empty field, the minus and add buttons do nothing. Otherwise the field
                // is parsed as a whole number.
                int num = Integer.parseInt(giftNumInput.getText().toString());
                // The count never drops below 1: at 1, pressing minus only shows a toast. At 3 it
                // becomes 2, and the total becomes 2 × unit price.
                if((num - 1) <= 0){
                    ToastUtils.showShort("数量不能为负数");
                }else{
                    num -= 1;
                    giftNumInput.setText(String.valueOf(num));
                    if(selectedGift != null){
                        giftDiamondsText.setText("" + num * selectedGift.getDiamonds());
                    }
                }
                break;
            case R.id.ivAdd:
                if (TextUtils.isEmpty(giftNumInput.getText())) {
                    break;
                }
                // Increments without an upper limit and recomputes the total when a gift is
                // selected. The setText also triggers onTextChanged, which writes the same total.
                num = Integer.parseInt(giftNumInput.getText().toString());
                num += 1;
                giftNumInput.setText(String.valueOf(num));
                if(selectedGift != null){
                    giftDiamondsText.setText("" + num * selectedGift.getDiamonds());
                }
                break;
            case R.id.tvRecharge:
                //充值
                rechargeFragment = RechargeDialog.newInstance();
                // Opens recharge through the manager given at construction and then closes this
                // dialog.
                rechargeFragment.showDialog(fragmentManager,"recharge");
                dismiss();
                break;
            case R.id.ubSend:
                //发送礼物逻辑
                sendGift();
                break;
        }
    }

    /**送礼物*/
    private void sendGift() {

        // Compares the target with the current user's id as strings, so a user cannot send a gift
        // to themselves.
        if(TextUtils.equals(targetUid,UserInfoUtils.getInstance().getUid() + "")){
            ToastUtils.showLong("您不能给自己送礼物");
            return;
        }

        final String countText = giftNumInput.getText().toString();
        if (selectedGift != null){
            if (TextUtils.isEmpty(countText)) {
                ToastUtils.showShort("请输入礼物数量");
                return;
            }
            //礼物余额判断
            int needDiamond = Integer.parseInt(countText) * selectedGift.getDiamonds();
            // The balance is read back from the displayed text, so that view must hold a plain
            // number, as set by loadDiamonds or updateDiamonds. For example, 3 gifts at 20 each
            // need 60.
            int marrinerDiamond = Integer.parseInt(diamondsBalanceText.getText().toString());

            // When the cost is higher than the balance, the user goes to recharge and this dialog
            // closes. When it is equal or lower, the gift is sent.
            if(needDiamond > marrinerDiamond){
                ToastUtils.showShort(context.getResources().getString(R.string.gift_no_diamonds));
                //跳转充值
                rechargeFragment = RechargeDialog.newInstance();
                rechargeFragment.showDialog(fragmentManager,"recharge");
                this.dismiss();
            }else{
                Disposable giftSendDisposable = GiftSender.send(targetUid, selectedGift, Integer.parseInt(countText)
                        , new GiftSender.SendCallback() {
                    @Override
                    public void onSuccess() {
                        if (onGiftSendListener != null) {
                            onGiftSendListener.onSendGift(selectedGift, Integer.parseInt(countText));
                        }
                        dismiss();
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        ToastUtils.showLong(errorMsg);
                    }
                }, this.chatPanel);
                // The send is tracked with the other requests so a dismissal cancels it. On
                // success, the callback reports the gift and count and then dismisses.
                if (this.disposables == null) {
                    this.disposables = new CompositeDisposable();
                }
                this.disposables.add(giftSendDisposable);
            }
        } else {
            ToastUtils.showShort("请选择礼物");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            // Recomputes the total on each edit while a gift is selected. A non-numeric value is
            // caught and printed, and the previous total stays.
            if (!StringUtil.isEmpty(s.toString())) {
                if (selectedGift != null){
                    final int countInt = Integer.parseInt(s.toString());
                    giftDiamondsText.setText("" + countInt * selectedGift.getDiamonds());
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Told which gift and count were sent after GiftSender reports success.
     */
    public interface OnGiftSendListener{
        void onSendGift(GiftData.GiftsBean gift, int count);
    }

    /**显示dialog*/
    public void showForUser(String uid) {
        // Starts a balance refresh, sets the recipient and shows the dialog. The balance text
        // updates when the request completes.
        loadDiamonds();
        targetUid = uid;
        this.show();
    }

    /**更新dialog中的代币数据*/
    public void updateDiamonds(int diamonds) {
        // Lets callers push a new balance, for example after a recharge, and this value is what
        // sendGift compares against.
        if(diamondsBalanceText != null){
            diamondsBalanceText.setText(diamonds + "");
        }
    }

    public void setOnGiftSendListener(OnGiftSendListener onGiftSendListener) {
        this.onGiftSendListener = onGiftSendListener;
    }
}
