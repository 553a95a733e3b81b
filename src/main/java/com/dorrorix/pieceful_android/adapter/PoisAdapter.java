/*
 * Lists POIs with one row per PoiCard, each showing the POI's cover image, name and a single tag,
 * and opening the POI's detail screen when tapped. The list passed to the constructor is stored by
 * reference, not copied, so whoever changes it must notify the adapter before the changes show.
 */
package com.dorrorix.pieceful_android.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.lib.common.tools.BussinessTools;
import com.dorrorix.pieceful_android.lib.entity.primitive.Poi;
import com.dorrorix.pieceful_android.lib.entity.primitive.PoiCard;
import com.dorrorix.pieceful_android.lib.ui.common.LocationTagView;
import com.dorrorix.pieceful_android.lib.utils.ActivityUtils;
import com.dorrorix.pieceful_android.lib.utils.DensityUtil;
import com.dorrorix.pieceful_android.lib.utils.ImageUtils;
import com.dorrorix.pieceful_android.ui.activity.backpack.BackpackDetailsActivity;
import com.dorrorix.pieceful_android.ui.fragment.backpack.cardDetals.PoiDetalsFragment;

import java.util.List;

public class PoisAdapter extends RecyclerView.Adapter<PoisAdapter.ViewHolder>  {

    private Context context;
    private List<PoiCard> mPoiCards;
    private LayoutInflater mInflater;
    /**
     * A square edge of dip2px(80), used as both the width and the height when sizing the cover
     * URL.
     */
    private int mIconSize;

    public PoisAdapter(Context context, List<PoiCard> poiCards) {
        this.context = context;
        this.mPoiCards = poiCards;
        this.mInflater = LayoutInflater.from(context);
        mIconSize = DensityUtil.dip2px(context, 80);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_backpack_loc_child_poi, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindPoi(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list yields an empty view instead of an exception.
        return mPoiCards == null ? 0 : mPoiCards.size();
    }

    private void bindPoi(ViewHolder holder, int position) {
        final Poi poi = mPoiCards.get(position).getPoi();
        //图片
        String url = poi.getCoverPic();
        // An empty cover URL or name leaves that view as it was, so a recycled row can still show
        // an earlier POI's image or title.
        if (!TextUtils.isEmpty(url)) {
            String newUrl = ImageUtils.changeImageUrlSize(url, mIconSize, mIconSize);
            holder.mIcon.setImageURI(Uri.parse(newUrl));
        }

        String title_cn = poi.getName_cn();
        String title_en = poi.getName_en();
        String title = BussinessTools.getName(title_cn, title_en);
        if (!TextUtils.isEmpty(title)) {
            holder.mTitle.setText(title);
        }

        // A POI carries one integer tag, which is turned into a String here only for addTag to
        // parse it back; old tags are removed first because rows are recycled.
        int mTag = poi.getTag();
        holder.mLinTags.removeAllViews();
        addTag(mInflater, String.valueOf(mTag), holder.mLinTags);

        // The listener captures the final poi, so each click uses the POI this row was last bound
        // to.
        holder.mItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // A detail type of 1 with poi_id opens a POI. TYPE_WITH_CARD selects the collapsed
                // head with see-more in PoiDetailsAdapter.
                bundle.putInt("backpack_detail_type", 1);
                bundle.putString("poi_id", poi.getId());
                bundle.putInt("type", PoiDetalsFragment.TYPE_WITH_CARD);
                ActivityUtils.next(context, BackpackDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * Builds one tag view with a 20-pixel right margin, inflated without a parent so that param
     * sets its layout.
     */
    private void addTag(LayoutInflater inflater, String tag, LinearLayout linearLayout) {
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        param.setMargins(0, 0, 20, 0);
        View itemTagView = inflater.inflate(R.layout.item_tag, null);
        ImageView tagImage = (ImageView) itemTagView.findViewById(R.id.tag_image);
        LocationTagView.setImageView(tagImage, Integer.parseInt(tag));
        TextView tagName = (TextView) itemTagView.findViewById(R.id.tag_name);
        // Unlike the card tags in PoiDetailsAdapter, these tag names are colored with
        // R.color.textBlack before their text is set.
        tagName.setTextColor(context.getResources().getColor(R.color.textBlack));
        LocationTagView.setTagName(tagName, Integer.parseInt(tag));
        linearLayout.addView(itemTagView, param);
    }


    /**
     * The fields are filled by ButterKnife.bind in the constructor through the matching
     * ViewBinder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.lin_item_bp_loc_child1)
        LinearLayout mItem;
        @Bind(R.id.item_bp_loc_child_bg1)
        SimpleDraweeView mIcon;
        @Bind(R.id.tv_title_bp_loc_chid1)
        TextView mTitle;
        @Bind(R.id.lin_tags_item_bp_loc_chile_one)
        LinearLayout mLinTags;
        @Bind(R.id.item_backpack_distance_tab)
        TextView mDistanceTab;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
