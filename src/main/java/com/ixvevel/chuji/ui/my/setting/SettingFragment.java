/*
 * Runs the settings screen: it shows the cache size and the current version, confirms and clears
 * the cache, and drives the in-app update. The view model fires events, and this fragment answers
 * them. The clear-cache event opens a confirmation dialog. The version event either shows a toast
 * when the app is up to date or opens an update dialog. Confirming an update requests storage
 * permissions, downloads the APK into ApkInstaller's download directory as chuji.apk, and installs
 * it. On Android 8.0+ without install permission it first opens the unknown-sources settings page,
 * and installation resumes from onActivityResult with request code 1.
 */
package com.ixvevel.chuji.ui.my.setting;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.Observer;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.databinding.FragmentSettingBinding;
import com.ixvevel.chuji.entity.my.CheckVersion;
import com.ixvevel.chuji.manager.ApkInstaller;
import com.ixvevel.chuji.widget.dialog.CustomDialog;
import com.ixvevel.chuji.widget.dialog.LoadingProgressDialog;
import com.ixvevel.module_base.base.BaseFragment;
import com.ixvevel.module_base.utils.ClearCacheManager;
import com.ixvevel.module_base.utils.ToastUtils;
import com.ixvevel.module_base.utils.Utils;
import com.ixvevel.module_base.utils.log.LogUtils;
import com.ixvevel.module_base.utils.permission.PermissionManager;
import com.ixvevel.module_base.utils.permission.PermissionRequestListener;
import com.ixvevel.module_video.common.download.FileDownloader;

import java.io.File;
import java.util.List;

import me.jessyan.progressmanager.body.ProgressInfo;

public class SettingFragment extends BaseFragment<FragmentSettingBinding, SettingViewModel> {

    /**
     * Each of the three dialogs is built on first use and then kept for the fragment's lifetime,
     * so later events show the same instance again.
     */
    private CustomDialog clearCacheDialog;//清理缓存的对话框
    private CustomDialog updateDialog;//更新提示
    private LoadingProgressDialog downloadDialog;//下载进度提示

    @Override
    public int initVariableId() {
        return 7;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_system_setting;
    }

