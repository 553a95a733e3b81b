/*
 * Shows destinations as a single-choice list of city rows, each with a checkbox that mirrors
 * Destination.isChecked. Tapping a row marks that destination checked, unchecks the one tapped
 * before it, and rebinds both rows. It then passes the destination's id, display name, cover image
 * URL and map bounds to the hosting BackpackInfoActivity. The checked flags live in the
 * Destination objects, and mLastCheckedPosition only remembers the row this adapter checked last.
 */
package com.dorrorix.pieceful_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.lib.common.tools.BussinessTools;
import com.dorrorix.pieceful_android.lib.entity.primitive.Destination;
import com.dorrorix.pieceful_android.lib.utils.ImageUtils;
import com.dorrorix.pieceful_android.ui.activity.backpack.BackpackInfoActivity;

import java.util.ArrayList;

public class BackpackDestinationsAdapter extends RecyclerView.Adapter<BackpackDestinationsAdapter.ViewHolder> {

    private ArrayList<Destination> mDestinations;
    /**
     * -1 means no row has been tapped yet. A destination already checked in the data is not known
     * here, so the first tap does not clear it.
     */
    private int mLastCheckedPosition = -1;
    private Context context;

    public BackpackDestinationsAdapter(Context context, ArrayList<Destination> destinations) {
        super();
        this.context = context;
        mDestinations = destinations;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_backpack_city_name)
        TextView mCityName;
        @Bind(R.id.checkbox_item_backpack_city)
        CheckBox mCheckBox;
        @Bind(R.id.rel_item_backpack_city)
        RelativeLayout mItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_backpack_city, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Destination destination = mDestinations.get(position);
        String name_cn = destination.getName_cn();
        String name_en = destination.getName_en();

        final String mCityName = BussinessTools.getName(name_cn, name_en);    // 题目

        holder.mCityName.setText(mCityName);
        // Holders are recycled, so the checkbox is always set from the destination's own flag.
        holder.mCheckBox.setChecked(false);
        final boolean isChecked = destination.isChecked();
        if (isChecked) {
            holder.mCheckBox.setChecked(true);
        } else {
            holder.mCheckBox.setChecked(false);
        }


        // The click casts context to BackpackInfoActivity, so this adapter must be created with
        // that activity as its context.
        holder.mItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The previous choice is cleared only when one exists and differs from this row.
                // Tapping the checked row again leaves it checked and just repeats the callback.
                if (position != mLastCheckedPosition && mLastCheckedPosition >= 0) {
                    mDestinations.get(mLastCheckedPosition).setChecked(false);
                    notifyItemChanged(mLastCheckedPosition);
                }
                destination.setChecked(true);
                mLastCheckedPosition = position;
                // notifyItemChanged rebinds the row, so its checkbox is redrawn from the updated
                // flag.
                notifyItemChanged(position);
                String mPicUrl = ImageUtils.getTranImageUrl(destination.getCoverPic());

                // The north-east corner takes the north latitude and east longitude, and the
                // south-west corner takes the south and west values. Including both corners makes
                // the builder span the whole box.
                LatLng northeast = new LatLng(destination.getBounds().getLatitudeN(), destination.getBounds().getLongitudeE()); // 东北角坐标
                LatLng southwest = new LatLng(destination.getBounds().getLatitudeS(), destination.getBounds().getLongitudeW()); // 西南角坐标
                LatLngBounds bounds = new LatLngBounds.Builder().include(northeast).include(southwest).build();

                ((BackpackInfoActivity) context).showLocationFragment(destination.getId(), mCityName, mPicUrl, bounds);
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list is shown as zero rows.
        return mDestinations == null ? 0 : mDestinations.size();
    }
}
