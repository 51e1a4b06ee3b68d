/*
 * Collects photos for three slots, keyed front, back and hand, and uploads each one as soon as it
 * is chosen. The view model asks for a photo through pickPhotoEvent. The fragment then records the
 * slot in pickTarget, lets the user choose gallery or camera, and requests permissions. When the
 * result comes back it shows the image, compresses it and passes it to the view model for upload.
 * Progress returns through uploadProgress and fills the per-slot uploadStatus map, which the
 * submitSuccess handler checks before moving to the success page. pickTarget and photoPath survive
 * recreation through the saved instance state.
 */
package com.ixvevel.chuji.ui.apply;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.core.os.EnvironmentCompat;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.StoragePaths;
import com.ixvevel.chuji.databinding.ApplyIdentityBinding;
import com.ixvevel.chuji.entity.mediainfo.UploadProgress;
import com.ixvevel.chuji.manager.ActivityStack;
import com.ixvevel.chuji.widget.dialog.PhotoSourceDialog;
import com.ixvevel.module_base.base.BaseFragment;
import com.ixvevel.module_base.utils.ImageUtils;
import com.ixvevel.module_base.utils.ToastUtils;
import com.ixvevel.module_base.utils.log.LogUtils;
import com.ixvevel.module_base.utils.permission.PermissionManager;
import com.ixvevel.module_base.utils.permission.PermissionRequestListener;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.common.component.picture.Matisse;
import com.tencent.qcloud.uikit.common.component.picture.MimeType;
import com.tencent.qcloud.uikit.common.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.uikit.common.component.picture.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import static android.os.Environment.MEDIA_MOUNTED;

public class ApplyIdentityFragment extends BaseFragment<ApplyIdentityBinding, ApplyIdentifyViewModel> {
    //选图弹框
    private PhotoSourceDialog photoDialog;
    /**
     * Absolute path of the file the camera writes into; set in openCamera and read when request
     * 1001 returns.
     */
    private String photoPath;
    private Uri photoUri;

    /**
     * Slot the current pick is for: 1 front, 2 back, anything else hand. It is set before the
     * dialog opens and read in onActivityResult.
     */
    private int pickTarget;

