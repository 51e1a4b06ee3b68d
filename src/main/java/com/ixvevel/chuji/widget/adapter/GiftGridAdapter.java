/*
 * Shows one page of a shared gift list in a grid. Each cell's views are built in code once and
 * reused through a holder stored in the view's tag. Every bind loads the icon with Glide, shows
 * the name and the diamond price, and sets a fresh rounded background that has a pink border only
 * when the gift is selected.
 */
package com.ixvevel.chuji.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvevel.chuji.entity.gift.GiftData;

import java.util.List;

/**
 * 一页礼物：显示 gifts 中第 page 页的 pageSize 个，item id 是礼物在整个列表中的下标，选中的礼物有描边
 */
public class GiftGridAdapter extends BaseAdapter {

    private final List<GiftData.GiftsBean> gifts;
    private final Context context;
    private final int page;
    private final int pageSize;

    public GiftGridAdapter(List<GiftData.GiftsBean> gifts, Context context, int page, int pageSize) {
        this.gifts = gifts;
        this.context = context;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public int getCount() {
        // For example, with 18 gifts and a pageSize of 8, page 0 holds 8, page 2 holds 2, and page
        // 3 gives -6, which is clamped to 0.
        return Math.max(0, Math.min(pageSize, gifts.size() - page * pageSize));
    }

    @Override
    public GiftData.GiftsBean getItem(int position) {
        // The position on the page is shifted to the index in the whole list: page 2, position 1
        // is gift 17.
        return gifts.get(page * pageSize + position);
    }

    @Override
    public long getItemId(int position) {
        // The id is that same index in the whole list, so a click handler can map a cell back to
        // the full list.
        return page * pageSize + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GiftHolder holder;
        // A recycled cell brings its holder along in the tag, so the views are built only once per
        // cell.
        if (convertView == null) {
            holder = new GiftHolder(context);
            convertView = holder.root;
            convertView.setTag(holder);
        } else {
            holder = (GiftHolder) convertView.getTag();
        }
        GiftData.GiftsBean gift = getItem(position);
        Glide.with(context).load(gift.getGifticon_text()).into(holder.icon);
        holder.name.setText(gift.getName());
        holder.diamonds.setText(gift.getDiamonds() + "钻");
        GradientDrawable border = new GradientDrawable();
        border.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        // The stroke width of 2 is in raw pixels. An unselected gift gets width 0, which means no
        // border, while the corners are 8 dp.
        border.setStroke(gift.isSelect() ? 2 : 0, Color.parseColor("#FE5D92"));
        holder.root.setBackground(border);
        return convertView;
    }

    /**
     * The holder builds a centered vertical column with a 48 dp icon, the name in dark gray and
     * the price in gray.
     */
    private static class GiftHolder {
        final LinearLayout root;
        final ImageView icon;
        final TextView name;
        final TextView diamonds;

        GiftHolder(Context context) {
            int iconSize = (int) (48 * context.getResources().getDisplayMetrics().density);
            root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER_HORIZONTAL);
            icon = new ImageView(context);
            name = new TextView(context);
            name.setTextColor(Color.DKGRAY);
            diamonds = new TextView(context);
            diamonds.setTextColor(Color.GRAY);
            root.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
            root.addView(name);
            root.addView(diamonds);
        }
    }
}
