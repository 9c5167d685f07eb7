/*
 * Boots the app as the launcher would: the package manager gives the launch intent, the activity
 * class it names is loaded by name and taken through create, start, resume and visible, and then
 * the window's whole view tree is drawn into a bitmap that is written out as a PNG. It asserts
 * nothing, so it fails only when a step throws.
 */
package net.zennomex.trimax.android.wordsearch2.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its launcher would and draws its first screen to target/screen.png.
 * Run it with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName());
        // Unchecked because Class.forName returns Class<?>; with erased generics the cast itself
        // checks nothing.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(
                launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch)
                .create().start().resume().visible().get();

        // createBitmap rejects a width or height of zero, so the decor view must already be laid
        // out, which visible() brings about.
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
                Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // A relative path, resolved against the directory the test runs from; if the target folder
        // is missing the stream cannot be opened and the test fails.
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality of 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(file.getAbsolutePath());
    }
}
