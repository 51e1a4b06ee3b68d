/*
 * Runs a random anchor match inside a non-cancelable centered dialog, using a list of avatar
 * bitmaps supplied by the caller as the picker's reel. Pressing start asks the server for a random
 * anchor. A successful reply stores the anchor as chooseData, and its avatar is loaded as a
 * circular bitmap. That bitmap is appended to the shared bitmaps list and the picker auto-scrolls.
 * When the picker lands, the nickname and per-minute price are shown. The start-chat button then
 * hands that anchor to ChatStartListener. Request subscriptions collect in one
 * CompositeDisposable, which is disposed on dismiss.
 */
package com.ixvevel.chuji.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.entity.funplay.FateListData;
import com.ixvevel.chuji.entity.funplay.RandomChooseData;
import com.ixvevel.chuji.widget.UIButton;
import com.ixvevel.chuji.widget.scrollpicker.BitmapScrollPicker;
import com.ixvevel.chuji.widget.scrollpicker.ScrollPickerView;
import com.ixvevel.module_base.http.BaseResponse;
import com.ixvevel.module_base.utils.ToastUtils;
import com.ixvevel.module_base.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FateMatchDialog extends Dialog implements View.OnClickListener {
    private BitmapScrollPicker picker;
    private Context context;
    private ChatStartListener listener;
    private TextView nickNameView;
    private TextView chanceView;
    private UIButton noButton;
    private UIButton startButton;
    private UIButton startChatButton;
    private ImageView closeButton;
    private RelativeLayout selectLayout;
    private TextView videoView;
    private TextView moneyView;
    private FateListData fateList;
    /**
     * Shared with the picker through setData, so appends and removals here change what the reel
     * shows.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();
    private io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Set only by a successful match reply; the selection callback and the start-chat button both
     * read the anchor from it.
     */
    private RandomChooseData chooseData;
    /**
     * Starts from fateList and is then replaced by each match reply; loadAvatar only spins the
     * picker while it is zero or more.
     */
    private int leftTimes;
    /**
     * The avatar added by the latest load, kept so the next match can remove that exact instance
     * by reference.
     */
    private Bitmap currentBitmap;

    public interface ChatStartListener {
        void startChat(int uid, String avatar, String nick, int price);
    }

    public FateMatchDialog(@NonNull Context context, FateListData fateList, List<Bitmap> bitmaps, ChatStartListener listener) {
        super(context, R.style.loadingDialogStyle);
        this.context = context;
        this.listener = listener;
        this.bitmaps = bitmaps;
        this.fateList = fateList;
        setContentView(R.layout.dialog_suiyuan);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        lp.windowAnimations = R.style.mypopwindow_anim_style;
        dialogWindow.setAttributes(lp);

        // Back and outside taps cannot close the dialog, so the close button and the chat path are
        // the ways out.
        setCancelable(false);
        initViews();
    }

    private void initViews() {
        nickNameView = findViewById(R.id.tvNickName);
        chanceView = findViewById(R.id.tvChance);
        noButton = findViewById(R.id.ubNo);
        startButton = findViewById(R.id.ubStart);
        startChatButton = findViewById(R.id.ubStartChat);
        closeButton = findViewById(R.id.ivClose);
        selectLayout = findViewById(R.id.rlSelect);
        videoView = findViewById(R.id.tvVideo);
        moneyView = findViewById(R.id.tvMoney);
        closeButton.setOnClickListener(this);
        noButton.setOnClickListener(this);
        startButton.setOnClickListener(this);
        startChatButton.setOnClickListener(this);
        picker = findViewById(R.id.picker_03_horizontal);
        leftTimes = fateList.getLeftTimes();

        startButton.setText("开始匹配(剩余" + fateList.getLeftTimes() + "次)");
        // The spans below colour the two counts: chars 7 to 8 hold "3" and chars 22 to 24 hold
        // "10".
        SpannableString ss = new SpannableString("普通用户每天有3次匹配机会,VIP用户每天有10次机会");
        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_fe5d92)), 7, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_fe5d92)), 22, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        chanceView.setText(ss);
        picker.setData(bitmaps);
        // Touch is disabled so the reel only moves through autoScroll.
        picker.setDisallowTouch(true);

        // Disposing here cancels any pending match request, so its reply cannot update views of a
        // closed dialog.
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

    private void requestRandomChoose() {
        // A rapid second tap is dropped here, which avoids sending two match requests for one
        // press.
        if (Utils.isFastDoubleClick()) {
            return;
        }
        io.reactivex.disposables.Disposable disposable = ApiClient.subscribe(ApiClient.userApi().randomChoose(), new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleRandomChoose((BaseResponse<RandomChooseData>) o);
            }
        });
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        disposables.add(disposable);
    }

    private void handleRandomChoose(BaseResponse<RandomChooseData> response) {
        // Any code other than 1 shows the server message as a toast and leaves the views
        // unchanged.
        if (response == null || response.getCode() != 1) {
            ToastUtils.showShort(response.getMsg());
            return;
        }
        if (response.getData() == null) {
            return;
        }
        if (response.getData().getAnchor() != null) {
            // Once every anchor is in the list, drop the previously shown avatar before adding the new one
            if (bitmaps.size() >= fateList.getAnchorList().size()) {
                Iterator<Bitmap> iterator = bitmaps.iterator();
                while (iterator.hasNext()) {
                    Bitmap bitmap = iterator.next();
                    if (currentBitmap == bitmap) {
                        iterator.remove();
                    }
                }
            }
            chooseData = response.getData();
            loadAvatar(chooseData.getAnchor().getAvatar(), context);
            // The remaining count is updated right away, before the avatar finishes loading.
            refreshChance(chooseData);
        } else {
            // An empty anchor means nobody is available, so the dialog tells the user and closes.
            ToastUtils.showShort(context.getResources().getString(R.string.funplay_no_anchor));
            dismiss();
        }
    }

    private void refreshChance(RandomChooseData chooseData) {
        // Sizes the span to the digits of the count. With 12 the span runs from 6 to 8, since
        // "不满意(剩余" is 6 chars.
        int length = String.valueOf(chooseData.getLeftTimes()).length();
        SpannableString ss1 = new SpannableString("不满意(剩余" + chooseData.getLeftTimes() + "次)");
        ss1.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_fe5d92)), 6, 6 + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        noButton.setText(ss1);
        startButton.setText("开始匹配(剩余" + chooseData.getLeftTimes() + "次)");
        leftTimes = chooseData.getLeftTimes();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.ubNo:
                // Hides the previous result and brings back the start button, so the user can ask
                // for another match.
                selectLayout.setVisibility(View.GONE);
                videoView.setVisibility(View.GONE);
                moneyView.setVisibility(View.GONE);
                startButton.setVisibility(View.VISIBLE);
                break;
            case R.id.ubStart:
                requestRandomChoose();
                break;
            case R.id.ubStartChat:
                // Taps are ignored until the reel stops, so the chat cannot begin before a
                // selection has landed.
                if (picker.isScrolling()) {
                    return;
                }
                dismiss();
                // Relies on chooseData set by a successful match; the dialog is already dismissed
                // when the listener receives the anchor.
                int targetId = chooseData.getAnchor().getUid();
                String avatar = chooseData.getAnchor().getAvatar();
                String name = chooseData.getAnchor().getNickname();
                int money = chooseData.getAnchor().getVideoprice();
                selectLayout.setVisibility(View.GONE);
                videoView.setVisibility(View.GONE);
                moneyView.setVisibility(View.GONE);
                startButton.setVisibility(View.VISIBLE);
                listener.startChat(targetId, avatar, name, money);
                break;
        }
    }

    private void startPicker() {
        // A second call during a spin neither restarts the scroll nor replaces the selection
        // listener.
        if (picker.isScrolling()) {
            return;
        }
        picker.autoScroll(bitmaps.size(), 5000L);
        // The listener is set on every spin and reads chooseData when the reel stops, so it shows
        // whichever anchor the latest reply stored.
        picker.setOnSelectedListener(new ScrollPickerView.OnSelectedListener() {
            @Override
            public void onSelected(ScrollPickerView view, int position) {
                nickNameView.setText(chooseData.getAnchor().getNickname());
                videoView.setVisibility(View.VISIBLE);
                moneyView.setVisibility(View.VISIBLE);
                moneyView.setText(chooseData.getAnchor().getVideoprice() + "钻/分钟");
            }
        });
    }

    public void loadAvatar(String url, Context context2) {
        // Glide's disk and memory caches are both skipped, so every match decodes a new circular
        // Bitmap. The new instance is what the == removal in handleRandomChoose depends on.
        com.bumptech.glide.request.RequestOptions options = com.bumptech.glide.request.RequestOptions.circleCropTransform().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true);
        com.bumptech.glide.Glide.with(context2)
                .asBitmap()
                .load(url)
                .apply(options)
                .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>(140, 140) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        // Runs on each load: the new avatar is recorded, appended to the reel and
                        // pushed into the picker before the spin begins.
                        currentBitmap = resource;
                        bitmaps.add(resource);
                        picker.setData(bitmaps);
                        picker.setSelectedPosition(bitmaps.size());
                        // Only here are the result area and spin triggered, and the start button
                        // hidden; a negative count just appends the avatar.
                        if (leftTimes >= 0) {
                            startPicker();
                            nickNameView.setText("");
                            selectLayout.setVisibility(View.VISIBLE);
                            startButton.setVisibility(View.GONE);
                        }
                    }
                });
    }


}
