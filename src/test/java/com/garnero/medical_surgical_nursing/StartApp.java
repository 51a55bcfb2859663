/*
 * Starts the app once under Robolectric and dumps what the home screen shows: the title, each
 * visible text in layout order, and a picture of the whole window written as a PNG. The activity
 * is set up and the main looper idled. The decor view is then measured, laid out and drawn into a
 * bitmap that is compressed to the chosen file.
 */
package com.garnero.medical_surgical_nursing;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part of starting the app (README): Robolectric creates MyApplication, launches
 * MainActivity, runs the main looper, prints the title and the visible texts, and writes a PNG of
 * the window (-Dscreen=path, default target/screen.png). Not a test: run it by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            // Idles before reading, so texts set by posted work are printed too.
            shadowOf(Looper.getMainLooper()).idle();
            MainActivity activity = controller.get();
            View window = activity.getWindow().getDecorView();
            System.out.println("Title: " + activity.getTitleView().getText());
            printTexts(window);
            // The window is measured and laid out at exactly its current width and height, so the
            // drawing matches the window; a zero size would make createBitmap throw.
            window.measure(View.MeasureSpec.makeMeasureSpec(window.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(window.getHeight(), View.MeasureSpec.EXACTLY));
            window.layout(0, 0, window.getWidth(), window.getHeight());
            // ARGB_8888 uses four bytes per pixel; with the native graphics mode on the class,
            // draw fills in real pixels.
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            // The system property named screen chooses the file; its parent directory must already
            // exist or FileOutputStream throws.
            File file = new File(System.getProperty("screen", "target/screen.png"));
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen: " + file.getAbsolutePath());
        }
    }

    private static void printTexts(View view) {
        // Same walk as AppTests.collect: a hidden subtree is skipped whole, and each non-empty
        // text prints indented by two spaces.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
