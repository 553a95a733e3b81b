/*
 * Shows one place and the cards found there, page by page, with a toolbar button that opens the
 * map for them. onAttach reads the POI id and the display type, which defaults to
 * TYPE_WITHOUT_CARD; onCreateView builds the list and then loads. Offline, the place and its cards
 * come from the cached backpack model in one go. Online, PoiDetailsPresenterImpl fetches the
 * details and the first page, and onLoadMore asks for further pages while setHaveMore reports that
 * more exist. setPoi and addCards keep mPoi and mCards current for the map screen.
 */
package com.dorrorix.pieceful_android.ui.fragment.backpack.cardDetals;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.adapter.PoiDetailsAdapter;
import com.dorrorix.pieceful_android.lib.common.tools.BackPackDetailManager;
import com.dorrorix.pieceful_android.lib.common.tools.BackpackInfoManager;
import com.dorrorix.pieceful_android.lib.entity.primitive.Card;
import com.dorrorix.pieceful_android.lib.entity.primitive.Poi;
import com.dorrorix.pieceful_android.lib.entity.primitive.PoiCard;
import com.dorrorix.pieceful_android.lib.ui.fragment.BaseFragment;
import com.dorrorix.pieceful_android.lib.utils.ActivityUtils;
import com.dorrorix.pieceful_android.lib.utils.NetworkUtils;
import com.dorrorix.pieceful_android.ui.activity.backpack.cardPoiInfo.CardPoiMapActivity;
import com.dorrorix.pieceful_android.ui.fragment.backpack.cardDetals.presenter.impl.PoiDetailsPresenterImpl;
import com.dorrorix.pieceful_android.ui.fragment.backpack.cardDetals.view.PoiDetailsView;

import java.util.ArrayList;
import java.util.List;

import me.fangx.haorefresh.HaoRecyclerView;
import me.fangx.haorefresh.LoadMoreListener;

/**
 * 描述: 展示poi及其对应的所有卡片
 */
public class PoiDetalsFragment extends BaseFragment implements PoiDetailsView, LoadMoreListener {

    public static final String INTENT_POI_ID = "poi_id";

    /**
     * The TYPE value is passed unchanged to PoiDetailsAdapter.setType; CardDetailsPoisListFragment
     * sends TYPE_WITH_CARD, and when the key is absent TYPE_WITHOUT_CARD applies.
     */
    public static final String TYPE = "type";
    public static final int TYPE_WITHOUT_CARD = 0;
    public static final int TYPE_WITH_CARD = 1;

    private String mPoiID;

    private int type;

    private PoiDetailsPresenterImpl mPresener;

    private PoiDetailsAdapter mAdapter;

    /**
     * Each non-empty addCards call appends its page, so the map screen gets every card loaded.
     */
    private List<Card> mCards = new ArrayList<>();
    /**
     * Starts false, and in this file only setHaveMore changes it. While it is false, onLoadMore
     * ends loading instead of calling the presenter, so the mPresener left null on the offline
     * path is not reached.
     */
    private boolean isHaveMore = false;
    private Poi mPoi;// 传递给map
    private Context context;

