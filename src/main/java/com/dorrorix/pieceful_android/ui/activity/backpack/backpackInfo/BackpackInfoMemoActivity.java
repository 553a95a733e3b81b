/*
 * Lists a backpack's memos and opens an editor fragment over the list. onCreate reads the full
 * model and the backpack from BackpackInfoManager. initView attaches an adapter built from a fresh
 * BackpackMemosModel, and initData fills it: offline from the cached full model, online by
 * requesting memos for the backpack id. The request answers through success and loadFinish.
 * onHeaderClick and onItemClick put a BackPackMemoFragment into memo_edit_content, and
 * closeEditMemo, also reached by back, removes it, empties the list and loads again.
 */
package com.dorrorix.pieceful_android.ui.activity.backpack.backpackInfo;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.adapter.BackpackMemoAdapter;
import com.dorrorix.pieceful_android.lib.common.tools.BackpackInfoManager;
import com.dorrorix.pieceful_android.lib.entity.BackpackFullModel;
import com.dorrorix.pieceful_android.lib.entity.BackpackMemosModel;
import com.dorrorix.pieceful_android.lib.entity.primitive.Backpack;
import com.dorrorix.pieceful_android.lib.entity.primitive.Memo;
import com.dorrorix.pieceful_android.lib.network.api.BackkpackMemoApi;
import com.dorrorix.pieceful_android.lib.network.api.BaseApi;
import com.dorrorix.pieceful_android.lib.ui.activity.BaseActivity;
import com.dorrorix.pieceful_android.lib.utils.NetworkUtils;
import com.dorrorix.pieceful_android.ui.fragment.backpack.BackPackMemoFragment;

public class BackpackInfoMemoActivity extends BaseActivity implements BaseApi.ApiHandle {

    @Bind(R.id.recycleview_backpack_memo)
    RecyclerView recycleviewBackpackMemo;

    private BackpackMemoAdapter backpackMemoAdapter;
    private BackpackFullModel backpackFullModel;

    @Bind(R.id.memo_edit_content)
    FrameLayout memoEditContent;
    /**
     * The editor opened last; onBackPressed checks isAdded on it to choose between closing the
     * editor and finishing.
     */
    private BackPackMemoFragment backPackMemoFragment;
    private Backpack backpack;

    /**
     * Its getMemos() list is given to the adapter; onItemClick reads positions from it and
     * closeEditMemo empties it before reloading.
     */
    BackpackMemosModel backpackMemosModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backpack_info_memo);
        ButterKnife.bind(this);
        setupToolbar();
        navigationMiddle.setText(getResources().getString(R.string.memo));
        backpackFullModel = BackpackInfoManager.Instance().getBackpackFullModel();
        backpack = BackpackInfoManager.Instance().getBackpack();
        initView();
        initData();
    }

    private void initView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleviewBackpackMemo.setLayoutManager(layoutManager);
        backpackMemosModel = new BackpackMemosModel();
        backpackMemoAdapter = new BackpackMemoAdapter(this, backpackMemosModel.getMemos());
        recycleviewBackpackMemo.setAdapter(backpackMemoAdapter);
    }

    private void initData() {
        // Offline, the memos come from the cached full model and no dialog is shown.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            backpackMemoAdapter.addList(BackpackInfoManager.Instance().getBackpackFullModel().getMemos());
        }else{
            showLoadingDialog();
            // Passing this as the handler routes the reply to success and loadFinish; the loading
            // dialog opened above is closed in loadFinish.
            BackkpackMemoApi.Instance().getBackpackMemos(getHttpClient(), this, backpack.getId());
        }
    }


    // Intentionally empty: consumes taps on the memo edit container
    @OnClick(R.id.memo_edit_content)
    public void onClickBack() {
    }

    public void onHeaderClick() {
        backPackMemoFragment = new BackPackMemoFragment();
        // The header row opens the editor on a new, empty Memo.
        backPackMemoFragment.setMemo(new Memo());
        addMemoView();
    }

    public void onItemClick(int position) {
        backPackMemoFragment = new BackPackMemoFragment();
        // position must be a valid index into the memos list.
        backPackMemoFragment.setMemo(backpackMemosModel.getMemos().get(position));
        addMemoView();
    }

    private void addMemoView() {
        memoEditContent.setVisibility(View.VISIBLE);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.dialog_share_in,
                R.anim.down_out);
        ft.add(R.id.memo_edit_content, backPackMemoFragment);
        // Adding to the back stack records the transaction. onBackPressed below does not call
        // super, so this screen closes the editor itself.
        ft.addToBackStack(null);
        ft.commit();
    }

    @Override
    public void onBackPressed() {
        // While an editor is attached, back closes it instead of leaving the screen.
        if (backPackMemoFragment != null && backPackMemoFragment.isAdded()) {
            closeEditMemo();
        } else {
            finish();
        }
    }


    public void closeEditMemo() {
        // INVISIBLE hides the container but keeps its space in the layout.
        memoEditContent.setVisibility(View.INVISIBLE);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.remove(backPackMemoFragment);
        ft.commit();
        // The list is emptied before initData adds memos again, so the reload shows only the fresh
        // results.
        backpackMemosModel.getMemos().clear();
        initData();
    }

    @Override
    public void success(int statusCode, Object responseObj) {
        if (responseObj instanceof BackpackMemosModel) {
            // This local variable shadows the field; only the response's memos are handed to the
            // adapter.
            BackpackMemosModel backpackMemosModel = (BackpackMemosModel) responseObj;
            backpackMemoAdapter.addList(backpackMemosModel.getMemos());
        }
    }

    @Override
    public void loadFinish() {
        // Closes the dialog opened by initData's network branch.
        dismissLoadingDialog();
    }
}
