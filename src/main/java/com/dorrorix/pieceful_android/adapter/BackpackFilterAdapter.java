/*
 * Shows a horizontal choice of POI tag filters. Each row shows a tag's icon and name through
 * LocationTagView, and the last row is relabelled as "all" with no icon. The chosen row is drawn
 * with a white tint and the checked background, and all others use gray and the unchecked
 * background. A tap moves the choice, rebinds the old and new rows, and reports a tag number to
 * TypeChooseView. That number is worked out from the position, not read from mTags.
 */
package com.dorrorix.pieceful_android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.lib.ui.common.LocationTagView;
import com.dorrorix.pieceful_android.ui.common.TypeChooseView;

import java.util.List;

public class BackpackFilterAdapter extends RecyclerView.Adapter<BackpackFilterAdapter.ViewHolder> {

    private List<Integer> mTags;
    private Context context;
    private TypeChooseView mTypeChooseView;
    /**
     * The starting choice is index 6. This is the last, "all" row only when mTags holds seven
     * entries.
     */
    private int mLastCheckedPosition = 6;      // 最后应该显示“全部”类型。

    public BackpackFilterAdapter(Context context, List<Integer> mTags) {
        super();
        this.context = context;
        this.mTags = mTags;
    }
    /**
     * This must be set before any row is tapped, because the click calls mTypeChooseView directly.
     */
    public void setTypeChooseView(TypeChooseView typeChooseView){
        this.mTypeChooseView = typeChooseView;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tag_image_filter)
        ImageView mTagImage;
        @Bind(R.id.tag_name_filter)
        TextView mTagName;
        @Bind(R.id.lin_item_backpack_filter)
        LinearLayout mItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_backpack_filter, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final int tag = mTags.get(position);

        LocationTagView.setImageView(holder.mTagImage, tag);
        LocationTagView.setTagName(holder.mTagName, tag);

        holder.mItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already chosen does nothing and sends no callback.
                if (position != mLastCheckedPosition) {
                    // The old index is kept before it is overwritten, so both the old and the new
                    // rows are rebound with their new colors.
                    int mLastPos = mLastCheckedPosition;
                    mLastCheckedPosition = position;
                    notifyItemChanged(mLastPos);
                    notifyItemChanged(position);

                    int tag;
                    // The last row reports 0, and any other row reports its position plus one.
                    // With seven tags, position 6 gives 0 and position 2 gives 3.
                    if (position == mTags.size() -1){
                        tag = 0;
                    } else {
                        tag = position + 1;
                    }
                    mTypeChooseView.onItemSelected(tag);
                }
            }
        });
        // Both branches set the tint, text color and background, because recycled holders still
        // carry the previous row's look.
        if (position == mLastCheckedPosition) {
            holder.mTagImage.setColorFilter(Color.WHITE);
            holder.mTagName.setTextColor(Color.WHITE);
            holder.mItem.setBackgroundDrawable(
                    context.getResources().getDrawable(R.drawable.filter_radiobtn_bg_checked_shape));
        } else {
            int color = context.getResources().getColor(R.color.textGray);
            holder.mTagImage.setColorFilter(color);
            holder.mTagName.setTextColor(color);
            holder.mItem.setBackgroundDrawable(
                    context.getResources().getDrawable(R.drawable.filter_radiobtn_bg_no_checked_shape));
        }

        // This runs after setTagName, so on the last row the "all" text replaces whatever name the
        // tag gave it.
        if (position == (mTags.size() - 1)){
            holder.mTagName.setText(context.getString(R.string.all));
            holder.mTagImage.setVisibility(View.GONE);
        } else {
            holder.mTagImage.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public int getItemCount() {
        return mTags == null ? 0 : mTags.size();
    }
}
