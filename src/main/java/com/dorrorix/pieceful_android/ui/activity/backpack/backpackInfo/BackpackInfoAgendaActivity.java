/*
 * Shows the backpack's agenda as one vertical list where each day is a header row followed by one
 * row per poi, taken from the model held by BackpackInfoManager. A scroll listener hides the
 * floating title bar while the first row is fully visible, and otherwise labels it "D<n>" for the
 * day the top row belongs to. Tapping the title adds or removes an AgendaChooseDayFragment in
 * backpack_agenda_days. clickDay stores the chosen day, toggles the picker through onClickTitle
 * and scrolls to that day's header. The isSelectDay flag makes the next scroll callback skip the
 * label recalculation.
 */
package com.dorrorix.pieceful_android.ui.activity.backpack.backpackInfo;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.adapter.BackpackAgendaAdapter;
import com.dorrorix.pieceful_android.lib.common.tools.BackpackInfoManager;
import com.dorrorix.pieceful_android.lib.entity.BackpackFullModel;
import com.dorrorix.pieceful_android.lib.entity.primitive.ActivityInAgenda;
import com.dorrorix.pieceful_android.lib.entity.primitive.AgendaInRoute;
import com.dorrorix.pieceful_android.lib.ui.activity.BaseActivity;
import com.dorrorix.pieceful_android.ui.fragment.backpack.AgendaChooseDayFragment;

import java.util.List;

public class BackpackInfoAgendaActivity extends BaseActivity {

    @Bind(R.id.recycleview_backpack_agenda)
    RecyclerView recycleviewBackpackAgenda;

    private BackpackAgendaAdapter backpackAgendaAdapter;
    private BackpackFullModel backpackFullModel;

    @Bind(R.id.backpack_agenda_title_layout)
    LinearLayout backpackAgendaTitleLayout;

    @Bind(R.id.agenda_day)
    TextView agendaDay;

    private AgendaChooseDayFragment mAgendaChooseDayFragment;
    /**
     * Flipped by onClickTitle before it decides to add or remove, so it must stay in step with
     * whether the picker fragment is really attached.
     */
    private boolean isOpenChooseDay = false;

    private List<AgendaInRoute> mAgendaList;
    /**
     * One-based day number; handed to the picker as "select_day" and used by clickDay to find the
     * day's first row.
     */
    private int selectDay = 1;
    /**
     * Set by clickDay and reset at the end of every onScrolled, so exactly one scroll callback
     * keeps the label that clickDay wrote.
     */
    private boolean isSelectDay = false;
    /**
     * Kept as a field because both the scroll listener and clickDay query or move it.
     */
    LinearLayoutManager layoutManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backpack_info_agenda);
        ButterKnife.bind(this);
        setupToolbar();
        navigationMiddle.setText(getResources().getString(R.string.agenda));
        // initView calls getAgenda on this model at once, so the manager must already hold it when
        // this activity starts.
        backpackFullModel = BackpackInfoManager.Instance().getBackpackFullModel();
        // A recreated activity gets back the picker that was open
        mAgendaChooseDayFragment = (AgendaChooseDayFragment) getSupportFragmentManager().findFragmentById(R.id.backpack_agenda_days);
        // Mirrors whether a restored picker exists, so the first title tap removes it instead of
        // adding a second copy.
        isOpenChooseDay = mAgendaChooseDayFragment != null;
        initView();
    }

    private void initView() {
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleviewBackpackAgenda.setLayoutManager(layoutManager);
        backpackAgendaAdapter = new BackpackAgendaAdapter(this, backpackFullModel.getAgenda());
        recycleviewBackpackAgenda.setAdapter(backpackAgendaAdapter);
        // The row arithmetic in onScrolled and clickDay counts one header per day plus one row per
        // poi, in list order. It matches the adapter only while the adapter lays rows out that
        // way.
        mAgendaList = backpackFullModel.getAgenda();


        recycleviewBackpackAgenda.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int totalDy = 0;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                View view = recyclerView.getChildAt(0);

                // Adapter position of the topmost laid-out row, which decides the day label below.
                int position = recyclerView.getChildAdapterPosition(view);
                // The bar is hidden only while row 0, the first day's header, is fully on screen.
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    backpackAgendaTitleLayout.setVisibility(View.GONE);
                } else {
                    backpackAgendaTitleLayout.setVisibility(View.VISIBLE);
                }
                // Work out which day the first visible item belongs to (each day has a header row plus its pois)
                if (!isSelectDay) {
                    // Walks the rows as one header per day followed by its pois. Example: days
                    // with 2 and 3 pois give D1 for positions 0 to 2 and D2 for positions 3 to 6.
                    selectDay = 1;
                    // Number of rows already passed in earlier days, compared against position.
                    int beforeNums = 0;
                    boolean isFind = false;
                    for (AgendaInRoute agendaInRoute : mAgendaList) {
                        int total = 0;
                        for (ActivityInAgenda activityInAgenda : agendaInRoute.getActivities()) {
                            total = total + activityInAgenda.getPois().size();
                        }
                        // The day's header row and its pois.
                        for (int i = 0; i <= total; i++) {
                            if (position == beforeNums) {
                                isFind = true;
                                agendaDay.setText("D" + selectDay);
                                break;
                            }
                            beforeNums++;
                        }
                        // If no day contains position, selectDay ends at agenda size plus one and
                        // the label is left unchanged.
                        if (isFind) {
                            break;
                        }
                        selectDay++;
                    }
                }
                isSelectDay = false;
            }
        });
    }


    @OnClick(R.id.backpack_agenda_title)
    public void onClickTitle() {
        // The flag is flipped first, so true here means the picker is about to be added.
        isOpenChooseDay = !isOpenChooseDay;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (isOpenChooseDay) {
            mAgendaChooseDayFragment = new AgendaChooseDayFragment();
            Bundle args = new Bundle();
            // The picker gets the day count and the current day through its arguments.
            args.putInt("agenda_size", backpackFullModel.getAgenda().size());
            args.putInt("select_day", selectDay);
            mAgendaChooseDayFragment.setArguments(args);
            ft.add(R.id.backpack_agenda_days, mAgendaChooseDayFragment);
        } else {
            // Removes the instance created on the last open, or the one found again in onCreate.
            ft.remove(mAgendaChooseDayFragment);
        }
        ft.commit();
    }

    /**
     * Example with days of 2 and 3 pois: day 2 skips day 1's header plus 2 pois, giving scrollnums
     * 3, which is day 2's header. Day 1 gives 0.
     */
    public void clickDay(int day) {
        // Set before scrolling so the scroll callback that follows does not overwrite the label
        // set below.
        isSelectDay = true;
        // Day 0 keeps the current day for the next picker.
        if (day != 0) {
            selectDay = day;
        }
        // onClickTitle toggles, so this closes the picker only when it is currently open.
        onClickTitle();
        if (day != 0) {
            agendaDay.setText("D" + selectDay);
            int scrollnums = 0;
            int beforenums = 1;
            for (AgendaInRoute agendaInRoute : mAgendaList) {
                if (selectDay == beforenums) {
                    break;
                }
                int total = 0;
                for (ActivityInAgenda activityInAgenda : agendaInRoute.getActivities()) {
                    total = total + activityInAgenda.getPois().size();
                }
                scrollnums = scrollnums + total + 1;
                beforenums++;
            }
            // Offset 0 puts the chosen day's header at the top edge of the list.
            layoutManager.scrollToPositionWithOffset(scrollnums, 0);
        }

    }

}
