/*
 * Shows a list of Transit legs as RecyclerView rows, each with from and to city, a transport icon
 * and label, shift, depart time, from and to stations and a memo. onCreateViewHolder inflates
 * item_backpack_traffic, and the ViewHolder fills its views through ButterKnife. onBindViewHolder
 * builds a TransitInfo from the transit and fills each view, showing memo_none where a value is
 * empty or absent. Tapping the from station opens CardPoiMapActivity with that station wrapped in
 * a PoiCard. The adapter keeps the list it is given, and getItemCount reads its current size.
 */
package com.dorrorix.pieceful_android.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.lib.common.tools.BussinessTools;
import com.dorrorix.pieceful_android.lib.entity.primitive.PoiCard;
import com.dorrorix.pieceful_android.lib.entity.primitive.Station;
import com.dorrorix.pieceful_android.lib.entity.primitive.Transit;
import com.dorrorix.pieceful_android.lib.entity.primitive.TransitInfo;
import com.dorrorix.pieceful_android.lib.ui.common.TrafficToolsTypeView;
import com.dorrorix.pieceful_android.lib.utils.ActivityUtils;
import com.dorrorix.pieceful_android.ui.activity.backpack.cardPoiInfo.CardPoiMapActivity;

import java.util.List;

public class BackpackTrafficAdapter extends RecyclerView.Adapter<BackpackTrafficAdapter.ViewHolder>{

    /**
     * Held by reference as passed in, so the caller's later changes are what the adapter reads. It
     * must not be null, since getItemCount calls size on it.
     */
    private List<Transit> lists;
    /**
     * Used only to start CardPoiMapActivity from the from-station click listener.
     */
    private Context context;

    public BackpackTrafficAdapter(Context context, List<Transit> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_backpack_traffic, viewGroup, false);
        return new BackpackTrafficAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        final Transit transit = lists.get(i);
        // The TransitInfo built from transit.getTransitInfo() is used below without a null check,
        // so it must not be null.
        TransitInfo transitInfo = TransitInfo.getData(transit.getTransitInfo(), TransitInfo.class);

        // Index 0 of the cities list is read with no null check, unlike index 1 below. getName is
        // given the name_cn and name_en values of that city.
        viewHolder.nameFrom.setText(BussinessTools.getName(transit.getCities().get(0).getName_cn(), transit.getCities().get(0).getName_en()));
        TrafficToolsTypeView.setImageView(viewHolder.trafficTools, transitInfo.getType());
        // The list must have a second entry, or get(1) throws before the null check runs. When the
        // entry is null, nameTo falls back to memo_none, as the stations do.
        if (transit.getCities().get(1) != null) {
            viewHolder.nameTo.setText(BussinessTools.getName(transit.getCities().get(1).getName_cn(), transit.getCities().get(1).getName_en()));
        } else {
            viewHolder.nameTo.setText(R.string.memo_none);
        }
        // Type codes: 0 is flight, 1 is train and 2 is bus, matching the icon chosen just above.
        // Any other code clears trafficName.
        switch (transitInfo.getType()) {
            case 0:
                viewHolder.trafficName.setText(R.string.traffic_flight);
                break;
            case 1:
                viewHolder.trafficName.setText(R.string.traffic_train);
                break;
            case 2:
                viewHolder.trafficName.setText(R.string.traffic_bus);
                break;
            default:
                viewHolder.trafficName.setText("");
                break;
        }
        // TextUtils.isEmpty treats both null and "" as empty, so either one shows memo_none for
        // the shift and, below, for the depart time.
        if (TextUtils.isEmpty(transitInfo.getShift())) {
            viewHolder.trafficShift.setText(R.string.memo_none);
        } else {
            viewHolder.trafficShift.setText(transitInfo.getShift());
        }
        if (TextUtils.isEmpty(transitInfo.getDepartTime())) {
            viewHolder.trafficDepartTime.setText(R.string.memo_none);
        } else {
            viewHolder.trafficDepartTime.setText(transitInfo.getDepartTime());
        }
        // Like the cities, the stations list must hold at least two entries. A null entry shows
        // memo_none.
        if (transit.getStations().get(0) != null) {
            viewHolder.trafficStationFrom.setText(BussinessTools.getName(transit.getStations().get(0).getName_cn(), transit.getStations().get(0).getName_en()));
            viewHolder.trafficStationFrom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The station is read at click time from the transit captured when this row
                    // was bound, so a tap opens the station of the transit shown in the row.
                    Station station = transit.getStations().get(0);
                    Bundle bundle = new Bundle();
                    PoiCard poiCard = new PoiCard();
                    poiCard.setPoi(station);
                    bundle.putSerializable("poicard", poiCard);
                    ActivityUtils.next(context, CardPoiMapActivity.class, bundle);
                }
            });
        } else {
            // The click listener from an earlier bind is cleared, so a recycled row opens no
            // other transit's station.
            viewHolder.trafficStationFrom.setText(R.string.memo_none);
            viewHolder.trafficStationFrom.setOnClickListener(null);
        }
        // Only the from station gets a click listener; the to station is set as text in both
        // branches.
        if (transit.getStations().get(1) != null) {
            viewHolder.trafficStationTo.setText(BussinessTools.getName(transit.getStations().get(1).getName_cn(), transit.getStations().get(1).getName_en()));
        } else {
            viewHolder.trafficStationTo.setText(R.string.memo_none);
        }

        String memo = transitInfo.getMemo();
        if (TextUtils.isEmpty(memo)) {
            viewHolder.trafficMemo.setText(R.string.memo_none);
        } else {
            viewHolder.trafficMemo.setText(memo);
        }
    }

    @Override
    public int getItemCount() {
        // The list must not be null; there is no null guard here.
        return lists.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.name_from) TextView nameFrom;
        @Bind(R.id.traffic_tools) ImageView trafficTools;
        @Bind(R.id.name_to) TextView nameTo;
        @Bind(R.id.traffic_name) TextView trafficName;
        @Bind(R.id.traffic_shift) TextView trafficShift;
        @Bind(R.id.traffic_departTime) TextView trafficDepartTime;
        @Bind(R.id.traffic_station_from) TextView trafficStationFrom;
        @Bind(R.id.traffic_station_to) TextView trafficStationTo;
        @Bind(R.id.traffic_memo) TextView trafficMemo;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
