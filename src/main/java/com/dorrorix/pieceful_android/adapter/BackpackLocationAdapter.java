/*
 * Shows a backpack's places in an ExpandableListView, with one group per PoiCard that shows the
 * place name and tag icon. A group with no cards gets a single place row with the cover image, tag
 * and distance. A group with cards gets one or two card rows followed by a see-more row.
 * getChildrenCount and getChildType apply one shared rule for this layout, and getChildView uses
 * the type both to choose the layout to inflate and the bind method that fills it. Clicking a row
 * opens BackpackDetailsActivity with a bundle naming either the card or the place. An expand
 * listener set in the constructor keeps at most one group open.
 */
package com.dorrorix.pieceful_android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.lib.common.tools.BussinessTools;
import com.dorrorix.pieceful_android.lib.common.tools.DistanceTools;
import com.dorrorix.pieceful_android.lib.entity.primitive.Card;
import com.dorrorix.pieceful_android.lib.entity.primitive.Poi;
import com.dorrorix.pieceful_android.lib.entity.primitive.PoiCard;
import com.dorrorix.pieceful_android.lib.ui.common.LocationTagView;
import com.dorrorix.pieceful_android.lib.utils.ActivityUtils;
import com.dorrorix.pieceful_android.lib.utils.DensityUtil;
import com.dorrorix.pieceful_android.lib.utils.DeviceUtils;
import com.dorrorix.pieceful_android.lib.utils.ImageUtils;
import com.dorrorix.pieceful_android.ui.activity.backpack.BackpackDetailsActivity;
import com.dorrorix.pieceful_android.ui.activity.backpack.BackpackInfoActivity;
import com.dorrorix.pieceful_android.ui.fragment.backpack.cardDetals.PoiDetalsFragment;

import java.util.List;

/**
 * 描述：行囊详情Overall地点adapter
 */
public class BackpackLocationAdapter extends BaseExpandableListAdapter {
    /**
     * Starts the detail activity on click, and must be a BackpackInfoActivity for place rows to
     * show a distance.
     */
    private Context mContext;
    /**
     * Held by reference and read on every bind; a null list gives zero groups.
     */
    private List<PoiCard> mPoiCards;
    private LayoutInflater mInflater;
    private ExpandableListView mExpandableListView;

    /**
     * Cap on the children of a card group: two card rows plus the see-more row.
     */
    private final int CHILD_ITEM_COUNT = 3;
    private final int CHILD_ITEM_POI = 0;
    private final int CHILD_ITEM_CARD = 1;
    /**
     * Shares the value 3 with CHILD_ITEM_COUNT but is a type id; getChildTypeCount returns 4, so
     * ids 0, 1 and 3 all stay below the type count, as the adapter requires.
     */
    private final int CHILD_ITEM_MORE = 3;
    /**
     * Group last expanded, or -1 before any group has been expanded.
     */
    private int mLastExpandPosition = -1;
    /**
     * Card image request size in pixels: the screen width less 16dp, by 120dp.
     */
    private int mCardWidth;
    private int mCardHeight;
    /**
     * Side length of the square place cover request: 80dp converted to pixels.
     */
    private int mPoiIconSize;

