/*
 * Shows one album's entries in a three-column grid and drives the flows that start from it.
 * initData reads the album id from the arguments, asks the view model to load it and wires the
 * adapter to the shared items list. The observers in initViewObservable then fill that list, end
 * it with a footer or report load failures. Clicking an entry opens a photo preview, and a reload
 * event from the view model opens the camera. onActivityResult compresses the picked or captured
 * images and hands them to an upload screen. EventBus events, registered in initParam and
 * unregistered in onDestroy, remove, update or reload entries in the same list.
 */
package com.ixvevel.chuji.ui.my.album;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ItemListAdapter;
import com.ixvevel.chuji.adapter2.ListItem;
import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.adapter2.StoragePaths;
import com.ixvevel.chuji.databinding.MyAlbumFragmentBinding;
import com.ixvevel.chuji.entity.NoMoreDataEntity;
import com.ixvevel.chuji.entity.album.AlbumEntity;
import com.ixvevel.chuji.manager.ApkInstaller;
import com.ixvevel.chuji.manager.ImagePickerHelper;
import com.ixvevel.chuji.widget.GridSpacingDecoration;
import com.ixvevel.chuji.wrappers.AlbumDeleteEvent;
import com.ixvevel.chuji.wrappers.ContentStarEvent;
import com.ixvevel.chuji.wrappers.IntValueHolder;
import com.ixvevel.module_base.base.BaseFragment;
import com.ixvevel.module_base.utils.ImageUtils;
import com.tencent.qcloud.uikit.common.component.picture.Matisse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyAlbumFragment extends BaseFragment<MyAlbumFragmentBinding, MyAlbumViewModel> {
    private int albumId;
    /**
     * Shared by the adapter, the observers and the event handlers; it is created in initData, so
     * those callbacks rely on initData having run first.
     */
    private ArrayList<ListItem> items;
    private ItemListAdapter adapter;
    /**
     * Path of the last camera capture, restored in onCreate so a result that arrives after the
     * fragment was recreated can still be located.
     */
    private String cameraPhotoPath;
    private ImagePickerHelper cameraHelper;

    @Override
    public void initParam() {
        super.initParam();
        mToolbarHeight = ApkInstaller.getTitleBarHeight(getContext(), getActivity());
        // EventBus throws when the same subscriber registers twice, so the check keeps a repeated
        // initParam from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initData() {
        super.initData();
        mHelper.showLoading();
        // Without arguments the album id stays 0 and nothing is loaded.
        if (getArguments() != null) {
            albumId = getArguments().getInt("album_id");
            viewModel.loadAlbums(albumId);
        }

        adapter = new ItemListAdapter(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, ListItem item) {
                if (items.size() > 0) {
                    // The position is taken from the full list, and the footer is appended after
                    // the loaded entries. With items [a, b, c, footer], clicking c gives 2, which
                    // is also c's index in the filtered preview list.
                    int position = items.indexOf(item);
                    ArrayList<ListItem> toPreview = new ArrayList<>();
                    for (ListItem it : items) {
                        if (!(it instanceof NoMoreDataEntity)) {
                            toPreview.add(it);
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putInt("album_id", albumId);
                    bundle.putInt("page", viewModel.pageIndex);
                    bundle.putSerializable("data", toPreview);
                    bundle.putInt("preview_from", 4);
                    startContainerActivity(PhotoPreviewFragment.class.getCanonicalName(), bundle);
                }
            }
        });
        items = new ArrayList<>();
        adapter.setItems(items);
        // The span count of 3 matches the 3 given to the spacing decoration below, so the gaps
        // line up with the columns.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.recyclerView.addItemDecoration(new GridSpacingDecoration(getContext(), 3, GridSpacingDecoration.SpacingMode.BOTH));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_my_album;
    }

    @Override
    public int initVariableId() {
        return 7;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The payload is ignored; any value from this event just opens the camera.
        viewModel.reloadEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                openCamera();
            }
        });

        viewModel.albumsEvent.observe(this, new Observer<List<AlbumEntity>>() {
            @Override
            public void onChanged(List<AlbumEntity> albumEntities) {
                // Each batch is appended rather than replacing the list, so pages build up; a full
                // reload first clears items in the IntValueHolder handler.
                items.addAll(albumEntities);
                adapter.notifyDataSetChanged();
                mHelper.showLoadingSuccess();
            }
        });

        viewModel.pageState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer state) {
                // States 0 and 1 both end the loading view, 3 shows the failure view and 2 the
                // no-network view. State 4 stops further load-more and appends a NoMoreDataEntity
                // footer. Any other value only reaches the load-more check below.
                switch (state) {
                    case 0:
                        mHelper.showLoadingSuccess();
                        break;
                    case 1:
                        mHelper.showLoadingSuccess();
                        break;
                    case 3:
                        mHelper.showLoadingFail();
                        break;
                    case 4:
                        binding.refreshLayout.setEnableLoadMore(false);
                        items.add(new NoMoreDataEntity());
                        adapter.notifyDataSetChanged();
                        break;
                    case 2:
                        mHelper.showNoNet();
                        break;
                }

                // Load-more is finished only once the page index has passed 1; for the first page,
                // the loading view shown in initData carries the progress.
                if (viewModel.pageIndex > 1) {
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });
    }

    private void openCamera() {
        // The helper is created lazily and reused, so its photo path stays available to
        // onActivityResult and onSaveInstanceState.
        if (cameraHelper == null) {
            cameraHelper = new ImagePickerHelper(this, getContext());
        }
        cameraHelper.takePhoto();
    }


    @Subscribe
    public void onEvent(AlbumDeleteEvent event) {
        if (event != null && event.getType() == 2) {
            // Removal matches by equals on the event's data; if no entry matches, the list is left
            // as it was and only redrawn.
            items.remove(event.getData());
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onEvent(ContentStarEvent event) {
        int position = event.getPosition();
        // The event's position indexes the adapter list directly and must point at an AlbumEntity;
        // the footer entry would fail the cast.
        AlbumEntity entity = (AlbumEntity)adapter.getItems().get(position);
        entity.setStars(event.getStars());
        entity.setIs_star(event.getIsStar());
        adapter.notifyItemChanged(position);
    }

    @Subscribe
    public void onEvent(IntValueHolder holder) {
        // Other values are ignored. A value of 1 empties the list and reloads it from the view
        // model, whose result the albumsEvent observer appends.
        if (holder.getValue() == 1) {
            items.clear();
            viewModel.loadAlbums(albumId);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraPhotoPath = savedInstanceState.getString("camera_photo_path");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved until the camera has been opened at least once.
        if (cameraHelper != null) {
            outState.putString("camera_photo_path", cameraHelper.getPhotoPath());
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super keeps events from reaching the fragment during teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1000 carries a Matisse selection of images and 1001 a single camera capture; a
        // result other than OK does nothing for either.
        if (requestCode == 1000) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            List<String> paths = Matisse.obtainPathResult(data);
            ArrayList<String> list = new ArrayList<>();
            for (String path: paths) {
                // Each picked image is compressed into a new file in the temp directory, and that
                // copy's path, in selection order, is what the upload screen receives.
                String destPath = ImageUtils.compressImage(path, StoragePaths.TEMP_DIR, ImageUtils.getFormatOptions("0.8"), 0);
                list.add(destPath);
            }
            Bundle bundle = new Bundle();
            bundle.putInt("album_id", albumId);
            bundle.putStringArrayList("photo_path_list", list);
            // The gallery branch sends a list under photo_path_list, while the camera branch below
            // sends one path under photo_path.
            startContainerActivity(UploadPhotoFragment.class.getCanonicalName(), bundle);
        } else if (requestCode == 1001
        ) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            // The path is read from the helper that started the capture, or from the saved state
            // if the fragment was recreated in between.
            if (cameraHelper != null) {
                cameraPhotoPath = cameraHelper.getPhotoPath();
            }
            String destPath = ImageUtils.compressImage(cameraPhotoPath, StoragePaths.TEMP_DIR, ImageUtils.getFormatOptions("0.8"), 0);
            Bundle bundle = new Bundle();
            bundle.putInt("album_id", albumId);
            bundle.putString("photo_path", destPath);
            startContainerActivity(UploadPhotoFragment.class.getCanonicalName(), bundle);
        }
    }
}
