/*
 * Shows a list of plain strings as tag labels, one text view per row, inflated from
 * item_evaluate_tag. onCreateViewHolder and onBindViewHolder delegate to createTagHolder and
 * bindTag. The constructor's list is held directly, so changes to it appear only after the owner
 * notifies the adapter.
 */
package com.ixvevel.chuji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.chuji.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签adapter
 */
public class TagAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The empty default is always replaced by the constructor's list, whose size is the item
     * count.
     */
    private List<String> items = new ArrayList<>();

    public TagAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        bindTag((TagViewHolder) holder, i);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createTagHolder(viewGroup, i);
    }

    @NonNull
    public TagViewHolder createTagHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_evaluate_tag, viewGroup, false);
        return new TagViewHolder(v);
    }

    public void bindTag(@NonNull TagViewHolder tagViewHolder, int i) {
        String tag = items.get(i);
        // Each string is shown as given, with no trimming or formatting.
        tagViewHolder.tagText.setText(tag);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class TagViewHolder extends RecyclerView.ViewHolder {
        TextView tagText;

        public TagViewHolder(View itemView) {
            super(itemView);

            tagText = itemView.findViewById(R.id.tvTag);
        }
    }
}
