/*
 * Shows a backpack's opening cover inside BackpackInfoActivity: its picture, its name, a bobbing
 * up arrow and a back button. onCreateView binds the views and then runs initView, which reads the
 * backpack from the host activity. Tapping the picture asks the activity to close this cover, and
 * the back button finishes the whole activity. The bound fields are valid only between
 * onCreateView and onDestroyView.
 */
package com.dorrorix.pieceful_android.ui.fragment.backpack;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.lib.common.tools.BussinessTools;
import com.dorrorix.pieceful_android.lib.entity.primitive.Backpack;
import com.dorrorix.pieceful_android.lib.ui.fragment.BaseFragment;
import com.dorrorix.pieceful_android.ui.activity.backpack.BackpackInfoActivity;

public class BackpackInfoLaunchFragment extends BaseFragment {

    @Bind(R.id.backpack_info_launch_imageView)
    SimpleDraweeView backpackInfoLaunchImageView;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.arrow_up)
    ImageView arrowUp;
    @Bind(R.id.backpack_info_launch_back)
    ImageView backpackInfoLaunchBack;

    /**
     * Taken from the host in initView and must be non-null there, because its pictures and name
     * are read straight away.
     */
    Backpack backpack;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_backpack_info_launch, null);
        ButterKnife.bind(this,view);
        // initView writes to the bound fields, so it has to run after ButterKnife.bind.
        initView();
        return view;
    }

    private void initView() {
        // The cast means the host must be a BackpackInfoActivity; any other host throws
        // ClassCastException here.
        backpack = ((BackpackInfoActivity)getActivity()).getBackpack();
        // BussinessTools picks the displayed URL from the cover picture and the route picture.
        backpackInfoLaunchImageView.setImageURI(Uri.parse(BussinessTools.getBackpackPic(backpack.getCoverPic(), backpack.getRoutePic())));
        backpackInfoLaunchImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BackpackInfoActivity) getActivity()).closeLaunchView();
            }
        });
        name.setText(backpack.getName());

        // Moves the arrow from 0 to 20 pixels down. With REVERSE and INFINITE, each 1000 ms pass
        // alternates direction, so one full down-and-up bob takes 2 seconds and never stops on its
        // own.
        TranslateAnimation translateAnimation = new TranslateAnimation(0,0,0,20);
        translateAnimation.setDuration(1000L);
        translateAnimation.setRepeatCount(Animation.INFINITE);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        arrowUp.setAnimation(translateAnimation);
        translateAnimation.start();
    }
    /**
     * The binder also attaches this method to the back button through a debouncing listener.
     */
    @OnClick(R.id.backpack_info_launch_back)
    public void onClickBack(){
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
