package com.synoro.infoapp.framework;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.synoro.infoapp2.R;

import contentserver.ContentServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Does the host's part for tests and the start example: launch, run the main looper, wait for background work. */
public final class AppHost {
    private AppHost() {
    }

    /** Runs the main looper, 50 ms of clock at a time, until the condition holds (background tasks run on real threads). */
    public static void waitFor(BooleanSupplier condition) {
        // The limit is 10 seconds of real time, because the looper clock is virtual and moves only
        // when idleFor advances it.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Advancing the paused main looper runs posted and delayed main-thread work. The yield
            // gives real background threads a chance to progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.yield();
        }
    }

    /** Starts the content server, then LoadingActivity from the launcher intent; returns the intent it starts once the content is unpacked. */
    public static Intent launch() {
        try {
            // The server is started before LoadingActivity so the content can be reached.
            ContentServer.start();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launcher);
        Robolectric.buildActivity(LoadingActivity.class, launcher).setup();
        // A one-element array lets the lambda hand back the intent it polled.
        Intent[] started = new Intent[1];
        // getNextStartedActivity consumes the intent, so the polled value is kept instead of being
        // read again.
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Clicks the view as a person would and returns the intent that the click started, or null. */
    public static Intent tap(View view) {
        assertTrue(view.performClick());
        // Null when the click started nothing, for example when no activity resolves while
        // checkActivities is on.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps item N of the screen's content list or grid and returns the intent that the tap started. */
    public static Intent tapItem(Activity screen, int position) {
        RecyclerView items = screen.findViewById(R.id.contentRecyclerView);
        // The position counts attached children, so only items already laid out can be tapped.
        return tap(items.getChildAt(position));
    }

    /** Writes a section file into the app's json folder, as an update would. */
    public static void writeJson(int id, String json) {
        try {
            // Writes <id>.json into the folder CacheManager reads, for example 80.json.
            Files.write(new File(new CacheManager(RuntimeEnvironment.getApplication()).getJsonDir(), id + ".json").toPath(),
                    json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Creates, starts and resumes the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            // The intent must name an explicit component; its class is loaded by that name.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            // Drains main-thread work queued during setup before the caller reads any views.
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
