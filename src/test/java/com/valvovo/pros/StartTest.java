/*
 * Robolectric tests cover the main screen's start: the splash view, the first-launch consent
 * dialog, the remote config check and the tab bar. A local ConfigServer serves a temporary file
 * whose lines each hold an app key, a status and a URL. It is started on the port from the
 * "config.port" system property and stopped after each test. Tests that want a start without the
 * dialog store the first-launch flag first. They then poll with waitFor until the check's answer
 * shows.
 */
package com.valvovo.pros;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.common.AppHelper;
import app.common.CategoryDbHelper;
import app.common.PrefsUtil;
import app.core.ActionListener;

import com.valvovo.pros.actvity.LoginAcitity;
import com.valvovo.pros.actvity.YinSiActivity;
import com.valvovo.pros.actvity.main.MainActivity;
import com.valvovo.pros.fragment.HomeFragment;
import com.valvovo.pros.fragment.StarFragment;
import com.valvovo.pros.fragment.WoDeFragment;

import configserver.ConfigServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The start, the first launch, the config check and the tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestSupport {
    /**
     * Set only by serve(); it stays null in tests that run with no server, which is the
     * failing-check case.
     */
    private ConfigServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    private void serve(String apps) throws Exception {
        File data = File.createTempFile("apps", ".txt");
        Files.write(data.toPath(), apps.getBytes("UTF-8"));
        server = ConfigServer.start(Integer.getInteger("config.port"), data);
    }

    private MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The first fragment in manager order that is not hidden, or null; the tab bar hides tabs
     * rather than removing them.
     */
    private static Fragment shown(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) return f;
        }
        return null;
    }

    @Test
    public void startShowsHomeTabUnderSplashUntilConfigAnswers() throws Exception {
        // Status 0: the splash must be visible at first with the home tab selected under it, and
        // must go away once the server answers.
        serve("ibox360 0 http://127.0.0.1/\n");
        PrefsUtil.setBoolean(app, "isfrist", true);
        MainActivity activity = launch();
        assertEquals(View.VISIBLE, activity.mainView.getVisibility());
        assertEquals("首页", activity.mainHomeTv.getText().toString());
        assertEquals("日历", activity.mainShequTv.getText().toString());
        assertEquals("我的", activity.mainWodeTv.getText().toString());
        assertTrue(shown(activity) instanceof HomeFragment);
        assertTrue(activity.mainHomeIma.isSelected());
        assertFalse(activity.mainWodeTv.isSelected());
        waitFor(() -> activity.mainView.getVisibility() == View.GONE);
        assertNotNull(activity.findViewById(R.id.home_recyview));
    }

    @Test
    public void firstLaunchLoadsCategoriesAndAsksForConsent() throws Exception {
        MainActivity activity = launch();
        // Launching without the flag fills the category table with 25 default rows and opens the
        // consent dialog.
        assertEquals(25, CategoryDbHelper.queryAll(CategoryDbHelper.getDatabase(app, true), "").size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        // Each row holds a character offset in the dialog text, the offset where the span there
        // must end, and the "type" extra its click sends; getSpans over that one character must
        // find exactly one span.
        String[][] links = {{"72", "78", "xieyi"}, {"79", "86", "yinsi"}};
        for (String[] link : links) {
            ClickableSpan[] spans = text.getSpans(Integer.parseInt(link[0]), Integer.parseInt(link[0]) + 1, ClickableSpan.class);
            assertEquals(1, spans.length);
            assertEquals(Integer.parseInt(link[1]), text.getSpanEnd(spans[0]));
            spans[0].onClick(content);
            Intent intent = nextStarted(activity);
            assertEquals(YinSiActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(link[2], intent.getStringExtra("type"));
        }
        tap(dialog.findViewById(R.id.tv_agree));
        assertFalse(dialog.isShowing());
        assertTrue(PrefsUtil.getBoolean(app, "isfrist", false));
        // no config server: the check fails and the splash still goes
        waitFor(() -> activity.mainView.getVisibility() == View.GONE);
    }

    @Test
    public void disagreeClosesTheApp() {
        MainActivity activity = launch();
        // Disagreeing finishes the activity and leaves the flag false.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_disagree));
        assertTrue(activity.isFinishing());
        assertFalse(PrefsUtil.getBoolean(app, "isfrist", false));
    }

    @Test
    public void statusOneOpensTheWebPageOnce() throws Exception {
        serve("ibox360 1 http://127.0.0.1/page\n");
        PrefsUtil.setBoolean(app, "isfrist", true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Status 1: the check must start WebActivity with the served URL under "url".
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = nextStarted(activity);
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://127.0.0.1/page", intent.getStringExtra("url"));
        // back from the web page: the check is not asked again
        controller.pause().resume();
        // For 1.5 seconds of wall time the loop sleeps 20 ms and runs idleFor(100) on each turn,
        // giving any repeated check time to arrive before the test asserts that nothing new
        // started.
        for (long end = System.nanoTime() + 1_500_000_000L; System.nanoTime() < end; ) {
            Thread.sleep(20);
            idleFor(100);
        }
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void checkVersionAndRouteReportsStatusOrDone() throws Exception {
        serve("webdemo 1 http://127.0.0.1/demo\nother 0 http://127.0.0.1/x\n");
        // Built but not set up, so the activity serves only as context for the direct calls.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        List<String> answers = new ArrayList<>();
        ActionListener listener = new ActionListener() {
            @Override
            public void onResult(String status, String url) {
                answers.add(status + " " + url);
            }

            @Override
            public void onDone() {
                answers.add("done");
            }
        };
        // Each call waits for its answer before the next one, so the list order is fixed. A known
        // key reports its status and URL, while an unknown key, or any key once the server is
        // stopped, reports done.
        AppHelper.checkVersionAndRoute(activity, "webdemo", listener);
        waitFor(() -> answers.size() == 1);
        AppHelper.checkVersionAndRoute(activity, "other", listener);
        waitFor(() -> answers.size() == 2);
        AppHelper.checkVersionAndRoute(activity, "unknown", listener);
        waitFor(() -> answers.size() == 3);
        server.stop();
        server = null;
        AppHelper.checkVersionAndRoute(activity, "webdemo", listener);
        waitFor(() -> answers.size() == 4);
        assertEquals("[1 http://127.0.0.1/demo, 0 http://127.0.0.1/x, done, done]", answers.toString());
    }

    @Test
    public void tabsSwitchAndCalendarNeedsLogin() {
        PrefsUtil.setBoolean(app, "isfrist", true);
        MainActivity activity = launch();
        // Without a login the calendar tab only opens the login screen and home stays shown.
        tap(activity, R.id.main_shequ_lin);
        assertEquals(LoginAcitity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(shown(activity) instanceof HomeFragment);

        login("19999999999");
        tap(activity, R.id.main_shequ_lin);
        assertTrue(shown(activity) instanceof StarFragment);
        assertTrue(activity.mainShequIma.isSelected() && activity.mainShequTv.isSelected());
        assertFalse(activity.mainHomeIma.isSelected());

        tap(activity, R.id.main_wode_lin);
        assertTrue(shown(activity) instanceof WoDeFragment);
        // Going to the third tab and back must show the same calendar fragment instance and clear
        // the third tab's icon selection.
        Fragment star = activity.getSupportFragmentManager().findFragmentByTag("tab1");
        tap(activity, R.id.main_shequ_lin);
        assertTrue(shown(activity) == star);
        assertFalse(activity.mainWodeIma.isSelected());
    }
}
