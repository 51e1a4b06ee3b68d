/*
 * Binds online chat entries into rows that show a nickname, a status label with a coloured dot, a
 * circular avatar, a horizontal strip of at most three goods tags and a button that opens the
 * person's home page. bindChat builds each row and nests an AreaAdapter inside the row's inner
 * RecyclerView. It reports button taps through the listener set by setChatClickListener. The
 * constructor's list is held directly and drives getItemCount.
 */
package com.ixvevel.chuji.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.entity.funplay.OnlineChatData;
import com.ixvevel.chuji.widget.UIButton;
import com.ixvevel.module_base.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线聊天adapter
 */
public class OnlineChatAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<OnlineChatData> chats = new ArrayList<>();
    /**
     * Set through setChatClickListener; the home button's click handler calls it directly, so it
     * has to be set before any row is tapped.
     */
    private OnChatClickListener listener;

    public OnlineChatAdapter(Context context, List<OnlineChatData> chats) {
        this.context = context;
        this.chats = chats;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        bindChat((OnlineChatViewHolder) holder, i);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createChatHolder(viewGroup, i);
    }

    @NonNull
    public OnlineChatViewHolder createChatHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_online_chat, viewGroup, false);
        return new OnlineChatViewHolder(v);
    }

    public void bindChat(@NonNull OnlineChatViewHolder chatViewHolder, int i) {
        OnlineChatData chat = chats.get(i);
        chatViewHolder.nicknameView.setText(chat.getNickname());
        // Maps the numeric chat status to a label and a dot drawable; for example, status 4 gets
        // the call text and the call dot. Statuses 3 and 5 share the busy dot. Any value outside 1
        // to 7 leaves both views untouched, so a recycled row keeps the status shown for its
        // previous entry.
        switch (chat.getChatstatus()) {
            case 1:
                // 在线
                chatViewHolder.statusView.setText(context.getResources().getString(R.string.online));
                chatViewHolder.statusIconView.setBackgroundResource(R.drawable.circle_onlie);
                break;
            case 2:
                // 在线聊天
                chatViewHolder.statusView.setText(context.getResources().getString(R.string.online_chat));
                chatViewHolder.statusIconView.setBackgroundResource(R.drawable.circle_chat);
                break;
            case 3:
                // 在线语音
                chatViewHolder.statusView.setText(context.getResources().getString(R.string.voice_play));
                chatViewHolder.statusIconView.setBackgroundResource(R.drawable.circle_busy);
                break;
            case 4:
                // 通话中
                chatViewHolder.statusView.setText(context.getResources().getString(R.string.call));
                chatViewHolder.statusIconView.setBackgroundResource(R.drawable.circle_call);
                break;
            case 5:
                // 忙碌
                chatViewHolder.statusView.setText(context.getResources().getString(R.string.busy));
                chatViewHolder.statusIconView.setBackgroundResource(R.drawable.circle_busy);
                break;
            case 6:
                // 勿扰
                chatViewHolder.statusView.setText(context.getResources().getString(R.string.no_disturb));
                chatViewHolder.statusIconView.setBackgroundResource(R.drawable.circle_no_disturb);
                break;
            case 7:
                // 离线
                chatViewHolder.statusView.setText(context.getResources().getString(R.string.outline));
                chatViewHolder.statusIconView.setBackgroundResource(R.drawable.circle_outline);
                break;
            default:
                break;
        }

        // Circle-crops the avatar and bypasses both Glide's disk cache and its memory cache, so
        // every bind loads the image again from its source.
        com.bumptech.glide.request.RequestOptions options = com.bumptech.glide.request.RequestOptions.circleCropTransform().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true);

        // The real avatar is preferred; the plain avatar is used only when the real one is empty.
        if (!StringUtil.isEmpty(chat.getRealavatar())) {
            com.bumptech.glide.Glide.with(context).load(chat.getRealavatar()).apply(options).into(chatViewHolder.headerView);
        } else {
            com.bumptech.glide.Glide.with(context).load(chat.getAvatar()).apply(options).into(chatViewHolder.headerView);
        }

        // Keeps at most three tags. A list of up to three is copied whole and a longer one keeps
        // its first three; for example, five goods give the first three tags and three goods give
        // all three.
        List<OnlineChatData.GoodsBean> goods = new ArrayList<>();
        if (chat.getGoods().size() < 4) {
            goods.addAll(chat.getGoods());
        } else {
            for (int j = 0; j < 3; j++) {
                goods.add(chat.getGoods().get(j));
            }
        }
        // 复用的item已有间距装饰，不再重复添加
        if (chatViewHolder.areaList.getItemDecorationCount() == 0) {
            chatViewHolder.areaList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Puts a 10 px gap to the right of every tag chip, with no other offset.
                    outRect.set(0, 0, 10, 0);
                }
            });
        }
        // A fresh horizontal layout manager and a new AreaAdapter are attached on every bind,
        // replacing whatever the recycled row held.
        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        chatViewHolder.areaList.setLayoutManager(manager);
        AreaAdapter areaAdapter = new AreaAdapter(context, goods);
        chatViewHolder.areaList.setAdapter(areaAdapter);
        // 进入主页
        chatViewHolder.intoHomeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time with getAdapterPosition, so it reflects where
                // the row is now even after items move, and it can be RecyclerView.NO_POSITION
                // while the row is being removed. The uid comes from the entry captured when the
                // row was bound.
                listener.onChatClick(chatViewHolder.getAdapterPosition(), chat.getUid());
            }
        });
    }

    @Override
    public int getItemCount() {
        return chats.size();
    }

    /**
     * Caches the row's child views, looked up once when the row is inflated from item_online_chat.
     */
    public class OnlineChatViewHolder extends RecyclerView.ViewHolder {
        TextView nicknameView;
        TextView statusView;
        ImageView headerView;
        ImageView statusIconView;
        RecyclerView areaList;
        UIButton intoHomeButton;

        public OnlineChatViewHolder(View itemView) {
            super(itemView);

            nicknameView = itemView.findViewById(R.id.tvNickName);
            statusView = itemView.findViewById(R.id.tvStatus);
            headerView = itemView.findViewById(R.id.ivHeader);
            statusIconView = itemView.findViewById(R.id.ivStatus);
            areaList = itemView.findViewById(R.id.rvArea);
            intoHomeButton = itemView.findViewById(R.id.ubIntoHome);
        }
    }

    public void setChatClickListener(OnChatClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the row position and the entry's uid when the home button is tapped.
     */
    public interface OnChatClickListener {
        void onChatClick(int position, int uid);
    }
}
