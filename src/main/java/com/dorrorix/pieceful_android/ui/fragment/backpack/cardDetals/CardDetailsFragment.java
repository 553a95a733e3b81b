/*
 * Shows one card's details: a header with a title, numeric location tags and a comment count sits
 * above a list of content entries, over a background image that is blurred when online. onAttach
 * reads the card id from the arguments. onCreateView binds the views, adds the header and attaches
 * the adapter, then loads data from the cached backpack model when there is no network, or through
 * CardDetailsPresenterImpl otherwise. The presenter receives this fragment as its CardDetailsView,
 * whose callbacks here set the header, tags, list, background, card and comment count. Toolbar
 * taps close the activity, share, or push the card's place list onto the back stack.
 */
package com.dorrorix.pieceful_android.ui.fragment.backpack.cardDetals;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.adapter.CardDetailAdapter;
import com.dorrorix.pieceful_android.lib.common.tools.BackPackDetailManager;
import com.dorrorix.pieceful_android.lib.common.tools.BackpackInfoManager;
import com.dorrorix.pieceful_android.lib.entity.primitive.Card;
import com.dorrorix.pieceful_android.lib.entity.primitive.CardContent;
import com.dorrorix.pieceful_android.lib.entity.primitive.ShareMessage;
import com.dorrorix.pieceful_android.lib.ui.common.LocationTagView;
import com.dorrorix.pieceful_android.lib.ui.fragment.BaseFragment;
import com.dorrorix.pieceful_android.lib.utils.ActivityUtils;
import com.dorrorix.pieceful_android.lib.utils.NetworkUtils;
import com.dorrorix.pieceful_android.lib.utils.ShareUtils;
import com.dorrorix.pieceful_android.ui.activity.backpack.CommentsActivity;
import com.dorrorix.pieceful_android.ui.fragment.backpack.cardDetals.presenter.CardDetailsPresenter;
import com.dorrorix.pieceful_android.ui.fragment.backpack.cardDetals.presenter.impl.CardDetailsPresenterImpl;
import com.dorrorix.pieceful_android.ui.fragment.backpack.cardDetals.view.CardDetailsView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.blurry.Blurry;

/**
 * 描述: 展示card的detail页面
 */
public class CardDetailsFragment extends BaseFragment implements CardDetailsView, View.OnClickListener {

    /**
     * Argument key for the card id; it is read in onAttach and reused under the same key when
     * opening CommentsActivity.
     */
    public static final String INTENT_CARD_ID = "card_id";

    // view
    @Bind(R.id.listview_card_detail0)
    ListView mListView;

    @Bind(R.id.img_card_detail0_bg)
    SimpleDraweeView mImgBackground;

    private TextView mHeadText;

    private LinearLayout mLinTags;

    private TextView mComments;

    // data
    private CardDetailAdapter mAdapter;

    /**
     * Backing list handed to mAdapter. showData appends to it rather than replacing it, so two
     * calls show both batches one after the other.
     */
    private List<CardContent> mList = new ArrayList<>();

    private Context context;

    private String mCardID;

    private Card mCard;//传递详细介绍的card

    private CardDetailsPresenter mPresenter;

