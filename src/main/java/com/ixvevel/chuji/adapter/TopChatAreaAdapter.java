/*
 * Shows a chat card's tags as a RecyclerView of buttons labelled with each tag name and reports
 * taps to an OnAreaClickListener. TopChatAdapter builds one fresh per card with at most three
 * tags, and the list handed in is used as is. onCreateViewHolder and onBindViewHolder delegate to
 * createAreaHolder, which inflates item_top_chat_area, and to bindArea.
 */
package com.ixvevel.chuji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.entity.funplay.TopChatListData;
import com.ixvevel.chuji.widget.UIButton;

import java.util.ArrayList;
import java.util.List;

public class TopChatAreaAdapter extends RecyclerView.Adapter {

    private List<TopChatListData.GoodsBean> goods = new ArrayList<>();
    private Context context;
    private OnAreaClickListener listener;

    public TopChatAreaAdapter(Context context, List<TopChatListData.GoodsBean> items) {
        this.context = context;
        this.goods = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createAreaHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // createAreaHolder supplies every holder, so the cast to AreaViewHolder matches.
        bindArea((AreaViewHolder) holder, position);
    }

    @NonNull
    public AreaViewHolder createAreaHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_top_chat_area, parent, false);

        return new AreaViewHolder(view);
    }

    public void bindArea(@NonNull AreaViewHolder holder, int position) {
        TopChatListData.GoodsBean area = goods.get(position);

        holder.areaButton.setText(area.getTagname());
        // The position is read when the tag is tapped, not when it is bound, so it follows later
        // moves. setListener must come first, because the callback is called directly.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAreaClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    public void setListener(OnAreaClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped tag's adapter position.
     */
    public interface OnAreaClickListener {
        void onAreaClick(int position);
    }

    public class AreaViewHolder extends RecyclerView.ViewHolder {

        UIButton areaButton;

        public AreaViewHolder(@NonNull View itemView) {
            super(itemView);

            areaButton = itemView.findViewById(R.id.ubArea);
        }
    }
}
