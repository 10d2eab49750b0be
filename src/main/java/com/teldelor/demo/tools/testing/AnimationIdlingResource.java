/*
 * Espresso idling resource bound to the animation a view has when constructed; isIdleNow always
 * answers true, so Espresso never waits on it, and the only other signal is onTransitionToIdle,
 * sent to the registered callback when that animation ends.
 */
package com.teldelor.demo.tools.testing;

import android.view.View;
import android.view.animation.Animation;

import androidx.test.espresso.IdlingResource;

public class AnimationIdlingResource implements IdlingResource {

    private IdlingResource.ResourceCallback callback;

    public AnimationIdlingResource(View view) {
        if (view.getAnimation() != null) {
            // An Animation holds a single listener, so this replaces any listener the app had
            // already set on it.
            view.getAnimation().setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The callback is still null if the animation ends before Espresso calls
                    // registerIdleTransitionCallback.
                    if (callback != null) callback.onTransitionToIdle();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else{
            // no callback can be registered yet while the constructor runs
            if (callback != null) callback.onTransitionToIdle();
        }
    }

    @Override
    public String getName() {
        return AnimationIdlingResource.class.getName();
    }

    @Override
    public boolean isIdleNow() {
        return true;
    }

    @Override
    public void registerIdleTransitionCallback(IdlingResource.ResourceCallback callback) {
        this.callback = callback;
    }
}
