/*
 * Shows stored search-history entries as a RecyclerView list of one-text rows and reports a tapped
 * row's title to a registered listener. RecyclerView's onCreateViewHolder and onBindViewHolder
 * hand off to two helpers: createWordHolder inflates item_search_word, and bindWord fills the
 * TextView and attaches the click handler. The constructor keeps the caller's list itself, so
 * later changes to that list appear only after the caller notifies the adapter.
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
import com.ixvevel.module_base.db.model.SearchHistoryEntity;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter {

    /**
     * The constructor replaces this with its argument, so the empty list is never used once
     * construction finishes.
     */
    private List<SearchHistoryEntity> items = new ArrayList<>();
    private Context context;
    private OnWordClickListener listener;

    public SearchHistoryAdapter(Context context, List<SearchHistoryEntity> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createWordHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createWordHolder returns a HistoryViewHolder for every viewType.
        bindWord((HistoryViewHolder)holder, position);
    }

    @NonNull
    public HistoryViewHolder createWordHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_word, parent, false);

        return new HistoryViewHolder(view);
    }

    public void bindWord(@NonNull HistoryViewHolder holder, int position) {
        SearchHistoryEntity entity = items.get(position);
        holder.wordView.setText(entity.getTitle());

        // The handler is set again on every bind, so a recycled row reports its current entry's
        // title. setListener must run before any tap, because the listener is called directly.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onWordClick(entity.getTitle());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(OnWordClickListener listener) {
        this.listener = listener;
    }

    public interface OnWordClickListener {
        void onWordClick(String title);
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView wordView;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);

            wordView = itemView.findViewById(R.id.tvWord);
        }
    }
}
