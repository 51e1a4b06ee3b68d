/*
 * Lists recharge options. Each row shows the diamond amount, a price with an enlarged currency
 * sign, an optional first-charge badge and a selected or unselected look. Selection state lives in
 * each RechargeEntity; the adapter never changes it and only reports the tapped position through
 * the listener.
 */
package com.ixvevel.chuji.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.entity.my.RechargeEntity;

import java.util.List;

public class RechargeAdapter extends RecyclerView.Adapter {

    private List<RechargeEntity> items;
    /**
     * Public as well as settable through setListener; onItemSelected is called on each row tap.
     */
    public OnRechargeSelectListener listener;

    public RechargeAdapter(List<RechargeEntity> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new RechargeViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recharge_dialog, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        try {
            // The cast holds because onCreateViewHolder only creates RechargeViewHolder.
            RechargeViewHolder holder = (RechargeViewHolder) viewHolder;
            RechargeEntity entity = items.get(i);
            // The badge shows only when first_charge is 1, but its text is set in both cases.
            if (entity.getFirst_charge() == 1) {
                holder.firstRechargeView.setVisibility(View.VISIBLE);
            } else {
                holder.firstRechargeView.setVisibility(View.GONE);
            }
            holder.firstRechargeView.setText(entity.getFirst_money_text());

            // Both branches set every selection-dependent property (background, tag visibility,
            // badge colours, selected and focus state), so a recycled row never keeps the previous
            // entry's look.
            if (entity.isSelected()) {
                holder.firstRechargeView.setSelected(true);
                holder.firstRechargeView.requestFocus();
                holder.firstRechargeView.setFocusable(true);
                holder.firstRechargeView.setFocusableInTouchMode(true);
                holder.itemView.setBackgroundResource(R.drawable.shape_recharge_select);
                holder.tagView.setVisibility(View.VISIBLE);
                holder.firstRechargeView.setBackgroundResource(R.drawable.shape_recharge_first_select);
                holder.firstRechargeView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white));
            } else {
                holder.firstRechargeView.setText(entity.getFirst_money_text());
                holder.firstRechargeView.setFocusable(false);
                holder.firstRechargeView.setSelected(false);
                holder.firstRechargeView.setFocusableInTouchMode(false);
                holder.tagView.setVisibility(View.GONE);
                holder.itemView.setBackgroundResource(R.drawable.shape_recharge_unselect);
                holder.firstRechargeView.setBackgroundResource(R.drawable.shape_recharge_first);
                holder.firstRechargeView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_theme));
            }
            // For example, a diamond value of 60 shows as 60钻.
            holder.diamondView.setText(entity.getDiamond() + "钻");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position captured at bind time; taps are ignored while no
                    // listener is set.
                    if (listener != null) {
                        listener.onItemSelected(i);
                    }
                }
            });
            SpannableStringBuilder style2 = new SpannableStringBuilder();
            // For example, money 30 gives ¥30. The span covers index 0 to 1, so only the currency
            // sign is drawn at 40 px.
            style2.append("¥" + entity.getMoney());
            style2.setSpan(new AbsoluteSizeSpan(40), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.moneyView.setText(style2);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(OnRechargeSelectListener listener) {
        this.listener = listener;
    }

    public interface OnRechargeSelectListener {
        void onItemSelected(int position);
    }

    /**
     * Holds the row's four text views, looked up once from item_recharge_dialog.
     */
    static class RechargeViewHolder extends RecyclerView.ViewHolder {
        TextView diamondView;
        TextView moneyView;
        TextView tagView;
        TextView firstRechargeView;

        public RechargeViewHolder(@NonNull View itemView) {
            super(itemView);

            diamondView = itemView.findViewById(R.id.tv_zuan);
            moneyView = itemView.findViewById(R.id.tv_money);
            tagView = itemView.findViewById(R.id.tv_tag);
            firstRechargeView = itemView.findViewById(R.id.tv_first_recharge);
        }
    }
}
