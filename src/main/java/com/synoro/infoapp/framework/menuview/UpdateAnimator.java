/*
 * Refreshes a view's content behind a fade. If the content already has items, it fades out first,
 * and the listener then clears, refills and fades the view back in. Empty content is filled at
 * once and faded in. With no view or context, nothing happens, including no update.
 */
package com.synoro.infoapp.framework.menuview;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.synoro.infoapp2.R;

class UpdateAnimator
{
    void onUpdate(View view, final UpdatableContent content)
    {
        if(view == null)
            return;

        Context context = view.getContext();

        if(context == null)
            return;

        // Loaded up front because both branches end with the fade in.
        final Animation fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in);

        // With items shown, the swap waits until the fade out ends so the old items vanish before
        // the new ones appear.
        if(content.hasContent())
        {
            final Animation fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out);
            fadeOutAnimation.setAnimationListener(new UpdateAnimatorListener(content, view, fadeInAnimation));
            view.startAnimation(fadeOutAnimation);
        }
        else
        {
            content.updateContent();
            view.startAnimation(fadeInAnimation);
        }
    }

    private static class UpdateAnimatorListener implements Animation.AnimationListener
    {
        private final UpdatableContent _content;
        private final View _view;
        private final Animation _fadeInAnimation;

        private UpdateAnimatorListener(UpdatableContent content, View view, Animation fadeInAnimation)
        {
            _content = content;
            _view = view;
            _fadeInAnimation = fadeInAnimation;
        }

        @Override
        public void onAnimationStart(Animation animation) {}

        @Override
        public void onAnimationEnd(Animation animation)
        {
            // Clear must come before update, because update appends after what is shown.
            _content.clearContent();
            _content.updateContent();
            _view.startAnimation(_fadeInAnimation);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {}
    }
}
