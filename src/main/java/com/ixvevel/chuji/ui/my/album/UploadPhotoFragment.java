/*
 * Manages a three-column grid of photos to upload into an album, where an "add_photo" cell opens
 * the picker and is kept last while there is room for more. Photos come from the arguments, from a
 * multi-pick result (request 1000) or a single-photo result (1001); picked photos are compressed
 * into StoragePaths.tempDir before they enter the grid. After each add, delete or upload result,
 * getPendingPhotoUrls gives the view model the paths still to send, and uploadResult marks items
 * failed or successful by index. The uploaded flag splits the first upload from later ones:
 * afterwards, uploadedItems holds only the photos from the latest pick, and result indices refer
 * to that list.
 */
package com.ixvevel.chuji.ui.my.album;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ItemListAdapter;
import com.ixvevel.chuji.adapter2.ListItem;
import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.adapter2.StoragePaths;
import com.ixvevel.chuji.databinding.UploadPhotoBinding;
import com.ixvevel.chuji.entity.album.UploadImageData;
import com.ixvevel.chuji.entity.album.UploadPhotoEntity;
import com.ixvevel.chuji.manager.ImagePickerHelper;
import com.ixvevel.module_base.base.BaseFragment;
import com.ixvevel.module_base.utils.ImageUtils;
import com.tencent.qcloud.uikit.common.component.picture.Matisse;

import java.util.ArrayList;
import java.util.List;

public class UploadPhotoFragment extends BaseFragment<UploadPhotoBinding, UploadPhotoViewModel> {
    /**
     * Backs the adapter: UploadPhotoEntity items whose photourl is a file path, or "add_photo" for
     * the placeholder cell.
     */
    public List<ListItem> photoItems;
    private int albumId;
    private ItemListAdapter adapter;
    private ImagePickerHelper imagePicker;
    private ArrayList<String> photoPathList;
    private String photoPath, filePath;
    /**
     * Once uploaded is true, holds the photos of the latest pick; getPendingPhotoUrls reads only
     * this list and result indices point into it. Each pick clears it first, so earlier photos are
     * not sent again.
     */
    private List<ListItem> uploadedItems = new ArrayList<>();
    /**
     * False until the first uploadResult arrives; chooses whether result indices match grid
     * positions or uploadedItems positions.
     */
    private boolean uploaded;

    @Override
    public void initParam() {
        super.initParam();
        if (getArguments() != null) {
            albumId = getArguments().getInt("album_id");
            photoPath = getArguments().getString("photo_path");
            photoPathList = getArguments().getStringArrayList("photo_path_list");
        }
    }

