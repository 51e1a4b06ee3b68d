/*
 * Bottom sheet that offers sharing an anchor's media to WeChat friends, WeChat Moments or QQ, plus
 * a report entry. The share content is fetched once on construction. Sharing stays inert until
 * that fetch succeeds. Each finished share attempt is reported back to the server, and the reply
 * message is shown as a toast.
 */
package com.ixvevel.chuji.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter.ShareAdapter;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.entity.ShareBean;
import com.ixvevel.chuji.entity.share.ShareData;
import com.ixvevel.module_base.entity.AnchorInfo;
import com.ixvevel.module_base.http.BaseResponse;
import com.ixvevel.module_base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareDialog extends Dialog implements View.OnClickListener {

    /**
     * Grid positions match the order items are added below: 0 WeChat, 1 Moments, 2 QQ, 3 report.
     */
    final int ITEM_WECHAT = 0;
    final int ITEM_WECHAT_MOMENTS = 1;
    final int ITEM_QQ = 2;
    final int ITEM_REPORT = 3;
    final int ITEM_SLOT_4 = 4;
    final int ITEM_SLOT_5 = 5;
    final int ITEM_SLOT_6 = 6;
    final int ITEM_SLOT_7 = 7;
    private Context context;
    private TextView cancelView;
    private GridView shareGrid;
    private ShareAdapter shareAdapter;
    private List<ShareBean> shareItems = new ArrayList<>();
    private ReportListener reportListener;
    private AnchorInfo anchor;
    private io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Null until getShareData succeeds; shareTo checks it before building anything.
     */
    private ShareData shareData;

    public interface ReportListener {
        void onReport();
    }

    public ShareDialog(@NonNull Context context, AnchorInfo anchorInfo, ReportListener reportListener) {
        super(context, R.style.loadingDialogStyle);
        this.context = context;
        this.reportListener = reportListener;
        this.anchor = anchorInfo;
        setContentView(R.layout.dialog_bottom_share);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.mypopwindow_anim_style;
        dialogWindow.setAttributes(lp);

        // Unlike the other dialogs here, back presses can close this one.
        setCancelable(true);
        cancelView = findViewById(R.id.tvCancel);
        shareGrid = findViewById(R.id.gvShare);
        // Only the cancel text is registered, so onClick handles it alone by dismissing.
        cancelView.setOnClickListener(this);

        shareItems.add(new ShareBean(R.drawable.ic_share_wechat, "微信好友"));
        shareItems.add(new ShareBean(R.drawable.ic_wechat_friends, "微信朋友圈"));
        shareItems.add(new ShareBean(R.drawable.ic_share_qq, "QQ好友"));
        shareItems.add(new ShareBean(R.drawable.ic_jubao, "举报"));

        shareAdapter = new ShareAdapter(context, shareItems);
        shareGrid.setAdapter(shareAdapter);
        shareGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks do not dismiss the sheet, so the user can share to several platforms in
                // one visit.
                switch (position) {
                    case ITEM_WECHAT:
                        shareTo(Wechat.NAME);
                        break;
                    case ITEM_WECHAT_MOMENTS:
                        shareTo(WechatMoments.NAME);
                        break;
                    case ITEM_QQ:
                        shareTo(QQ.NAME);
                        break;
                    case ITEM_REPORT:
                        ShareDialog.this.reportListener.onReport();
                        break;
                }
            }
        });

        // Started at construction, so a tap that comes before the reply arrives does nothing.
        loadShareData();
    }

    private void loadShareData() {
        // Both calls identify the content by the anchor's media type and media id, which
        // getShareData and shareFinish receive in the same order.
        io.reactivex.disposables.Disposable disposable = ApiClient.subscribe(ApiClient.userApi().getShareData(anchor.getMediatype(), anchor.getMediaid()),
                new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleShareData((BaseResponse<ShareData>) o);
                    }
                });
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        disposables.add(disposable);
    }

    private void handleShareData(BaseResponse<ShareData> response) throws Exception {
        // A failed or empty reply is ignored quietly, and shareData keeps whatever it held before.
        if (response != null && response.getCode() == 1 && response.getData() != null) {
            this.shareData = response.getData();
        }
    }

    private void shareTo(String platformName) {
        if (shareData == null) {
            return;
        }
        OnekeyShare shareHelper = new OnekeyShare();
        // The platform is set only for a non-null name; all three grid handlers pass one.
        if (platformName != null) {
            shareHelper.setPlatform(platformName);
        }
        shareHelper.disableSSOWhenAuthorize();
        shareHelper.setTitle(shareData.getTitle());
        shareHelper.setTitleUrl(shareData.getUrl());
        shareHelper.setText(shareData.getContent());
        shareHelper.setImageUrl(shareData.getPic());
        shareHelper.setUrl(shareData.getUrl());
        shareHelper.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // onComplete, onError and onCancel all call reportShare, so the server hears of
                // every attempt.
                ShareDialog.this.reportShare();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ShareDialog.this.reportShare();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ShareDialog.this.reportShare();
            }
        });
        shareHelper.show(context);
    }

    // Tells the server a share attempt finished, whatever its outcome
    private void reportShare() {
        io.reactivex.disposables.Disposable disposable = ApiClient.subscribe(ApiClient.userApi().shareFinish(anchor.getMediatype(), anchor.getMediaid()),
                new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleShareResult((BaseResponse) o);
                    }
                });
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        disposables.add(disposable);
    }

    private void handleShareResult(BaseResponse response) throws Exception {
        // Any reply's message is shown, whether it reports success or failure.
        if (response != null) {
            ToastUtils.showShort(response.getMsg());
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

}
