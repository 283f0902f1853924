/*
 * Boots the whole app once under Robolectric with native graphics and saves a picture of its first
 * screen. It fakes the device first: package ownership for the app's uid, shared storage, memory
 * and storage figures. It then drives MainActivity through its lifecycle and moves the main
 * looper's clock on past the splash. Finally it renders the decor view into a bitmap and writes it
 * out as a PNG.
 */
package com.brinenex.phonebooster.zenrorel;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app in its host, Robolectric, as Android would: the manifest's App is created, MainActivity is
 * launched and resumed, the splash runs out, and the screen is drawn to target/start.png.
 * Run with README's start command; it is not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The host maps the app's uid to its package and has shared storage, as Android does.
        shadowOf(context.getPackageManager()).setPackagesForUid(context.getApplicationInfo().uid, context.getPackageName());
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        // A device's memory and storage: 4 GiB of RAM with 1.5 GiB free, 64 GiB of storage with 20 GiB free.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4L << 30;
        memory.availMem = 3L << 29;
        shadowOf(context.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        // ShadowStatFs counts in blocks of ShadowStatFs.BLOCK_SIZE bytes. So 16 << 20 blocks make
        // the 64 GiB, and the 5 << 20 free and available blocks make the 20 GiB.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 16 << 20, 5 << 20, 5 << 20);
        // setup() runs create, start, postCreate and resume. visible() then attaches the window,
        // so the decor view is laid out with a real size. Without it the width and height stay 0,
        // and Bitmap.createBitmap rejects a zero size.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Runs everything the main looper has queued for the next 3 s of fake time, including
        // delayed posts such as the splash's. Real time does not pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode is what makes draw put real pixels into the bitmap rather than
        // leave it blank.
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or the stream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + activity.getTitle() + "; screen written to target/start.png");
    }
}
