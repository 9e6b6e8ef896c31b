/*
 * Drives an auto-rotating background image slider. The constructor reads the height, loop
 * interval, transition duration and image names from resources. It then sets up the ViewPager with
 * a touch blocker, a fade transformer and a fragment adapter, all of which read their settings
 * back from this object. start schedules an InfoappTimerTask that advances the pager after one
 * transition duration and then every loop interval. stop cancels that task, and onDestroy also
 * drops the pager, so no later start can run.
 */
package com.synoro.infoapp.framework.slider;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.synoro.infoapp2.R;

import java.util.HashSet;
import java.util.Timer;

public class Rotator {

    private final int height;
    private final int loopInterval;
    private final int loopTransitionDuration;

    private ViewPager pager;
    private Timer timer;

    private static class OnTouchListener implements View.OnTouchListener {

        // Consumes all touch events so the pager can't be swiped.
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }
    }

    /**
     * A set, so duplicate names in the resource array appear once, and the order in which the
     * adapter receives them follows set iteration rather than resource order.
     */
    private final HashSet<String> imageNames = new HashSet<>();

    public Rotator(AppCompatActivity activity, ViewPager viewPager) {

        pager = viewPager;

        final Resources resources = activity.getResources();

        height = resources.getDimensionPixelSize(R.dimen.home_background_image_height);
        loopInterval = getInteger(R.integer.home_background_image_loop_interval, resources);
        loopTransitionDuration = getInteger(R.integer.home_background_image_loop_transition_duration, resources);

        // The typed array is recycled once the names are copied out, so it is not read after that
        // point.
        TypedArray imageArray = resources.obtainTypedArray(R.array.home_background_image_names);

        final int numberOfImages = imageArray.length();

        if (numberOfImages > 0) {
            for(int i = 0; i < numberOfImages; i++) {
                String image = imageArray.getString(i);
                imageNames.add(image);
            }
        }

        imageArray.recycle();

        createViewPager(activity, viewPager);
    }

    /**
     * The adapter and transformer read from this Rotator in their constructors, so all fields must
     * already be set when this runs, as the constructor's order ensures.
     */
    private void createViewPager(AppCompatActivity activity, ViewPager viewPager) {
        viewPager.setOnTouchListener(new OnTouchListener());
        final ScreenSliderPagerAdapter adapter = new ScreenSliderPagerAdapter(
                activity.getSupportFragmentManager(),
                this
        );
        final ViewPager.PageTransformer transformer = new FadeViewPagerTransform(this);
        viewPager.setPageTransformer(false, transformer);
        viewPager.setAdapter(adapter);
    }

    public void start() {
        // With fewer than two distinct images there is nothing to rotate, so no timer is created;
        // after onDestroy the null pager blocks start too.
        if (imageNames.size() < 2 || pager == null) {
            return;
        }
        timer = new Timer();
        timer.schedule(new InfoappTimerTask(pager), loopTransitionDuration, loopInterval);
    }

    public void stop() {
        if (timer == null) {
            return;
        }
        // A cancelled Timer can't be reused, so the field is cleared and start creates a new one.
        timer.cancel();
        timer = null;
    }

    public void onDestroy() {
        stop();
        pager = null;
    }

    int getHeight() {
        return height;
    }

    HashSet<String> getImageNames() {
        return imageNames;
    }

    int getLoopTransitionDuration() {
        return loopTransitionDuration;
    }

    private int getInteger(int resourceId, Resources resources) {
        return resources.getInteger(resourceId);
    }
}
