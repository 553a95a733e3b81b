/*
 * Lists a backpack's memos in a RecyclerView as one section: the header holds an add-memo button
 * and each row shows a memo's text. Header and row clicks are both forwarded to the hosting
 * BackpackInfoMemoActivity, so the context must be that activity, or the cast fails on click.
 * addList appends a further batch of memos to the same list and then redraws every row.
 */
package com.dorrorix.pieceful_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.lib.entity.primitive.Memo;
import com.dorrorix.pieceful_android.ui.activity.backpack.backpackInfo.BackpackInfoMemoActivity;

import java.util.List;

public class BackpackMemoAdapter extends
        SectionedRecyclerViewAdapter<BackpackMemoAdapter.MainVH> {
    private Context context;
    /**
     * Shared with the caller by reference; addList changes it in place, so it must be non-null and
     * modifiable.
     */
    private List<Memo> lists;



    public BackpackMemoAdapter(Context context,List<Memo> lists){
        this.context = context;
        this.lists = lists;
    }

    public void addList(List<Memo> lists){
        this.lists.addAll(lists);
        notifyDataSetChanged();
    }

    @Override
    public int getSectionCount() {
        // There is a single section, so relativePosition is a direct index into lists.
        return 1;
    }

    @Override
    public int getItemCount(int section) {
        return lists.size();
    }

    @Override
    public void onBindHeaderViewHolder(MainVH holder, int section) {
        // Header rows use only addMemo.
        holder.addMemo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BackpackInfoMemoActivity)context).onHeaderClick();
            }
        });
    }

    @Override
    public void onBindViewHolder(MainVH holder, final int section, final int relativePosition, int absolutePosition) {
        // relativePosition is captured so that the click reports the memo's index in lists.
        Memo memo = lists.get(relativePosition);
        holder.memoContent.setText(memo.getContent());
        holder.memoLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BackpackInfoMemoActivity)context).onItemClick(relativePosition);
            }
        });
    }

    @Override
    public int getItemViewType(int section, int relativePosition, int absolutePosition) {
        return super.getItemViewType(section, relativePosition, absolutePosition);
    }

    @Override
    public MainVH onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v;
        // VIEW_TYPE_HEADER and VIEW_TYPE_ITEM come from SectionedRecyclerViewAdapter; any other
        // type also gets the content layout.
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_backpack_memo_header, viewGroup, false);
                break;

            case VIEW_TYPE_ITEM:
            default:
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_backpack_memo_content, viewGroup, false);
                break;


        }
        return new MainVH(v);
    }

    public static class MainVH extends RecyclerView.ViewHolder {
        FrameLayout addMemo;
        FrameLayout memoLine ;
        TextView memoContent;

        MainVH(View v) {
            super(v);
            // All three lookups run for both layouts, and an id missing from a layout leaves its
            // field null. Header binding must therefore touch only addMemo, and row binding only
            // memoLine and memoContent.
            addMemo = (FrameLayout) itemView.findViewById(R.id.addMemo);
            memoLine = (FrameLayout) itemView.findViewById(R.id.memo_line);
            memoContent = (TextView) itemView.findViewById(R.id.memo_content);
        }
    }
}
