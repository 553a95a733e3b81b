/*
 * Shows each share platform as a row with an icon and a name, and reports taps by row position to
 * one optional listener. The caller, which holds the same list, turns that position into a
 * platform.
 */
package com.dorrorix.pieceful_android.lib.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrorix.pieceful_android.lib.R;
import com.dorrorix.pieceful_android.lib.utils.ShareUtils;

import java.util.List;

/**
 * 分享平台：图标和名称，点击时报告位置
 */
public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ViewHolder> {

    private Context context;
    private List<ShareUtils.Share> mShares;
    /**
     * Optional. Taps are ignored while it is null, and it can be replaced at any time because the
     * click handler reads it when the tap happens.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        /**
         * Receives the adapter position of the tapped row, which indexes the list passed to the
         * constructor.
         */
        void onItemClik(int position);
    }

    public ShareAdapter(Context context, List<ShareUtils.Share> shares) {
        this.context = context;
        mShares = shares;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_share, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ShareUtils.Share share = mShares.get(position);
        holder.mIcon.setImageResource(share.getIconID());
        holder.mName.setText(share.getTypeName());
        // A fresh click listener is set on every bind because holders are reused for other rows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read at tap time instead of captured at bind time, so it
                    // stays correct after rows move. It can be RecyclerView.NO_POSITION (-1) while
                    // the row is being removed.
                    mOnItemClickListener.onItemClik(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mShares == null ? 0 : mShares.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIcon;
        TextView mName;

        public ViewHolder(View itemView) {
            super(itemView);
            mIcon = (ImageView) itemView.findViewById(R.id.share_icon);
            mName = (TextView) itemView.findViewById(R.id.share_name);
        }
    }
}
