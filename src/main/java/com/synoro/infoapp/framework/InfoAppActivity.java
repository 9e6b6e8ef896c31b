/*
 * Base activity for the app's screens. It builds a Request from the launch Intent extras, installs
 * a binding's toolbar as the action bar and sends the Up button to the parent activity. It also
 * reports a pending screen name to Firebase Analytics when the screen resumes.
 */
package com.synoro.infoapp.framework;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.synoro.infoapp2.R;
import com.synoro.infoapp2.databinding.AppBarLayoutBinding;

public abstract class InfoAppActivity extends AppCompatActivity {
    /**
     * Pending analytics name. An empty value means there is nothing to report.
     */
    private String screenName = "";

    @Override
    protected void onResume() {
        super.onResume();
        // A name is reported only when the bool resource enables reporting and a name is pending.
        // Clearing it afterwards stops later resumes from reporting it again unless
        // setTitleAndScreenName runs once more.
        if (getResources().getBoolean(R.bool.set_firebase_analytics_screen_name) && screenName.length() != 0) {
            FirebaseAnalytics.getInstance(this).setCurrentScreen(this, screenName, null);
            screenName = "";
        }
    }

    /**
     * Throws when the Intent has no extras, because Request reads either the section id or the
     * JSON content from them.
     */
    protected Request getRequest() throws RequestBuildFailureException {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            throw new RequestBuildFailureException("Bad Request.  No extras in launch Intent");
        }
        return new Request(extras, this);
    }

    protected void setTitleAndScreenName(String title) {
        screenName = title;
        setTitle(title);
    }

    protected void setupToolbarWithoutTitle(AppBarLayoutBinding binding) {
        setupToolbarWithTitle(binding, "");
    }

    protected void setupToolbarWithTitle(AppBarLayoutBinding binding, String title) {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles only the toolbar's home/Up item. Every other item falls through to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            NavUtils.navigateUpFromSameTask(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
