/*
 * Wraps a dialog that holds a three-column grid of numeric filter tags and a radio group of sort
 * options, and reports the user's picks to one OnTypeChooseListener. The constructor inflates the
 * layout and builds the dialog. It also hands the grid's adapter a reference back to this object,
 * so item taps arrive at onItemSelected, while radio changes arrive at onCheckedChanged. Both
 * paths record the choice before calling the listener, so getCheckedTag and getCheckedSort return
 * the latest pick. setTypeChooseListener must be called before any pick, because both paths call
 * the listener without a null check.
 */
package com.dorrorix.pieceful_android.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.adapter.BackpackFilterAdapter;

import java.util.ArrayList;
import java.util.List;

public class TypeChooseView implements RadioGroup.OnCheckedChangeListener {
    private Context context;

    private View mDialogView;
    private BackpackFilterAdapter mAdapter;
    private List<Integer> mList = new ArrayList<>();
    private Dialog mFilterDialog;
    private OnTypeChooseListener mTypeChooseListener;

    /**
     * Last filter tag chosen. It starts at 0, which is also the last value placed in the grid's
     * list.
     */
    private int mCheckedTag = 0;
    public void setCheckedTag(int tag) {
        mCheckedTag = tag;
    }
    public int getCheckedTag() {
        return mCheckedTag;
    }

    /**
     * Sort codes passed to onSort and kept in mCheckedSort, one for each radio button handled in
     * onCheckedChanged.
     */
    public static final int SORT_DEFAULT = 0;
    public static final int SORT_HEAT = 1;
    public static final int SORT_DISTANCE = 2;
    private int mCheckedSort = SORT_DEFAULT;
    public void setCheckedSort(int sort) {
        mCheckedSort = sort;
    }
    public int getCheckedSort() {
        return mCheckedSort;
    }

    public TypeChooseView(Context context) {
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_backpack_location_filter, null);
        // Tapping the dialog's root view dismisses it. mFilterDialog is assigned just below, so
        // this works because a tap can only come after initView has finished.
        mDialogView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFilterDialog.dismiss();
            }
        });
        mFilterDialog = new Dialog(context, R.style.AppDialogStyle);
        mFilterDialog.setContentView(mDialogView);

        // Tags shown in the grid, in this order: 1 through 6, then 0. With three columns, 0 lands
        // alone in the first cell of the third row.
        mList.add(1);
        mList.add(2);
        mList.add(3);
        mList.add(4);
        mList.add(5);
        mList.add(6);
        mList.add(0);

        RecyclerView mRecyclerView = ((RecyclerView) mDialogView.findViewById(R.id.recycleview_filter_type));
        RadioGroup mRadioGroup = (RadioGroup) mDialogView.findViewById(R.id.radiogroup_backpack_filter);
        mRadioGroup.setOnCheckedChangeListener(this);
        GridLayoutManager mLayoutManager = new GridLayoutManager(context, 3);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new BackpackFilterAdapter(context, mList);
        // Back reference that lets the adapter forward item taps to onItemSelected.
        mAdapter.setTypeChooseView(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    public void show() {
        mFilterDialog.show();
    }

    public void setTypeChooseListener(OnTypeChooseListener typeChooseListener) {
        mTypeChooseListener = typeChooseListener;
    }

    /**
     * Stores the tag first, so a listener that calls getCheckedTag inside onFilter already sees
     * the new value.
     */
    public void onItemSelected(int tag) {
        setCheckedTag(tag);
        mTypeChooseListener.onFilter(tag);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any radio ID other than these three leaves the sort unchanged and sends no callback.
        switch (checkedId) {
            case R.id.type_default:
                setCheckedSort(SORT_DEFAULT);
                mTypeChooseListener.onSort(SORT_DEFAULT);
                break;
            case R.id.type_heat:
                setCheckedSort(SORT_HEAT);
                mTypeChooseListener.onSort(SORT_HEAT);
                break;
            case R.id.type_distance:
                setCheckedSort(SORT_DISTANCE);
                mTypeChooseListener.onSort(SORT_DISTANCE);
                break;
        }
    }

    public interface OnTypeChooseListener {
        void onFilter(int tag);
        void onSort(int sortType);
    }
}
