/*
 * A RecyclerView adapter that shows a list of comments, one inflated item_comment row each.
 * onCreateViewHolder inflates a row and ButterKnife binds its views into a ViewHolder.
 * onBindViewHolder then fills the row from the comment at that position: commenter avatar and
 * name, text, time, and optionally the name it replies to.
 */
package com.dorrorix.pieceful_android.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.lib.entity.primitive.Comment;
import com.dorrorix.pieceful_android.lib.entity.primitive.Reply;
import com.dorrorix.pieceful_android.lib.utils.ImageUtils;

import java.util.List;

public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list is kept by reference, so the caller must notify the adapter after changing
     * it.
     */
    private List<Comment> mComments;

    public CommentsAdapter(Context context, List<Comment> comments) {
        this.context = context;
        this.mComments = comments;
    }

    @Override
    public CommentsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is passed only so the layout's own layout params are applied.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false);
        return new CommentsAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CommentsAdapter.ViewHolder holder, int position) {
        // position indexes the list directly, since this adapter has no header row.
        final Comment mComment = mComments.get(position);

        String mHeadUrl = mComment.getCommenter().getAvatar();
        String mUserName = mComment.getCommenter().getName();
        String mCommentContent = mComment.getComment();
        String mCommentDate = mComment.getCommentTime();

        // An empty field clears its view, so a recycled row keeps none of the previous comment's
        // avatar, name, text or date.
        if (!TextUtils.isEmpty(mHeadUrl)) {
            // The avatar URL is passed through ImageUtils.getTranImageUrl before it is parsed into
            // a Uri for the Drawee view.
            mHeadUrl = ImageUtils.getTranImageUrl(mHeadUrl);
            holder.mHead.setImageURI(Uri.parse(mHeadUrl));
        } else {
            holder.mHead.setImageURI(null);
        }

        if (!TextUtils.isEmpty(mUserName)) {
            holder.mNickName.setText(mUserName);
        } else {
            holder.mNickName.setText("");
        }

        if (!TextUtils.isEmpty(mCommentContent)) {
            holder.mContent.setText(mCommentContent);
        } else {
            holder.mContent.setText("");
        }

        if (!TextUtils.isEmpty(mCommentDate)) {
            holder.mDate.setText(mCommentDate);
        } else {
            holder.mDate.setText("");
        }

        // Visibility is set on both branches because rows are recycled; a missing else would leave
        // a stale reply hint and name showing.
        Reply reply = mComment.getReply();

        if (reply != null) {
            holder.mReplyHint.setVisibility(View.VISIBLE);
            holder.mReplyName.setVisibility(View.VISIBLE);
            // The reply hint and the name of the replied-to user are shown together, or hidden
            // together in the else branch.
            holder.mReplyName.setText(reply.getName());
        } else {
            holder.mReplyHint.setVisibility(View.GONE);
            holder.mReplyName.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound and mComments.get is never reached.
        return mComments == null ? 0 : mComments.size();
    }

    /**
     * Holds the six row views that onBindViewHolder writes into. The fields are package-private so
     * that the binder class can assign them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_item_comment)
        SimpleDraweeView mHead;
        @Bind(R.id.tv_item_comment_nickname)
        TextView mNickName;
        @Bind(R.id.tv_reply_hint)
        TextView mReplyHint;
        @Bind(R.id.tv_item_comment_reply_nickname)
        TextView mReplyName;
        @Bind(R.id.tv_item_comment_content)
        TextView mContent;
        @Bind(R.id.tv_item_comment_date)
        TextView mDate;

        public ViewHolder(View v) {
            super(v);
            // Fills the @Bind fields from this row's views; this runs once per inflated row, not
            // on every bind.
            ButterKnife.bind(this, v);
        }
    }
}
