/*
 * Backs a screen that edits five cover images, indexed 0 to 4, held in the shared
 * CoverRefreshEntity coverData. A pick command publishes its slot index on coverSlotEvent for the
 * screen to act on, and uploadCover later stores the uploaded URL in that slot. A clear command
 * empties the URL and resets the slot's photo id to 0. The right title button submits all five
 * slots as one JSON array, but only when every slot has a URL. Back is routed to backEvent, so the
 * screen decides how to leave.
 */
package com.ixvevel.chuji.ui.my.mediainfo;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONArray;
import com.ixvevel.chuji.R;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.entity.album.AddCoverEntity;
import com.ixvevel.chuji.entity.album.UploadImageData;
import com.ixvevel.chuji.entity.apply.CoverRefreshEntity;
import com.ixvevel.chuji.manager.MediaUploader;
import com.ixvevel.chuji.wrappers.CoverChangedEvent;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.http.BaseResponse;
import com.ixvevel.module_base.utils.FileUtils;
import com.ixvevel.module_base.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ModifyCoverViewModel extends BaseViewModel {

    /**
     * Kept to read string resources for the title and the toasts.
     */
    private Application app;

    /**
     * Each pick command only publishes its slot. The commands use coverSlotEvent and coverData,
     * which are declared further down. This works because they are read at click time, after every
     * field initializer has run.
     */
    public BindingCommand pickCover0 = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            coverSlotEvent.setValue(0);
        }
    });
    public BindingCommand pickCover1 = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            coverSlotEvent.setValue(1);
        }
    });
    public BindingCommand pickCover2 = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            coverSlotEvent.setValue(2);
        }
    });
    public BindingCommand pickCover3 = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            coverSlotEvent.setValue(3);
        }
    });
    public BindingCommand pickCover4 = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            coverSlotEvent.setValue(4);
        }
    });
    /**
     * Clearing resets both the URL and the photo id, so a later submit needs a new URL in this
     * slot.
     */
    public BindingCommand clearCover0 = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            coverData.coverUrl0.set("");
            coverData.photo_id0=0;
        }
    });
    public BindingCommand clearCover1 = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            coverData.coverUrl1.set("");
            coverData.photo_id1=0;
        }
    });
    public BindingCommand clearCover2 = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            coverData.coverUrl2.set("");
            coverData.photo_id2=0;
        }
    });
    public BindingCommand clearCover3 = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            coverData.coverUrl3.set("");
            coverData.photo_id3=0;
        }
    });
    public BindingCommand clearCover4 = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            coverData.coverUrl4.set("");
            coverData.photo_id4=0;
        }
    });

    public CoverRefreshEntity coverData = new CoverRefreshEntity();

    /**
     * Fired instead of the base back handling; it is created in the constructor.
     */
    public SingleLiveEvent backEvent;
    /**
     * Carries the index, 0 to 4, of the slot the user tapped.
     */
    public SingleLiveEvent<Integer> coverSlotEvent = new SingleLiveEvent<Integer>();

    public ModifyCoverViewModel(@NonNull Application application) {
        super(application);
        titleName.set(application.getResources().getString(R.string.modify_home_cover));
        titleColor.set(R.color.white);
        leftImage.set(R.drawable.ic_left_arrow_white);
        rightName.set(application.getResources().getString(R.string.commit_text));
        app = application;
        backEvent = new SingleLiveEvent();
    }

    @Override
    protected void clickRight() {
        // Runs the base handling first, then submitCovers.
        super.clickRight();
        submitCovers();
    }

    /**
     * Uploads path as image type 2 and, on success, writes the first returned URL into the given
     * slot. For slots 0 to 4 the local file at path is deleted once the upload succeeds. A slot
     * outside that range stores nothing and keeps the file, although the success toast still
     * shows. The slot's photo id is left unchanged.
     */
    public void uploadCover(String path, int slot) {
        addSubscribe(MediaUploader.uploadImage(2, path, new MediaUploader.ImageUploadCallback() {
            @Override
            public void onSuccess(BaseResponse<UploadImageData> baseResponse) {

                if (baseResponse != null) {
                    if (baseResponse.getData() != null) {
                        if (baseResponse.getData().getSuccess().size() > 0) {

                            switch (slot) {
                                case 0:
                                    FileUtils.deleteFile(path);
                                    coverData.coverUrl0.set(baseResponse.getData().getSuccess().get(0).getUrl());
                                    break;
                                case 1:
                                    FileUtils.deleteFile(path);
                                    coverData.coverUrl1.set(baseResponse.getData().getSuccess().get(0).getUrl());

                                    break;
                                case 2:
                                    FileUtils.deleteFile(path);
                                    coverData.coverUrl2.set(baseResponse.getData().getSuccess().get(0).getUrl());
                                    break;
                                case 3:
                                    FileUtils.deleteFile(path);
                                    coverData.coverUrl3.set(baseResponse.getData().getSuccess().get(0).getUrl());
                                    break;
                                case 4:
                                    FileUtils.deleteFile(path);
                                    coverData.coverUrl4.set(baseResponse.getData().getSuccess().get(0).getUrl());
                                    break;
                                default:
                                    break;
                            }

                            ToastUtils.showLong(app.getResources().getString(R.string.home_cover_modify_success));
                        }
                    }
                }
            }

            @Override
            public void onFailure(BaseResponse<UploadImageData> baseResponse) {
                // A failure shows the server message; a null response shows nothing.
                if (baseResponse != null) {
                    ToastUtils.showLong(baseResponse.getMsg());
                }
            }
        }, new MediaUploader.UploadProgressCallback() {
            @Override
            public void onProgress(int progress) {

            }
        }));
    }

    private void submitCovers() {
        // All five URLs must be non-empty. Otherwise only a hint toast is shown and nothing is
        // sent.
        if (!TextUtils.isEmpty(coverData.coverUrl0.get()) && !TextUtils.isEmpty(coverData.coverUrl1.get()) &&
                !TextUtils.isEmpty(coverData.coverUrl2.get()) && !TextUtils.isEmpty(coverData.coverUrl3.get()) &&
                !TextUtils.isEmpty(coverData.coverUrl4.get())) {
            showLoadingDialog("正在提交...");
            // Entries are added in slot order 0 to 4, each carrying its URL, photo id and sort
            // value from coverData. For example, if slot 2 was cleared and then filled by a new
            // upload, its entry holds the new URL with photo_id 0.
            List<AddCoverEntity> covers = new ArrayList<>();
            AddCoverEntity cover1 = new AddCoverEntity();
            cover1.setPhotourl(coverData.coverUrl0.get());
            cover1.setPhoto_id(coverData.photo_id0);
            cover1.setSort(coverData.sort0);
            covers.add(cover1);

            AddCoverEntity cover2 = new AddCoverEntity();
            cover2.setPhotourl(coverData.coverUrl1.get());
            cover2.setPhoto_id(coverData.photo_id1);
            cover2.setSort(coverData.sort1);
            covers.add(cover2);

            AddCoverEntity cover3 = new AddCoverEntity();
            cover3.setPhotourl(coverData.coverUrl2.get());
            cover3.setPhoto_id(coverData.photo_id2);
            cover3.setSort(coverData.sort2);
            covers.add(cover3);

            AddCoverEntity cover4 = new AddCoverEntity();
            cover4.setPhotourl(coverData.coverUrl3.get());
            cover4.setPhoto_id(coverData.photo_id3);
            cover4.setSort(coverData.sort3);
            covers.add(cover4);

            AddCoverEntity cover5 = new AddCoverEntity();
            cover5.setPhotourl(coverData.coverUrl4.get());
            cover5.setPhoto_id(coverData.photo_id4);
            cover5.setSort(coverData.sort4);
            covers.add(cover5);

            // fastjson turns the list into one JSON array string, which is the single argument of
            // updateCovers.
            String json = JSONArray.toJSONString(covers);
            addSubscribe(ApiClient.subscribeWithError(ApiClient
                    .userApi().updateCovers(json), new Consumer<BaseResponse>() {
                @Override
                public void accept(BaseResponse response) throws Exception {
                    // Any non-null response, whatever its code, shows its message, closes the
                    // screen and posts CoverChangedEvent. The loading dialog is dismissed on every
                    // path, errors included.
                    if (response != null) {
                        ToastUtils.showLong(response.getMsg());
                        finish();
                        EventBus.getDefault().post(new CoverChangedEvent());
                    }
                    dismissLoadingDialog();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    dismissLoadingDialog();
                }
            }));
        } else {
            ToastUtils.showLong(app.getResources().getString(R.string.add_new_cover_tips));
        }
    }


    @Override
    protected void clickBack() {
        // Replaces the base back handling entirely; whatever observes backEvent chooses what
        // happens.
        backEvent.call();
    }
}
