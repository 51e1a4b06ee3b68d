/*
 * Loads the picture named by the "path" extra into the clip view, scaled with a 1080 by 1920 bound
 * and rotated by the degree read from the same file. When the view model's finishEvent fires, the
 * clipped bitmap is written as a JPEG at quality 90 into the cache directory. Its path is then
 * returned to the caller.
 */
package com.ixvevel.chuji.ui.my.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.lifecycle.Observer;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.databinding.CropImageBinding;
import com.ixvevel.module_base.base.BaseActivity;
import com.ixvevel.module_base.utils.ImageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops the picture at extra "path"; "完成" writes the clipped square to a file and returns it as
 * "crop_path", with the source as "original_path".
 */
public class CropImageActivity extends BaseActivity<CropImageBinding, CropImageViewModel> {
    private String path;

    @Override
    public int getLayoutId() {
        return R.layout.activity_crop_image;
    }

    @Override
    public int initVariableId() {
        return 7;
    }

    @Override
    public void initData() {
        super.initData();
        path = getIntent().getStringExtra("path");
        Bitmap bitmap = ImageUtils.getScaledBitmap(path, 1080, 1920);
        binding.clipImage.setImageBitmap(ImageUtils.rotateBitmapByDegree(bitmap, ImageUtils.getBitmapDegree(path)));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.finishEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // The current time in the file name keeps successive crops from overwriting each
                // other's output.
                File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
                // try-with-resources closes the stream before the path is handed back, so the
                // caller gets a fully written file.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    binding.clipImage.clip().compress(Bitmap.CompressFormat.JPEG, 90, out);
                } catch (IOException e) {
                    finish();
                    return;
                }
                Intent data = new Intent();
                data.putExtra("crop_path", file.getAbsolutePath());
                data.putExtra("original_path", path);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
    }
}
