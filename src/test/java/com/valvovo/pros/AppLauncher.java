/*
 * Launches the app once as a first start, with a local config server running for the duration. It
 * builds MainActivity, prints and accepts the privacy dialog, then pumps the main looper in real
 * time until the loading view is gone. It prints every visible non-empty text in the view tree and
 * renders the decor view into a PNG. The server is stopped whether or not any step fails.
 */
package com.valvovo.pros;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvovo.pros.actvity.main.MainActivity;

import configserver.ConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start command (see README): starts the config server stand-in, launches MainActivity
 * under Robolectric as a user's first start would, agrees to the privacy dialog, prints what the
 * screen shows and writes target/screenshot.png. Not part of the test run (its name is no *Test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends AppTestSupport {

    @Test
    public void start() throws Exception {
        // Port and apps directory come from the system properties config.port and config.apps.
        ConfigServer server = ConfigServer.start(Integer.getInteger("config.port"), new File(System.getProperty("config.apps")));
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // With no "isfrist" preset, the most recent dialog after launch is the privacy dialog.
            Dialog privacy = ShadowDialog.getLatestDialog();
            System.out.println("== privacy dialog ==");
            print(privacy.getWindow().getDecorView());
            tap(privacy.findViewById(R.id.tv_agree));
            // Real-time waiting is needed because the screen changes only after work on other
            // threads, such as the server request, completes.
            waitFor(() -> activity.mainView.getVisibility() == View.GONE);
            View screen = activity.getWindow().getDecorView();
            System.out.println("== screen ==");
            print(screen);
            // NATIVE graphics mode makes draw() render real pixels instead of an empty bitmap.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File png = new File("target/screenshot.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static void print(View view) {
        // A non-visible view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Texts print depth-first, in child order, with a fixed two-space indent whatever the
        // depth.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
