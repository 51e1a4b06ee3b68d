/*
 * Bottom sheet that buys a package in two server calls. The pay button creates an order for mealId
 * (a VIP order when type is 2, a diamond order otherwise), and a successful order response passes
 * its order number to payOrder with the method picked in the radio group. A success reply posts a
 * VIP or recharge event on the default EventBus and dismisses the sheet; any other reply shows the
 * server message. Both requests are held in one CompositeDisposable that is disposed in onDestroy.
 */
package com.ixvevel.chuji.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.entity.pay.OrderEntity;
import com.ixvevel.chuji.entity.pay.PayInfoEntity;
import com.ixvevel.chuji.wrappers.RechargeRefreshEvent;
import com.ixvevel.chuji.wrappers.VipChangedEvent;
import com.ixvevel.module_base.http.BaseResponse;
import com.ixvevel.module_base.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * 支付：type 1 钻石套餐，2 会员套餐。先下单，再按所选方式支付订单；
 * 服务器确认已支付（code 为 1）后通知刷新并关闭，否则提示服务器的消息
 */
public class PayDialog extends DialogFragment {

    private int type;
    /**
     * The caller sets this before the pay button is pressed; unlike type, it is not stored in the
     * arguments.
     */
    private int mealId;
    private RadioGroup paymentGroup;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static PayDialog newInstance(int type) {
        PayDialog dialog = new PayDialog();
        Bundle args = new Bundle();
        args.putInt("type", type);
        dialog.setArguments(args);
        return dialog;
    }

    public void setMealId(int mealId) {
        this.mealId = mealId;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Without arguments, type stays 0, which createOrder treats as a diamond purchase.
            type = getArguments().getInt("type");
        }
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_pay);
        dialog.setCanceledOnTouchOutside(true);
        paymentGroup = dialog.findViewById(R.id.rg_payment);
        dialog.findViewById(R.id.btn_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createOrder();
            }
        });
        Window window = dialog.getWindow();
        // Pins the window to the bottom at full screen width.
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        return dialog;
    }

    private void createOrder() {
        Observable<BaseResponse<OrderEntity>> order = type == 2
                ? ApiClient.userApi().createVipOrder(mealId)
                : ApiClient.userApi().createDiamondOrder(mealId);
        disposables.add(ApiClient.subscribe(order, new Consumer<BaseResponse<OrderEntity>>() {
            @Override
            public void accept(BaseResponse<OrderEntity> response) throws Exception {
                // Payment needs code 1 and an order body; otherwise nothing is paid and the server
                // message is shown.
                if (response.getCode() != 1 || response.getData() == null) {
                    ToastUtils.showShort(response.getMsg());
                    return;
                }
                payOrder(response.getData().getOrder_no());
            }
        }));
    }

    private void payOrder(String orderNo) {
        // Any other state, including no button checked, selects "alipay".
        String payment = paymentGroup.getCheckedRadioButtonId() == R.id.rb_wechat ? "wechat" : "alipay";
        disposables.add(ApiClient.subscribe(ApiClient.userApi().payOrder(orderNo, payment), new Consumer<BaseResponse<PayInfoEntity>>() {
            @Override
            public void accept(BaseResponse<PayInfoEntity> response) throws Exception {
                if (response.getCode() != 1) {
                    ToastUtils.showShort(response.getMsg());
                    return;
                }
                // The event follows the purchase type, so listeners refresh either VIP status or
                // the diamond balance.
                EventBus.getDefault().post(type == 2 ? new VipChangedEvent() : new RechargeRefreshEvent());
                dismiss();
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the order and payment subscriptions together with the fragment, so a late reply is
        // not delivered to a destroyed dialog.
        disposables.dispose();
    }
}
