/*
 * Backs the withdrawal bank account form: it masks the user's mobile for display, loads the saved
 * bank details into editable fields, and sends an SMS code to the real number. submitWithdraw
 * checks the required fields in order, then saves the account with the code and closes the screen
 * on success. bankListCommand opens BankListFragment with the current bank id, and loadCashInfo
 * fills company and user type. Both the bank list command and the submit read bigVInfo, so
 * loadBankInfo has to complete first.
 */
package com.ixvevel.chuji.ui.my.setting.bigv;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.entity.apply.AnchorBigVData;
import com.ixvevel.chuji.entity.my.CashInfo;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.db.model.UserInfoEntity;
import com.ixvevel.module_base.http.BaseResponse;
import com.ixvevel.module_base.utils.StringUtil;
import com.ixvevel.module_base.utils.ToastUtils;
import com.ixvevel.module_base.utils.UserInfoUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class TiXianViewModel extends BaseViewModel {
    /**
     * Form fields start as "" rather than null; company and userType start empty and only
     * loadCashInfo sets them.
     */
    public ObservableField<String> maskedPhone = new ObservableField("");
    public ObservableField<String> captcha = new ObservableField("");
    public ObservableField<String> realName = new ObservableField("");
    public ObservableField<String> subBank = new ObservableField("");
    public ObservableField<String> bankCardNumber = new ObservableField("");
    public ObservableField<String> bankName = new ObservableField("");
    public ObservableField<AnchorBigVData> bigVInfo = new ObservableField<>();
    public SingleLiveEvent captchaEvent = new SingleLiveEvent();
    public ObservableField<String> company = new ObservableField<>();
    public ObservableField<Integer> userType;
    private Application application;
    private String mobile;
    private UserInfoEntity userInfo;
    public BindingCommand sendCaptchaCommand = new BindingCommand(new BindingAction() {
        public void call() {
            TiXianViewModel.this.sendCaptcha();
        }
    });
    public BindingCommand submitCommand = new BindingCommand(new BindingAction() {
        public void call() {
            TiXianViewModel.this.submitWithdraw();
        }
    });
    public BindingCommand bankListCommand = new BindingCommand(new BindingAction() {
        public void call() {
            Bundle bundle = new Bundle();
            // Passes the current bank id so BankListFragment pre-selects that bank.
            bundle.putInt("bank_id", bigVInfo.get().getBanks_id());
            startContainerActivity(BankListFragment.class.getCanonicalName(), bundle);
        }
    });

    public TiXianViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
        // A stored user must be present, since getMobile is called on it without a check.
        this.userInfo = UserInfoUtils.getInstance().getUserDataEntity();
        // The number is masked only when it has at least 11 characters.
        this.mobile = this.userInfo.getMobile();
        // show only the first three and last four digits
        if (this.mobile != null && this.mobile.length() >= 11) {
            // Only the first eleven characters are used: "12345678901" becomes "123****8901", and
            // a 13-character number shows indexes 7 to 10 rather than its last four.
            String mob = this.mobile.substring(0, 3) + "****" + this.mobile.substring(7, 11);
            this.maskedPhone.set(mob);
        }
        this.userType = new ObservableField<>();
    }

    public void loadBankInfo() {
        ApiClient.subscribe(ApiClient.userApi().getBigVInfo(), new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                this.handleBankInfo((BaseResponse<AnchorBigVData>) o);
            }

            public void handleBankInfo(BaseResponse<AnchorBigVData> response) throws Exception {
                if (response != null && response.getCode() == 1) {
                    // Keeps the whole record for its bank id and copies the four bank fields into
                    // the editable form.
                    bigVInfo.set(response.getData());
                    bankName.set(response.getData().getBankname());
                    realName.set(response.getData().getRealname());
                    subBank.set(response.getData().getSubbank());
                    bankCardNumber.set(response.getData().getBankcardnumber());
                }
            }
        });
    }

    private void sendCaptcha() {
        // The event fires before the request is sent, whatever the request's outcome.
        captchaEvent.call();
        HashMap<String, Object> params = new HashMap();
        // Sends the unmasked number, with "anchorcash" as the event value.
        params.put("mobile", this.mobile);
        params.put("event", "anchorcash");
        this.addSubscribe(ApiClient.subscribe(ApiClient.userApi().sendSmsCode(params), new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                this.handleCaptchaResult((BaseResponse<String>) o);
            }

            public void handleCaptchaResult(BaseResponse<String> response) throws Exception {
                ToastUtils.showShort(response.getMsg());
            }
        }));
    }

    private void submitWithdraw() {
        // Checks branch, card number, captcha and then bank name; the first empty one shows its
        // prompt and nothing is sent.
        if (StringUtil.isEmpty(this.subBank.get())) {
            ToastUtils.showShort(this.application.getResources().getString(R.string.tixian_branch));
        } else if (StringUtil.isEmpty(this.bankCardNumber.get())) {
            ToastUtils.showShort(this.application.getResources().getString(R.string.tixian_bankaccount));
        } else if (StringUtil.isEmpty(this.captcha.get())) {
            ToastUtils.showShort(this.application.getResources().getString(R.string.phone_login_input_code));
        } else if (StringUtil.isEmpty(this.bankName.get())) {
            ToastUtils.showShort(this.application.getResources().getString(R.string.tixian_open_bank));
        } else {
            Map<String, Object> params = new HashMap();
            // The bank id comes from the loaded bigVInfo, not from bankName.
            params.put("bank_id", this.bigVInfo.get().getBanks_id());
            params.put("subbank", this.subBank.get());
            params.put("bankcardnumber", this.bankCardNumber.get());
            params.put("captcha", this.captcha.get());
            this.addSubscribe(ApiClient.subscribeWithLoading(ApiClient.userApi().saveBankAccount((Map) params), new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    this.handleSubscribe((Disposable) o);
                }

                public void handleSubscribe(Disposable disposable) throws Exception {
                    TiXianViewModel.this.showLoadingDialog("\u6b63\u5728\u63d0\u4ea4...");
                }
            }, new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    this.handleWithdrawResult((BaseResponse) o);
                }

                public void handleWithdrawResult(BaseResponse response) throws Exception {
                    // Only code 1 closes the screen, while the server message is shown in every
                    // case.
                    if (response != null && response.getCode() == 1) {
                        TiXianViewModel.this.finish();
                    }
                    ToastUtils.showShort(response.getMsg());
                }
            }, new Action() {
                @Override
                public void run() throws Exception {
                    TiXianViewModel.this.dismissLoadingDialog();
                }
            }));
        }
    }

    public void loadCashInfo() {
        this.addSubscribe(ApiClient.subscribe(ApiClient.userApi().getCashInfo(), new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                this.handleCashInfo((BaseResponse<CashInfo>) o);
            }

            public void handleCashInfo(BaseResponse<CashInfo> response) throws Exception {
                // Company and user type change only on code 1 with data, and otherwise keep their
                // values.
                if (response != null && response.getCode() == 1 && response.getData() != null) {
                    company.set(response.getData().getCompany());
                    userType.set(response.getData().getUsertype());
                }
            }
        }));
    }
}
