/*
 * Feeds a RecyclerView of place search results with one sticky header above all rows. Each row
 * comes from a PlacesModel.Place holding a destination or a POI, and onBindViewHolder picks the
 * icon, the name and an optional country line from whichever is set, checking destination first.
 * The header shows the location name. addList and setLocationName swap data and call
 * notifyDataSetChanged so rows and header are rebound. The view holders get their fields from the
 * generated ViewBinder classes through ButterKnife.bind.
 */
package com.dorrorix.pieceful_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.lib.common.tools.BussinessTools;
import com.dorrorix.pieceful_android.lib.entity.PlacesModel;
import com.dorrorix.pieceful_android.lib.entity.primitive.Destination;
import com.dorrorix.pieceful_android.lib.entity.primitive.Poi;
import com.dorrorix.pieceful_android.lib.ui.common.DestinationTypeView;
import com.dorrorix.pieceful_android.lib.ui.common.LocationTagView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;

public class SearchPlaceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    private Context context;
    private String locationName;
    /**
     * Held by reference: addList clears and refills this same list object instead of replacing it,
     * so the caller that passed it to the constructor sees those changes.
     */
    private ArrayList<PlacesModel.Place> lists;

    public SearchPlaceAdapter(Context context, String locationName, ArrayList<PlacesModel.Place> lists) {
        this.context = context;
        this.locationName = locationName;
        this.lists = lists;
    }

    public void addList(ArrayList<PlacesModel.Place> lists) {
        this.lists.clear();
        this.lists.addAll(lists);
        notifyDataSetChanged();
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the one content layout and the cast in
        // onBindViewHolder always holds. attachToRoot is false because the RecyclerView attaches
        // the view itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_poi_content, parent, false);
        return new ContentViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder contentHolder= (ContentViewHolder) holder;
        PlacesModel.Place place = lists.get(position);
        // A destination wins when both are set. Each branch sets gravity, text and country
        // visibility explicitly, because holders are recycled and would otherwise keep the values
        // of the row last shown in them.
        if (place.getDestination()!=null){
            Destination destination = place.getDestination();
            DestinationTypeView.setImageView(contentHolder.placeImage, destination.getType());
            contentHolder.placeName.setGravity(Gravity.CENTER_VERTICAL);
            contentHolder.placeName.setText(BussinessTools.getName(destination.getName_cn(),destination.getName_en()));
            contentHolder.placeCountryName.setText("");
            contentHolder.placeCountryName.setVisibility(View.GONE);
        }else if (place.getPoi()!=null){
            Poi poi = place.getPoi();
            LocationTagView.setImageView(contentHolder.placeImage,poi.getTag());
            contentHolder.placeName.setText(BussinessTools.getName(poi.getName_cn(),poi.getName_en()));
            // With a country, the name drops to the bottom so the country line sits beneath it.
            // Without one, the country line is hidden and the name is centred vertically.
            if (poi.getCountry()!=null){
                contentHolder.placeName.setGravity(Gravity.BOTTOM);
                contentHolder.placeCountryName.setText(BussinessTools.getName(poi.getCountry().getName_cn(),poi.getCountry().getName_en()));
                contentHolder.placeCountryName.setVisibility(View.VISIBLE);
            }else {
                contentHolder.placeName.setGravity(Gravity.CENTER_VERTICAL);
                contentHolder.placeCountryName.setText("");
                contentHolder.placeCountryName.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public long getHeaderId(int position) {
        // Every position gets header id 0, so the sticky headers library treats the whole list as
        // one section with a single header.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_poi_header, parent, false);
        return new HeaderViewHolder(v);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
        // Shows the current locationName whatever the position is; setLocationName triggers the
        // rebind that refreshes it.
        headerViewHolder.locationName.setText(locationName);
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        /**
         * Fields are package-private so the generated binder in the same package can assign them
         * directly.
         */
        @Bind(R.id.place_image)
        ImageView placeImage;
        @Bind(R.id.place_name)
        TextView placeName;
        @Bind(R.id.place_country_name)
        TextView placeCountryName;

        ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.location_name)
        TextView locationName;

        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
