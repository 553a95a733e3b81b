/*
 * Shows a list of Cards as RecyclerView rows, each with a resized thumbnail, a title and a row of
 * location tags. onBindViewHolder fills a holder from the card at that position. It sets a click
 * on the whole row that opens BackpackDetailsActivity for the card's id, and rebuilds the tag row
 * through addTag. The inflater and the thumbnail size are set once in the constructor and used for
 * every row.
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

public class CardsAdapter extends RecyclerView.Adapter<CardsAdapter.ViewHolder> {

    private List<Card> mCards;
    private Context context;
    /**
     * Made from the constructor's context and used only by addTag; onCreateViewHolder inflates
     * through the parent's context instead.
     */
    private LayoutInflater mInflater;
    private int mCardWidth, mCardHeight;

    public CardsAdapter(Context context, List<Card> list) {
        this.context = context;
        mCards = list;
        mInflater = LayoutInflater.from(context);
        // Thumbnails are sized to the screen width minus dip2px(16) by dip2px(120), fixed for the
        // adapter's life.
        mCardWidth = DeviceUtils.getScreenWidth(context) - DensityUtil.dip2px(context, 16);
        mCardHeight = DensityUtil.dip2px(context, 120);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_backpack_loc_child_card, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Card card = mCards.get(position);
        // When the thumbnail is empty, the image is cleared, so a recycled row keeps no previous
        // image.
        if (!TextUtils.isEmpty(card.getThumbnail())) {
            String url = ImageUtils.getTranImageUrl(card.getThumbnail());
            String newUrl = ImageUtils.changeImageUrlSize(url, mCardWidth, mCardHeight);
            holder.mItemBg.setImageURI(Uri.parse(newUrl));
        } else {
            holder.mItemBg.setImageURI(null);
        }

        holder.mTitle.setText(card.getTitle());
        // A new listener is set on each bind, capturing this card, so a recycled row opens the
        // card it now shows and not an earlier one.
        holder.mItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("backpack_detail_type", 0);
                bundle.putString("card_id", card.getId());
                ActivityUtils.next(context, BackpackDetailsActivity.class, bundle);
            }
        });

        // 目前只添加 标签
        // 先删除现有的东西
        holder.mLinTags.removeAllViews();
        List<String> mTags = card.getTags();
        // The tag row is emptied above, so a recycled holder adds no tags after those of an earlier
        // card. getTags must not return null, or the loop throws.
        for (String tag : mTags) {
            addTag(mInflater, tag, holder.mLinTags);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return mCards == null ? 0 : mCards.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_bp_loc_child_bg)
        SimpleDraweeView mItemBg;
        @Bind(R.id.tv_title_bp_loc_child)
        TextView mTitle;
        @Bind(R.id.rel_bp_loc_item)
        RelativeLayout mItem;
        @Bind(R.id.lin_tags_item_bp_loc_child_zero)
        LinearLayout mLinTags;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Inflates one tag view, tints its image white, and sets its icon and name from the tag. The
     * tag must parse as an int; a non-numeric tag makes Integer.parseInt throw
     * NumberFormatException and stops the bind. Each tag gets wrap-content params with a 20px
     * right margin, since setMargins takes pixels, so three tags sit 20px apart with 20px after
     * the last.
     */
    private void addTag(LayoutInflater inflater, String tag, LinearLayout linearLayout) {
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        param.setMargins(0, 0, 20, 0);
        // With a null root, the layout params from item_tag's root are not applied, so the params
        // built above are what the tag gets when it is added.
        View itemTagView = inflater.inflate(R.layout.item_tag, null);
        ImageView tagImage = (ImageView) itemTagView.findViewById(R.id.tag_image);
        tagImage.setColorFilter(Color.WHITE);
        LocationTagView.setImageView(tagImage, Integer.parseInt(tag));
        TextView tagName = (TextView) itemTagView.findViewById(R.id.tag_name);
        LocationTagView.setTagName(tagName, Integer.parseInt(tag));

        linearLayout.addView(itemTagView, param);
    }
}
