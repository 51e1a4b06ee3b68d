/*
 * Handles the media step of an application: cover images, a header image, a voice recording and a
 * video, each uploaded through the view model. For images, stepEvent stores the target slot in
 * mediaType and opens the picker. The gallery (1000) or camera (1001) result then goes to the crop
 * screen (1002), and the crop result is compressed and uploaded for slots 0–4 or sent to
 * uploadHeader for slot 6. Video choices arrive as a VideoPlayEvent of type 3 over EventBus.
 * Upload progress events drive one of six progress bars by type.
 */
package com.ixvevel.chuji.ui.apply;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.StoragePaths;
import com.ixvevel.chuji.databinding.MediaInfoBindingBase;
import com.ixvevel.chuji.entity.mediainfo.UploadProgress;
import com.ixvevel.chuji.manager.ActivityStack;
import com.ixvevel.chuji.manager.ImagePickerHelper;
import com.ixvevel.chuji.ui.my.crop.CropImageActivity;
import com.ixvevel.chuji.widget.dialog.RecordAudioDialog;
import com.ixvevel.chuji.widget.dialog.VideoTypeDialog;
import com.ixvevel.module_base.base.BaseFragment;
import com.ixvevel.module_base.utils.DeviceUtils;
import com.ixvevel.module_base.utils.ImageUtils;
import com.ixvevel.module_base.utils.ToastUtils;
import com.ixvevel.module_base.utils.log.LogUtils;
import com.ixvevel.module_video.common.widget.event.VideoPlayEvent;
import com.tencent.qcloud.uikit.common.component.picture.Matisse;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 填写申请人媒体资料页
 */
public class MediumInfoFragment extends BaseFragment<MediaInfoBindingBase, MediumInfoViewModel> {
    /**
     * Slot chosen by the last stepEvent and read when the crop result returns: 0–4 are cover slots
     * and 6 is the header. Any other value makes the crop result do nothing.
     */
    private int mediaType;
    private RecordAudioDialog audioDialog;
    private VideoTypeDialog mediaSourceDialog;
    /**
     * Created on first use and kept, because the camera result reads the photo path back from it.
     */
    private ImagePickerHelper imagePicker;
    /**
     * Path of the last camera photo, taken from imagePicker before cropping.
     */
    private String mediaPath;

    @Override
    public int initContentView() {
        return R.layout.fragment_medium_info;
    }

    @Override
    public int initVariableId() {
        return 7;
    }


