/*
 * Hosts the publish screen for a picked video. It reads the video path, cover path, duration in
 * seconds and origin from its arguments, then starts uploading both files through the view model.
 * It also fills in the duration text and resets the description counter. Picking another video
 * through the type-2 dialog posts a VideoPlayEvent, which repeats the same setup with the new
 * files.
 */
package com.ixvevel.chuji.ui.my.video;

import android.view.WindowManager;

import androidx.lifecycle.Observer;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.databinding.UploadVideoBaseBinding;
import com.ixvevel.chuji.widget.dialog.VideoTypeDialog;
import com.ixvevel.module_base.base.BaseFragment;
import com.ixvevel.module_video.common.widget.event.VideoPlayEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UploadVideoFragment extends BaseFragment<UploadVideoBaseBinding, UploadVideoViewModel> {

    private int videoTime;
    private String videoUrl;
    private String coverUrl;
    private int dialogFrom;
    private VideoTypeDialog typeDialog;


    @Override
    public int initContentView() {
        return R.layout.fragment_upload_video;
    }

    @Override
    public int initVariableId() {
        return 7;
    }

    @Override
    public void initParam() {
        super.initParam();
        if (getArguments() != null) {
            videoTime = getArguments().getInt("video_time");
            videoUrl = getArguments().getString("video_url");
            coverUrl = getArguments().getString("video_cover_url");
            dialogFrom = getArguments().getInt("video_dialog_from");
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Pan mode moves the window so the focused description field stays above the keyboard,
        // without resizing the layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.dialogEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                if(typeDialog.isAdded()){
                    typeDialog.dismiss();
                }else{
                    typeDialog.show(getChildFragmentManager(), "");
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        initVideoInfo();
        viewModel.fromType.set(dialogFrom);
        // The dialog observer uses this instance, so it must be set before the first dialog
        // command fires.
        typeDialog = VideoTypeDialog.newInstance(2);
    }

    private void initVideoInfo() {
        // The duration is shown in seconds through the video_duration format string.
        String timeStr = getResources().getString(R.string.video_duration, videoTime + "");
        viewModel.uploadCoverImage(coverUrl);
        viewModel.uploadVideoFile(videoUrl);
        viewModel.entity.videotime.set(videoTime);
        viewModel.entity.videotimeText.set(timeStr);
        // The counter starts empty and is updated through textNumCommand as the description
        // changes.
        viewModel.entity.textNum.set("0/30");

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // 更换视频
    @Subscribe
    public void getEventBus(VideoPlayEvent event) {
        if (event.getType() == 2) {
            coverUrl = event.getCoverUrl();
            videoUrl = event.getVideoUrl();
            // The cast applies before the division, so the millisecond duration becomes an int and
            // is then divided; 15500 gives 15.
            videoTime = (int) event.getDuration() / 1000;
            initVideoInfo();
        }
    }
}
