/*
 * Searches the backpack's POI cards as the user types and shows the matches in two tabs, one for
 * cards and one for places. onCreate binds views and calls initData. initData copies the cards
 * from BackpackInfoManager, attaches click listeners, creates or recovers the two tab fragments
 * and selects the card tab. Every text change runs both searches over the same copied list and
 * pushes each result into its fragment, while tab clicks only switch which fragment is visible.
 */
package com.dorrorix.pieceful_android.ui.activity.backpack;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.lib.common.tools.BackpackInfoManager;
import com.dorrorix.pieceful_android.lib.common.tools.FilterTools;
import com.dorrorix.pieceful_android.lib.entity.primitive.Card;
import com.dorrorix.pieceful_android.lib.entity.primitive.PoiCard;
import com.dorrorix.pieceful_android.lib.ui.activity.BaseActivity;
import com.dorrorix.pieceful_android.ui.fragment.backpack.search.CardTabFragment;
import com.dorrorix.pieceful_android.ui.fragment.backpack.search.PoiTabFragment;

import java.util.ArrayList;
import java.util.List;

public class BackpackSearchActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.et__backpack_search_content)
    EditText mEtContent;
    @Bind(R.id.btn_backpack_search_cancel)
    Button mCancel;
    // card,place tab
    @Bind(R.id.rel_card)
    RelativeLayout mTabCard;
    @Bind(R.id.rel_place)
    RelativeLayout mTabPlace;
    //tab 的checkbox
    @Bind(R.id.rel_card_checkbox)
    CheckBox mTabCardBtn;
    @Bind(R.id.rel_place_checkbox)
    CheckBox mTabPlaceBtn;
    // fragment
    private CardTabFragment mCardTabFragment;
    private PoiTabFragment mPoiTabFragment;
    private FragmentManager fm;

    // 背包的所有pois
    private List<PoiCard> mAllPoiCards = new ArrayList<PoiCard>();
    private List<PoiCard> mSearchPois;
    private List<Card> mSearchCards;

    public List<PoiCard> getAllPoiCards(){
        return mAllPoiCards;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backpack_search);
        ButterKnife.bind(this);
        initData();
    }

    private void initData(){
        // Must run before any search, since both searches read only this list.
        mAllPoiCards.addAll(BackpackInfoManager.Instance().getFilterCards());
        mCancel.setOnClickListener(this);
        mTabCard.setOnClickListener(this);
        mTabPlace.setOnClickListener(this);
        fm = getSupportFragmentManager();
        // A recreated activity keeps the fragments restored from its saved state.
        mCardTabFragment = (CardTabFragment) fm.findFragmentByTag("card");
        mPoiTabFragment = (PoiTabFragment) fm.findFragmentByTag("poi");
        // Only the card fragment's lookup is checked. Both fragments are added hidden under the
        // tags "card" and "poi" so the lookups above find them after recreation.
        if (mCardTabFragment == null) {
            mCardTabFragment = new CardTabFragment();
            mPoiTabFragment = new PoiTabFragment();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.backpack_search_content, mCardTabFragment, "card").hide(mCardTabFragment).add(R.id.backpack_search_content, mPoiTabFragment, "poi")
                .hide(mPoiTabFragment).commit();
        }
        // Shows the card tab first; checkedTab needs both fragment fields set, so it comes after
        // the block above.
        checkedTab(R.id.rel_card);
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed text feeds both searches on every edit, so both tabs stay in step
                // whichever one is visible.
                String mSearchStr = s.toString().trim();
                searchCards(mSearchStr);
                searchPois(mSearchStr);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind nulls the bound view fields through the ViewBinder.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id){
            case R.id.btn_backpack_search_cancel:
                finish();
                break;
            case R.id.rel_card:
                checkedTab(R.id.rel_card);
                break;
            case R.id.rel_place:
                checkedTab(R.id.rel_place);
                break;
        }
    }

    /**
     * The checkboxes only mirror the chosen tab: they have no listener here, and clicks on the
     * surrounding layouts drive the switch. An id matching neither case commits an empty
     * transaction.
     */
    private void checkedTab(int id) {
        FragmentTransaction ft = fm.beginTransaction();
        switch (id) {
            case R.id.rel_card:
                mTabCardBtn.setChecked(true);
                mTabPlaceBtn.setChecked(false);
                ft.show(mCardTabFragment);
                ft.hide(mPoiTabFragment);
                break;
            case R.id.rel_place:
                mTabCardBtn.setChecked(false);
                mTabPlaceBtn.setChecked(true);
                ft.hide(mCardTabFragment);
                ft.show(mPoiTabFragment);
                break;
        }
        ft.commit();
    }

    private synchronized void searchCards(String str){
        // A blank query is skipped (the text was trimmed, so a spaces-only entry counts as empty),
        // and the fragment keeps showing its previous results.
        if (!TextUtils.isEmpty(str)){
            mSearchCards = FilterTools.searchCards(mAllPoiCards,str);
            mCardTabFragment.reSetData(mSearchCards);
        }
    }
    private synchronized void searchPois(String str){
        if (!TextUtils.isEmpty(str)){
            // Same pattern as searchCards, but filterByStr returns POI cards for the place tab.
            mSearchPois = FilterTools.filterByStr(mAllPoiCards,str);
            mPoiTabFragment.reSetData(mSearchPois);
        }
    }
}
