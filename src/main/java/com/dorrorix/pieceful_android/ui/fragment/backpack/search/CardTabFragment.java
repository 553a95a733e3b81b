/*
 * Shows card search results in a vertical list. reSetData can run before or after the view exists,
 * because the results live in mCards and the adapter only wraps that list.
 */
package com.dorrorix.pieceful_android.ui.fragment.backpack.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.adapter.CardsAdapter;
import com.dorrorix.pieceful_android.lib.entity.primitive.Card;
import com.dorrorix.pieceful_android.lib.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 背包内搜索：卡片结果
 */
public class CardTabFragment extends BaseFragment {

    /**
     * Kept across view recreation, so a rebuilt view shows the last results.
     */
    private List<Card> mCards = new ArrayList<>();
    private CardsAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView view = (RecyclerView) inflater.inflate(R.layout.fragment_search_tab, container, false);
        view.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets this very list, which is why reSetData changes it in place.
        mAdapter = new CardsAdapter(getContext(), mCards);
        view.setAdapter(mAdapter);
        return view;
    }

    /**
     * Shows these results in place of the earlier ones.
     */
    public void reSetData(List<Card> cards) {
        mCards.clear();
        mCards.addAll(cards);
        // Before onCreateView the adapter is null, so the results are only stored and appear once
        // the view is built. A null argument throws in addAll, and an empty one clears the
        // results.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
