/*
 * Binds the six views of one comment row to the fields of a CommentsAdapter.ViewHolder. bind looks
 * up each view by its resource id in the row and casts it to the field's type, and unbind sets the
 * same six fields back to null.
 */
package com.dorrorix.pieceful_android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorrorix.pieceful_android.R;

public class CommentsAdapter$ViewHolder$$ViewBinder<T extends CommentsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: if the row layout lacks one of these ids, ButterKnife throws, and the
   * quoted field name in that error tells which field failed. The first view found is the avatar,
   * whose cast yields a SimpleDraweeView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_item_comment, "field 'mHead'");
    target.mHead = finder.castView(view, R.id.img_item_comment, "field 'mHead'");
    view = finder.findRequiredView(source, R.id.tv_item_comment_nickname, "field 'mNickName'");
    target.mNickName = finder.castView(view, R.id.tv_item_comment_nickname, "field 'mNickName'");
    view = finder.findRequiredView(source, R.id.tv_reply_hint, "field 'mReplyHint'");
    target.mReplyHint = finder.castView(view, R.id.tv_reply_hint, "field 'mReplyHint'");
    view = finder.findRequiredView(source, R.id.tv_item_comment_reply_nickname, "field 'mReplyName'");
    target.mReplyName = finder.castView(view, R.id.tv_item_comment_reply_nickname, "field 'mReplyName'");
    view = finder.findRequiredView(source, R.id.tv_item_comment_content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.tv_item_comment_content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.tv_item_comment_date, "field 'mDate'");
    target.mDate = finder.castView(view, R.id.tv_item_comment_date, "field 'mDate'");
  }

  /**
   * Only the view references are dropped; the row's views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.mHead = null;
    target.mNickName = null;
    target.mReplyHint = null;
    target.mReplyName = null;
    target.mContent = null;
    target.mDate = null;
  }
}
