/*
 * Feeds a RecyclerView one POI head followed by a list of cards. Position 0 is always the head,
 * bound from the Poi given to setPoi, and positions 1 to n map to the cards at index position
 * minus one, each of which opens a detail screen on click. The type field is read only when a head
 * holder is created, so setType must come before the list first lays out the head for the
 * collapsed see-more mode to apply. Cards only grow through addCards, and card binding clears the
 * image, title and tags before filling them because holders are recycled.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.lib.common.tools.BussinessTools;
import com.dorrorix.pieceful_android.lib.entity.primitive.Card;
import com.dorrorix.pieceful_android.lib.entity.primitive.Poi;
import com.dorrorix.pieceful_android.lib.ui.common.LocationTagView;
import com.dorrorix.pieceful_android.lib.utils.ActivityUtils;
import com.dorrorix.pieceful_android.lib.utils.DensityUtil;
import com.dorrorix.pieceful_android.lib.utils.DeviceUtils;
import com.dorrorix.pieceful_android.lib.utils.ImageUtils;
import com.dorrorix.pieceful_android.ui.activity.backpack.BackpackDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class PoiDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{


    private Context context;
    private Poi poi;
    /**
     * Only appended to by addCards and never replaced, so it is never null; its size decides how
     * many rows follow the head.
     */
    private List<Card> cards = new ArrayList<>();
    private LayoutInflater mInflater;
    private int mCardWidth;
    private int mCardHeight;
    // 1 shows the collapsed head with the "see more" toggle
    private int type;

    /**
     * These two view types double as the switch labels in onCreateViewHolder; getItemViewType
     * returns TYPE_HEAD only for position 0.
     */
    private final int TYPE_HEAD = 0;
    private final int TYPE_CARD = 1;

    public PoiDetailsAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        // Card thumbnails are requested at the screen width less dip2px(16) by dip2px(120) high,
        // computed once here and reused for every card.
        mCardWidth = DeviceUtils.getScreenWidth(context) - DensityUtil.dip2px(context, 16);
        mCardHeight = DensityUtil.dip2px(context, 120);
    }

    /**
     * Only the head depends on poi, so just row 0 is rebound and the card rows keep their views.
     */
    public void setPoi(Poi poi) {
        this.poi = poi;
        notifyItemChanged(0);
    }

    /**
     * Takes effect only for head holders created after the call, because nothing here notifies the
     * list and type is read only in onCreateViewHolder.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Appends without checking for duplicates and rebinds every row, the head included; an empty
     * list still triggers the full refresh.
     */
    public void addCards(List<Card> cards) {
        this.cards.addAll(cards);
        notifyDataSetChanged();
    }

    public int getCardsSize() {
        return cards.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // holder stays null for any view type other than the two constants, which getItemViewType
        // never returns.
        RecyclerView.ViewHolder holder = null;
        View v;
        switch (viewType) {
            case TYPE_HEAD:
                 v= LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_poi_details_head, parent, false);
                holder = new HeadViewHolder(v);
                // In mode 1 the toggle is shown and the head starts collapsed, with two
                // description lines and phone and price hidden; in other modes neither visibility
                // nor line limit is touched here, so the layout's own settings hold.
                if (type == 1) {
                    ((HeadViewHolder)holder).mSeeMore.setVisibility(View.VISIBLE);
                    hideMore((HeadViewHolder) holder);
                }
                break;
            case TYPE_CARD:
                v= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_backpack_loc_child_card, parent, false);
                holder = new CardViewHolder(v);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadViewHolder) {
            bindHead((HeadViewHolder) holder);
        } else if (holder instanceof CardViewHolder) {
            // Shifts by one to skip the head: with three cards, position 2 reads cards.get(1).
            bindCard((CardViewHolder) holder, position - 1);
        }

    }

    @Override
    public int getItemCount() {
        // The head row is counted even with no cards, so the count is never below 1; three cards
        // give four rows.
        return !isHaveCards() ? 1 : cards.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEAD : TYPE_CARD;
    }

    private void bindHead(final HeadViewHolder holder) {
        // With no poi yet, nothing is set and no toggle listener is attached; a later setPoi
        // rebinds row 0.
        if (poi != null) {
            //图片
            String url = poi.getCoverPic();
            // Empty fields are skipped rather than cleared, so each view keeps whatever it showed
            // before.
            if (!TextUtils.isEmpty(url)) {
                // The cover is requested at the full screen width by dip2px(220) high, computed on
                // every bind.
                int mHeadWidth = DeviceUtils.getScreenWidth(context);
                int mHeadHeight = DensityUtil.dip2px(context, 220);
                String newUrl = ImageUtils.changeImageUrlSize(url, mHeadWidth, mHeadHeight);
                holder.mPoiImage.setImageURI(Uri.parse(newUrl));
            }
            //标题
            String title = BussinessTools.getName(poi.getName_cn(), poi.getName_en());
            if (!TextUtils.isEmpty(title)) {
                holder.mTitle.setText(title);
            }
            //描述
            String descriptions = poi.getDescription();
            if (!TextUtils.isEmpty(descriptions)) {
                holder.mDecriptions.setText(descriptions);
            }
            //地址
            String address = poi.getAddress();
            if (!TextUtils.isEmpty(address)) {
                holder.mLocation.setText(address);
            }
            //电话
            String phone = poi.getContact();
            if (!TextUtils.isEmpty(phone)) {
                holder.mPhone.setText(phone);
            }
            //更多
            holder.mSeeMore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        showMore(holder);
                    } else {
                        hideMore(holder);
                    }
                }
            });
        }
    }

    private void hideMore(HeadViewHolder holder) {
        // The inverse of showMore: both touch the same three views, so toggling back and forth
        // returns the same layout.
        holder.mDecriptions.setMaxLines(2);
        holder.mPhone.setVisibility(View.GONE);
        holder.mPrice.setVisibility(View.GONE);
    }

    private void showMore(HeadViewHolder holder) {
        // Integer.MAX_VALUE lifts the two-line cap set by hideMore.
        holder.mDecriptions.setMaxLines(Integer.MAX_VALUE);
        holder.mPhone.setVisibility(View.VISIBLE);
        holder.mPrice.setVisibility(View.VISIBLE);
    }

    private void bindCard(CardViewHolder holder, int position) {
        final Card card = cards.get(position);
        //图片
        if(!TextUtils.isEmpty(card.getThumbnail())) {
            // The thumbnail goes through ImageUtils.getTranImageUrl before being sized to
            // mCardWidth by mCardHeight.
            String url = ImageUtils.getTranImageUrl(card.getThumbnail());
            String newUrl = ImageUtils.changeImageUrlSize(url, mCardWidth, mCardHeight);
            holder.mItemBg.setImageURI(Uri.parse(newUrl));
        } else {
            holder.mItemBg.setImageURI(null);
        }
        //标题
        String title = card.getTitle();
        if (!TextUtils.isEmpty(title)) {
            holder.mTitle.setText(title);
        } else {
            holder.mTitle.setText("");
        }
        //点击跳转
        holder.mItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("backpack_detail_type", 0);
                bundle.putString("card_id", card.getId());
                ActivityUtils.next(context, BackpackDetailsActivity.class, bundle);
            }
        });
        //标签
        holder.mLinTags.removeAllViews();
        List<String> mTags = card.getTags();
        for (String tag : mTags) {
            addTag(mInflater, tag, holder.mLinTags);
        }
    }

    private void addTag(LayoutInflater inflater, String tag, LinearLayout linearLayout) {
        // setMargins takes pixels, so each tag gets 20 pixels of right margin.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        param.setMargins(0, 0, 20, 0);
        // Inflated without a parent, so the params given to addView set the tag's size and margin.
        View itemTagView = inflater.inflate(R.layout.item_tag, null);
        ImageView tagImage = (ImageView) itemTagView.findViewById(R.id.tag_image);
        // Each tag must be a decimal integer string, because Integer.parseInt throws
        // NumberFormatException otherwise; it is parsed twice, once for the icon and once for the
        // name.
        LocationTagView.setImageView(tagImage, Integer.parseInt(tag));
        TextView tagName = (TextView) itemTagView.findViewById(R.id.tag_name);
        LocationTagView.setTagName(tagName, Integer.parseInt(tag));
        linearLayout.addView(itemTagView, param);
    }

    private boolean isHaveCards() {
        // The null check cannot fail here, since cards is initialised at declaration and only
        // appended to.
        return cards != null && !cards.isEmpty();
    }

    public static class CardViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.rel_bp_loc_item)
        RelativeLayout mItem;
        @Bind(R.id.item_bp_loc_child_bg)
        SimpleDraweeView mItemBg;
        @Bind(R.id.tv_title_bp_loc_child)
        TextView mTitle;
        @Bind(R.id.lin_tags_item_bp_loc_child_zero)
        LinearLayout mLinTags;

        public CardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the head's views, including the CheckBox that switches between hideMore and showMore.
     */
    public static class HeadViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.img_poi_details)
        SimpleDraweeView mPoiImage;
        @Bind(R.id.tv_poi_details_title)
        TextView mTitle;
        @Bind(R.id.tv_poi_details_descriptions)
        TextView mDecriptions;
        @Bind(R.id.tv_poi_detals_loc)
        TextView mLocation;
        @Bind(R.id.tv_poi_detals_phone)
        TextView mPhone;
        @Bind(R.id.tv_poi_detals_price)
        TextView mPrice;
        @Bind(R.id.btn_see_more_poi_detials)
        CheckBox mSeeMore;

        public HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
