/*
 * Shows a list of goods entries as tag buttons, one per row, each labelled with the entry's tag
 * name. RecyclerView calls onCreateViewHolder and onBindViewHolder, which delegate to
 * createAreaHolder and bindArea. The list passed to the constructor is held directly, so its size
 * drives getItemCount, and later changes to it appear only after the owner notifies the adapter.
 */
package com.ixvevel.chuji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.entity.funplay.OnlineChatData;
import com.ixvevel.chuji.widget.UIButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 专区adapter
 */
public class AreaAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The empty default is always replaced by the constructor's list; item count and binding read
     * whatever list was passed in.
     */
    private List<OnlineChatData.GoodsBean> goods = new ArrayList<>();

    public AreaAdapter(Context context, List<OnlineChatData.GoodsBean> goods) {
        this.context = context;
        this.goods = goods;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // The cast holds because createAreaHolder is the only source of holders for this adapter.
        bindArea((AreaViewHolder) holder, i);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createAreaHolder(viewGroup, i);
    }

    @NonNull
    public AreaViewHolder createAreaHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_online_chat_area, viewGroup, false);
        return new AreaViewHolder(v);
    }

    public void bindArea(@NonNull AreaViewHolder areaViewHolder, int i) {
        OnlineChatData.GoodsBean goodsBean = goods.get(i);
        areaViewHolder.tagButton.setText(goodsBean.getTagname());
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    public class AreaViewHolder extends RecyclerView.ViewHolder {
        UIButton tagButton;

        public AreaViewHolder(View itemView) {
            super(itemView);

            tagButton = itemView.findViewById(R.id.ubArea);
        }
    }
}
