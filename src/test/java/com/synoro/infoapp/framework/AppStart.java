/*
 * Robolectric example that runs the app from its launcher intent into the main menu and records
 * what the menu shows. MainActivity is built from the intent that AppHost.launch returns. The main
 * looper is idled so the bundled content lays out. The activity is then resumed, and the test
 * waits for the item list to change. The drawn window is written as a PNG under target.
 */
package com.synoro.infoapp.framework;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synoro.infoapp2.R;


import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The start example: launches the app, prints the main menu before and after its update, saves a PNG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, AppHost.launch());
        MainActivity main = controller.create().start().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("main menu (bundled): " + items(main));
        String before = items(main).toString();
        // The first snapshot is taken while the activity is only created, started and visible.
        // After resume, waitFor keeps idling the looper until the list text differs, and fails
        // after ten seconds.
        controller.resume();
        AppHost.waitFor(() -> !items(main).toString().equals(before));
        System.out.println("main menu (updated): " + items(main));

        View decor = main.getWindow().getDecorView();
        // Needs a laid-out decor view; a zero width or height would make createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/app-start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/app-start.png");
    }

    /**
     * Lists each child of the content list, then of the social-media grid. A child is named by its
     * textView text, or by the icon's content description when it has no textView, with " [icon]"
     * added when the icon is visible. Only attached children are read, so items scrolled out of
     * view are absent. Every child needs an imageViewIcon.
     */
    private static List<String> items(MainActivity main) {
        List<String> items = new ArrayList<>();
        for (int id : new int[] {R.id.contentRecyclerView, R.id.gridSocialMediaView}) {
            RecyclerView grid = main.findViewById(id);
            for (int i = 0; i < grid.getChildCount(); i++) {
                View icon = grid.getChildAt(i).findViewById(R.id.imageViewIcon);
                TextView title = grid.getChildAt(i).findViewById(R.id.textView);
                items.add((title != null ? title.getText() : icon.getContentDescription()) + (icon.getVisibility() == View.VISIBLE ? " [icon]" : ""));
            }
        }
        return items;
    }
}
