/*
 * Lists the hotel stays of a backpack, one row per Stay. Each row shows the stay's first hotel, by
 * name and address, next to the check-in, check-out, price, room count and memo values. Those
 * values are parsed from the stay's stayInfo through StayInfo.getData. Tapping the address wraps
 * that hotel in a new PoiCard and opens CardPoiMapActivity under the same "poicard" key the agenda
 * adapter uses.
 */
package com.dorrorix.pieceful_android.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.lib.common.tools.BussinessTools;
import com.dorrorix.pieceful_android.lib.entity.primitive.Hotel;
import com.dorrorix.pieceful_android.lib.entity.primitive.PoiCard;
import com.dorrorix.pieceful_android.lib.entity.primitive.Stay;
import com.dorrorix.pieceful_android.lib.entity.primitive.StayInfo;
import com.dorrorix.pieceful_android.lib.utils.ActivityUtils;
import com.dorrorix.pieceful_android.ui.activity.backpack.cardPoiInfo.CardPoiMapActivity;

import java.util.List;

public class BackpackHotelAdapter extends RecyclerView.Adapter<BackpackHotelAdapter.ViewHolder>{
    private Context context;
    private List<Stay> lists;


    public BackpackHotelAdapter(Context context, List<Stay> lists) {
        this.context = context;
        this.lists = lists;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.hotel_date)
        TextView hotelDate;
        @Bind(R.id.hotel_name)
        TextView hotelName;
        @Bind(R.id.hotel_address)
        TextView hotelAddress;
        @Bind(R.id.hotel_checkInTime)
        TextView hotelCheckInTime;
        @Bind(R.id.hotel_checkOutTime)
        TextView hotelCheckOutTime;
        @Bind(R.id.hotel_roomPrice)
        TextView hotelRoomPrice;
        @Bind(R.id.hotel_roomAmount)
        TextView hotelRoomAmount;
        @Bind(R.id.hotel_memo)
        TextView hotelMemo;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_backpack_hotel, viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final Stay stay = lists.get(position);
        // Only the first hotel of a stay is shown. A stay with an empty hotel list makes get(0)
        // throw.
        final Hotel hotel = stay.getHotels().get(0);
        // stayInfo is parsed again on every bind, from the stay's stored value into a StayInfo
        // object.
        StayInfo stayInfo = StayInfo.getData(stay.getStayInfo(), StayInfo.class);
        // The date line shows the check-in time, the same value written to hotelCheckInTime below.
        viewHolder.hotelDate.setText(stayInfo.getCheckInTime());
        viewHolder.hotelName.setText(BussinessTools.getName(hotel.getName_cn(), hotel.getName_en()));

        viewHolder.hotelAddress.setText(hotel.getAddress());
        viewHolder.hotelAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the first hotel from the stay again at click time, rather than using the
                // hotel captured at bind.
                Hotel hotel = stay.getHotels().get(0);
                Bundle bundle = new Bundle();

                // The card carries only the hotel as its poi, and nothing else from the stay.
                PoiCard poiCard = new PoiCard();
                poiCard.setPoi(hotel);
                bundle.putSerializable("poicard", poiCard);
                ActivityUtils.next(context, CardPoiMapActivity.class, bundle);

            }
        });

        viewHolder.hotelCheckInTime.setText(stayInfo.getCheckInTime());
        viewHolder.hotelCheckOutTime.setText(stayInfo.getCheckOutTime());
        viewHolder.hotelRoomPrice.setText(stayInfo.getRoomPrice());
        viewHolder.hotelRoomAmount.setText(stayInfo.getRoomAmount());
        String memo = stayInfo.getMemo();
        // TextUtils.isEmpty is true for both null and "", so either shows the memo_none
        // placeholder text.
        if (TextUtils.isEmpty(memo)){
            viewHolder.hotelMemo.setText(R.string.memo_none);
        } else {
            viewHolder.hotelMemo.setText(memo);
        }

    }

    @Override
    public int getItemCount() {
        // Unlike the other adapters here, lists has no null check, so it must be non-null.
        return lists.size();
    }
}