    @Override
    public void initData() {
        super.initData();
        //初始化缓存文件大小
        try {
            // If reading the size throws, the exception is only printed and cacheSize keeps its
            // previous value, which is still unset on first load.
            viewModel.cacheSize.set(ClearCacheManager.getTotalCacheSize(getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //获取当前版本号
        viewModel.versionName.set("当前版本" + Utils.getVersionName(getContext()));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The event carries no data (Void); it fires when the view model's clear-cache command
        // asks for the common dialog.
        viewModel.getLiveData().getShowCommonDialog().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                if (clearCacheDialog == null) {
                    clearCacheDialog = new CustomDialog.Builder(getContext())
                            .setContentView2(R.layout.item_yesornodialog)
                            .setTheme(R.style.DialogTheme)
                            .setText2(R.id.tv_title, getResources().getString(R.string.setting_clear_cache))
                            .setScrollableText(R.id.content, getResources().getString(R.string.setting_clear_cache_is))
                            .setClickableText(R.id.cancel, getResources().getString(R.string.cancel), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    clearCacheDialog.dismiss();
                                }
                            })
                            .setClickableTextOrHide(R.id.ok, getResources().getString(R.string.btn_ok), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The size is recomputed after clearing rather than set to
                                    // zero, so the text shows whatever the clear left behind; a
                                    // failed read leaves the old value shown.
                                    ClearCacheManager.clearAllCache(getContext());
                                    try {
                                        viewModel.cacheSize.set(ClearCacheManager.getTotalCacheSize(getContext()));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    clearCacheDialog.dismiss();
                                }
                            })
                            .create();
                }
                clearCacheDialog.show();
            }
        });
        viewModel.checkVersionEvent.observe(this, new Observer<CheckVersion>() {
            @Override
            public void onChanged(CheckVersion checkVersion) {
                // Exact string equality with the server version: local 1.2.0 and server 1.2.0
                // gives the toast, while any difference at all, including a null server version,
                // opens the update dialog.
                if(Utils.getVersionName(getContext()).equals(checkVersion.getVersion())){
                    ToastUtils.showShort(getContext().getString(R.string.setting_update_is_new));
                }else{
                    showUpdateDialog(checkVersion);
                }
            }
        });
    }

    /**
     * The dialog content and button set come from the CheckVersion passed on the first call,
     * because updateDialog is built only while it is null. Later calls just show the existing
     * instance.
     */
    private void showUpdateDialog(CheckVersion checkVersion) {
        if (updateDialog == null) {
            // An enforce value of 0 gives the two-button dialog; any other value gives the
            // single-button layout with no cancel button. Both pass false to setCancelable2, and
            // only the forced one also passes false to setCanceledOnTouchOutside2.
            if (checkVersion.getEnforce() == 0) {
                //非强制更新

                updateDialog = new CustomDialog.Builder(getContext())
                        .setContentView2(R.layout.item_yesornodialog)
                        .setTheme(R.style.DialogTheme)
                        .setText2(R.id.tv_title, getResources().getString(R.string.setting_find_new_version))
                        .setScrollableText(R.id.content, checkVersion.getContent())
                        .setClickableText(R.id.cancel, getResources().getString(R.string.cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                updateDialog.dismiss();
                            }
                        })
                        .setClickableTextOrHide(R.id.ok, getResources().getString(R.string.btn_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //检查权限
                                requestPermissionAndDownload(checkVersion);
                            }
                        })
                        .setCancelable2(false)
                        .create();
            } else {
                //强制更新
                updateDialog = new CustomDialog.Builder(getContext())
                        .setContentView2(R.layout.item_yes_dialog)
                        .setTheme(R.style.DialogTheme)
                        .setText2(R.id.tv_title, getResources().getString(R.string.setting_find_new_version))
                        .setScrollableText(R.id.content, checkVersion.getContent())
                        .setClickableTextOrHide(R.id.ok, getResources().getString(R.string.btn_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //检查权限
                                requestPermissionAndDownload(checkVersion);
                            }
                        })
                        .setCancelable2(false)
                        .setCanceledOnTouchOutside2(false)
                        .create();
            }
        }
        updateDialog.show();
    }

    /**
     * Asks for write and read external storage through PermissionManager. The download starts only
     * in onGranted; on denial nothing happens and the update dialog stays open.
     */
    private void requestPermissionAndDownload(CheckVersion checkVersion) {
        PermissionManager.getInstance().requestPermission(new PermissionRequestListener() {
            @Override
            public void onGranted() {
                //下载文件
                downloadApk(checkVersion.getDownloadurl());
                // The update dialog is closed only after downloadApk has shown the progress
                // dialog, so one of the two is on screen at every step.
                updateDialog.dismiss();
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Starts the APK download behind a progress dialog. On success it hands the downloaded file to
     * installApk.
     */
    private void downloadApk(String downloadurl) {
        if (downloadDialog == null) {
            downloadDialog = new LoadingProgressDialog(getContext());
        } else {
            // A reused progress dialog is reset to 0 so a second download does not start at the
            // last percentage.
            downloadDialog.getProgressBar().setProgress(0);
        }
        downloadDialog.show();
        // The fixed name chuji.apk is rebuilt with the same directory in onSuccess and in
        // onActivityResult, so all three places must change together.
        FileDownloader.getInstance().download(downloadurl,
                ApkInstaller.getDownloadDirectory(),
                "chuji.apk",
                new FileDownloader.DownloadCallback() {
                    @Override
                    public void onSuccess() {
                        LogUtils.e("下载成功");
                        // 安装文件
                        File file = new File(ApkInstaller.getDownloadDirectory(), "chuji.apk");
                        installApk(getContext(), file);
                    }

                    @Override
                    public void onProgress(ProgressInfo progressInfo) {
                        LogUtils.e("progress" + progressInfo.getPercent());
                        // Percentages below 100 move the bar, e.g. 42 calls setProgress(42).
                        // Reaching 100 closes the dialog, and installation then waits for
                        // onSuccess.
                        if(progressInfo.getPercent()==100){
                            downloadDialog.dismiss();
                        }else{
                            downloadDialog.setProgress(progressInfo.getPercent());
                        }
                    }

                    @Override
                    public void onFailure() {
                        LogUtils.e("下载失败");
                        // On failure the progress dialog is closed and a toast is shown; no retry
                        // is made here.
                        downloadDialog.dismiss();
                        ToastUtils.showShort("下载失败");
                    }
                });
    }

    /**
     * Below API 26 (O) the file is installed at once. On 26 and up it is installed only if
     * canRequestPackageInstalls is true; otherwise the unknown-sources settings page is opened and
     * the install waits for onActivityResult.
     */
    private void installApk(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (getContext().getPackageManager().canRequestPackageInstalls()) {
                LogUtils.i("8.0手机已经拥有安装未知来源应用的权限，直接安装！");
                //8.0手机已经拥有安装未知来源应用的权限，直接安装！
                ApkInstaller.install(context, file);
            } else {
                //8.0以上系统设置安装未知来源应用程序权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !context.getPackageManager().canRequestPackageInstalls()) {
                    openUnknownSourcesSettings();
                } else {
                    return;
                }
            }
        } else {
            ApkInstaller.install(context, file);
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void openUnknownSourcesSettings() {
        // The package: URI opens the settings entry for this app itself rather than the general
        // list.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:" + getContext().getPackageName()));
        // Request code 1 is the one onActivityResult checks before retrying the install.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch the existing comment marks as granted calls installApk again, which checks
        // canRequestPackageInstalls once more before installing.
        if (resultCode == -1) {
            if (requestCode == 1) {
                //从安装未知来源页面返回--已授权--开始安装
                File file = new File(ApkInstaller.getDownloadDirectory(), "chuji.apk");
                installApk(getContext(), file);
            }
        } else {
            // For any other result with code 1, nothing is installed; a log line is written only
            // if the permission is still missing.
            if (requestCode == 1) {
                //从安装未知来源页面返回--未授权
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getContext().getPackageManager().canRequestPackageInstalls()) {
                    LogUtils.e("没有赋予 未知来源安装权限");
                }
            } else if (requestCode == 2) {
                LogUtils.e("从安装页面回到欢迎页面--拒绝安装");
            }
        }
    }
}
