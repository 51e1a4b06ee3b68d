/*
 * Binds searched anchors into the same row layout used for online chat entries. Each row has a
 * nickname, a status label with a coloured dot, a circular avatar with a default placeholder, a
 * horizontal strip of at most three goods tags served by SearchGoodsAdapter, and a button that
 * opens the anchor's home page. bindAnchor builds each row and reports button taps through the
 * listener set by setAnchorClickListener. The constructor's list is held directly and drives
 * getItemCount.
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
import com.ixvevel.chuji.entity.search.SearchAnchor;
import com.ixvevel.chuji.widget.UIButton;
import com.ixvevel.module_base.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索主播adapter
 */
public class SearchAnchorAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<SearchAnchor.ListBean> anchors = new ArrayList<>();
    /**
     * Set through setAnchorClickListener; the home button's click handler calls it directly, so it
     * has to be set before any row is tapped.
     */
    private OnAnchorClickListener listener;

    public SearchAnchorAdapter(Context context, List<SearchAnchor.ListBean> anchors) {
        this.context = context;
        this.anchors = anchors;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        bindAnchor((AnchorViewHolder) holder, i);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createAnchorHolder(viewGroup, i);
    }

    @NonNull
    public AnchorViewHolder createAnchorHolder(@NonNull ViewGroup viewGroup, int i) {
        // Reuses the item_online_chat row layout, so the holder looks up the same view ids as the
        // online chat rows.
        View v = LayoutInflater.from(context).inflate(R.layout.item_online_chat, viewGroup, false);
        return new AnchorViewHolder(v);
    }

    public void bindAnchor(@NonNull AnchorViewHolder chatViewHolder, int i) {
        SearchAnchor.ListBean chat = anchors.get(i);
        chatViewHolder.nicknameView.setText(chat.getNickname());
        // Maps the numeric chat status to a label and a dot drawable; for example, status 6 gets
        // the no-disturb text and dot. Statuses 3 and 5 share the busy dot. Any value outside 1 to
        // 7 leaves both views untouched, so a recycled row keeps its previous status.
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

        // The real avatar is preferred, falling back to the plain avatar when it is empty;
        // default_header is shown while the image loads.
        if (!StringUtil.isEmpty(chat.getRealavatar())) {
            ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context).load(chat.getRealavatar()).placeholder(R.drawable.default_header))
                    .apply(options).into(chatViewHolder.headerView);
        } else {
            ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context).load(chat.getAvatar()).placeholder(R.drawable.default_header))
                    .apply(options).into(chatViewHolder.headerView);
        }

        // A null or empty goods list leaves the strip empty. Otherwise a list of up to three is
        // copied whole and a longer one keeps its first three, so seven goods give three tags.
        List<SearchAnchor.ListBean.GoodsBean> goods = new ArrayList<>();
        if (chat.getGoods() != null) {
            if(chat.getGoods().size() > 0) {
                if (chat.getGoods().size() < 4) {
                    goods.addAll(chat.getGoods());
                } else {
                    for (int j = 0; j < 3; j++) {
                        goods.add(chat.getGoods().get(j));
                    }
                }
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
        // A fresh horizontal layout manager and a new SearchGoodsAdapter are attached on every
        // bind, replacing whatever the recycled row held.
        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        chatViewHolder.areaList.setLayoutManager(manager);
        SearchGoodsAdapter areaAdapter = new SearchGoodsAdapter(context, goods);
        chatViewHolder.areaList.setAdapter(areaAdapter);
        // 进入主页
        chatViewHolder.intoHomeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time with getAdapterPosition, so it tracks moved
                // rows and can be RecyclerView.NO_POSITION during removal. The uid comes from the
                // anchor captured at bind time.
                listener.onAnchorClick(chatViewHolder.getAdapterPosition(), chat.getUid());
            }
        });
    }

    @Override
    public int getItemCount() {
        return anchors.size();
    }

    /**
     * Caches the row's child views, looked up once when the row is inflated.
     */
    public class AnchorViewHolder extends RecyclerView.ViewHolder {
        TextView nicknameView;
        TextView statusView;
        ImageView headerView;
        ImageView statusIconView;
        RecyclerView areaList;
        UIButton intoHomeButton;

        public AnchorViewHolder(View itemView) {
            super(itemView);

            nicknameView = itemView.findViewById(R.id.tvNickName);
            statusView = itemView.findViewById(R.id.tvStatus);
            headerView = itemView.findViewById(R.id.ivHeader);
            statusIconView = itemView.findViewById(R.id.ivStatus);
            areaList = itemView.findViewById(R.id.rvArea);
            intoHomeButton = itemView.findViewById(R.id.ubIntoHome);
        }
    }

    public void setAnchorClickListener(OnAnchorClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the row position and the anchor's uid when the home button is tapped.
     */
    public interface OnAnchorClickListener {
        void onAnchorClick(int position, int uid);
    }
}
