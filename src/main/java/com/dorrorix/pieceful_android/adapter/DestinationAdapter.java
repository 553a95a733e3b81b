/*
 * A RecyclerView adapter that lists destination cards, with an optional header view at position 0.
 * getItemViewType and getItemCount both depend on whether a header is set, and onBindViewHolder
 * shifts positions to match. Each card row shows a resized thumbnail, a title and a strip of tag
 * icons. Tapping a card opens BackpackDetailsActivity with the card's id.
 */
package com.dorrorix.pieceful_android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.lib.entity.primitive.Card;
import com.dorrorix.pieceful_android.lib.ui.common.LocationTagView;
import com.dorrorix.pieceful_android.lib.utils.ActivityUtils;
import com.dorrorix.pieceful_android.lib.utils.DensityUtil;
import com.dorrorix.pieceful_android.lib.utils.DeviceUtils;
import com.dorrorix.pieceful_android.lib.utils.ImageUtils;
import com.dorrorix.pieceful_android.ui.activity.backpack.BackpackDetailsActivity;

import java.util.List;

public class DestinationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These two view-type ids are the only values getItemViewType returns.
     */
    private final int TYPE_HEAD = 0;
    private final int TYPE_CARD = 1;
    private Context context;
    private List<Card> mCards;
    /**
     * When non-null, this view is placed in a container row at adapter position 0.
     */
    private View mHeadView;
    private LayoutInflater mInflater;
    /**
     * The width and height are passed to ImageUtils.changeImageUrlSize when requesting thumbnails.
     * For example, if dip2px turns 16 dp into 48 px, a 1080 px screen gives a width of 1032.
     */
    private int mCardWidth;
    private int mCardHeight;

    public DestinationAdapter(Context context, List<Card> cards) {
        this.context = context;
        this.mCards = cards;
        this.mInflater = LayoutInflater.from(context);
        mCardWidth = DeviceUtils.getScreenWidth(context) - DensityUtil.dip2px(context, 16);
        mCardHeight = DensityUtil.dip2px(context, 120);
    }

    /**
     * Setting a header adds one to getItemCount and moves every card down one position.
     */
    public void addHeadView(View headView) {
        mHeadView = headView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This stays null only for an unknown view type, and getItemViewType never returns one.
        RecyclerView.ViewHolder holder = null;
        View v = null;
        switch (viewType) {
            case TYPE_HEAD:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_head_container, parent, false);
                LinearLayout mLinContainer = (LinearLayout) v.findViewById(R.id.lin_item_head_container);
                // The supplied header view is added as a child of the inflated container.
                mLinContainer.addView(mHeadView);
                holder = new HeadViewHolder(v);
                break;
            case TYPE_CARD:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_backpack_loc_child_card, parent, false);
                holder = new CardViewHolder(v);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CardViewHolder) {
            // This undoes the header offset. With a header, adapter position 3 maps to card index
            // 2.
            int i = mHeadView != null ? position - 1 : position;
            bindCard((CardViewHolder) holder, i);
        }
    }

    @Override
    public int getItemCount() {
        return mHeadView == null ? mCards.size() : mCards.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is a header, and only when one was set. Every other position is a card.
        return position == 0 && mHeadView != null ? TYPE_HEAD : TYPE_CARD;
    }

    private void bindCard(CardViewHolder holder, int position) {
        // Here position is already an index into mCards, not an adapter position.
        final Card card = mCards.get(position);
        if (!TextUtils.isEmpty(card.getThumbnail())) {
            String url = ImageUtils.changeImageUrlSize(card.getThumbnail(), mCardWidth, mCardHeight);
            holder.mItemBg.setImageURI(Uri.parse(url));
        }

        holder.mTitle.setText(card.getTitle());

        // The listener captures this card. A recycled row gets a new listener on each bind, so a
        // tap always opens the card that is currently shown.
        holder.mItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The detail screen is opened with type 0 and the card's id in the extras.
                bundle.putInt("backpack_detail_type", 0);
                bundle.putString("card_id", card.getId());
                ActivityUtils.next(context, BackpackDetailsActivity.class, bundle);
            }
        });

        // Recycled rows still hold the previous card's tags, so they are removed before adding
        // this card's tags.
        holder.mLinTags.removeAllViews();
        List<String> mTags = card.getTags();
        for (String tag : mTags) {
            addTag(mInflater, tag, holder.mLinTags);
        }
    }

    /**
     * Each tag string is parsed as an integer, and LocationTagView uses that integer to pick both
     * the icon and the label. A tag that is not numeric throws NumberFormatException.
     */
    private void addTag(LayoutInflater inflater, String tag, LinearLayout linearLayout) {
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        param.setMargins(0, 0, 20, 0);
        // The view is inflated without a parent; its layout comes from the param passed to
        // addView, which is wrap-content with a 20 px right margin.
        View itemTagView = inflater.inflate(R.layout.item_tag, null);
        ImageView tagImage = (ImageView) itemTagView.findViewById(R.id.tag_image);
        // The white color filter tints the tag icon so it contrasts with the card background
        // image.
        tagImage.setColorFilter(Color.WHITE);
        LocationTagView.setImageView(tagImage, Integer.parseInt(tag));
        TextView tagName = (TextView) itemTagView.findViewById(R.id.tag_name);
        LocationTagView.setTagName(tagName, Integer.parseInt(tag));
        linearLayout.addView(itemTagView, param);
    }

    /**
     * The header row has no bound views; its content is the view added in onCreateViewHolder.
     */
    public static class HeadViewHolder extends RecyclerView.ViewHolder {
        public HeadViewHolder(View v) {
            super(v);
        }
    }

    /**
     * Holds the card row views filled by bindCard. mItem is the clickable area that opens the
     * card's details.
     */
    public static class CardViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_bp_loc_child_bg)
        SimpleDraweeView mItemBg;
        @Bind(R.id.tv_title_bp_loc_child)
        TextView mTitle;
        @Bind(R.id.lin_tags_item_bp_loc_child_zero)
        LinearLayout mLinTags;
        @Bind(R.id.rel_bp_loc_item)
        RelativeLayout mItem;

        public CardViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
