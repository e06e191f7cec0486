package com.valvovo.pros;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.common.CategoryDbHelper;
import app.common.DefaultCategoryLoader;
import app.common.DialogHelper;
import app.common.NoteDbHelper;
import app.common.PrefsUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Shared set-up for the Robolectric tests: the app keeps its databases, dialogs and event bus in static
 * fields, which outlive one test inside a sandbox, so each test starts them afresh.
 */
public abstract class AppTestSupport {
    public Application app;

    @Before
    public void resetStatics() throws Exception {
        app = RuntimeEnvironment.getApplication();
        NoteDbHelper.instance = null;
        CategoryDbHelper.instance = null;
        DefaultCategoryLoader.instance = null;
        DialogHelper.loadingDialog = null;
        DialogHelper.privacyDialog = null;
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    public void login(String phone) {
        PrefsUtil.setString(app, "user_pone", phone);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Pumps the main looper in real time until the condition holds (work on other threads, e.g. HTTP). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.nanoTime() + 10_000_000_000L;
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
            idleFor(100);
        }
    }

    /** A tap as the user makes it; idles after, so ButterKnife's debounce lets the next tap through. */
    public static void tap(View view) {
        view.performClick();
        idle();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
