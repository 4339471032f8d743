/*
 * Finds the launcher activity through the package manager's launch intent and lets the main looper
 * and TaskExecutor's pool drain in turns. It then forces a 1080 by 1920 layout so the views have
 * sizes and can be drawn into a bitmap under native graphics mode. The text dump reads the toolbar
 * title, drawer header date, menu titles, list rows and empty message by id.
 */
package com.drarimex.dailynotes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import java.io.FileOutputStream;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.async.TaskExecutor;

/**
 * The start command (see README): boots the Application and the manifest's launcher activity under
 * Robolectric, prints what the screen shows and saves it as target/start-screen.png. Not part of
 * the test suite (its name matches none of surefire's default patterns).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // getLaunchIntentForPackage resolves the manifest's launcher activity, and its class is
        // loaded by name and checked as an Activity so buildActivity can create it.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Each pass advances the main looper 400 ms and then checks the pool. The loop stops once
        // the pool is idle and i > 2, so after at least four passes, or after 50 passes, about 20
        // s of simulated time.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
            ThreadPoolExecutor pool = (ThreadPoolExecutor) TaskExecutor.executor;
            if (pool.getActiveCount() == 0 && pool.getQueue().isEmpty() && i > 2) break;
            Thread.sleep(20);
        }
        View decor = activity.getWindow().getDecorView();
        // EXACTLY specs fix the window at the bitmap's 1080 by 1920, so measure and layout give
        // the views the sizes they are drawn with below.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);

        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("Activity:    " + activity.getClass().getName());
        // The casts and lookups expect the launcher layout to have these ids; a missing one throws
        // a NullPointerException.
        System.out.println("Toolbar:     " + ((TextView) activity.findViewById(R.id.textViewToolBarTitle)).getText());
        NavigationView nav = activity.findViewById(R.id.navigationView);
        System.out.println("Drawer:      " + ((TextView) nav.getHeaderView(0).findViewById(R.id.textViewTodayDate)).getText());
        Menu menu = nav.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("  - " + menu.getItem(i).getTitle());
        }
        RecyclerView list = activity.findViewById(R.id.commonRecyclerView);
        // A missing list or adapter counts as 0 rows, and only children that are laid out are
        // printed below.
        System.out.println("List rows:   " + (list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount()));
        if (list != null) {
            for (int i = 0; i < list.getChildCount(); i++) {
                System.out.println("  - " + texts(list.getChildAt(i)));
            }
        }
        // The empty message is printed only when its view exists and is actually shown.
        View empty = activity.findViewById(R.id.textViewNoNoteMsg);
        if (empty != null && empty.isShown()) {
            System.out.println("Empty text:  " + ((TextView) empty).getText());
        }

        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must already
        // exist for the stream to open.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot:  target/start-screen.png");
    }

    /**
     * Returns one string per view: the texts of visible TextViews joined by " | ", with hidden
     * views and empty results dropped, so a row with a title and a date gives "title | date".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return view.isShown() ? ((TextView) view).getText().toString() : "";
        }
        StringBuilder builder = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = texts(((ViewGroup) view).getChildAt(i));
                if (!text.isEmpty()) {
                    // The separator goes only between items, so the first text gets none.
                    builder.append(builder.length() > 0 ? " | " : "").append(text);
                }
            }
        }
        return builder.toString();
    }
}