    /**
     * Per-slot upload state keyed front, back and hand: false while uploading, true once finished.
     * A slot appears only after its first progress event, so an empty map passes the submit check.
     */
    private HashMap<String, Boolean> uploadStatus = new HashMap<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pick slot and camera file path when the fragment is rebuilt, for example
        // while the camera app is in front, so the returning result still lands in the right slot.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photo_path");
            pickTarget = savedInstanceState.getInt("pick_target", pickTarget);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photo_path", photoPath);
        outState.putInt("pick_target", pickTarget);
    }

    @Override
    public void initParam() {
        super.initParam();
        ActivityStack.getInstance().push(getActivity());
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.loadApplyInfo();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The view model emits the slot number to fill, and it becomes pickTarget in
        // showPhotoDialog.
        viewModel.pickPhotoEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer type) {
                showPhotoDialog(type);
            }
        });
        viewModel.uploadProgress.observe(this, new Observer<UploadProgress>() {
            @Override
            public void onChanged(@Nullable UploadProgress progress) {
                // The type picks the slot: 1 front, 2 back, 3 hand. In each case a value of 98 or
                // 99 counts as finished, so the bar is set to 100, hidden, and the slot marked
                // true. A value of -1 hides the bar without touching the status. Any other value,
                // for example 40, moves the bar and marks the slot false.
                switch (progress.getType()) {
                    case 1:
                        if (progress.getProgress() != 99 && progress.getProgress() != 98) {
                            if (progress.getProgress() == -1) {
                                binding.frontProgress.setVisibility(View.GONE);
                            } else {
                                binding.frontProgress.setProgress(progress.getProgress());
                                uploadStatus.put("front", false);
                            }
                        } else {
                            binding.frontProgress.setProgress(100);
                            binding.frontProgress.setVisibility(View.GONE);
                            uploadStatus.put("front", true);
                        }
                        break;
                    case 2:
                        if (progress.getProgress() != 99 && progress.getProgress() != 98) {
                            if (progress.getProgress() == -1) {
                                binding.backProgress.setVisibility(View.GONE);
                            } else {
                                binding.backProgress.setProgress(progress.getProgress());
                                uploadStatus.put("back", false);
                            }
                        } else {
                            binding.backProgress.setProgress(100);
                            binding.backProgress.setVisibility(View.GONE);
                            uploadStatus.put("back", true);
                        }
                        break;
                    case 3:
                        if (progress.getProgress() != 99 && progress.getProgress() != 98) {
                            if (progress.getProgress() == -1) {
                                binding.handProgress.setVisibility(View.GONE);
                            } else {
                                binding.handProgress.setProgress(progress.getProgress());
                                uploadStatus.put("hand", false);
                            }
                        } else {
                            binding.handProgress.setProgress(100);
                            binding.handProgress.setVisibility(View.GONE);
                            uploadStatus.put("hand", true);
                        }
                        break;
                }
            }
        });
        viewModel.submitSuccess.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object object) {
                // Any slot still false blocks navigation with a toast. For example, front true and
                // back false stops here. Slots that never uploaded are absent, so they do not
                // block.
                for (Object key : uploadStatus.keySet()) {
                    if (!uploadStatus.get(key)) {
                        ToastUtils.showShort("图片正在上传");
                        return;
                    }
                }
                //全部上传完成，跳转
                goToResult();
            }
        });
        viewModel.photoSide.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                // Loads an empty model into the image named by s; any value other than front or
                // back targets the hand image.
                if ("front".equals(s)) {
                    Glide.with(getContext()).load("").into(binding.frontImage);
                } else if ("back".equals(s)) {
                    Glide.with(getContext()).load("").into(binding.backImage);
                } else {
                    Glide.with(getContext()).load("").into(binding.handImage);
                }
            }
        });
    }

    //跳转到提交后结果页面
    private void goToResult() {
        Bundle bundle = new Bundle();
        // Type 3 sends ApplySuccessFragment into its third branch, which sets apply status 1 on
        // the saved user info.
        bundle.putInt("examine_type", 3);
        startContainerActivity(ApplySuccessFragment.class.getCanonicalName(), bundle);
        // Closes this screen once the result page has been started.
        viewModel.finish();
    }

    private void showPhotoDialog(int type) {
        // Stored before the dialog shows so the later activity result knows which slot to fill.
        pickTarget = type;
        // The dialog is built once and reused; its listener needs no per-call data because the
        // slot lives in pickTarget.
        if (photoDialog == null) {
            photoDialog = new PhotoSourceDialog(getContext(), new PhotoSourceDialog.OnSourceSelectedListener() {
                @Override
                public void onSourceSelected(int sourceType) {

                    // Source 0 goes to the gallery behind storage permissions; any other value
                    // goes to the camera behind camera and storage permissions.
                    if (sourceType == 0) {
                        photoDialog.dismiss();
                        requestStoragePermission();
                    } else {
                        photoDialog.dismiss();
                        requestCameraPermission();
                    }
                }
            });
        }
        photoDialog.show();
    }

    private void requestCameraPermission() {
        // Storage permissions are requested alongside CAMERA because the capture is written to a
        // file under StoragePaths.PICTURES_TEMP_DIR. A denial does nothing.
        PermissionManager.getInstance().requestPermission(new PermissionRequestListener() {
            @Override
            public void onGranted() {
                openCamera();
            }

            @Override
            public void onDenied(List<String> permissions) {
            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private void requestStoragePermission() {
        PermissionManager.getInstance().requestPermission(new PermissionRequestListener() {
            @Override
            public void onGranted() {
                openGalleryPicker();
            }

            @Override
            public void onDenied(List<String> permissions) {

            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private void openGalleryPicker() {
        // Opens the picker for one image, with the result coming back under request code 1000.
        // Capture inside the picker is off, so camera shots only come through openCamera.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .capture(false)
                .captureStrategy(
                        new CaptureStrategy(true, TUIKit.getAppContext().getApplicationInfo().packageName + ".fileprovider"))
                .countable(false)
                .maxSelectable(1)
                .gridExpectedSize((int) getResources().getDimension(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.87f)
                .imageEngine(new GlideEngine())
                .forResult(1000);
    }

    private void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle the capture intent, nothing happens.
        if (takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A null file, from an unmounted storage state or an exception, also ends the attempt
            // silently.
            if (photoFile != null) {
                String authority = TUIKit.getAppContext().getPackageName() + ".fileprovider";
                photoPath = photoFile.getAbsolutePath();
                // The camera app gets a FileProvider content URI rather than a file path, while
                // photoPath keeps the real path for display and upload afterwards.
                photoUri = FileProvider.getUriForFile(getContext(), authority, photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // Below API 21 the grant flag on the intent does not reach the EXTRA_OUTPUT URI.
                // So every activity that can handle the intent is granted read and write access to
                // it explicitly.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    List<ResolveInfo> resInfoList = getContext().getPackageManager().queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);

                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        getContext().grantUriPermission(packageName, photoUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                }
                startActivityForResult(takePictureIntent, 1001);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("Fragment ==== > onActivityResult");
        // 1000 is the gallery result. The single selected path is element 0, since maxSelectable
        // is 1. A cancelled result leaves the slot untouched.
        if (requestCode == 1000) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            // In every branch the bar is made visible before uploadImage, so later progress events
            // fill a visible bar.
            if (pickTarget == 1) {
                String path = Matisse.obtainPathResult(data).get(0);
                Glide.with(getContext()).load(path).into(binding.frontImage);
                binding.frontProgress.setVisibility(View.VISIBLE);
                uploadImage(path, 1);
            } else if (pickTarget == 2) {
                String path = Matisse.obtainPathResult(data).get(0);
                Glide.with(getContext()).load(path).into(binding.backImage);
                binding.backProgress.setVisibility(View.VISIBLE);
                uploadImage(path, 2);
            } else {
                String path = Matisse.obtainPathResult(data).get(0);
                Glide.with(getContext()).load(path).into(binding.handImage);
                binding.handProgress.setVisibility(View.VISIBLE);
                uploadImage(path, 3);
            }
        } else if (requestCode == 1001) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            if (pickTarget == 1) {
                binding.frontProgress.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(photoPath).into(binding.frontImage);
                uploadImage(photoPath, 1);
            } else if (pickTarget == 2) {
                binding.backProgress.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(photoPath).into(binding.backImage);
                uploadImage(photoPath, 2);
            } else {
                binding.handProgress.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(photoPath).into(binding.handImage);
                uploadImage(photoPath, 3);
            }
        }
    }

    private void uploadImage(String originPath, int type) {
        // Uploads a compressed copy written under StoragePaths.TEMP_DIR, not the original. The
        // type passed on uses the same numbers 1 to 3 that the uploadProgress handler switches on.
        String compressPath = ImageUtils.compressImage(originPath, StoragePaths.TEMP_DIR,
                ImageUtils.getFormatOptions("0.8"), 0);
        viewModel.uploadPhoto(compressPath, type);
    }

    private File createImageFile() {
        // Names the file by the current time in milliseconds plus .jpg, so each capture gets a new
        // file.
        File photoFile = new File(StoragePaths.PICTURES_TEMP_DIR
                + System.currentTimeMillis() + ".jpg");
        String status = EnvironmentCompat.getStorageState(photoFile);
        // 判断是否可以对SDCard进行读写操作
        if (MEDIA_MOUNTED.equals(status)) {
            // A file is returned only when its storage state is mounted; otherwise null, which
            // openCamera treats as no file.
            return photoFile;
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the push made in initParam.
        ActivityStack.getInstance().remove(getActivity());
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_apply_identity;
    }

    @Override
    public int initVariableId() {
        return 7;
    }
}
