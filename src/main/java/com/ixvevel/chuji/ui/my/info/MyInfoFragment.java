/*
 * Drives the profile screen's two editable items, birth date and avatar, and reacts to events
 * raised by MyInfoViewModel. A pickerEvent opens a year-month-day picker that is built once and
 * reused, and a chosen date is written back to the view model and saved. The show-common-dialog
 * event opens the image picker. The photo taken or chosen comes back through onActivityResult, is
 * turned upright if its file records a rotation, and is sent to CropImageActivity. The cropped
 * file returns under request code 1002, is shown at once, and is then handed to the view model for
 * upload.
 */
package com.ixvevel.chuji.ui.my.info;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.ixvevel.chuji.R;
import com.ixvevel.chuji.databinding.MyInfoBinding;
import com.ixvevel.chuji.manager.ImagePickerHelper;
import com.ixvevel.chuji.ui.my.crop.CropImageActivity;
import com.ixvevel.module_base.base.BaseFragment;
import com.ixvevel.module_base.utils.DateUtils;
import com.ixvevel.module_base.utils.DeviceUtils;
import com.ixvevel.module_base.utils.ImageUtils;
import com.ixvevel.module_base.utils.ToastUtils;
import com.ixvevel.module_base.utils.log.LogUtils;
import com.tencent.qcloud.uikit.common.component.picture.Matisse;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Date;

public class MyInfoFragment extends BaseFragment<MyInfoBinding, MyInfoViewModel> {


    /**
     * Built lazily by showBirthPicker on the first picker event and kept, so later opens reuse the
     * same instance.
     */
    private TimePickerView birthPicker;
    /**
     * Created on the first avatar request and kept, because the camera branch of onActivityResult
     * reads the photo path back from this same instance.
     */
    private ImagePickerHelper imagePicker;
    /**
     * Path of the last camera photo, read from the helper when the camera result arrives.
     */
    private String photoPath;

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The event carries no value, so a raw Observer is used. The picker is built only on the
        // first event and shown on every event.
        viewModel.pickerEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                if (birthPicker == null)
                    showBirthPicker();
                birthPicker.show();
            }
        });

        // Opens the image picker, not a dialog, whenever the base class's show-common-dialog event
        // fires.
        viewModel.getLiveData().getShowCommonDialog().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                showAvatarPicker();
            }
        });

    }

    private void showAvatarPicker() {
        if (imagePicker == null)
            imagePicker = new ImagePickerHelper(this, getContext());
        imagePicker.showPicker(1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //拍照回调
            case 1001:
                // Without the helper the camera photo path cannot be recovered, so that result is
                // ignored just like a cancelled one.
                if (resultCode != Activity.RESULT_OK || imagePicker == null) {
                    return;
                }
                photoPath = imagePicker.getPhotoPath();
                cropImage(photoPath);
                break;
            case 1000:
                if (resultCode != Activity.RESULT_OK) {
                    return;
                } else {
                    // Only the first selected path is cropped; any further selections are ignored.
                    if (Matisse.obtainResult(data) != null) {
                        final String realPhotoPath = Matisse.obtainPathResult(data).get(0);
                        cropImage(realPhotoPath);
                    }
                }
                break;
            case 1002://裁剪回来的文件地址
                if (data != null) {
                    // Reads the cropped file's path from the crop_path extra. An existing file is
                    // loaded into the avatar view before the upload starts, so the new image
                    // appears without waiting for the server.
                    String cropPath = data.getExtras().getString("crop_path");
                    File file = new File(cropPath);
                    if (file.exists()) {
                        LogUtils.e("文件存在");
                        Glide.with(getContext())
                                .load(file).into(binding.ivAvatar);
                        viewModel.uploadAvatar(cropPath);
                    } else {
                        LogUtils.e("文件不存在");
                    }
                }
                break;
            default:
                break;
        }
    }

    private void cropImage(String realPhotoPath) {

        // A null or empty path means the picker gave nothing usable, so the user is told and no
        // crop screen opens.
        if (TextUtils.isEmpty(realPhotoPath)) {
            ToastUtils.showLong("无法裁剪");
            return;
        }
        // When the file carries a rotation, an upright copy scaled to the screen is written to the
        // cache directory before cropping. This way the crop screen sees the image in its correct
        // orientation.
        String cropSourcePath = realPhotoPath;
        int degree = ImageUtils.getBitmapDegree(realPhotoPath);
        if (degree != 0) {
            // The name is fixed, so each rotated avatar overwrites the previous copy in the cache
            // directory.
            File file = new File(getContext().getCacheDir(), "rotated_avatar.jpg");
            Bitmap bitmap = ImageUtils.getScaledBitmap(realPhotoPath, DeviceUtils.screenWidth(getContext()), DeviceUtils.screenHeight(getContext()));
            Bitmap rotateBitmap = ImageUtils.rotateBitmapByDegree(bitmap, degree);
            try {
                // Only a successful full-quality JPEG write switches the source to the cached
                // copy. A false result or a FileNotFoundException leaves the original path in
                // place, so cropping still goes ahead on the unrotated file.
                if (rotateBitmap.compress(Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(file)))
                    cropSourcePath = file.getAbsolutePath();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        // The source goes under the path extra, and request code 1002 routes the crop result back
        // to onActivityResult.
        Intent intent = new Intent(getContext(), CropImageActivity.class);
        intent.putExtra("path", cropSourcePath);
        startActivityForResult(intent, 1002);
    }

    /**
     * Builds the birth picker once. Only the year, month and day columns are shown, the initial
     * selection comes from firstCal, and the range runs from startDate to the last day of the year
     * 19 years before the current one. For example, if DateUtils.getYear() returns Y, the latest
     * date offered is December 31 of Y−19, because month index 11 is December.
     */
    private void showBirthPicker() {
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Calendar firstCal = Calendar.getInstance();
        firstCal.set(1995, 0, 1);
        int maxYear = DateUtils.getYear();
        maxYear = maxYear - 19;
        Calendar startDate = Calendar.getInstance();
        startDate.set(1959, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(maxYear, 11, 31);

        birthPicker = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String dataToString = DateUtils.dataToString(date);
                // The text field is updated first, so the screen shows the new date before the
                // save request answers. An empty avatar argument is sent along with the date.
                viewModel.birthText.set(dataToString);
                viewModel.saveBirth("",dataToString);
            }
        }).setDate(firstCal).setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.layout_pickerview_single, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the current wheel selection to the
                                // OnTimeSelectListener above, and dismiss then closes the picker.
                                // Cancel only dismisses, so nothing is saved.
                                birthPicker.returnData();
                                birthPicker.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                birthPicker.dismiss();
                            }
                        });
                    }
                }).setContentTextSize(14).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒").setLineSpacingMultiplier(1.8f).setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false).setDividerColor(getResources().getColor(R.color.color_line)).build();
    }


    @Override
    public int initContentView() {
        return R.layout.fragment_my_info;
    }

    @Override
    public int initVariableId() {
        return 7;
    }
}
