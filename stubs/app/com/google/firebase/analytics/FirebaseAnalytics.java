// Stand-in for Firebase Analytics (the real one needs the maker's Firebase project): keeps the screen names it is given.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();
    private final List<String> screenNames = new ArrayList<>();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        screenNames.add(screenName);
    }

    public List<String> getScreenNames() {
        return screenNames;
    }
}
