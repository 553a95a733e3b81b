/*
 * Lists backpacks in a pull-to-refresh RecyclerView. Without a network it shows the locally stored
 * backpacks whose ids pass a stored-list check. With a network it requests the backpack list, and
 * also a sample backpack unless a preference says the sample was removed. The results come back
 * through the ApiHandle callbacks: success appends them to the adapter, and loadFinish stops the
 * spinners. A swipe schedules refreshView three seconds later; refreshView empties the adapter and
 * loads again. onDestroyView cancels that pending refresh before the views are unbound.
 */
package com.dorrorix.pieceful_android.ui.fragment.backpack;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.adapter.BackpackAdapter;
import com.dorrorix.pieceful_android.lib.common.tools.BackpackStorageManager;
import com.dorrorix.pieceful_android.lib.entity.BackpackListModel;
import com.dorrorix.pieceful_android.lib.entity.BackpackModel;
import com.dorrorix.pieceful_android.lib.entity.primitive.Backpack;
import com.dorrorix.pieceful_android.lib.network.api.BackpackListApi;
import com.dorrorix.pieceful_android.lib.network.api.BaseApi;
import com.dorrorix.pieceful_android.lib.ui.fragment.BaseFragment;
import com.dorrorix.pieceful_android.lib.utils.NetworkUtils;
import com.dorrorix.pieceful_android.lib.utils.SharedPreferencesUtils;

public class BackpackListFragment extends BaseFragment implements BaseApi.ApiHandle {

    @Bind(R.id.recycleview_backpack_list)
    RecyclerView recycleview;
    @Bind(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;

    /**
     * Supplies the list the adapter is built with, and refreshView clears it. success declares a
     * local variable with the same name, so results never land in this field.
     */
    private BackpackListModel backpackListModel;
    private BackpackAdapter backpackAdapter;
    // Runs the delayed refresh; what it still holds is dropped with the view.
    private final Handler refreshHandler = new Handler();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_backpack_list, null);
        ButterKnife.bind(this, view);
        //设置背景颜色
        setBackgroundColor(view);
        // initView must come first, because initData uses the backpackAdapter that initView
        // creates.
        initView();
        initData();
        return view;
    }

    private void initView() {
        //设置下拉刷新时的颜色值
        swiperefresh.setColorSchemeResources(R.color.colorGreen,R.color.colorGreen, R.color.colorGreen, R.color.colorGreen);
        //设置下拉刷新监听
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh runs three seconds after the swipe, unless the view is gone by then.
                refreshHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshView();
                    }
                }, 3000);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(layoutManager);
        backpackListModel = new BackpackListModel();
        backpackAdapter = new BackpackAdapter(getActivity(), backpackListModel.getBackpacks());
        recycleview.setAdapter(backpackAdapter);
    }

    private void initData() {
        // When offline no request is made, so loadFinish will never be called; the spinner is
        // stopped here instead.
        if(!NetworkUtils.isNetworkAvailable(getContext())){
            swiperefresh.setRefreshing(false);
            // Clears the adapter first so it shows only the stored list, with no entries left from
            // an earlier load.
            backpackAdapter.clearBackpackList();
            BackpackListModel backpackListModelTemp = new BackpackListModel();
            for(Backpack backpack: BackpackStorageManager.getBackpackList(getContext()).getBackpacks()){
                // A stored backpack is shown only if checkBackpackInListString returns true for
                // its id; for example, if A and B are stored and only A's id passes, only A is
                // shown.
                if(BackpackStorageManager.checkBackpackInListString(getContext(), backpack.getId())){
                    backpackListModelTemp.getBackpacks().add(backpack);
                }
            }
            backpackAdapter.addBackpackList(backpackListModelTemp.getBackpacks());
        }
        else {
            // This dialog is dismissed in loadFinish.
            showLoadingDialog();
            BackpackListApi.Instance().getBackpackList(getHttpClient(), this);
            // The preference defaults to false, so the sample is requested on every online load
            // until "remove_sample_backpack" is stored as true.
            Boolean isRemoveSampleBackpack = (Boolean) SharedPreferencesUtils.getParam(getActivity(), "remove_sample_backpack", false);
            if(! isRemoveSampleBackpack){
                // Both requests report back to this fragment, so the list and the sample can be
                // appended to the adapter in either order.
                BackpackListApi.Instance().getBackpackSample(getHttpClient(), this);
            }
        }
    }

    /**
     * Empties both the model's list and the adapter before loading again, so the new results
     * replace the old rows instead of being added after them.
     */
    public void refreshView(){
        if(backpackListModel != null){
            backpackListModel.getBackpacks().clear();
        }
        backpackAdapter.clearBackpackList();
        initData();
    }

    @Override
    public void success(int statusCode, Object obj) {
        // A list result appends all of its backpacks, and a single BackpackModel appends one. Any
        // other object is ignored.
        if (obj instanceof BackpackListModel) {
            BackpackListModel backpackListModel = (BackpackListModel) obj;
            backpackAdapter.addBackpackList(backpackListModel.getBackpacks());
        } else if (obj instanceof BackpackModel) {
            BackpackModel backpackModel = (BackpackModel) obj;
            backpackAdapter.addBackpack(backpackModel.getBackpack());
        }

    }

    @Override
    public void loadFinish() {
        // Ends both the pull-to-refresh spinner and the loading dialog that initData showed.
        swiperefresh.setRefreshing(false);
        dismissLoadingDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null token removes every pending callback and message on this handler. This happens
        // before unbind, so a delayed refreshView cannot reach the cleared view fields.
        refreshHandler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
    }
}