    @Override
    public void initParam() {
        super.initParam();

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ActivityStack.getInstance().push(getActivity());

        Window window = getActivity().getWindow();
        // Lollipop and later colour the status bar; KitKat only makes it translucent and switches
        // the bar to light mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.color_fe5d92));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            com.samluys.statusbar.StatusBarUtils.setLightMode(getActivity());
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Guards against EventBus throwing on a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        viewModel.loadSavedData();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        //获取上传媒体文件步骤
        ((MediumInfoViewModel) viewModel).stepEvent.observe(this, new Observer<Integer>() {
            // mediaType must be set before the picker opens, since the later crop result uses it
            // to pick the slot.
            @Override
            public void onChanged(Integer step) {
                mediaType = step;
                openImagePicker();
            }
        });

        //声音录制
        ((MediumInfoViewModel) viewModel).refreshEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                showAudioRecorder();
            }
        });

        ((MediumInfoViewModel) viewModel).videoChooseEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                showMediaSourceDialog();
            }
        });

        //更新进度
        ((MediumInfoViewModel) viewModel).uploadProgressEvent.observe(this, new Observer<UploadProgress>() {
            @Override
            public void onChanged(UploadProgress progress) {
                // Types 0–4 are the five cover bars and 5 is the video bar; other types are
                // ignored. For each bar, progress 99 or 98 fills it to 100 and hides it, and -1
                // hides it without changing its value. Any other value is shown as is, e.g. type 2
                // with 45 sets the third bar to 45.
                switch (progress.getType()) {
                    case 0:
                        if (progress.getProgress() == 99 ) {
                            binding.firstCoverProgress.setVisibility(View.GONE);
                            binding.firstCoverProgress.setProgress(100);
                        } else if(progress.getProgress() == 98 ){
                            binding.firstCoverProgress.setVisibility(View.GONE);
                            binding.firstCoverProgress.setProgress(100);
                        }else if (progress.getProgress() == -1) {
                            binding.firstCoverProgress.setVisibility(View.GONE);
                        } else {
                            binding.firstCoverProgress.setProgress(progress.getProgress());
                        }
                        break;
                    case 1:
                        if (progress.getProgress() == 99 ) {
                            binding.secondCoverProgress.setProgress(100);
                            binding.secondCoverProgress.setVisibility(View.GONE);
                        } else if(progress.getProgress()==98){
                            binding.secondCoverProgress.setProgress(100);
                            binding.secondCoverProgress.setVisibility(View.GONE);
                        }else if (progress.getProgress() == -1) {
                            binding.secondCoverProgress.setVisibility(View.GONE);
                        } else {
                            binding.secondCoverProgress.setProgress(progress.getProgress());
                        }
                        break;
                    case 2:
                        if (progress.getProgress() == 99 ) {
                            binding.thirdCoverProgress.setProgress(100);
                            binding.thirdCoverProgress.setVisibility(View.GONE);
                        } else if(progress.getProgress() == 98 ){
                            binding.thirdCoverProgress.setProgress(100);
                            binding.thirdCoverProgress.setVisibility(View.GONE);
                        } else if (progress.getProgress() == -1) {
                            binding.thirdCoverProgress.setVisibility(View.GONE);
                        } else {
                            binding.thirdCoverProgress.setProgress(progress.getProgress());
                        }
                        break;
                    case 3:
                        if (progress.getProgress() == 99 ) {
                            binding.fourthCoverProgress.setVisibility(View.GONE);
                            binding.fourthCoverProgress.setProgress(100);
                        } else if(progress.getProgress() == 98 ){
                            binding.fourthCoverProgress.setVisibility(View.GONE);
                            binding.fourthCoverProgress.setProgress(100);
                        } else if (progress.getProgress() == -1) {
                            binding.fourthCoverProgress.setVisibility(View.GONE);
                        } else {
                            binding.fourthCoverProgress.setProgress(progress.getProgress());
                        }
                        break;
                    case 4:
                        if (progress.getProgress() == 99 ) {
                            binding.fifthCoverProgress.setVisibility(View.GONE);
                            binding.fifthCoverProgress.setProgress(100);
                        } else if(progress.getProgress() == 98 ){
                            binding.fifthCoverProgress.setVisibility(View.GONE);
                            binding.fifthCoverProgress.setProgress(100);
                        } else if (progress.getProgress() == -1) {
                            binding.fifthCoverProgress.setVisibility(View.GONE);
                        } else {
                            binding.fifthCoverProgress.setProgress(progress.getProgress());
                        }
                        break;
                    case 5:
                        if (progress.getProgress() == 99 ) {
                            binding.videoProgress.setVisibility(View.GONE);
                            binding.videoProgress.setProgress(100);
                        } else if(progress.getProgress() == 98 ){
                            binding.videoProgress.setVisibility(View.GONE);
                            binding.videoProgress.setProgress(100);
                        } else if (progress.getProgress() == -1) {
                            binding.videoProgress.setVisibility(View.GONE);
                        } else {
                            binding.videoProgress.setProgress(progress.getProgress());
                        }
                        break;
                }
            }
        });
    }

    /**
     * 选择图片
     */
    private void openImagePicker() {
        if (imagePicker == null) {
            // The argument to showPicker is passed through unchanged.
            imagePicker = new ImagePickerHelper(this, getContext());
        }
        imagePicker.showPicker(1);
    }

    /**
     * 显示上传方式选择器
     */
    private void showMediaSourceDialog() {
        // A dialog returned already attached is dismissed rather than shown a second time.
        mediaSourceDialog = VideoTypeDialog.newInstance(3);
        if (mediaSourceDialog.isAdded()) {
            mediaSourceDialog.dismiss();
        } else {
            mediaSourceDialog.show(getChildFragmentManager(), "");
        }
    }

    /**
     * 启动声音录制框
     */
    private void showAudioRecorder() {
        // A new dialog and listener are made for every request, so earlier dialogs keep no
        // callbacks here.
        audioDialog = new RecordAudioDialog();
        audioDialog.show(getChildFragmentManager(), "");
        //监听声音录制
        audioDialog.setOnSendListener(new RecordAudioDialog.OnRecordSendListener() {
            @Override
            public void onRecordSend(String path, long recordTime) {
                // The cast applies before the division, and integer division drops the remainder:
                // 12500 ms becomes 12 and the label "已录制12″". The text, the whole seconds and the
                // upload path are then passed to the view model.
                int time = (int) recordTime / 1000;
                String audioTime = "已录制" + time + "″";
                viewModel.mediaInfo.audioTime.set(audioTime);
                viewModel.mediaInfo.audioTimeInt = time;
                viewModel.uploadAudio(path);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("Fragment ==== > onActivityResult");
        // Each request code is a separate step of the image chain: 1000 and 1001 both lead into
        // the crop screen, and 1002 handles its result.
        switch (requestCode) {
            case 1000: // 选择图片
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                // Only the first selected path is cropped.
                List<String> pathList = Matisse.obtainPathResult(data);
                startCrop(pathList.get(0));
                break;
            case 1001:  // 拍照
                // Without imagePicker there is no way to read back the photo path, so the result
                // is dropped.
                if (resultCode != Activity.RESULT_OK || imagePicker == null) {
                    return;
                }
                mediaPath = imagePicker.getPhotoPath();
                startCrop(mediaPath);
                break;
            case 1002://裁剪后
                // The crop screen returns both the cropped and the original file path; if the
                // cropped file is missing the step stops after logging.
                if (data != null) {
                    String cropPath = data.getExtras().getString("crop_path");
                    String originPath = data.getExtras().getString("original_path");
                    File upLoadFile = new File(cropPath);
                    if (!upLoadFile.exists()) {
                        LogUtils.e("文件不存在");
                        return;
                    }
                    // Cover slots show their progress bar before the upload starts so progress
                    // events have a visible target. The header in slot 6 uploads the cropped file
                    // without compression.
                    switch (mediaType) {
                        case 0:
                            binding.firstCoverProgress.setVisibility(View.VISIBLE);
                            compressAndUpload(cropPath, originPath, mediaType);
                            break;
                        case 1:
                            binding.secondCoverProgress.setVisibility(View.VISIBLE);
                            compressAndUpload(cropPath, originPath, mediaType);
                            break;
                        case 2:
                            binding.thirdCoverProgress.setVisibility(View.VISIBLE);
                            compressAndUpload(cropPath, originPath, mediaType);
                            break;
                        case 3:
                            binding.fourthCoverProgress.setVisibility(View.VISIBLE);
                            compressAndUpload(cropPath, originPath, mediaType);
                            break;
                        case 4:
                            binding.fifthCoverProgress.setVisibility(View.VISIBLE);
                            compressAndUpload(cropPath, originPath, mediaType);
                            break;
                        case 6:
                            viewModel.uploadHeader(cropPath);
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Both the cropped and the original image are compressed into StoragePaths.tempDir with the
     * same options. They are sent as one list, cropped first and original second, together with
     * the slot index.
     */
    private void compressAndUpload(String cropPath, String originPath, int mediaType) {
        List<String> list = new ArrayList<>();
        String crop = ImageUtils.compressImage(cropPath, StoragePaths.tempDir, ImageUtils.getFormatOptions("0.8"), 0);
        String origin = ImageUtils.compressImage(originPath, StoragePaths.tempDir, ImageUtils.getFormatOptions("0.8"), 0);
        list.add(crop);
        list.add(origin);
        ((MediumInfoViewModel) viewModel).uploadCovers(list, mediaType);
    }

    /**
     * 启动裁剪页面
     */
    private void startCrop(String path) {
        // An empty path cannot be cropped, so the user is told and nothing is launched.
        if (TextUtils.isEmpty(path)) {
            ToastUtils.showLong("无法裁剪");
            return;
        }

        // When the photo carries a rotation, it is scaled to the screen size, turned upright and
        // written to a copy in the cache directory as JPEG at quality 100. The crop screen then
        // opens the already upright image.
        String cropSourcePath = path;
        // A degree of 0 skips the copy and crops the original file. The copy always uses the same
        // file name, so each rotated photo overwrites the last one. If compression fails or the
        // file cannot be opened, cropSourcePath stays the original path.
        int degree = ImageUtils.getBitmapDegree(path);
        if (degree != 0) {
            File file = new File(getContext().getCacheDir(), "rotated_medium.jpg");
            Bitmap bitmap = ImageUtils.rotateBitmapByDegree(
                    ImageUtils.getScaledBitmap(path, DeviceUtils.screenWidth(getContext()), DeviceUtils.screenHeight(getContext())),
                    degree);
            try {
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(file)))
                    cropSourcePath = file.getAbsolutePath();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        Intent cropIntent = new Intent(getContext(), CropImageActivity.class);
        cropIntent.putExtra("path", cropSourcePath);
        // Request code 1002 routes the crop screen's result into the crop branch of
        // onActivityResult.
        startActivityForResult(cropIntent, 1002);
    }

    @Subscribe
    public void getEventBus(VideoPlayEvent val) {
        // Only type 3 is handled here; other VideoPlayEvent types are ignored.
        if (val.getType() == 3) {
            // 视频本地路径
            String path = val.getVideoPath();
            // 获取文件封面背景图
            String coverUrl = val.getCoverPath();
            // 获取文件长度 ms
            long duration = val.getDuration();
            LogUtils.e("视频路径：" + path + "\n视频封面：" + coverUrl + "\n视频时长：" + duration);
            // The duration in milliseconds is truncated to whole seconds, e.g. 15300 becomes 15,
            // which fills the video_duration string and videoTimeInt.
            int time = (int) (duration / 1000L);
            String durationSrt = getResources().getString(R.string.video_duration, time + "");
            viewModel.mediaInfo.videoTime.set(durationSrt);
            viewModel.mediaInfo.videoTimeInt = time;
            // The cover is uploaded first, then the video bar is shown before the video upload so
            // its type 5 progress events are visible.
            viewModel.uploadVideoCover(coverUrl);
            binding.videoProgress.setVisibility(View.VISIBLE);
            viewModel.uploadPersonalVideo(path);
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the EventBus registration and ActivityStack push made during setup.
        EventBus.getDefault().unregister(this);
        ActivityStack.getInstance().remove(getActivity());
        super.onDestroy();
    }
}