    @Bind(R.id.hao_recycleview_poi_details)
    HaoRecyclerView mHaoRecyclerView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        Bundle bundle = getArguments();
        mPoiID = bundle.getString(INTENT_POI_ID);
        type = bundle.getInt(TYPE, TYPE_WITHOUT_CARD);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_poi_detals, null);
        ButterKnife.bind(this, v);
        setupToolbar(v);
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
        //初始化主体部分
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mHaoRecyclerView.setLayoutManager(mLayoutManager);
        // Registered as the list's end footer, showing the loading-completed text.
        TextView mLoadCompleted = new TextView(context);
        mLoadCompleted.setText(context.getString(R.string.loading_completed));
        mLoadCompleted.setTextColor(context.getResources().getColor(R.color.text_gray_b));
        // getDimensionPixelSize already returns pixels, so the size is set in COMPLEX_UNIT_PX.
        // With the default sp unit, a dimension of 28 px would be scaled again, to 56 px at
        // density 2.
        mLoadCompleted.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimensionPixelSize(R.dimen.text_size_14));
        mHaoRecyclerView.setFootEndView(mLoadCompleted);

        mAdapter = new PoiDetailsAdapter(context);
        mAdapter.setType(type);
        mHaoRecyclerView.setAdapter(mAdapter);
    }

    private void initData() {

        navigationRight0.setVisibility(View.VISIBLE);
        navigationRight0.setImageResource(R.drawable.ic_loc_gray);

        // Offline, setPoi runs before addCards so mPoi is set when addCards checks it. The
        // listener installed last replaces theirs and opens the map with the cached PoiCard
        // itself. If the POI is not cached, nothing loads and the map button gets no listener.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            final PoiCard poiCard = BackPackDetailManager.getPoiCardDetail(BackpackInfoManager.Instance().getBackpackFullModel(), mPoiID);
            if (poiCard != null) {
                setPoi(poiCard.getPoi());
                addCards(poiCard.getCards());
                navigationRight0.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("poicard", poiCard);
                        ActivityUtils.next(getContext(), CardPoiMapActivity.class, bundle);
                    }
                });
            }
        } else {
            // mPresener is created only here, on the online path. The first page uses the
            // adapter's current card count as its offset, the same rule onLoadMore follows, so
            // each request continues after the cards already shown.
            mPresener = new PoiDetailsPresenterImpl(this);
            mPresener.getPoiDetals(getHttpClient(), mPoiID);
            mPresener.getMoreCards(getHttpClient(), mPoiID, mAdapter.getCardsSize());
        }

    }

    //haorecyclerview加载更多的回调
    @Override
    public void onLoadMore() {
        // mHaoRecyclerView is null after unbind, so a callback arriving after the view is gone is
        // ignored.
        if (mHaoRecyclerView != null) {
            if (!isHaveMore) {
                mHaoRecyclerView.loadMoreEnd();
            } else {
                mPresener.getMoreCards(getHttpClient(), mPoiID, mAdapter.getCardsSize());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void setPoi(Poi poi) {
        mPoi = poi;
        mAdapter.setPoi(poi);
        // The map tap builds a new PoiCard at click time, so it carries the latest mPoi and the
        // mCards list as it stands at that moment.
        navigationRight0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //poi——>poicard
                Bundle bundle = new Bundle();
                PoiCard poiCard = new PoiCard();
                poiCard.setPoi(mPoi);
                poiCard.setCards(mCards);
                bundle.putSerializable("poicard", poiCard);

                ActivityUtils.next(getContext(), CardPoiMapActivity.class, bundle);

            }
        });
    }

    @Override
    public void addCards(List<Card> cards) {
        // A null or empty page returns early: the cards stay unchanged, loadMoreComplete is not
        // called, and if no page has arrived yet the load-more listener is never registered.
        if (cards == null || cards.isEmpty()) return;
        this.mCards.addAll(cards);
        // Re-registers the same map listener setPoi installs, which covers cards arriving after
        // the POI; if the POI is still null, setPoi installs the listener when it arrives.
        if (mPoi != null) {
            navigationRight0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //poi——>poicard
                    Bundle bundle = new Bundle();
                    PoiCard poiCard = new PoiCard();
                    poiCard.setPoi(mPoi);
                    poiCard.setCards(mCards);
                    bundle.putSerializable("poicard", poiCard);

                    ActivityUtils.next(getContext(), CardPoiMapActivity.class, bundle);
                }
            });
        }

        // Registering the listener here means scrolling triggers onLoadMore only after a non-empty
        // page has been shown; loadMoreComplete then clears the loading state so the next request
        // can start.
        mHaoRecyclerView.setLoadMoreListener(this);
        mAdapter.addCards(cards);
        mHaoRecyclerView.loadMoreComplete();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void setHaveMore(boolean isHaveMore) {
        this.isHaveMore = isHaveMore;
    }

}
