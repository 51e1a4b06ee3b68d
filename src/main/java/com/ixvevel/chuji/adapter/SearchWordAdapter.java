/*
 * Lists plain search words in a RecyclerView and passes the tapped word to a registered listener.
 * onCreateViewHolder and onBindViewHolder delegate to two helpers: createWordHolder inflates the
 * same item_search_word row layout, and bindWord sets the text and the click handler. The caller's
 * list is held by reference and is not copied.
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

public class SearchWordAdapter extends RecyclerView.Adapter {

    private List<String> items = new ArrayList<>();
    private Context context;
    private OnWordClickListener listener;

    public SearchWordAdapter(Context context, List<String> items) {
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
        // Every holder comes from createWordHolder, so the cast to WordViewHolder always matches.
        bindWord((WordViewHolder)holder, position);
    }

    @NonNull
    public WordViewHolder createWordHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies the layout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_word, parent, false);

        return new WordViewHolder(view);
    }

    public void bindWord(@NonNull WordViewHolder holder, int position) {
        String word = items.get(position);
        holder.wordView.setText(word);

        // The handler captures the word bound at this position. setListener must already have been
        // called by the time a row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onWordClick(word);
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

    public class WordViewHolder extends RecyclerView.ViewHolder {
        TextView wordView;

        public WordViewHolder(@NonNull View itemView) {
            super(itemView);

            wordView = itemView.findViewById(R.id.tvWord);
        }
    }
}
