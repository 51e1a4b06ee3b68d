/*
 * Lets a Fragment obtain images: showPicker opens a source dialog, then storage permissions, plus
 * camera permission for the camera, are requested before Matisse opens the gallery or the system
 * camera app starts. Both launch from the host Fragment, and the camera writes into a file whose
 * path is kept in photoPath. maxCount from the latest showPicker call limits gallery picks, and
 * the dialog is built once and reused.
 */
package com.ixvevel.chuji.manager;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.StoragePaths;
import com.ixvevel.chuji.widget.dialog.PhotoSourceDialog;
import com.ixvevel.module_base.utils.permission.PermissionManager;
import com.ixvevel.module_base.utils.permission.PermissionRequestListener;
import com.tencent.qcloud.uikit.common.component.picture.Matisse;
import com.tencent.qcloud.uikit.common.component.picture.MimeType;
import com.tencent.qcloud.uikit.common.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.uikit.common.component.picture.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.List;

/**
 * 选图：相册（Matisse，结果 requestCode 1000）或拍照（结果 requestCode 1001，路径由 getPhotoPath 取回），
 * 结果都回到宿主 Fragment 的 onActivityResult。
 */
public class ImagePickerHelper {

    /**
     * Both pickers launch from this Fragment, so it must be attached when permissions are granted.
     */
    private final Fragment host;
    private final Context context;
    private PhotoSourceDialog sourceDialog;
    private int maxCount = 1;
    /**
     * Null until a camera launch gets past its checks; each launch overwrites it.
     */
    private String photoPath;

    public ImagePickerHelper(Fragment host, Context context) {
        this.host = host;
        this.context = context;
    }

    /**
     * Lets the user choose the gallery (up to maxCount images) or the camera.
     */
    public void showPicker(int maxCount) {
        // Stored now because openGallery reads it later, after the permission grant.
        this.maxCount = maxCount;
        if (sourceDialog == null) {
            sourceDialog = new PhotoSourceDialog(context, new PhotoSourceDialog.OnSourceSelectedListener() {
                @Override
                public void onSourceSelected(int source) {
                    sourceDialog.dismiss();
                    // Source 0 is the gallery, any other value the camera.
                    if (source == 0) {
                        requestPermissions(false);
                    } else {
                        requestPermissions(true);
                    }
                }
            });
        }
        sourceDialog.show();
    }

    public void takePhoto() {
        // Goes straight to the camera path without the dialog; maxCount plays no part.
        requestPermissions(true);
    }

    /** The file the last camera capture was written to. */
    public String getPhotoPath() {
        return photoPath;
    }

    /**
     * Only onGranted launches a picker; the camera path asks for CAMERA in addition to external
     * storage read and write.
     */
    private void requestPermissions(final boolean camera) {
        PermissionRequestListener listener = new PermissionRequestListener() {
            @Override
            public void onGranted() {
                if (camera) {
                    openCamera();
                } else {
                    openGallery();
                }
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
            }
        };
        if (camera) {
            PermissionManager.getInstance().requestPermission(listener, Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        } else {
            PermissionManager.getInstance().requestPermission(listener,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    private void openGallery() {
        Matisse.from(host)
                .choose(MimeType.ofImage())
                .capture(false)
                .captureStrategy(new CaptureStrategy(true, context.getPackageName() + ".fileprovider"))
                .countable(maxCount > 1)
                .maxSelectable(maxCount)
                .gridExpectedSize((int) context.getResources().getDimension(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.87f)
                .imageEngine(new GlideEngine())
                .forResult(1000);
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Returns silently when no app handles the capture intent.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return;
        }
        File dir = new File(StoragePaths.PICTURES_TEMP_DIR);
        // If the folder is missing and cannot be made, nothing launches and photoPath keeps its
        // old value.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        File photoFile = new File(dir, System.currentTimeMillis() + ".jpg");
        photoPath = photoFile.getAbsolutePath();
        // The authority must match a FileProvider declared as <package>.fileprovider, or
        // getUriForFile throws.
        Uri photoUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", photoFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        host.startActivityForResult(intent, 1001);
    }
}
