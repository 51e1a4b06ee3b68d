/*
 * Shows an anchor's goods entries from search results as tag buttons, each labelled with the
 * entry's tag name, using the same row layout as AreaAdapter. onCreateViewHolder and
 * onBindViewHolder delegate to createGoodsHolder and bindGoods. The list given to the constructor
 * is held directly, so its size is the item count.
 */
package com.ixvevel.chuji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.entity.search.SearchAnchor;
import com.ixvevel.chuji.widget.UIButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 专区adapter
 */
public class SearchGoodsAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The empty default is always replaced by the constructor's list; SearchAnchorAdapter passes
     * it at most three entries.
     */
    private List<SearchAnchor.ListBean.GoodsBean> goods = new ArrayList<>();

    public SearchGoodsAdapter(Context context, List<SearchAnchor.ListBean.GoodsBean> goods) {
        this.context = context;
        this.goods = goods;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // The cast holds because createGoodsHolder is the only source of holders here.
        bindGoods((GoodsViewHolder) holder, i);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createGoodsHolder(viewGroup, i);
    }

    @NonNull
    public GoodsViewHolder createGoodsHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_online_chat_area, viewGroup, false);
        return new GoodsViewHolder(v);
    }

    public void bindGoods(@NonNull GoodsViewHolder areaViewHolder, int i) {
        SearchAnchor.ListBean.GoodsBean goodsBean = goods.get(i);
        areaViewHolder.tagButton.setText(goodsBean.getTagname());
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    public class GoodsViewHolder extends RecyclerView.ViewHolder {
        UIButton tagButton;

        public GoodsViewHolder(View itemView) {
            super(itemView);

            tagButton = itemView.findViewById(R.id.ubArea);
        }
    }
}
