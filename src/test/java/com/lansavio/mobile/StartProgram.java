/*
 * Runs as a single Robolectric test method with native graphics, so the app's activities run on
 * the JVM and drawing the decor view produces real pixels in a bitmap. The backend URL properties
 * are set before the first activity is built, so whatever the app reads while starting already
 * sees them. Activity hops are capped at five, each one preceded by draining the main looper, and
 * the chain stops at the first activity that starts nothing. The final view tree is walked
 * depth-first by printTexts, then measured, laid out and drawn at a fixed 1080 by 1920 size.
 */
package com.lansavio.mobile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansavio.mobile.home.LaunchActivity;
import com.lansavio.stubs.BackendStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command's program (build/start), not a test: it points the app at the backend stand-in whose
 * base URL -Dlansavio.backend gives, starts the launcher activity under Robolectric, follows the
 * activities it starts, prints the texts that the screen shows and saves a PNG screenshot of it to the
 * file that -Dlansavio.screenshot names.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {
    @Test
    public void start() throws Exception {
        BackendStub.setUrlProperties(System.getProperty("lansavio.backend"));
        Activity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // The cap of five keeps a launcher that keeps starting activities from looping forever.
        // For example, if the launcher starts one activity that starts nothing, the first pass
        // builds that activity and the second pass breaks on null.
        for (int hop = 0; hop < 5; hop++) {
            // Queued main-thread work is drained first, because an activity may start the next one
            // from a posted callback rather than during setup.
            ShadowLooper.idleMainLooper();
            // Robolectric's getNextStartedActivity removes the intent it returns, so each started
            // intent is handled once.
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                break;
            }
            // The started class is resolved by name and built with the same intent, so its extras
            // reach onCreate as they would on a device.
            Class<? extends Activity> type =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
        }
        // One more drain, so work posted by the last activity's setup shows up in the printed
        // texts and the screenshot.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName());
        printTexts(root);
        // The window is never attached to a real display, so the decor view is measured and laid
        // out by hand. The size matches the bitmap exactly, so the drawn tree fills it.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Defaults to target/start-screen.png when the property is unset. FileOutputStream does
        // not create missing folders, so the parent folder must already exist.
        File file = new File(System.getProperty("lansavio.screenshot", "target/start-screen.png"));
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    /**
     * Prints one indented line per visible TextView, and subclasses such as EditText and Button
     * count too. It falls back to the hint when the text is empty and prints nothing when both are
     * empty. A view that is not VISIBLE returns before its children are visited, so texts inside a
     * GONE or INVISIBLE container are skipped even if those texts are themselves VISIBLE.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
