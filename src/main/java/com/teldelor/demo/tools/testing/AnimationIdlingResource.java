package com.teldelor.demo.tools.testing;

import android.view.View;
import android.view.animation.Animation;

import h3.a_2;

/**
 * Idle state never changes; the only hook into the animation is the end listener, and it is
 * installed only if the view already has an animation when the constructor runs.
 */
public class AnimationIdlingResource implements a_2 {

    private a_2.a_3 callback;

    public AnimationIdlingResource(View view) {
        if (view.getAnimation() != null) {
            view.getAnimation().setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    callback.a();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else{
            // no callback can be registered yet while the constructor runs
            if (callback != null) callback.a();
        }
    }

    @Override
    public String getName() {
        return AnimationIdlingResource.class.getName();
    }

    @Override
    public boolean isIdleNow() {
        // Always true, whatever stage the animation is at.
        return true;
    }

    @Override
    public void registerIdleTransitionCallback(a_2.a_3 callback) {
        this.callback = callback;
    }
}
