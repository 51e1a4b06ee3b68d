/*
 * Feeds a list of ShareBean entries to an AdapterView, one row per entry showing a name and an
 * icon. getView inflates item_share only when no recycled view is offered, and it caches the two
 * child views in a ShareViewHolder stored as the view's tag. When a view is reused, it reads them
 * back from that tag.
 */
package com.ixvevel.chuji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.entity.ShareBean;

import java.util.ArrayList;
import java.util.List;

public class ShareAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<ShareBean> shares = new ArrayList<>();

    public ShareAdapter(Context mContext, List<ShareBean> datas) {
        this.context = mContext;
        shares = datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return shares.size();
    }

    @Override
    public Object getItem(int i) {
        return shares.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is just its position.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ShareViewHolder viewHolder;
        if (convertView == null) {
            // No parent is passed, so layout attributes on the root of item_share are not applied.
            convertView = inflater.inflate(R.layout.item_share, null);
            viewHolder = new ShareViewHolder();

            viewHolder.nameView = convertView.findViewById(R.id.tvShareName);
            viewHolder.iconView = convertView.findViewById(R.id.ivShareIcon);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ShareViewHolder) convertView.getTag();
        }

        ShareBean vicunaShareEntity = shares.get(i);

        viewHolder.nameView.setText(vicunaShareEntity.getName());
        // getImage is used as a drawable resource id and set as the background, not as the image
        // source.
        viewHolder.iconView.setBackgroundResource(vicunaShareEntity.getImage());

        return convertView;
    }

    class ShareViewHolder {
        TextView nameView;
        ImageView iconView;
    }
}