    public BackpackLocationAdapter(Context context, List<PoiCard> poiCards, ExpandableListView expandableListView) {
        mContext = context;
        mPoiCards = poiCards;
        mExpandableListView = expandableListView;
        mInflater = LayoutInflater.from(context);
        mCardWidth = DeviceUtils.getScreenWidth(context)- DensityUtil.dip2px(context,16);
        mCardHeight = DensityUtil.dip2px(context,120);
        mPoiIconSize = DensityUtil.dip2px(context,80);

        // Collapsing the previous group on each expand keeps one group open. mLastExpandPosition
        // is updated only here, not when a group is collapsed.
        mExpandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                if (mLastExpandPosition != -1 && mLastExpandPosition != groupPosition) {
                    mExpandableListView.collapseGroup(mLastExpandPosition);
                }
                mLastExpandPosition = groupPosition;
            }
        });
    }

    @Override
    public int getGroupCount() {
        return mPoiCards == null ? 0:mPoiCards.size();
    }

    @Override
    public int getChildTypeCount() {
        // Must exceed the largest id returned by getChildType, which is CHILD_ITEM_MORE (3).
        return 4;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // Place groups always use the place row. In a card group the last child is the see-more
        // row: with one card, child 1 equals cards.size(); with five cards, child 2 equals
        // CHILD_ITEM_COUNT - 1. All other positions are card rows.
        return  isPoi(groupPosition) ?
                CHILD_ITEM_POI :
                (childPosition == CHILD_ITEM_COUNT - 1 || childPosition == mPoiCards.get(groupPosition).getCards().size()) ?
                        CHILD_ITEM_MORE :
                        CHILD_ITEM_CARD;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Matches getChildType: a place group has 1 child; a card group has its cards plus a
        // see-more row, capped at 3. For example, 1 card gives 2 children, 2 cards give 3, and 7
        // cards still give 3.
        return isPoi(groupPosition)?
               1 :
              mPoiCards.get(groupPosition).getCards().size() >= CHILD_ITEM_COUNT ?
                      CHILD_ITEM_COUNT :
                      mPoiCards.get(groupPosition).getCards().size() + 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Inflated only when no recycled view is given; the holder rides in the tag, so later
        // binds skip the id lookups.
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_backpack_location, parent, false);
            convertView.setTag(new GroupViewHolder(convertView));
        }
        bindGroup(convertView, groupPosition, isExpanded);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Computed before inflation; the list hands back a convertView of the same type, so a
        // recycled view already has the matching layout and holder.
        int childType = getChildType(groupPosition, childPosition);
        if (null == convertView) {
            switch (childType) {
                case CHILD_ITEM_POI:
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_backpack_loc_child_poi, parent, false);
                    convertView.setTag(new PoiViewHolder(convertView));
                    break;
                case CHILD_ITEM_CARD:
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_backpack_loc_child_card, parent, false);
                    convertView.setTag(new CardViewHolder(convertView));
                    break;
                case CHILD_ITEM_MORE:
                    // The see-more layout gets no holder, because bindMore only sets a click
                    // listener on the row itself.
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_see_more, parent, false);
                    break;
            }
        }

        switch (childType) {
            case CHILD_ITEM_POI:
                bindPoi(convertView, groupPosition);
                break;
            case CHILD_ITEM_CARD:
                bindCard(convertView, groupPosition, childPosition);
                break;
            case CHILD_ITEM_MORE:
                bindMore(convertView, groupPosition);
                break;
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private boolean isPoi(int groupPosition) {
        // A PoiCard whose card list is null or empty is shown as a bare place.
        List<Card> cards = mPoiCards.get(groupPosition).getCards();

        return cards == null || cards.isEmpty();
    }

    private void bindGroup(View convertView, final int groupPosition, boolean isExpanded) {
        GroupViewHolder holder = (GroupViewHolder) convertView.getTag();
        final PoiCard poiCard = mPoiCards.get(groupPosition);
        LocationTagView.setImageView(holder.mGroupTags,poiCard.getPoi().getTag());
        holder.mGroupName.setText(BussinessTools.getName(poiCard.getPoi().getName_cn(), poiCard.getPoi().getName_en()));

        // The arrow's checked state and the background both follow isExpanded, so an open group is
        // drawn on white.
        holder.mGroupArraw.setChecked(isExpanded);
        if (isExpanded) {
            convertView.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
        } else {
            convertView.setBackgroundColor(mContext.getResources().getColor(R.color.app_background));
        }
    }

    private void bindPoi(View convertView, int groupPosition) {
        PoiCard poiCard = mPoiCards.get(groupPosition);
        final Poi poi = poiCard.getPoi();
        PoiViewHolder holder = (PoiViewHolder) convertView.getTag();
        String url = poi.getCoverPic();
        if(!TextUtils.isEmpty(url)){
            // The cover URL is rewritten to request an image mPoiIconSize pixels on each side.
            String newUrl = ImageUtils.changeImageUrlSize(url, mPoiIconSize, mPoiIconSize);
            holder.mIcon.setImageURI(Uri.parse(newUrl));
        }else {
            // An empty URI replaces any image left over from a recycled row.
            holder.mIcon.setImageURI(Uri.parse(""));
        }

        String title_cn = poi.getName_cn();
        String title_en = poi.getName_en();
        String title = BussinessTools.getName(title_cn, title_en);
        if(!TextUtils.isEmpty(title)){
            holder.mTitle.setText(title);
        }
        // Old tags are removed first, because a recycled row would otherwise keep adding more.
        holder.mLinTags.removeAllViews();
        int mTag = poi.getTag();
        // The single int tag of the place goes through addTag as a string, in black style 0.
        addTag(mInflater,String.valueOf(mTag),holder.mLinTags,0);
        double lng = poi.getLongitude();
        double lat = poi.getLatitude();
        // 距离
        LatLng mLatLng = new LatLng(lat, lng);
        // The distance from the activity's current position is shown only when the host is
        // BackpackInfoActivity; otherwise mDistanceTab is not touched.
        if(mContext instanceof BackpackInfoActivity){
            LatLng mNowLatlng = ((BackpackInfoActivity)mContext).getNowLatLng();
            String mTab = DistanceTools.getDistanceTab(mContext,mLatLng, mNowLatlng);
            holder.mDistanceTab.setText(mTab);
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Detail type 1 with poi_id opens a place, while bindCard sends type 0 with
                // card_id.
                bundle.putInt("backpack_detail_type",1);
                bundle.putString("poi_id",poi.getId());
                // TYPE_WITHOUT_CARD opens the POI detail, while the "more" row sends TYPE_WITH_CARD for the
                // same poi_id.
                bundle.putInt("type",PoiDetalsFragment.TYPE_WITHOUT_CARD);
                ActivityUtils.next(mContext, BackpackDetailsActivity.class,bundle);
            }
        });

    }


    private void bindCard(View convertView, final int groupPosition, int childPosition) {
        // childPosition indexes the cards directly, because card rows come before the see-more row
        // and getChildType never routes that row here.
        final Card card = mPoiCards.get(groupPosition).getCards().get(childPosition);
        CardViewHolder holder = (CardViewHolder) convertView.getTag();
        // Without a thumbnail the image is cleared, so a recycled row shows no previous card's
        // image.
        if(!TextUtils.isEmpty(card.getThumbnail())){
            // The thumbnail is passed through getTranImageUrl and then sized to the card's width
            // and height in pixels.
            String url = ImageUtils.getTranImageUrl(card.getThumbnail());
            String newUrl = ImageUtils.changeImageUrlSize(url, mCardWidth, mCardHeight);
            holder.mItemBg.setImageURI(Uri.parse(newUrl));
        } else {
            holder.mItemBg.setImageURI(null);
        }
        holder.mTitle.setText(card.getTitle());
        // Cleared for the same reason as the tag row in bindPoi.
        holder.mLinTags.removeAllViews();
        List<String> mTags = card.getTags();
        // getTags() must return a list, not null, and each string must parse as an int in addTag;
        // style 1 draws the tags in white.
        for(String tag:mTags) {
            addTag(mInflater, tag,holder.mLinTags,1);
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Type 0 with card_id opens a single card.
                bundle.putInt("backpack_detail_type",0);
                bundle.putString("card_id",card.getId());
                ActivityUtils.next(mContext,BackpackDetailsActivity.class,bundle);
            }
        });
    }

    private void bindMore(View convertView, int groupPosition) {
        // Only the group's place id is needed, because this row has no views to fill.
        final Poi poi = mPoiCards.get(groupPosition).getPoi();
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("backpack_detail_type",1);
                bundle.putString("poi_id",poi.getId());
                bundle.putInt("type",PoiDetalsFragment.TYPE_WITH_CARD);
                ActivityUtils.next(mContext, BackpackDetailsActivity.class,bundle);
            }
        });

    }

    /**
     * Appends one tag view to linearLayout. The tag must parse as an int, or Integer.parseInt
     * throws NumberFormatException. Type 0 tints it black, 1 tints it white, and any other value
     * keeps the layout's own colors.
     */
    private void addTag(LayoutInflater inflater, String tag, LinearLayout linearLayout,int type) {
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 20 is in pixels, not dp, because setMargins takes pixel values.
        param.setMargins(0, 0, 20, 0);
        // Inflated without a parent, so its layout params come from param at addView.
        View itemTagView = inflater.inflate(R.layout.item_tag,null);
        ImageView tagImage = (ImageView) itemTagView.findViewById(R.id.tag_image);
        LocationTagView.setImageView(tagImage, Integer.parseInt(tag));
        TextView tagName = (TextView) itemTagView.findViewById(R.id.tag_name);
        LocationTagView.setTagName(tagName, Integer.parseInt(tag));
        if(type == 0) {
            tagImage.setColorFilter(Color.BLACK);
            tagName.setTextColor(Color.BLACK);
        }
        else if(type ==1) {
            tagImage.setColorFilter(Color.WHITE);
            tagName.setTextColor(Color.WHITE);
        }
        linearLayout.addView(itemTagView, param);
    }


    /**
     * Group ViewHolder
     */
    class GroupViewHolder {

        /**
         * The matching ViewBinder assigns these fields directly during ButterKnife.bind, so they
         * must stay visible within the package.
         */
        @Bind(R.id.item_backpack_location_arrow)
        CheckBox mGroupArraw;
        @Bind(R.id.item_backpack_location_tag)
        ImageView mGroupTags;
        @Bind(R.id.item_backpack_location_name)
        TextView mGroupName;

        public GroupViewHolder(View groupView) {
            ButterKnife.bind(this, groupView);
        }

    }

    /**
     * POI ViewHolder
     */
    class PoiViewHolder{
        /**
         * Filled by PoiViewHolder's binder when the constructor calls ButterKnife.bind.
         */
        @Bind(R.id.item_bp_loc_child_bg1)
        SimpleDraweeView mIcon;
        @Bind(R.id.tv_title_bp_loc_chid1)
        TextView mTitle;
        @Bind(R.id.lin_tags_item_bp_loc_chile_one)
        LinearLayout mLinTags;
        @Bind(R.id.item_backpack_distance_tab)
        TextView mDistanceTab;

        public PoiViewHolder(View poiView){
            ButterKnife.bind(this,poiView);
        }
    }

    /**
     * 卡片viewholder
     */
    class CardViewHolder{
        /**
         * Filled by CardViewHolder's binder when the constructor calls ButterKnife.bind.
         */
        @Bind(R.id.item_bp_loc_child_bg)
        SimpleDraweeView mItemBg;
        @Bind(R.id.tv_title_bp_loc_child)
        TextView mTitle;
        @Bind(R.id.lin_tags_item_bp_loc_child_zero)
        LinearLayout mLinTags;

        public CardViewHolder(View cardView){
            ButterKnife.bind(this,cardView);
        }
    }
}
