/*
 * Lets the user replace up to five cover photos, one slot at a time. The cover list from the
 * arguments fills five view-model slots and a copy of each starting URL. Tapping a slot records
 * its index and opens the photo picker. A gallery pick or camera shot is turned upright if it is
 * rotated, then passed to CropImageActivity, and the cropped file is uploaded for the recorded
 * slot. Leaving the page compares the slot URLs with the starting ones and asks for confirmation
 * if any of them differs.
 */
package com.ixvevel.chuji.ui.my.mediainfo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.databinding.ModifyCoverBinding;
import com.ixvevel.chuji.entity.mediainfo.CoverEntity;
import com.ixvevel.chuji.manager.ImagePickerHelper;
import com.ixvevel.chuji.ui.my.crop.CropImageActivity;
import com.ixvevel.chuji.widget.dialog.CustomDialog;
import com.ixvevel.module_base.base.BaseFragment;
import com.ixvevel.module_base.utils.DeviceUtils;
import com.ixvevel.module_base.utils.ImageUtils;
import com.ixvevel.module_base.utils.ToastUtils;
import com.tencent.qcloud.uikit.common.component.picture.Matisse;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ModifyCoverFragment extends BaseFragment<ModifyCoverBinding, ModifyCoverViewModel> {
    /**
     * Starting URL of each slot, set in initData and compared in checkChangesAndExit; a slot with
     * no cover keeps null here.
     */
    private String initialUrl0,initialUrl1,initialUrl2,initialUrl3,initialUrl4;
    /**
     * Cover list read from the "cover_list" argument, which MyMediaInfoViewModel.coverCommand puts
     * in; null when there are no arguments.
     */
    private ArrayList<CoverEntity> covers;
    /**
     * Created on the first slot tap and reused afterwards. The camera result branch reads the
     * photo path from it, so that branch returns early while it is null.
     */
    private ImagePickerHelper photoPicker;
    private CustomDialog exitDialog;
    /**
     * Index of the slot tapped last. It is read when the crop result arrives, so the upload goes
     * to whichever slot was tapped most recently.
     */
    private int selectedSlot;

    @Override
    public int initContentView() {
        return R.layout.fragment_modify_cover;
    }

    @Override
    public int initVariableId() {
        return 7;
    }

    @Override
    public void initParam() {
        super.initParam();
        if (getArguments() != null) {
            // The list is read back as a Serializable, the same form in which coverCommand stores
            // it.
            covers = (ArrayList<CoverEntity>) getArguments().getSerializable("cover_list");
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Slots beyond the size of the list keep null URLs and photo ids. An empty or missing list
        // leaves all five slots unset.
        // The sort value of each slot equals its index, whether or not any cover exists.
        viewModel.coverData.sort0 = 0;viewModel.coverData.sort1 = 1;viewModel.coverData.sort2 = 2;viewModel.coverData.sort3 = 3;viewModel.coverData.sort4 = 4;
        // Each guard checks the size before reading that index. With three covers, for example,
        // slots 0 to 2 are filled and the checks for 3 and 4 fail.
        if(covers != null && covers.size() > 0){
            viewModel.coverData.coverUrl0.set(covers.get(0).getPhotourl());
            viewModel.coverData.photo_id0 = covers.get(0).getPhoto_id();
            // The starting URL equals the value the slot is set to, so leaving without any new
            // upload compares equal and finishes directly.
            initialUrl0 = covers.get(0).getPhotourl();
            if(covers.size() > 1){
                viewModel.coverData.coverUrl1.set(covers.get(1).getPhotourl());
                viewModel.coverData.photo_id1 = covers.get(1).getPhoto_id();
                initialUrl1 = covers.get(1).getPhotourl();
            }
            if(covers.size() > 2){
                viewModel.coverData.coverUrl2.set(covers.get(2).getPhotourl());
                viewModel.coverData.photo_id2 = covers.get(2).getPhoto_id();
                initialUrl2 = covers.get(2).getPhotourl();
            }
            if(covers.size() > 3){
                viewModel.coverData.coverUrl3.set(covers.get(3).getPhotourl());
                viewModel.coverData.photo_id3 = covers.get(3).getPhoto_id();
                initialUrl3 = covers.get(3).getPhotourl();
            }
            if(covers.size() > 4){
                viewModel.coverData.coverUrl4.set(covers.get(4).getPhotourl());
                viewModel.coverData.photo_id4 = covers.get(4).getPhoto_id();
                initialUrl4 = covers.get(4).getPhotourl();
            }
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //封面槽点击事件
        viewModel.coverSlotEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // The event value is taken as the slot number and kept until the crop result comes
                // back.
                selectedSlot = (Integer) o;
                openPhotoPicker();
            }
        });
        //退出当前页面事件
        viewModel.backEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Back does not finish directly; it goes through the change check first.
                checkChangesAndExit();
            }
        });
    }

    /**
     * 检查封面是否有改动
     */
    private void checkChangesAndExit() {
        String cur0,cur1,cur2,cur3,cur4;
        cur0 = viewModel.coverData.coverUrl0.get();
        cur1 = viewModel.coverData.coverUrl1.get();
        cur2 = viewModel.coverData.coverUrl2.get();
        cur3 = viewModel.coverData.coverUrl3.get();
        cur4 = viewModel.coverData.coverUrl4.get();
        // TextUtils.equals counts two nulls as equal, so a slot that is empty at the start and
        // still empty counts as unchanged. A single differing slot is enough to show the dialog.
        if(TextUtils.equals(cur0,initialUrl0)
                && TextUtils.equals(cur1,initialUrl1)
                && TextUtils.equals(cur2,initialUrl2)
                && TextUtils.equals(cur3,initialUrl3)
                && TextUtils.equals(cur4,initialUrl4)){
            viewModel.finish();
        }else {
            showExitDialog();
        }
    }

    /**
     * 显示退出提示框
     */
    private void showExitDialog() {
        // The dialog is built on the first call and reused afterwards. Cancel only dismisses it
        // and leaves the page open, while OK finishes the page through the view model.
        if(null == exitDialog){
            exitDialog = new CustomDialog.Builder(getContext())
                    .setContentView2(R.layout.item_yesornodialog)
                    .setTheme(R.style.DialogTheme)
                    .setText2(R.id.tv_title, getResources().getString(R.string.exit_confirm))
                    .setScrollableText(R.id.content, getResources().getString(R.string.modify_cover_confirm))
                    .setClickableText(R.id.cancel, getResources().getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            exitDialog.dismiss();
                        }
                    })
                    .setClickableTextOrHide(R.id.ok, getResources().getString(R.string.btn_ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            viewModel.finish();
                            exitDialog.dismiss();
                        }
                    })
                    .create();
        }
        exitDialog.show();
    }

    /**
     * 打开照片选择器
     */
    private void openPhotoPicker() {
        if (null == photoPicker) {
            photoPicker = new ImagePickerHelper(this, getContext());
        }
        photoPicker.showPicker(1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1000 carries a gallery selection read through Matisse, 1001 a camera shot whose
        // path the picker helper holds, and 1002 the crop result requested in cropPhoto.
        switch (requestCode) {
            case 1000:
                // Any result other than RESULT_OK returns without cropping.
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                List<Uri> uris = Matisse.obtainResult(data);
                if (null != uris) {
                    List<String> image = Matisse.obtainPathResult(data);
                    // Only the first selected path is cropped.
                    String path = image.get(0);
                    cropPhoto(path);
                }
                break;
            case 1001:
                if (resultCode != Activity.RESULT_OK || photoPicker == null) {
                    return;
                }
                String takePhotoPath = photoPicker.getPhotoPath();
                cropPhoto(takePhotoPath);
                break;
            case 1002:
                // The cropped file is uploaded only if it exists on disk, and for the slot stored
                // in selectedSlot.
                if (data != null) {
                    String cropPath = data.getExtras().getString("crop_path");
                    File file = new File(cropPath);
                    if(file.exists()){
                        viewModel.uploadCover(cropPath,selectedSlot);
                    }

                }
                break;
        }
    }

    /**
     * 裁剪照片，调整照片方向，并缩放照片大小适应当前屏幕
     */
    private void cropPhoto(String path) {
        // An empty or null path shows a toast, and no crop screen opens.
        if (TextUtils.isEmpty(path)) {
            ToastUtils.showLong("无法裁剪");
            return;
        }
        // For a rotated photo an upright, screen-sized JPEG copy is written to the cache directory
        // before cropping, so the crop screen sees it the right way up.
        String cropSourcePath = path;
        int degree = ImageUtils.getBitmapDegree(path);
        if (degree != 0) {
            File file = new File(getContext().getCacheDir(), "rotated_cover.jpg");
            // The image is scaled to the screen size before it is rotated by the reported degree.
            Bitmap bitmap = ImageUtils.getScaledBitmap(path, DeviceUtils.screenWidth(getContext()), DeviceUtils.screenHeight(getContext()));
            bitmap = ImageUtils.rotateBitmapByDegree(bitmap, degree);
            try {
                // If compressing fails or the file cannot be opened, cropSourcePath stays the
                // original path, so cropping still goes ahead on the unrotated image.
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(file)))
                    cropSourcePath = file.getAbsolutePath();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        Intent intent = new Intent(getContext(), CropImageActivity.class);
        intent.putExtra("path", cropSourcePath);
        // Request code 1002 routes the crop result to the matching branch of onActivityResult.
        startActivityForResult(intent, 1002);
    }
}
