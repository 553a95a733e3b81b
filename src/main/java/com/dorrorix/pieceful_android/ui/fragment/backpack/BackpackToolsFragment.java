/*
 * Shows the backpack tools panel and turns taps on it into navigation. Each tool handler first
 * calls onClickTools on the host BackpackInfoActivity, then starts that tool's activity with a
 * plain Intent carrying no extras. A tap on the panel background only calls onClickTools. The
 * handlers cast getActivity, so this fragment works only inside a BackpackInfoActivity.
 */
package com.dorrorix.pieceful_android.ui.fragment.backpack;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.lib.ui.fragment.BaseFragment;
import com.dorrorix.pieceful_android.ui.activity.backpack.BackpackInfoActivity;
import com.dorrorix.pieceful_android.ui.activity.backpack.backpackInfo.BackpackInfoAgendaActivity;
import com.dorrorix.pieceful_android.ui.activity.backpack.backpackInfo.BackpackInfoHotelActivity;
import com.dorrorix.pieceful_android.ui.activity.backpack.backpackInfo.BackpackInfoMemoActivity;
import com.dorrorix.pieceful_android.ui.activity.backpack.backpackInfo.BackpackInfoNearbyActivity;
import com.dorrorix.pieceful_android.ui.activity.backpack.backpackInfo.BackpackInfoTrafficActivity;

public class BackpackToolsFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_backpack_tools,null);
        // Binding attaches the click listeners that call the handlers below; onDestroyView unbinds
        // them again.
        ButterKnife.bind(this,view);
        return view;
    }

    /**
     * A background tap calls onClickTools without opening any screen.
     */
    @OnClick(R.id.backpack_tools_background)
    public void onClick(){
        ((BackpackInfoActivity)getActivity()).onClickTools();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * The word and image views of each tool map to one handler, and the view argument is not read.
     */
    @OnClick({R.id.tools_traffic_word, R.id.tools_traffic_image})
    public void onClickTraffic(View view) {
        ((BackpackInfoActivity)getActivity()).onClickTools();
        // The host is told first and the traffic screen is started second; the hotel, schedule,
        // memo and nearby handlers keep the same order.
        startActivity(new Intent(getActivity(), BackpackInfoTrafficActivity.class));
    }

    @OnClick({R.id.tools_hotel_word, R.id.tools_hotel_image})
    public void onClickHotel(View view) {
        ((BackpackInfoActivity)getActivity()).onClickTools();
        startActivity(new Intent(getActivity(), BackpackInfoHotelActivity.class));
    }

    @OnClick({R.id.tools_schedule_word,R.id.tools_schedule_image})
    public void onClickSchedule(View view) {
        ((BackpackInfoActivity)getActivity()).onClickTools();
        startActivity(new Intent(getActivity(), BackpackInfoAgendaActivity.class));
    }

    @OnClick({R.id.tools_memo_word, R.id.tools_memo_image})
    public void onClickMemo(View view) {
        ((BackpackInfoActivity)getActivity()).onClickTools();
        Intent intent = new Intent(getActivity(), BackpackInfoMemoActivity.class);
        startActivity(intent);
    }

    @OnClick({R.id.tools_nearby_word, R.id.tools_nearby_word_image})
    public void onClickNearby(View view) {
        ((BackpackInfoActivity)getActivity()).onClickTools();
        startActivity(new Intent(getActivity(), BackpackInfoNearbyActivity.class));
    }
}
