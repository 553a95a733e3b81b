/*
 * Lists a card's comments and posts new comments or replies; mComments is the single list used by
 * both this activity and its adapter. onCreate starts the load for the "card_id" extra. Tapping a
 * row picks the comment to answer, and send uses that pick to choose between sendComments and
 * reply. success tells the answers apart by type: a whole list replaces mComments, while a single
 * comment is appended and the input is reset for a fresh comment.
 */
package com.dorrorix.pieceful_android.ui.activity.backpack;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.adapter.CommentsAdapter;
import com.dorrorix.pieceful_android.lib.entity.CommentListModel;
import com.dorrorix.pieceful_android.lib.entity.primitive.Comment;
import com.dorrorix.pieceful_android.lib.network.api.BaseApi;
import com.dorrorix.pieceful_android.lib.network.api.CommentsApi;
import com.dorrorix.pieceful_android.lib.ui.activity.BaseActivity;
import com.dorrorix.pieceful_android.lib.utils.ToastUtil;
import com.rohit.recycleritemclicksupport.RecyclerItemClickSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡片的评论：列出评论，发表新评论；点一条评论后发出的是对它的回复
 */
public class CommentsActivity extends BaseActivity implements BaseApi.ApiHandle {

    private String mCardID;
    /**
     * Changed in place and never replaced, because the adapter holds this same list.
     */
    private List<Comment> mComments = new ArrayList<>();
    private CommentsAdapter mAdapter;
    private EditText mContent;
    /**
     * The comment being answered, or null for a new comment.
     */
    private Comment mReplyTo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);
        setupToolbar();
        navigationMiddle.setText(R.string.comments_title);
        mCardID = getIntent().getStringExtra("card_id");
        mContent = (EditText) findViewById(R.id.comment_content);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycleview_comments);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommentsAdapter(this, mComments);
        recyclerView.setAdapter(mAdapter);
        // For example, tapping row 2 sets mReplyTo to mComments.get(2) and puts that commenter's
        // name into the hint; tapping another row changes the target before sending.
        RecyclerItemClickSupport.addTo(recyclerView).setOnItemClickListener(new RecyclerItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                mReplyTo = mComments.get(position);
                mContent.setHint(getString(R.string.comment_reply_hint, mReplyTo.getCommenter().getName()));
            }
        });
        findViewById(R.id.comment_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });

        // The dialog opened here, and the one opened before each send, is closed in loadFinish.
        showLoadingDialog();
        CommentsApi.getInstance().getComments(getHttpClient(), this, mCardID);
    }

    private void send() {
        String content = mContent.getText().toString().trim();
        // Blank or whitespace-only text shows a toast and sends nothing.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show(this, getString(R.string.comment_empty));
            return;
        }
        showLoadingDialog();
        if (mReplyTo == null) {
            CommentsApi.getInstance().sendComments(getHttpClient(), this, mCardID, content);
        } else {
            CommentsApi.getInstance().reply(getHttpClient(), this, mCardID, mReplyTo.getId(), content);
        }
    }

    @Override
    public void success(int statusCode, Object responseObj) {
        // The full list from getComments replaces what is shown.
        if (responseObj instanceof CommentListModel) {
            mComments.clear();
            mComments.addAll(((CommentListModel) responseObj).getComments());
        } else if (responseObj instanceof Comment) {
            mComments.add((Comment) responseObj);
            mContent.setText("");
            mContent.setHint(R.string.comment_hint);
            mReplyTo = null;
        }
        // Runs after every success, whichever kind of answer arrived.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadFinish() {
        dismissLoadingDialog();
    }
}
