/*
 * Plays a chained intro animation on a loading page. The computer panel fades in over 4 seconds,
 * then the sync icon turns half a turn about its centre in 1 second, and only then is the phone
 * panel made visible and faded in over 2 seconds. Each step is started from the previous
 * animation's end callback, which fixes the order. ButterKnife binds the views in onCreateView and
 * unbinds them in onDestroyView.
 */
package com.dorrorix.pieceful_android.ui.fragment.loading;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorrorix.pieceful_android.R;

public class LoadingPage1Fragment extends Fragment {

    @Bind(R.id.phone_content)
    RelativeLayout phoneContent;
    @Bind(R.id.computer_content)
    RelativeLayout computerContent;
    @Bind(R.id.sync)
    ImageView sync;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_loading_page1, null);
        // Binding must come before the view calls below, which would otherwise find the annotated
        // fields still null.
        ButterKnife.bind(this, view);

        computerContent.setVisibility(View.VISIBLE);
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(4000);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {

            }

            @Override public void onAnimationEnd(Animation animation) {

                // Both pivots are 0.5 relative to the icon itself, so it turns about its own
                // centre from 0 to 180 degrees.
                RotateAnimation rotateAnimation =
                        new RotateAnimation(0.0f, 180.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(1000);
                rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override public void onAnimationStart(Animation animation) {

                    }

                    @Override public void onAnimationEnd(Animation animation) {
                        // Shown only here, after the rotation ends, so the phone panel's fade is
                        // the last step of the sequence.
                        phoneContent.setVisibility(View.VISIBLE);
                        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                        alphaAnimation.setDuration(2000);
                        phoneContent.startAnimation(alphaAnimation);
                    }

                    @Override public void onAnimationRepeat(Animation animation) {

                    }
                });
                sync.startAnimation(rotateAnimation);
            }

            @Override public void onAnimationRepeat(Animation animation) {

            }
        });
        computerContent.startAnimation(animation);

        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Sets the three bound view fields to null through the generated binder.
        ButterKnife.unbind(this);
    }
}
