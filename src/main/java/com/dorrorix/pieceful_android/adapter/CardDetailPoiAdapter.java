/*
 * Turns a list of Poi objects into RecyclerView rows. Each row shows an icon picked from the poi's
 * numeric tag, a display name and the address. The adapter keeps a reference to the caller's list,
 * so edits to that list appear only after the caller notifies the adapter.
 */
package com.dorrorix.pieceful_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.lib.common.tools.BussinessTools;
import com.dorrorix.pieceful_android.lib.entity.primitive.Poi;
import com.dorrorix.pieceful_android.lib.ui.common.LocationTagView;

import java.util.List;

/**
 * 卡片提到的地点：类型图标、名称和地址
 */
public class CardDetailPoiAdapter extends RecyclerView.Adapter<CardDetailPoiAdapter.ViewHolder> {

    private Context context;
    private List<Poi> mPois;

    /**
     * The list may be null; getItemCount then reports zero rows, so onBindViewHolder is never
     * called.
     */
    public CardDetailPoiAdapter(Context context, List<Poi> pois) {
        this.context = context;
        mPois = pois;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_card_detail_poi, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Poi poi = mPois.get(position);
        // LocationTagView maps the int tag to an image on the view; the tag values themselves are
        // not interpreted here.
        LocationTagView.setImageView(holder.mTag, poi.getTag());
        // getName returns name_cn when it is not empty, otherwise name_en, and "" when both are
        // null, so setText never receives null.
        holder.mName.setText(BussinessTools.getName(poi.getName_cn(), poi.getName_en()));
        holder.mAddress.setText(poi.getAddress());
    }

    @Override
    public int getItemCount() {
        return mPois == null ? 0 : mPois.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mTag;
        TextView mName;
        TextView mAddress;

        public ViewHolder(View itemView) {
            super(itemView);
            // These three ids must exist in item_card_detail_poi, because onBindViewHolder uses
            // the fields without a null check.
            mTag = (ImageView) itemView.findViewById(R.id.card_poi_tag);
            mName = (TextView) itemView.findViewById(R.id.card_poi_name);
            mAddress = (TextView) itemView.findViewById(R.id.card_poi_address);
        }
    }
}
