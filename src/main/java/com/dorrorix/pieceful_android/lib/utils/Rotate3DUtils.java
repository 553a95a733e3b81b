/*
 * rotate turns the container about its Y axis in two 300 ms halves: at the end of the first the
 * view is edge-on, so the fragment swap and onHalf happen unseen, and the second half turns it
 * back to face front. Callbacks come in the order onStart, onHalf, onFinish, and the listener must
 * not be null.
 */
package com.dorrorix.pieceful_android.lib.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * 翻转切换：容器绕Y轴转过一半时隐藏from、显示to，再转回正面
 */
public class Rotate3DUtils {

    /**
     * Each half lasts this long, so a full flip takes 600 ms.
     */
    private static final long HALF_DURATION = 300L;

    public interface OnAnimListener {
        void onStart();

        void onHalf();

        void onFinish();
    }

    /**
     * Flips forward, turning to the left.
     */
    public void next(FragmentActivity activity, View container, Fragment from, Fragment to, OnAnimListener listener) {
        rotate(activity, container, from, to, 90f, listener);
    }

    /**
     * Flips back, turning to the right.
     */
    public void goBack(FragmentActivity activity, View container, Fragment from, Fragment to, OnAnimListener listener) {
        rotate(activity, container, from, to, -90f, listener);
    }

    private void rotate(final FragmentActivity activity, final View container, final Fragment from, final Fragment to,
                        final float angle, final OnAnimListener listener) {
        listener.onStart();
        ObjectAnimator firstHalf = ObjectAnimator.ofFloat(container, "rotationY", 0f, angle).setDuration(HALF_DURATION);
        firstHalf.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // commitAllowingStateLoss does not throw after the state is saved, but then the
                // swap can be lost if the activity is restored.
                activity.getSupportFragmentManager().beginTransaction().hide(from).show(to).commitAllowingStateLoss();
                listener.onHalf();
                // Starts from the opposite side: next runs 0 to 90, swap, then -90 to 0, so the
                // new fragment turns in from the other edge.
                ObjectAnimator secondHalf = ObjectAnimator.ofFloat(container, "rotationY", -angle, 0f).setDuration(HALF_DURATION);
                secondHalf.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        listener.onFinish();
                    }
                });
                secondHalf.start();
            }
        });
        firstHalf.start();
    }
}
