/*
 * Full-screen image gallery. setup builds an ImageGallerySection from the request content and
 * passes its image list to a ViewPager, with one ImageFragment per image and a zoom-out transition
 * between pages. The previous and next menu items step the pager. Page selection invalidates the
 * menu so onPrepareOptionsMenu can hide whichever arrow leads past an end. mPager and
 * numberOfImages are written by setup and read by both menu callbacks. While mPager is null, those
 * callbacks fall through to the superclass.
 */
package com.synoro.infoapp.framework.imagegallery;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.synoro.infoapp.framework.InfoAppActivity;
import com.synoro.infoapp.framework.InvalidSectionException;
import com.synoro.infoapp.framework.Request;
import com.synoro.infoapp.framework.RequestBuildFailureException;
import com.synoro.infoapp2.R;
import com.synoro.infoapp2.databinding.ActivityImageGalleryBinding;

import java.util.List;

public class ImageGalleryActivity extends InfoAppActivity implements ViewPager.OnPageChangeListener {
    private ViewPager mPager;
    /**
     * This is the upper bound for paging, so the last valid index is numberOfImages - 1. With 3
     * images, next works only from items 0 and 1.
     */
    private int numberOfImages = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // super.onCreate sits inside the try, so a failure there or in setup also ends the
            // activity instead of leaving a blank screen.
            super.onCreate(savedInstanceState);
            setup();
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPager is still null when setup threw before assigning it.
        if(mPager != null) {
            mPager.removeOnPageChangeListener(this);
            mPager = null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.image_gallery, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (mPager != null) {
            int id = item.getItemId();
            if (id == R.id.previous) {
                // Both arrows clamp to the first and last page, and they still consume the click
                // at an end.
                if (mPager.getCurrentItem() > 0) {
                    mPager.setCurrentItem(mPager.getCurrentItem() - 1);
                }
                return true;
            } else if (id == R.id.next) {
                if (mPager.getCurrentItem() < numberOfImages - 1) {
                    mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                }
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (mPager != null) {
            MenuItem previousItem = menu.findItem(R.id.previous);
            // With 3 images: at item 0, previous is hidden and next is shown; at item 2 it is the
            // reverse. With a single image, both are hidden.
            if (mPager.getCurrentItem() > 0) {
                previousItem.setEnabled(true).setVisible(true);
            } else {
                previousItem.setEnabled(false).setVisible(false);
            }

            MenuItem nextItem = menu.findItem(R.id.next);
            if (mPager.getCurrentItem() < numberOfImages - 1) {
                nextItem.setEnabled(true).setVisible(true);
            } else {
                nextItem.setEnabled(false).setVisible(false);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * invalidateOptionsMenu makes the system call onPrepareOptionsMenu again, which refreshes
     * arrow visibility for the new page.
     */
    public void onPageSelected(int position) {
        invalidateOptionsMenu();
    }

    public void onPageScrollStateChanged(int state) {
    }

    /**
     * The request is read before the content view is set. mPager is assigned only after the
     * adapter, transformer, count and listener are in place, so the menu callbacks never see a
     * half-configured pager. Either declared exception propagates to onCreate, which finishes the
     * activity.
     */
    private void setup() throws RequestBuildFailureException, InvalidSectionException {
        Request request = getRequest();
        ActivityImageGalleryBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_image_gallery);
        ImageGallerySection gallerySection =  new ImageGallerySection(request.sectionId, request.content);
        ViewPager pager = binding.pager;
        PagerAdapter adapter = new ScreenSlidePagerAdapter(getSupportFragmentManager(), gallerySection.getImages());
        pager.setAdapter(adapter);
        pager.setPageTransformer(true, new ZoomOutPageTransformer());
        numberOfImages = adapter.getCount();
        pager.addOnPageChangeListener(this);
        mPager = pager;
        // The toolbar is set up only when the inflated layout provides an app bar.
        if(binding.appBarLayout != null) {
            setupToolbarWithoutTitle(binding.appBarLayout);
        }
        setTitleAndScreenName(gallerySection.getTitle());
    }

    /**
     * FragmentStatePagerAdapter keeps only nearby page fragments alive and saves the state of the
     * others. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page. The list is the
     * section's own list, not a copy.
     */
    private static class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        private final List<ImageInfo> _images;

        ScreenSlidePagerAdapter(FragmentManager fm, List<ImageInfo> images) {
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            _images = images;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page receives the medium-size URL. A null URL gives a page that never shows an
            // image, because setupImage returns early.
            return ImageFragment.newInstance(_images.get(position).getUrlM());
        }

        @Override
        public int getCount() {
            return _images.size();
        }
    }

    private static class ZoomOutPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.85f;
        private static final float MIN_ALPHA = 0.5f;

        /**
         * position is the page's offset from the centre in page widths: 0 is centred, -1 is one
         * page to the left, and 1 is one page to the right.
         */
        public void transformPage(View view, float position) {
            int pageWidth = view.getWidth();
            int pageHeight = view.getHeight();

            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);


            } else if (position <= 1) { // [-1,1]
                // Modify the default slide transition to shrink the page as well
                float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                // Example: with position 0.1, scaleFactor is 0.9. On a 1000x2000 page, vertMargin
                // is 2000*0.1/2 = 100 and horzMargin is 1000*0.1/2 = 50.
                float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                float horzMargin = pageWidth * (1 - scaleFactor) / 2;
                // Pages to the left are pushed right and pages to the right are pushed left,
                // pulling the shrunken neighbours toward the centre. In the example above, the
                // shift for position 0.1 is -50 + 50 = 0.
                if (position < 0) {
                    view.setTranslationX(horzMargin - vertMargin / 2);
                } else {
                    view.setTranslationX(-horzMargin + vertMargin / 2);
                }

                // Scale the page down (between MIN_SCALE and 1)
                view.setScaleX(scaleFactor);
                // Alpha maps scale from [0.85, 1] onto [0.5, 1]. Scale 0.9 gives 0.5 +
                // (0.05/0.15)*0.5, which is about 0.67. Any |position| of 0.15 or more gives the
                // minimum, 0.5.
                view.setScaleY(scaleFactor);

                // Fade the page relative to its size.
                view.setAlpha(MIN_ALPHA +
                        (((scaleFactor - MIN_SCALE) / (1 - MIN_SCALE)) * (1 - MIN_ALPHA)));

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }
    }
}
