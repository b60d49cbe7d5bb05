/*
 * Drives the app under Robolectric from a launcher intent and reports the screen it settles on.
 * start builds LockDeleget, then loops: while the current activity is finishing and its shadow
 * holds a started intent with a component, that class is loaded and built from the intent.
 * printTexts then walks the final decor view recursively. The same view is drawn into a bitmap of
 * its own size and written out as a PNG.
 */
package com.talvelor.appslocker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvelor.appslocker.activities.lock.LockDeleget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README), not a test: its name keeps it out of the test run. Robolectric
 * is the phone. It starts LockDeleget as the launcher does, follows each activity a finishing
 * screen hands over to, then prints the texts of the last screen and saves a picture of it under
 * target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static void printTexts(View view) {
        // Returning here skips the whole subtree of a hidden view, so only what a user could see
        // is printed.
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text falls back to the hint in brackets, so an empty field still shows what
            // it asks for.
            System.out.println(text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]");
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.talvelor.appslocker.pro", LockDeleget.class.getName());
        Activity activity = Robolectric.buildActivity(LockDeleget.class, intent).setup().get();
        // Drains the main looper so work posted during setup has run before the loop reads
        // isFinishing and the started activities.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        // Stops at the first screen that stays open, that finished without starting anything, or
        // that started an implicit intent, which names no class to build.
        while (activity.isFinishing() && (next = shadowOf(activity).getNextStartedActivity()) != null
                && next.getComponent() != null) {
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            activity = Robolectric.buildActivity(screen, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        }

        View window = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getSimpleName() + " - " + activity.getTitle());
        printTexts(window);
        // Sized from the decor view's own layout, so the picture covers exactly the drawn window.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The path is relative to the working directory; if target/ does not exist, opening the
        // stream throws.
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getAbsolutePath());
    }
}
