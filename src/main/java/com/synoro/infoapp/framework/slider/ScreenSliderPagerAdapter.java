/*
 * Supplies one ImageSlidePageFragment per image name, in the order copied from the Rotator's set
 * at construction. The count is fixed at that moment. Only the current fragment is moved to the
 * resumed state.
 */
package com.synoro.infoapp.framework.slider;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

class ScreenSliderPagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<String> images = new ArrayList<>();

    private final int height;
    private final int count;

    ScreenSliderPagerAdapter(FragmentManager fm, Rotator rotator) {

        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        this.height = rotator.getHeight();

        // A copy into a list gives stable indices for getItem; later changes to the Rotator's set
        // are not seen here.
        images.addAll(rotator.getImageNames());

        this.count = images.size();
    }

    @Override
    public Fragment getItem(int position) {
        return ImageSlidePageFragment.newInstance(images.get(position), height);
    }

    @Override
    public int getCount() {
        return count;
    }
}
