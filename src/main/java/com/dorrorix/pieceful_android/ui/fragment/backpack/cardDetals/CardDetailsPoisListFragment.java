/*
 * Lists the places of one card passed in by CardDetailsFragment and opens a place's details on
 * tap. onAttach pulls the serialized Card from the arguments and keeps its POI list. onCreateView
 * binds the recycler view, wires the back button and item clicks, then gives that same list to
 * CardDetailPoiAdapter. A tap launches BackpackDetailsActivity with the POI id and the with-card
 * type that PoiDetalsFragment reads.
 */
package com.dorrorix.pieceful_android.ui.fragment.backpack.cardDetals;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.adapter.CardDetailPoiAdapter;
import com.dorrorix.pieceful_android.lib.entity.primitive.Card;
import com.dorrorix.pieceful_android.lib.entity.primitive.Poi;
import com.dorrorix.pieceful_android.lib.ui.fragment.BaseFragment;
import com.dorrorix.pieceful_android.lib.utils.ActivityUtils;
import com.dorrorix.pieceful_android.ui.activity.backpack.BackpackDetailsActivity;
import com.rohit.recycleritemclicksupport.RecyclerItemClickSupport;

import java.util.ArrayList;

//展示某一个卡片对应的所有poi
public class CardDetailsPoisListFragment extends BaseFragment {
    /**
     * Argument key for the Serializable Card; the card must be present, or onAttach fails when it
     * calls card.getPois().
     */
    public static final String INTENT_CARD = "card";

    private ArrayList<Poi> mPois;
    private Context context;

    @Bind(R.id.recycleview_card_poi_list)
    RecyclerView mRecycleviewCardPoiList;

    CardDetailPoiAdapter cardDetailPoiAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        //获取card传递
        Card card = (Card) getArguments().getSerializable(INTENT_CARD);
        mPois = card.getPois();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_card_detals_pois_list, container, false);
        ButterKnife.bind(this, v);
        setBackgroundColor(v);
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

        // Back pops the transaction CardDetailsFragment pushed, which removes this list and shows
        // the hidden details fragment again.
        navigationLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //继续出栈
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为纵向排列

        mRecycleviewCardPoiList.setLayoutManager(layoutManager);

        // position indexes mPois directly, so the adapter must show mPois in the same order with
        // no extra rows above them.
        RecyclerItemClickSupport.addTo(mRecycleviewCardPoiList)
                .setOnItemClickListener(new RecyclerItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                        Poi poi = mPois.get(position);
                        //打开对应poi的详情
                        showPoiDetailsFragment(poi);
                    }
                });

    }

    private void initData() {
        cardDetailPoiAdapter = new CardDetailPoiAdapter(getContext(), mPois);
        mRecycleviewCardPoiList.setAdapter(cardDetailPoiAdapter);
    }

    private void showPoiDetailsFragment(Poi poi) {
        Bundle bundle = new Bundle();
        // Besides the POI id and TYPE_WITH_CARD that PoiDetalsFragment reads in onAttach, the
        // bundle carries backpack_detail_type set to 1 for the activity.
        bundle.putInt("backpack_detail_type", 1);
        bundle.putString(PoiDetalsFragment.INTENT_POI_ID, poi.getId());
        bundle.putInt(PoiDetalsFragment.TYPE, PoiDetalsFragment.TYPE_WITH_CARD);
        ActivityUtils.next(context, BackpackDetailsActivity.class, bundle);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
