/*
 * Lists a card's contents in a BaseAdapter, showing each CardContent either as a text row or as an
 * image row. getItemViewType picks the row type from the content's tag. getView uses that type
 * both to inflate and tag a fresh row with the matching holder and to fill a recycled one. Image
 * rows load a URL that ImageUtils rewrites and resizes to a size fixed once in the constructor
 * from the screen width.
 */
package com.dorrorix.pieceful_android.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.lib.entity.primitive.CardContent;
import com.dorrorix.pieceful_android.lib.utils.DensityUtil;
import com.dorrorix.pieceful_android.lib.utils.DeviceUtils;
import com.dorrorix.pieceful_android.lib.utils.ImageUtils;

import java.util.List;

public class CardDetailAdapter extends BaseAdapter {

    private Context context;
    private List<CardContent> mList;
    /**
     * Row type ids must stay in 0 to TYPE_ITEM_COUNT - 1, as BaseAdapter requires of
     * getItemViewType. A count of 2 makes the list keep separate recycle pools for text and image
     * rows.
     */
    private final int TYPE_ITEM_TEXT = 0;
    private final int TYPE_ITEM_IMG = 1;
    private final int TYPE_ITEM_COUNT = 2;
    private int mCardWidth;
    private int mCardHeight;

    public CardDetailAdapter(Context context, List<CardContent> mList) {
        this.context = context;
        this.mList = mList;

        // Width is the screen width minus dip2px(16) and height is dip2px(180). Both are worked
        // out once here and reused for every image row.
        mCardWidth = DeviceUtils.getScreenWidth(context) - DensityUtil.dip2px(context, 16);
        mCardHeight = DensityUtil.dip2px(context, 180);
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns null and getItemId returns 0 for every position, so callers that need
        // the content must index mList themselves.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_ITEM_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        CardContent mCardContent = mList.get(position);
        // Only the exact tag "img" gives an image row; any other tag, including a differently
        // cased one, gives a text row. A null tag throws here.
        return mCardContent.getTag().equals("img") ? TYPE_ITEM_IMG :
                TYPE_ITEM_TEXT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        // A row is inflated only when there is nothing to recycle. The list hands back a view of
        // the same type, so the holder cast from getTag below matches the type.
        if (convertView == null) {
            switch (type) {
                case TYPE_ITEM_TEXT:
                    convertView = LayoutInflater.from(context).inflate(
                            R.layout.item_card_details_text, parent, false);
                    TextViewHolder mTextVH = new TextViewHolder();
                    mTextVH.mTv = (TextView) convertView.findViewById(R.id
                            .tv_card_details0);
                    convertView.setTag(mTextVH);
                    break;
                case TYPE_ITEM_IMG:
                    convertView = LayoutInflater.from(context).inflate(
                            R.layout.item_card_details_img, parent, false);
                    ImgViewHolder mImgVH = new ImgViewHolder();
                    mImgVH.mImg = (SimpleDraweeView) convertView.findViewById(R.id
                            .img_item_card_details0);
                    convertView.setTag(mImgVH);
                    break;
            }
        }

        CardContent mCardContent = mList.get(position);
        switch (type) {
            case TYPE_ITEM_TEXT:
                TextViewHolder mTextVH = (TextViewHolder) convertView.getTag();
                String mStr = mCardContent.getContents();
                // When the text is empty, the TextView is cleared, so a recycled row keeps no old
                // text.
                if (!TextUtils.isEmpty(mStr)) {
                    mTextVH.mTv.setText(mStr);
                } else {
                    mTextVH.mTv.setText("");
                }
                break;
            case TYPE_ITEM_IMG:
                ImgViewHolder mImgVH = (ImgViewHolder) convertView.getTag();
                String url = mCardContent.getImgUrl();
                if (!TextUtils.isEmpty(url)) {
                    // The URL goes through getTranImageUrl and is then resized to mCardWidth by
                    // mCardHeight before parsing. An empty URL clears the image, so a recycled row
                    // shows no old picture.
                    url = ImageUtils.getTranImageUrl(url);
                    String newUrl = ImageUtils.changeImageUrlSize(url, mCardWidth, mCardHeight);
                    mImgVH.mImg.setImageURI(Uri.parse(newUrl));
                } else {
                    mImgVH.mImg.setImageURI(null);
                }
                break;
        }
        return convertView;
    }

    /**
     * Kept in the row's tag so a reused row needs no further findViewById call.
     */
    class TextViewHolder {
        public TextView mTv;
    }

    class ImgViewHolder {
        public SimpleDraweeView mImg;
    }
}
