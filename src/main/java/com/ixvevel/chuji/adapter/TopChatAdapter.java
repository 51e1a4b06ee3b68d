/*
 * Binds chat-partner cards in a RecyclerView, each showing a nickname, a status label with a
 * matching dot, a circular avatar, a rounded background image and a horizontal row of up to three
 * tags. bindTopChat builds a fresh TopChatAreaAdapter for the tags on every bind. Taps on either
 * the card or any of its tags go to the same OnTopChatClickListener callback with the card's
 * position and uid. Glide loads the avatar address twice, once for the avatar and once for the
 * background.
 */
package com.ixvevel.chuji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.ixvevel.chuji.R;
import com.ixvevel.chuji.entity.funplay.TopChatListData;

import java.util.ArrayList;
import java.util.List;

public class TopChatAdapter extends RecyclerView.Adapter {

    private List<TopChatListData> items = new ArrayList<>();
    private Context context;
    private OnTopChatClickListener listener;

    public TopChatAdapter(Context context, List<TopChatListData> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createTopChatHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createTopChatHolder is the only source of holders.
        bindTopChat((TopChatViewHolder) holder, position);
    }

    @NonNull
    public TopChatViewHolder createTopChatHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_top_chat, parent, false);

        return new TopChatViewHolder(view);
    }

    public void bindTopChat(@NonNull TopChatViewHolder holder, int position) {
        TopChatListData chat = items.get(position);
        holder.nicknameView.setText(chat.getNickname());
        // Status codes 1 to 7 each set a label and a dot, and codes 3 and 5 share the busy dot but
        // show different text. Any other code leaves both views as they were, so a recycled card
        // keeps the previous item's status.
        switch (chat.getChatstatus()) {
            case 1:
                //展示在线
                holder.statusView.setText(context.getResources().getString(R.string.online));
                holder.statusIconView.setBackgroundResource(R.drawable.circle_onlie);
                break;
            case 2:
                //展示在线聊天
                holder.statusView.setText(context.getResources().getString(R.string.online_chat));
                holder.statusIconView.setBackgroundResource(R.drawable.circle_chat);
                break;
            case 3:
                //展示语音中
                holder.statusView.setText(context.getResources().getString(R.string.voice_play));
                holder.statusIconView.setBackgroundResource(R.drawable.circle_busy);
                break;
            case 4:
                //展示通话中
                holder.statusView.setText(context.getResources().getString(R.string.call));
                holder.statusIconView.setBackgroundResource(R.drawable.circle_call);
                break;
            case 5:
                //展示忙线
                holder.statusView.setText(context.getResources().getString(R.string.busy));
                holder.statusIconView.setBackgroundResource(R.drawable.circle_busy);
                break;
            case 6:
                //展示免打扰
                holder.statusView.setText(context.getResources().getString(R.string.no_disturb));
                holder.statusIconView.setBackgroundResource(R.drawable.circle_no_disturb);
                break;
            case 7:
                //展示离线
                holder.statusView.setText(context.getResources().getString(R.string.outline));
                holder.statusIconView.setBackgroundResource(R.drawable.circle_outline);
                break;
            default:
                break;
        }

        // The avatar is circle-cropped and shows default_header until it loads. It skips the disk
        // cache but may still come from memory.
        RequestOptions options = RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false);

        ((RequestBuilder) Glide.with(context)
                .load(chat.getAvatar())
                .placeholder(R.drawable.default_header))
                .apply(options)
                .into(holder.avatarView);

        // The same avatar address fills the background, which is center-cropped and then given
        // 20-pixel rounded corners.
        RoundedCorners transformation = new RoundedCorners(20);
        RequestOptions requestOptions = new RequestOptions().transform(new CenterCrop(), transformation);
        Glide.with(context).load(chat.getAvatar()).apply(requestOptions).into(holder.backgroundView);

        // Show at most three area tags
        List<TopChatListData.GoodsBean> goodsList = new ArrayList<>();
        // Null goods give no tags, and fewer than four are copied whole. Otherwise only indices 0
        // to 2 are kept, so five tags show the first three.
        if (chat.getGoods() != null) {
            if (chat.getGoods().size() < 4) {
                goodsList.addAll(chat.getGoods());
            } else {
                for (int i = 0; i < 3; i++) {
                    goodsList.add(chat.getGoods().get(i));
                }
            }
        }

        // A new layout manager and tag adapter are made on every bind, replacing whatever the
        // recycled card held.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        holder.areaList.setLayoutManager(linearLayoutManager);

        TopChatAreaAdapter areaAdapter = new TopChatAreaAdapter(context, goodsList);
        // A tag tap ignores the tag's own position and reports the card, the same as tapping the
        // card itself.
        areaAdapter.setListener(new TopChatAreaAdapter.OnAreaClickListener() {
            @Override
            public void onAreaClick(int position) {
                // getAdapterPosition is read at tap time, so it reflects moves since binding and
                // is RecyclerView.NO_POSITION if the card has left the adapter.
                listener.onTopChatClick(holder.getAdapterPosition(), chat.getUid());
            }
        });
        holder.areaList.setAdapter(areaAdapter);

        // setListener must have run before the first tap, because the listener is invoked
        // directly.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onTopChatClick(holder.getAdapterPosition(), chat.getUid());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(OnTopChatClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the card's adapter position at tap time and the chat partner's uid.
     */
    public interface OnTopChatClickListener {
        void onTopChatClick(int position, int uid);
    }

    /**
     * Looks up every child view once when the card is created, so binding does not search the
     * hierarchy again.
     */
    public class TopChatViewHolder extends RecyclerView.ViewHolder {
        TextView nicknameView;
        TextView statusView;
        ImageView avatarView;
        ImageView backgroundView;
        ImageView statusIconView;
        RecyclerView areaList;
        FrameLayout topChatLayout;

        public TopChatViewHolder(@NonNull View itemView) {
            super(itemView);

            nicknameView = itemView.findViewById(R.id.tvNickName);
            statusView = itemView.findViewById(R.id.tvStatus);
            avatarView = itemView.findViewById(R.id.ivHeader);
            backgroundView = itemView.findViewById(R.id.ivBackground);
            statusIconView = itemView.findViewById(R.id.ivStatus);
            areaList = itemView.findViewById(R.id.rvArea);
            topChatLayout = itemView.findViewById(R.id.flTopChat);
        }
    }
}
