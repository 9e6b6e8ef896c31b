/*
 * A timer task that advances a ViewPager by one page and wraps around from the last page to the
 * first. The Timer calls run on its own thread, so run only posts the page change to a Handler.
 * That Handler is bound to the looper of the thread that created the task, where the pager is
 * actually touched.
 */
package com.synoro.infoapp.framework.slider;

import android.os.Handler;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.TimerTask;

class InfoappTimerTask extends TimerTask {

    /**
     * new Handler() takes the current thread's looper, so the task must be constructed on a thread
     * that has one.
     */
    private final Handler _handler = new Handler();
    private final Runnable _updater;

    private static class InfoappRunnable implements Runnable {

        private final ViewPager _pager;

        private InfoappRunnable(ViewPager pager) {
            _pager = pager;
        }

        @Override
        public void run() {

            final int pageNumber = _pager.getCurrentItem();

            final PagerAdapter adapter = _pager.getAdapter();
            if (adapter == null) {
                return;
            }

            int newPageNumber;

            // Example: with 3 pages, page 2 moves to 0 and page 1 to 2; with 0 pages the count
            // minus one is -1, so the pager is set to 0.
            if (pageNumber >= (adapter.getCount() - 1)) {
                newPageNumber = 0;
            } else {
                newPageNumber = pageNumber + 1;
            }

            // smoothScroll is false, so the page switches at once and the fade transformer
            // supplies the visual transition.
            _pager.setCurrentItem(newPageNumber, false);
        }
    }

    InfoappTimerTask(ViewPager pager) {
        _updater = new InfoappRunnable(pager);
    }

    @Override
    public void run() {
        _handler.post(_updater);
    }
}
