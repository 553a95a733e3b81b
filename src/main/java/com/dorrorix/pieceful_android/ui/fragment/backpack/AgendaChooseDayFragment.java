/*
 * Shows a vertical list of agenda days and reports taps to the hosting BackpackInfoAgendaActivity
 * through clickDay. onAttach reads the day count and the selected day from the arguments.
 * onCreateView binds the views and builds the list from those values, and onDestroyView unbinds. A
 * tap on a day row sends its position + 1, while a tap on the fragment's root view sends 0.
 */
package com.dorrorix.pieceful_android.ui.fragment.backpack;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.adapter.AgendaChooseDayAdapter;
import com.dorrorix.pieceful_android.lib.ui.fragment.BaseFragment;
import com.dorrorix.pieceful_android.ui.activity.backpack.backpackInfo.BackpackInfoAgendaActivity;
import com.rohit.recycleritemclicksupport.RecyclerItemClickSupport;

public class AgendaChooseDayFragment extends BaseFragment {

    /**
     * Argument keys. onAttach reads both, so the fragment needs a Bundle with them before it is
     * attached.
     */
    public static final String INTENT_AGENDA_SIZE = "agenda_size";
    public static final String INTENT_SELECT_DAY = "select_day";

    private int mAgendaSize;
    private int mSelectDay;

    private AgendaChooseDayAdapter mAgendaChooseDayAdapter;


    @Bind(R.id.recycleview_choose_day)
    RecyclerView recycleviewChooseDay;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // getArguments returns null when no Bundle was set, and the getInt call would then throw.
        // A missing key yields 0.
        Bundle mBundle = getArguments();
        mAgendaSize = mBundle.getInt(INTENT_AGENDA_SIZE);
        mSelectDay = mBundle.getInt(INTENT_SELECT_DAY);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_agenda_choose_day, container, false);
        ButterKnife.bind(this, v);

        // A tap on the root view outside the rows sends 0, which no row can produce because row
        // days start at 1.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BackpackInfoAgendaActivity) getActivity()).clickDay(0);
            }
        });
        initView();

        return v;
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleviewChooseDay.setLayoutManager(layoutManager);

        mAgendaChooseDayAdapter = new AgendaChooseDayAdapter(getContext(), mAgendaSize, mSelectDay);
        recycleviewChooseDay.setAdapter(mAgendaChooseDayAdapter);

        // Positions start at zero, so the first row reports day 1; for example, tapping the third
        // row calls clickDay(3). The host must be a BackpackInfoAgendaActivity, or the cast fails.
        RecyclerItemClickSupport.addTo(recycleviewChooseDay).setOnItemClickListener(new RecyclerItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                ((BackpackInfoAgendaActivity) getActivity()).clickDay(position + 1);
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view field once the view is gone.
        ButterKnife.unbind(this);
    }


}
