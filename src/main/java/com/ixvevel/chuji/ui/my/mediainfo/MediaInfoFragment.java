/*
 * Shows and edits the user's media profile: a horizontal strip of cover images, a voice clip that
 * can be recorded and played back, and an avatar that is picked, cropped and uploaded. The view
 * model's live events drive the screen: a cover list refills the adapter's backing list, a state
 * code switches the loading overlay, and trigger events open the picker, open the recording dialog
 * or start playback. Avatar changes run as a chain of activity results: request 1000 (picked
 * image) or 1001 (photo path held by the picker helper) goes to cropImage, which starts the
 * cropper with request 1002, and that result's file is uploaded. The fragment is on the event bus
 * from initParam until onDestroy and reloads or updates fields on bus events.
 */
package com.ixvevel.chuji.ui.my.mediainfo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ItemListAdapter;
import com.ixvevel.chuji.adapter2.ListItem;
import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.databinding.BaseMediaInfoBinding;
import com.ixvevel.chuji.entity.album.AlbumEntity;
import com.ixvevel.chuji.entity.mediainfo.CoverEntity;
import com.ixvevel.chuji.manager.ImagePickerHelper;
import com.ixvevel.chuji.ui.my.album.PhotoPreviewFragment;
import com.ixvevel.chuji.ui.my.crop.CropImageActivity;
import com.ixvevel.chuji.widget.dialog.RecordAudioDialog;
import com.ixvevel.chuji.wrappers.MediaInfoRefreshEvent;
import com.ixvevel.chuji.wrappers.TextWrapper;
import com.ixvevel.module_base.base.BaseFragment;
import com.ixvevel.module_base.utils.DeviceUtils;
import com.ixvevel.module_base.utils.ImageUtils;
import com.ixvevel.module_base.utils.ToastUtils;
import com.ixvevel.module_base.utils.log.LogUtils;
import com.tencent.qcloud.uikit.common.component.audio.UIKitAudioArmMachine;
import com.tencent.qcloud.uikit.common.component.picture.Matisse;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MediaInfoFragment extends BaseFragment<BaseMediaInfoBinding, MyMediaInfoViewModel> {
    private ItemListAdapter adapter;
    /**
     * The one list instance handed to the adapter; updates clear and refill it in place so the
     * adapter keeps drawing from the same list.
     */
    private ArrayList<ListItem> covers;
    private ImagePickerHelper photoPicker;
    private String recordPath;
    private RecordAudioDialog recordDialog;
    /**
     * Whatever drawable currently sits at the start of voiceText, cast to AnimationDrawable; it is
     * replaced every time the icon is swapped.
     */
    private AnimationDrawable playAnimation;

    /**
     * Lets the playback-complete callback reset the icon by message (what == 0) instead of
     * touching the view itself.
     */
    private Handler playHandler;

    @Override
    public int initContentView() {
        return R.layout.fragment_my_media_info;
    }

    @Override
    public int initVariableId() {
        return 7;
    }

    @Override
    public void initParam() {
        super.initParam();
        // EventBus throws on a second register of the same subscriber, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The overlay stays in loading until the state observer receives a code from
        // loadMediaInfo.
        mHelper.showLoading();
        viewModel.loadMediaInfo();
        adapter = new ItemListAdapter(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, ListItem item) {
                // indexOf relies on the item's equals; the index becomes the preview's starting
                // position.
                int i = covers.indexOf(item);
                Bundle bundle = new Bundle();
                bundle.putInt("position", i);
                ArrayList<AlbumEntity> list = new ArrayList<>();
                // Every entry yields one AlbumEntity, and an entry that is not a CoverEntity
                // yields an empty one, so list positions still match the index from indexOf.
                for (ListItem listItem : covers) {
                    AlbumEntity albumEntity = new AlbumEntity();
                    if (listItem instanceof CoverEntity) {
                        CoverEntity coverEntity = (CoverEntity) listItem;
                        albumEntity.setPhotourl(coverEntity.getPhotourl());
                        albumEntity.setImage_id(coverEntity.getImage_id());
                        albumEntity.setStars(coverEntity.getStars());
                        albumEntity.setStartsText(coverEntity.getStartsText());
                        albumEntity.setDescription(coverEntity.getDescription());
                    }
                    list.add(albumEntity);
                }
                bundle.putSerializable("data", list);
                bundle.putInt("preview_from", 1);
                startContainerActivity(PhotoPreviewFragment.class.getCanonicalName(), bundle);
            }
        });
        covers = new ArrayList<>();
        adapter.setItems(covers);
        binding.coverList.setAdapter(adapter);
        binding.coverList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // setCompoundDrawables draws nothing unless bounds are set, so they are taken from the
        // drawable's minimum size; the cast below needs the resource to be an animation list.
        Drawable drawable = getResources().getDrawable(R.drawable.yuyin_black_play_complete);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.voiceText.setCompoundDrawables(drawable, null, null, null);
        playAnimation = ((AnimationDrawable) drawable);
        // A Handler built without a Looper binds to the looper of the thread running initData.
        playHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Message 0 puts back the idle icon captured from initData and starts it.
                if (msg.what == 0) {
                    binding.voiceText.setCompoundDrawables(drawable, null, null, null);
                    playAnimation = ((AnimationDrawable) drawable);
                    playAnimation.start();
                }
            }
        };
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.coversEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // The cast is unchecked, so coversEvent must carry a List of CoverEntity.
                updateCovers((List<CoverEntity>) o);
            }
            public void updateCovers(List<CoverEntity> data){
                covers.clear();
                covers.addAll(data);
                adapter.notifyDataSetChanged();
            }
        });
        viewModel.state.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                updateLoadState((Integer) o);
            }
            public void updateLoadState(Integer state){
                // Codes: 0 success, 1 empty with a message, 2 no network, 3 failure; any other
                // value leaves the overlay unchanged, and a null would fail on unboxing.
                switch (state) {
                    case 0:
                        mHelper.showLoadingSuccess();
                        break;
                    case 1:
                        mHelper.showEmpty("无数据");
                        break;
                    case 2:
                        mHelper.showNoNet();
                        break;
                    case 3:
                        mHelper.showLoadingFail();
                        break;
                    default:
                        break;
                }
            }
        });

        viewModel.avatarPickEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                openPicker();
            }
        });
        // The event named for playing opens the recording dialog, and the one named for recording
        // below plays the saved clip; the names stand as they are.
        viewModel.voicePlayEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                startRecord();
            }
        });
        viewModel.voiceRecordEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                try {
                    // A tap while a clip is already playing does nothing, so playback is never
                    // started twice.
                    if (!UIKitAudioArmMachine.getInstance().isPlayingRecord()) {
                        Drawable drawable = getResources().getDrawable(R.drawable.yuyin_black_play_animation);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        binding.voiceText.setCompoundDrawables(drawable, null, null, null);
                        playAnimation = ((AnimationDrawable) drawable);
                        playAnimation.start();
                        UIKitAudioArmMachine.getInstance().playRecord(viewModel.mediaInfo.audioUrl.get(), new UIKitAudioArmMachine.AudioPlayCallback() {
                            @Override
                            public void playComplete() {
                                LogUtils.e("播放结束");
                                Drawable drawable = getResources().getDrawable(R.drawable.yuyin_black_play_complete);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                // The callback only posts message 0, so the icon swap itself runs
                                // on the handler's thread.
                                playHandler.sendEmptyMessage(0);
                            }
                        });
                    }
                }catch (Exception e){}
            }
        });
    }
    /**
     * Each call builds a new dialog; on send the path and length are stored and the file is
     * uploaded.
     */
    private void startRecord() {
        recordDialog = new RecordAudioDialog();
        recordDialog.show(getChildFragmentManager(), "");
        recordDialog.setOnSendListener(new RecordAudioDialog.OnRecordSendListener() {
            @Override
            public void onRecordSend(String filePath, long duration) {
                // The cast binds before the division, so milliseconds become whole seconds by
                // truncation: 4700 ms gives 4.
                int d = (int) duration / 1000;
                String hint = "已录制" + d + "″";
                recordPath = filePath;
                viewModel.voiceDuration.set(d);
                viewModel.uploadVoice(filePath);
            }
        });
    }
    private void openPicker() {
        // The helper is created once and kept, so the photo path it holds is still there when
        // result 1001 comes back.
        if (photoPicker == null) {
            photoPicker = new ImagePickerHelper(this, getContext());
        }
        photoPicker.showPicker(1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<String> pathList;
        switch (requestCode) {
            case 1000:// 照片
                // A cancelled pick returns without cropping.
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                if (Matisse.obtainResult(data) != null) {
                    pathList = Matisse.obtainPathResult(data);
                    // Only the first selected path is cropped.
                    cropImage(pathList.get(0));
                }
                break;
            // A cancelled capture, or a picker lost with the screen, leaves the photo as it was.
            case 1001:
                if (resultCode != Activity.RESULT_OK || photoPicker == null) {
                    return;
                }
                cropImage(photoPicker.getPhotoPath());
                break;
            case 1002:// 裁切图片
                // The crop result is uploaded only when its "crop_path" extra names a file that
                // exists.
                if (data != null) {
                    String url = data.getExtras().getString("crop_path");
                    if (new File(url).exists()) {
                        viewModel.uploadAvatar(url);
                    }
                }
                break;
        }
    }

    private void cropImage(String imagePath) {
        // A null or empty path shows a toast and starts no cropper.
        if (TextUtils.isEmpty(imagePath)) {
            ToastUtils.showLong("无法裁剪");
        } else {
            int degree = ImageUtils.getBitmapDegree(imagePath); //获取指定路径图片的旋转角度
            // A rotated photo is scaled down to screen size, turned upright and written to a copy
            // in the cache directory, so the cropper gets an upright image and the original stays.
            String cropSourcePath = imagePath;
            if (degree != 0) { //有旋转角度时，先转正
                // A fixed file name, so each rotated image overwrites the previous copy.
                File originImageFile = new File(getContext().getCacheDir(), "rotated_media.jpg");
                Bitmap bitmap = ImageUtils.getScaledBitmap(imagePath, DeviceUtils.screenWidth(getContext()), DeviceUtils.screenHeight(getContext()));
                bitmap = ImageUtils.rotateBitmapByDegree(bitmap, degree);//旋转后的bitmap

                try {
                    // If the stream cannot be opened or compress returns false, cropSourcePath
                    // keeps the original path and the cropper gets the unrotated image.
                    if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(originImageFile)))
                        cropSourcePath = originImageFile.getAbsolutePath();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
            Intent intent = new Intent(getContext(), CropImageActivity.class);
            intent.putExtra("path", cropSourcePath);
            // The cropped result returns to onActivityResult under 1002.
            startActivityForResult(intent, 1002);
        }
    }

    @Override
    protected void onLoadRetry() {
        super.onLoadRetry();
        // Retry reruns all of initData: the loading overlay, the request, and a new adapter,
        // covers list and handler; the observers read these fields when they fire, so they use the
        // new ones.
        initData();
    }

    @Subscribe
    public void getEventBus(TextWrapper textWrapper) {
        // Edited introduction text from the bus is written to the view model with its status reset
        // to 0.
        viewModel.mediaInfo.introduction.set(textWrapper.getText());
        viewModel.mediaInfo.introductionStatus.set(0);
    }

    @Subscribe
    public void getEventBus(MediaInfoRefreshEvent event) {
        // A refresh event reloads without showing the loading overlay.
        viewModel.loadMediaInfo();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Playback is stopped on leaving the screen, and the idle icon is put back and stopped.
        if (UIKitAudioArmMachine.getInstance().isPlayingRecord()) {
            UIKitAudioArmMachine.getInstance().stopPlayRecord();
            Drawable drawable = getResources().getDrawable(R.drawable.yuyin_black_play_complete);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.voiceText.setCompoundDrawables(drawable, null, null, null);
            playAnimation = ((AnimationDrawable) drawable);
            playAnimation.stop();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