    @Override
    public void initData() {
        super.initData();
        adapter = new ItemListAdapter(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, ListItem item) {
                // The add cell opens the picker; a view tagged "delete" inside a photo cell
                // removes that photo.
                if (item instanceof UploadPhotoEntity)
                    if ("add_photo".equals(((UploadPhotoEntity) item).getPhotourl())) {
                        openImagePicker();
                    } else if ("delete".equals(v.getTag())) {
                        // A full grid has no add cell, so one is appended before removal; deleting
                        // from nine photos leaves eight plus the add cell.
                        if (!"add_photo".equals(((UploadPhotoEntity) photoItems.get(photoItems.size() - 1)).getPhotourl())) {
                            UploadPhotoEntity add_photo = new UploadPhotoEntity();
                            add_photo.setPhotourl("add_photo");
                            photoItems.add(add_photo);
                        }
                        photoItems.remove(item);
                        uploadedItems.remove(item);
                        // Pending paths are worked out again because the removed photo may still
                        // have been waiting to upload.
                        viewModel.setSelectedPaths(getPendingPhotoUrls());
                        adapter.notifyDataSetChanged();
                    }
            }
        });
        photoItems = new ArrayList<>();
        //如果只有1张照片 显示照片+添加按钮
        if (!TextUtils.isEmpty(photoPath)) {
            UploadPhotoEntity entity = new UploadPhotoEntity();
            entity.setPhotourl(photoPath);
            photoItems.add(entity);
            //一张照片 保存到已上传列表
            uploadedItems.add(entity);
            viewModel.setSelectedPath(photoPath);
            UploadPhotoEntity add_photo = new UploadPhotoEntity();
            add_photo.setPhotourl("add_photo");
            photoItems.add(add_photo);
        } else if (photoPathList != null && photoPathList.size() > 0) {
            //多图选择
            viewModel.setSelectedPaths(photoPathList);
            for (String photoPath : photoPathList) {
                UploadPhotoEntity entity = new UploadPhotoEntity();
                entity.setPhotourl(photoPath);
                photoItems.add(entity);
            }
            // Nine photos fill the grid, so no add cell is added; 4 paths give 5 cells, 9 paths
            // give 9.
            if (photoPathList.size() < 9) {
                UploadPhotoEntity add_photo = new UploadPhotoEntity();
                add_photo.setPhotourl("add_photo");
                photoItems.add(add_photo);
            }
        }
        adapter.setItems(photoItems);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.recyclerView.setAdapter(adapter);
        viewModel.setAlbumId(albumId);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //上传结果处理
        viewModel.uploadResult.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                onUploadResult((UploadImageData) o);
            }

            public void onUploadResult(UploadImageData imageData) {
                // The error and success entries each carry an index; these are gathered first and
                // then matched against the list the upload came from.
                List<Integer> error = new ArrayList<>();
                List<Integer> success = new ArrayList<>();
                for (int i = 0; i < imageData.getError().size(); i++) {
                    error.add(imageData.getError().get(i).getIndex());
                }
                for (int i = 0; i < imageData.getSuccess().size(); i++) {
                    success.add(imageData.getSuccess().get(i).getIndex());
                }
                // Later results index into uploadedItems, so error index 0 marks the first photo
                // of the latest pick as failed, wherever it sits in the grid.
                if (uploaded) { //不是第一次添加
                    //移除已上传图片
                    for (int i = 0; i < uploadedItems.size(); i++) {
                        // Each new item is removed from the grid; they are re-inserted below with
                        // their flags set.
                        photoItems.remove(uploadedItems.get(i));
                    }
                    //上传失败回显
                    for (int j = 0; j < uploadedItems.size(); j++) {
                        for (int m = 0; m < error.size(); m++) {
                            if (error.get(m) == j)
                                ((UploadPhotoEntity) uploadedItems.get(j)).uploadFail.set(true);
                        }
                        //上传成功更新标识
                        for (int k = 0; k < success.size(); k++) {
                            if (success.get(k) == j)
                                ((UploadPhotoEntity) uploadedItems.get(j)).setUploadSuccess(true);
                        }
                    }
                    if (photoItems.size() >= 1) {
                        // New items go before the add cell, or at the end when a full grid has no
                        // add cell.
                        if (!"add_photo".equals(((UploadPhotoEntity) photoItems.get(photoItems.size() - 1)).getPhotourl())) {
                            photoItems.addAll(uploadedItems);
                        } else {
                            photoItems.addAll(photoItems.size() - 1, uploadedItems);
                        }
                    }
                } else { //第一次添加
                    //上传失败回显
                    for (int j = 0; j < photoItems.size(); j++) {
                        for (int m = 0; m < error.size(); m++) {
                            if (error.get(m) == j)
                                ((UploadPhotoEntity) photoItems.get(j)).uploadFail.set(true);
                        }
                        //上传成功更新标识
                        for (int k = 0; k < success.size(); k++) {
                            if (success.get(k) == j)
                                ((UploadPhotoEntity) photoItems.get(j)).setUploadSuccess(true);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                // Photos now marked as success or failure are skipped by getPendingPhotoUrls, so
                // they drop out of the next send.
                viewModel.setSelectedPaths(getPendingPhotoUrls());
                //后再添加时 只上传新添加的部分
                uploaded = true;
            }
        });
    }

    private void openImagePicker() {
        if (imagePicker == null) {
            imagePicker = new ImagePickerHelper(this, getContext());
        }
        // The picker limit is 10 minus the grid size, counting the add cell as a free slot: 3
        // photos plus the add cell give 10 - 4 = 6.
        imagePicker.showPicker(9 - photoItems.size() + 1); //已选列表包含了‘+’号 选择列表包含了选中项
    }

    //选择相册 在此处理
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000:
                //图片选择
                if (resultCode != Activity.RESULT_OK) {
                    // A cancelled pick leaves the grid and the pending paths unchanged.
                    return;
                }
                // Compressed copies enter the grid and get uploaded, so the originals are never
                // deleted after the upload.
                List<String> photos = Matisse.obtainPathResult(data);
                List<String> listTemp = new ArrayList<>();
                for (String s : photos) {
                    listTemp.add(ImageUtils.compressImage(s, StoragePaths.tempDir,
                            ImageUtils.getFormatOptions("0.8"), 0));
                }
                //每次添加前将之前的数据清空 否则重复添加
                uploadedItems.clear();
                //加入列表
                for (String s : listTemp) {
                    UploadPhotoEntity entity = new UploadPhotoEntity();
                    entity.setPhotourl(s);
                    // Both branches place the photo the same way, and only later additions are
                    // also recorded in uploadedItems. At nine cells, index 8 (the add cell while
                    // the grid is not full) is dropped and the photo appended; when photoItems is
                    // empty, the photo is not inserted.
                    if (!uploaded) {
                        //添加照片
                        if (photoItems.size() >= 1) {
                            if (photoItems.size() == 9) {
                                photoItems.remove(8);
                                photoItems.add(entity);
                            } else {
                                photoItems.add(photoItems.size() - 1, entity);
                            }
                        }
                    } else { //第N次添加
                        uploadedItems.add(entity);
                        if (photoItems.size() >= 1) {
                            if (photoItems.size() == 9) {
                                photoItems.remove(8);
                                photoItems.add(entity);
                            } else {
                                photoItems.add(photoItems.size() - 1, entity);
                            }
                        }
                    }
                }

                viewModel.setSelectedPaths(getPendingPhotoUrls());
                adapter.notifyDataSetChanged();
                break;
            case 1001:
                //单张图片
                if (resultCode != Activity.RESULT_OK || imagePicker == null) {
                    return;
                }
                filePath = imagePicker.getPhotoPath();
                String compressedFilePath = ImageUtils.compressImage(filePath, StoragePaths.tempDir,
                        ImageUtils.getFormatOptions("0.8"), 0);

                UploadPhotoEntity entity = new UploadPhotoEntity();
                entity.setPhotourl(compressedFilePath);
                // Same placement rules as the multi-pick case, applied to one compressed photo.
                uploadedItems.clear();
                //第一次添加或删除之前全部删除 之后只处理新上传的
                if (!uploaded) {
                    if (photoItems.size() >= 1) {
                        if (photoItems.size() == 9) {
                            photoItems.remove(8);
                            photoItems.add(entity);
                        } else {
                            photoItems.add(photoItems.size() - 1, entity);
                        }

                    }
                } else {
                    //第N次添加
                    uploadedItems.add(entity);
                    if (photoItems.size() >= 1) {
                        if (photoItems.size() == 9) {
                            photoItems.remove(8);
                            photoItems.add(entity);
                        } else {
                            photoItems.add(photoItems.size() - 1, entity);
                        }
                    }
                }
                viewModel.setSelectedPaths(getPendingPhotoUrls());
                adapter.notifyDataSetChanged();
                break;
        }
    }

    //返回尚未上传的图片路径
    private List<String> getPendingPhotoUrls() {
        // Before the first result the whole grid is scanned, and nothing is returned when it has
        // only one cell; afterwards only the latest additions are scanned. The add cell and items
        // already marked success or failure are skipped, e.g. a grid [a, b, add] with no results
        // gives [a, b].
        List<String> paths = new ArrayList<>();
        if (uploaded) {
            for (ListItem item : uploadedItems) {
                UploadPhotoEntity entity = (UploadPhotoEntity) item;
                if (!"add_photo".equals(entity.getPhotourl()) && !entity.isUploadSuccess() && !entity.uploadFail.get()) {
                    paths.add(entity.getPhotourl());
                }
            }
        } else {
            if (photoItems.size() > 1) {
                for (ListItem item : photoItems) {
                    UploadPhotoEntity entity = (UploadPhotoEntity) item;
                    if (!"add_photo".equals(entity.getPhotourl()) && !entity.isUploadSuccess() && !entity.uploadFail.get()) {
                        paths.add(entity.getPhotourl());
                    }
                }
            }
        }
        return paths;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_upload_photo;
    }

    @Override
    public int initVariableId() {
        return 7;
    }
}
