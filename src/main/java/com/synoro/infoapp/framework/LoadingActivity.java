/*
 * Shows a loading screen with its action bar hidden while a background task brings the cached
 * AppResources up to date, then starts MainActivity as a fresh task. Both tasks run on AsyncTask's
 * thread pool and receive the application context rather than the activity. The push setup task
 * runs only when the has_push_notifications resource is true, and MainActivity is started without
 * waiting for it.
 */
package com.synoro.infoapp.framework;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;

import com.synoro.infoapp.framework.push.PushSetup;
import com.synoro.infoapp2.R;

public class LoadingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestFeature has to come before setContentView, which is why setContentView runs last
        // here.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        new InitiateFilesTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, getApplicationContext());

        if (getResources().getBoolean(R.bool.has_push_notifications)) {
            new InitiatePushSetupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, getApplicationContext());
        }

        setContentView(R.layout.activity_loading);
    }


    private static class InitiatePushSetupTask extends AsyncTask<Context, String, Void> {
        protected Void doInBackground(Context... contexts) {
            new PushSetup().run(contexts[0]);
            return null;
        }
    }

    private static class InitiateFilesTask extends AsyncTask<Context, String, Context> {
        private static final String LAST_VERSION_KEY = "lastVersion";

        protected Context doInBackground(Context... contexts) {
            Context context = contexts[0];
            CacheManager cacheManager = new CacheManager(context);

            // shouldUpdate is checked first, so it stores the new version name before update runs,
            // even when the missing-folder check alone would have triggered the rebuild.
            if (shouldUpdate(context) || cacheManager.cacheDoesNotExist()) {
                cacheManager.update(context);
            }

            return context;
        }

        protected void onPostExecute(Context context) {
            // Any failure while starting MainActivity, including the null-context check, is
            // swallowed.
            try {
                launchMainActivity(context);
            } catch (Exception ignored) {
            }
        }

        private void launchMainActivity(Context context) {
            if (context == null) {
                throw new NullPointerException("Missing context");
            }
            Intent intent = new Intent(context, MainActivity.class);
            // NEW_TASK is required because the start comes from the application context, not from
            // an activity. CLEAR_TASK clears the task first, so the new activity sits on an empty
            // stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }

        /**
         * Returns false when no version name is available. Example: if "1.0" is stored and the
         * current version is "1.1", it returns true and stores "1.1"; the next launch then returns
         * false.
         */
        private boolean shouldUpdate(Context context) {
            String currentVersionName = getVersionName(context);

            if (currentVersionName == null) {
                return false;
            }

            Context applicationContext = context.getApplicationContext();
            SharedPreferences prefs = applicationContext.getSharedPreferences("infoAppPrefs", Context.MODE_PRIVATE);
            // When nothing is stored yet, the lookup returns its default value, which differs from
            // any non-empty version name, so the cache is rebuilt.
            boolean shouldUpdate = !currentVersionName.equals(prefs.getString(LAST_VERSION_KEY, ""));

            if (shouldUpdate) {
                SharedPreferences.Editor mEditor = prefs.edit();
                mEditor.putString(LAST_VERSION_KEY, currentVersionName);
                // commit writes synchronously, and this code runs on the background thread.
                mEditor.commit();
            }
            return shouldUpdate;
        }

        /**
         * Returns null when the package manager cannot find this package.
         */
        private String getVersionName(Context context) {
            String versionName = null;
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                versionName = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            return versionName;
        }
    }
}
