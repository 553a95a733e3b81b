/*
 * Edits one memo of the current backpack, either as a new memo or as an existing one. The caller
 * sets the memo with setMemo before the view is created. onCreateView then takes the backpack from
 * BackpackInfoManager and picks add or modify mode from whether the memo's content is empty.
 * Finish sends an add or an update through BackkpackMemoApi. Remove closes the editor in add mode
 * and sends a delete in modify mode. loadFinish hides the loading dialog and asks
 * BackpackInfoMemoActivity to close the editor.
 */
package com.dorrorix.pieceful_android.ui.fragment.backpack;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.lib.common.tools.BackpackInfoManager;
import com.dorrorix.pieceful_android.lib.entity.BackpackFullModel;
import com.dorrorix.pieceful_android.lib.entity.primitive.Backpack;
import com.dorrorix.pieceful_android.lib.entity.primitive.Memo;
import com.dorrorix.pieceful_android.lib.network.api.BackkpackMemoApi;
import com.dorrorix.pieceful_android.lib.network.api.BaseApi;
import com.dorrorix.pieceful_android.lib.ui.fragment.BaseFragment;
import com.dorrorix.pieceful_android.ui.activity.backpack.backpackInfo.BackpackInfoMemoActivity;

import info.hoang8f.widget.FButton;

public class BackPackMemoFragment extends BaseFragment implements BaseApi.ApiHandle {

    private BackpackFullModel backpackFullModel;
    private Backpack backpack;
    private Memo memo;

    public Memo getMemo() {
        return memo;
    }

    /**
     * Must be called with a non-null memo before onCreateView, which reads its content without a
     * check.
     */
    public void setMemo(Memo memo) {
        this.memo = memo;
    }

    private Memo_type memo_type;

    @Bind(R.id.memo_content)
    EditText memoContent;
    @Bind(R.id.remove)
    FButton remove;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_backpack_memo_edit, container, false);
        ButterKnife.bind(this, view);

        backpackFullModel = BackpackInfoManager.Instance().getBackpackFullModel();
        backpack = BackpackInfoManager.Instance().getBackpack();

        // Empty or null content means a new memo. For example, a memo with content "" opens in add
        // mode: the remove button reads cancel, and finish calls addBackpackMemo.
        memo_type = TextUtils.isEmpty(this.memo.getContent()) ? Memo_type.Fragment_BackPack_Memo_Add : Memo_type.Fragment_BackPack_Memo_Modify;

        initView();
        initData();

        return view;
    }

    private void initView() {
        if (memo_type == Memo_type.Fragment_BackPack_Memo_Add) {
            remove.setText(R.string.cancel);
        } else if (memo_type == Memo_type.Fragment_BackPack_Memo_Modify) {
            remove.setText(R.string.remove);
        }
    }

    private void initData() {
        memoContent.setText(this.memo.getContent());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Response bodies are not used; closing the editor happens in loadFinish.
     */
    @Override
    public void success(int statusCode, Object responseObj) {

    }

    @OnClick(R.id.close)
    public void onClickClose() {
        ((BackpackInfoMemoActivity) getActivity()).closeEditMemo();
    }

    @OnClick(R.id.finish)
    public void onClickFinish() {
        // The loading dialog opened here is dismissed in loadFinish.
        showLoadingDialog();
        if (this.memo_type == Memo_type.Fragment_BackPack_Memo_Add) {
            // Sends the text exactly as typed, which may be empty.
            BackkpackMemoApi.Instance().addBackpackMemo(getHttpClient(), this, backpack.getId(),
                    memoContent.getText().toString());
        } else if (this.memo_type == Memo_type.Fragment_BackPack_Memo_Modify) {
            BackkpackMemoApi.Instance().updateBackpackMemo(getHttpClient(), this, backpack.getId(),
                    memo.getId(), memoContent.getText().toString());
        }
    }

    @OnClick(R.id.remove)
    public void onClickRemove() {
        // In add mode nothing has been stored yet, so remove only closes the editor and sends no
        // request.
        if (this.memo_type == Memo_type.Fragment_BackPack_Memo_Add) {
            ((BackpackInfoMemoActivity) getActivity()).closeEditMemo();
        } else if (this.memo_type == Memo_type.Fragment_BackPack_Memo_Modify) {
            showLoadingDialog();
            BackkpackMemoApi.Instance().removeBackpackMemo(getHttpClient(), this , backpack.getId(), memo.getId());
        }
    }

    /**
     * Runs when a memo request here ends; it hides the dialog, then closes the editor through the
     * host activity.
     */
    @Override
    public void loadFinish() {
        dismissLoadingDialog();
        ((BackpackInfoMemoActivity) getActivity()).closeEditMemo();
    }

    /**
     * Add or modify mode, decided once in onCreateView.
     */
    private enum Memo_type {
        Fragment_BackPack_Memo_Add,
        Fragment_BackPack_Memo_Modify
    }
}
