/*
 * Bottom sheet that loads diamond packages into a three-column grid and keeps at most one of them
 * selected. The recharge button opens a type 1 PayDialog for the selected package's meal id, then
 * dismisses this sheet. The meals list is shared with the adapter, so loadMeals and the selection
 * handler change it in place and then notify the adapter. showDialog records the FragmentManager
 * that pay later uses to show the PayDialog.
 */
package com.ixvevel.chuji.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter.RechargeAdapter;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.entity.my.RechargeEntity;
import com.ixvevel.module_base.http.BaseResponse;
import com.ixvevel.module_base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 钻石充值：列出充值套餐，选中一个后打开支付
 */
public class RechargeDialog extends DialogFragment {

    /**
     * The same instance is handed to the adapter; it is only cleared and refilled, never replaced.
     */
    private final List<RechargeEntity> meals = new ArrayList<>();
    private RechargeAdapter adapter;
    private FragmentManager fragmentManager;
    private Disposable loadDisposable;

    public static RechargeDialog newInstance() {
        return new RechargeDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_recharge);
        dialog.setCanceledOnTouchOutside(true);

        RecyclerView recyclerView = dialog.findViewById(R.id.rv_recharge);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter = new RechargeAdapter(meals);
        adapter.setListener(new RechargeAdapter.OnRechargeSelectListener() {
            @Override
            public void onItemSelected(int position) {
                for (int i = 0; i < meals.size(); i++) {
                    // Single selection: only the tapped position stays selected.
                    meals.get(i).setSelected(i == position);
                }
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
        dialog.findViewById(R.id.btn_recharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        // Started after the adapter exists, because the response handler notifies it.
        loadMeals();
        return dialog;
    }

    private void loadMeals() {
        loadDisposable = ApiClient.subscribe(ApiClient.userApi().getRechargeMeals(), new Consumer<BaseResponse<List<RechargeEntity>>>() {
            @Override
            public void accept(BaseResponse<List<RechargeEntity>> response) throws Exception {
                // On failure, the current list is kept and the server message is shown.
                if (response.getCode() != 1 || response.getData() == null) {
                    ToastUtils.showShort(response.getMsg());
                    return;
                }
                meals.clear();
                meals.addAll(response.getData());
                if (!meals.isEmpty()) {
                    // Preselects the first package, so the button works without a tap.
                    meals.get(0).setSelected(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void pay() {
        for (RechargeEntity meal : meals) {
            // The first selected package wins; with none selected, e.g. after an empty or failed
            // load, the button does nothing.
            if (meal.isSelected()) {
                PayDialog payDialog = PayDialog.newInstance(1);
                payDialog.setMealId(meal.getMeal_id());
                // Falls back to the parent manager when the sheet was shown with show instead of
                // showDialog.
                payDialog.show(fragmentManager != null ? fragmentManager : getParentFragmentManager(), "pay");
                dismiss();
                return;
            }
        }
    }

    public void showDialog(FragmentManager fragmentManager, String tag) {
        this.fragmentManager = fragmentManager;
        show(fragmentManager, tag);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        // Drops the stored manager so this fragment no longer holds it.
        fragmentManager = null;
    }
}
