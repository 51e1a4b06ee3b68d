/*
 * Shows a list of ListItem objects in a RecyclerView, where each item's view type doubles as the
 * layout resource that data binding inflates for it. onCreateViewHolder inflates that layout into
 * a BindingViewHolder, and onBindViewHolder hands the item, its position and the two optional
 * click listeners to that binding as variables. The item list is shared by reference with callers,
 * and the adapter never calls any notify method itself. Under a GridLayoutManager, footer items
 * are stretched across the whole row.
 */
package com.ixvevel.chuji.adapter2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ItemListAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, so getItemCount returns 0 until setItems is called.
     */
    private List<ListItem> items = new ArrayList<>();

    /**
     * Each constructor sets at most one listener; the other stays null and is still passed to the
     * layout, as null.
     */
    private OnItemClickListener itemClickListener;
    private OnItemChildClickListener itemChildClickListener;

    public ItemListAdapter() {
    }

    public ItemListAdapter(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public ItemListAdapter(OnItemChildClickListener itemChildClickListener) {
        this.itemChildClickListener = itemChildClickListener;
    }

    @NonNull
    public BindingViewHolder createBindingViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is a layout resource id taken from ListItem.getViewType; attachToRoot is false
        // because RecyclerView adds the item view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                viewType, parent, false);
        return new BindingViewHolder(binding);
    }

    public void bindViewHolder(@NonNull BindingViewHolder holder, int position) {
        holder.bind(items.get(position), itemClickListener, itemChildClickListener, position);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the layout id means items that share a layout also share recycled holders.
        return items.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from onCreateViewHolder below.
        bindViewHolder((BindingViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createBindingViewHolder(parent, viewType);
    }

    public List<ListItem> getItems() {
        return items;
    }

    public void setItems(List<ListItem> items) {
        // Keeps the caller's list as is; after changing it, the caller must notify the adapter,
        // since nothing here does.
        this.items = items;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        //获取GridLayoutManager的管理者
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();

        // Other layout managers keep their default span handling.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example: with a span count of 3, a footer returns 3 and fills its own row,
                    // while three ordinary items share a row.
                    boolean isFooterType = items.get(position).isFooter();
                    //如果是Footer的话，则占据spancount个位置，否则就占据一个位置
                    return isFooterType ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * Keeps the binding made for this row, so bind can set variables on it without looking up
     * views again.
     */
    static class BindingViewHolder extends RecyclerView.ViewHolder {

        ViewDataBinding binding;

        public BindingViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(ListItem bean, OnItemClickListener itemClickListener,
                         OnItemChildClickListener itemChildClickListener, int position) {
            // data binding variable ids
            binding.setVariable(3, bean);
            binding.setVariable(9, position);
            binding.setVariable(5, itemClickListener);
            binding.setVariable(10, itemChildClickListener);
            // Applies the variables now rather than on the next frame, so a recycled row never
            // shows the previous item's data while scrolling.
            binding.executePendingBindings();
        }
    }
}
