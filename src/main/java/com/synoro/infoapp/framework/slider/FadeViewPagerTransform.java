/*
 * A page transformer that attaches a fade-in animation to each page. Its duration is taken once
 * from the Rotator's transition duration.
 */
package com.synoro.infoapp.framework.slider;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.viewpager.widget.ViewPager;

import com.synoro.infoapp2.R;

class FadeViewPagerTransform implements ViewPager.PageTransformer {

    private final int duration;

    FadeViewPagerTransform(Rotator rotator) {
        duration = rotator.getLoopTransitionDuration();
    }

    /**
     * Runs for every page on every scroll update and loads a fresh animation each time; it ignores
     * the position argument.
     */
    @Override
    public void transformPage(View page, float position) {
        final Context context = page.getContext();
        if (context == null) {
            return;
        }
        final Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        animation.setDuration(duration);
        page.setAnimation(animation);
    }
}
