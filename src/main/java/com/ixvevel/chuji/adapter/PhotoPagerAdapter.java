/*
 * Pages through album photos, inflating one data-bound preview page per entry with a zoomable
 * image and delete, like and share actions. Which actions show depends on the mode given at
 * construction and on each photo's apply status. Taps are forwarded with the page position to the
 * listener set by setListener. getItemPosition reports every page as changed, so
 * notifyDataSetChanged makes the ViewPager destroy and re-create all pages.
 */
package com.ixvevel.chuji.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.databinding.AlbumPreviewItemBinding;
import com.ixvevel.chuji.entity.album.AlbumEntity;
import com.tencent.qcloud.uikit.common.component.picture.internal.utils.PhotoMetadataUtils;

import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import java.util.List;

/**
 * 相册适配器
 */
public class PhotoPagerAdapter extends PagerAdapter {

    private Context context;
    private List<AlbumEntity> albums;
    private int mode;
    /**
     * Taken from the constructor's context by a cast, so that context must be an Activity; it is
     * used to measure the photo's bitmap size.
     */
    private Activity activity;

    private OnPhotoActionListener listener;

    public PhotoPagerAdapter(Context context, List<AlbumEntity> albums, int mode) {
        this.context = context;
        this.albums = albums;
        activity = (Activity) this.context;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page's root view as its key, so the key and the view are
        // compared by identity.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        AlbumPreviewItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.fragment_photo_preview_item, container, false);
        try {
            final AlbumEntity albumEntity = albums.get(position);

            // Modes 2 and 3 hide delete while keeping its space, and show like and share. Other
            // modes hide share; they hide delete and like when apply status is 0 and otherwise
            // show delete. For example, mode 0 with apply status 1 shows delete, leaves like as
            // inflated and hides share.
            if (mode == 2 || mode == 3) {
                itemBinding.llDelete.setVisibility(View.INVISIBLE);
                itemBinding.llZan.setVisibility(View.VISIBLE);}

            if (mode != 2 && mode != 3) {
                if(albumEntity.getApplystatus() == 0) {
                    itemBinding.llDelete.setVisibility(View.GONE);
                    itemBinding.llZan.setVisibility(View.GONE);
                }else {
                    itemBinding.llDelete.setVisibility(View.VISIBLE);
                }
                itemBinding.ivShare.setVisibility(View.GONE);
            } else {

                itemBinding.ivShare.setVisibility(View.VISIBLE);
            }

            // mode 1 hides all action views
            if (mode == 1) {
                itemBinding.llDelete.setVisibility(View.GONE);
                itemBinding.llZan.setVisibility(View.GONE);
                itemBinding.ivShare.setVisibility(View.GONE);
            }
            // Copies the star flag and its text into the entity's settable holders before the
            // entity is handed to the binding.
            albumEntity.isStar.set(albumEntity.getIs_star());
            albumEntity.statText.set(albumEntity.getStartsText());

            itemBinding.llDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onSelectClick(position);
                }
            });
            itemBinding.llZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position, albumEntity);
                }
            });
            itemBinding.ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A non-zero image id is sent; otherwise the media id is used.
                    if (albumEntity.getImage_id() != 0) {
                        listener.onMediaClick(position, albumEntity.getImage_id());
                    } else {
                        listener.onMediaClick(position, albumEntity.getMediaid());
                    }
                }
            });
            // An empty photo URL is parsed as an empty Uri. The measured width and height are
            // stored on the entity before it is bound.
            Point size = PhotoMetadataUtils.getBitmapSize(Uri.parse(TextUtils.isEmpty(albumEntity.getPhotourl()) ? ""
                    : albumEntity.getPhotourl()), activity);
            albumEntity.setResizeX(size.x);
            albumEntity.setResizeY(size.y);
            itemBinding.setVariable(3, albumEntity);
            itemBinding.ivPhoto.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
            container.addView(itemBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemBinding.getRoot();
    }

    public void setListener(OnPhotoActionListener listener) {
        this.listener = listener;
    }

    public interface OnPhotoActionListener {
        void onSelectClick(int position);

        void onMediaClick(int position, int mediaId);

        void onItemClick(int position, AlbumEntity albumEntity);
    }
}