    private ShareMessage mShareMessage;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The fragment must be created with arguments: if getArguments returns null this line
        // throws, and a missing key leaves mCardID null.
        mCardID = getArguments().getString(INTENT_CARD_ID);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_card_detals, container, false);
        ButterKnife.bind(this, v);
        setupToolbar(v);

        // initView must run before initData, because the header is added to mListView before
        // initData attaches the adapter, the order ListView required before Android 4.4.
        initView();
        initData();
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    private void initView() {
        View mHeadView = LayoutInflater.from(context).inflate(R.layout.layout_card_detail_head, null);
        mHeadText = (TextView) mHeadView.findViewById(R.id.tv_card_details_head);
        mLinTags = (LinearLayout) mHeadView.findViewById(R.id.lin_card_detail0_tags);
        mComments = (TextView) mHeadView.findViewById(R.id.tv_comments_card_detail);
        mComments.setOnClickListener(this);
        mListView.addHeaderView(mHeadView);
    }

    private void initData() {
        /*
         * 初始化toolbar
         * 1.设置navigationLeft
         * 2.toolbar title 没有操作
         * 3.设置navigationRight
         */
        navigationLeft.setOnClickListener(this);

        // Right button 1 opens the place list and right button 0 shares; both route to this
        // fragment's onClick, which tells them apart by view id.
        navigationRight1.setVisibility(View.VISIBLE);
        navigationRight1.setImageResource(R.drawable.nearby_list);
        navigationRight1.setOnClickListener(this);
        navigationRight0.setVisibility(View.VISIBLE);
        navigationRight0.setImageResource(R.drawable.ic_share);
        navigationRight0.setOnClickListener(this);
        mAdapter = new CardDetailAdapter(context, mList);
        mListView.setAdapter(mAdapter);

        mPresenter = new CardDetailsPresenterImpl(this);
        // Offline, the card is looked up by id in the cached backpack model, and if it is not
        // there nothing loads and the screen stays empty. Online, the presenter fetches by id with
        // the fragment's HTTP client.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            Card card = BackPackDetailManager.getCardDetail(BackpackInfoManager.Instance().getBackpackFullModel(), mCardID);
            if (card != null) {
                mPresenter.setView(card);
            }
        } else {
            mPresenter.getData(getHttpClient(), mCardID);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void setHeadText(String title) {
        mHeadText.setText(title);
    }

    @Override
    public void addTags(List<String> tags) {
        // Each tag string becomes one inflated tag item appended to mLinTags; calling again adds
        // more items without clearing the earlier ones.
        LayoutInflater mInflater = LayoutInflater.from(context);
        for (String tag : tags) {
            addTag(mInflater, tag, mLinTags);
        }
    }

    @Override
    public void showData(List<CardContent> list) {
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setBackground(String url) {
        // A null or empty url leaves the image untouched. The blur captures the view and writes
        // the blurred result back into the same view with radius 25 and sampling 10, and it runs
        // only when the network is available.
        if (!TextUtils.isEmpty(url)) {
            mImgBackground.setImageURI(Uri.parse(url));
            if (NetworkUtils.isNetworkAvailable(getContext())){
                Blurry.with(context)
                        .radius(25)
                        .sampling(10)
                        .capture(mImgBackground)
                        .into(mImgBackground);
            }

        }
    }

    @Override
    public void setCard(Card card) {
        mCard = card;
    }

    @Override
    public void setCommentCount(int count) {
        mComments.setText(String.valueOf(count));
    }

    private void addTag(LayoutInflater inflater, String tag, LinearLayout linearLayout) {
        // Each tag item wraps its content and gets a 20-pixel right margin, which spaces the items
        // apart along mLinTags.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        param.setMargins(0, 0, 20, 0);

        View itemTagView = inflater.inflate(R.layout.item_tag, null);
        ImageView tagImage = (ImageView) itemTagView.findViewById(R.id.tag_image);
        tagImage.setColorFilter(Color.WHITE);
        // The tag must be a decimal integer string, or Integer.parseInt throws
        // NumberFormatException; for example "3" passes 3 to both the icon and the name lookup.
        LocationTagView.setImageView(tagImage, Integer.parseInt(tag));
        TextView tagName = (TextView) itemTagView.findViewById(R.id.tag_name);
        LocationTagView.setTagName(tagName, Integer.parseInt(tag));

        linearLayout.addView(itemTagView, param);
    }

    public void setShareMessage(ShareMessage message) {
        mShareMessage = message;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navigation_left:
                ((Activity) context).finish();
                break;
            case R.id.navigation_right1:
                // The place list needs the card, so a tap before it arrives does nothing.
                if (mCard != null) {
                    showCardDetailsPoisListFragment();
                }
                break;
            case R.id.navigation_right0:
                // Shares whatever setShareMessage last stored.
                new ShareUtils(context).share(mShareMessage);
                break;

            case R.id.tv_comments_card_detail:
                // Comments open in CommentsActivity under the same INTENT_CARD_ID key this
                // fragment reads its own id from.
                Bundle bundle = new Bundle();
                bundle.putString(INTENT_CARD_ID, mCardID);
                ActivityUtils.next(context, CommentsActivity.class, bundle);
                break;
        }
    }

    /**
     * 展示此卡片相应的所有地点列表
     */
    private void showCardDetailsPoisListFragment() {
        CardDetailsPoisListFragment cardDetailsPoisListFragment = new CardDetailsPoisListFragment();

        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        //传递card
        Bundle bundle = new Bundle();
        // mCard is set by setCard. The POI list fragment reads getPois() from it in onAttach.
        bundle.putSerializable(CardDetailsPoisListFragment.INTENT_CARD, mCard);
        cardDetailsPoisListFragment.setArguments(bundle);

        // Hiding instead of replacing keeps this fragment and its loaded list alive.
        // addToBackStack lets a back press, or the list fragment's back button that calls
        // popBackStack, undo the hide and the add together.
        ft.hide(this);

        ft.add(R.id.frame_backpack_detail, cardDetailsPoisListFragment);
        ft.addToBackStack(null);
        ft.commit();
    }
}
