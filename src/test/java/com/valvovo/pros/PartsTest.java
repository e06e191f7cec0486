/*
 * Robolectric tests exercise the shared widgets, list adapters and the dialog, toast and animation
 * helpers one at a time. A search screen is built only to host views and act as context. Each test
 * checks the visible state a helper leaves behind: drawables, selection flags, cell counts,
 * listener calls and running animations.
 */
package com.valvovo.pros;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.common.DialogHelper;
import app.common.ToastUtil;
import app.common.ViewAnimUtil;
import app.core.tabitem.TabItem;
import app.huobi.list.HuoBiAdapter;
import app.picture.grid.PictureGridAdapter;

import com.valvovo.pros.actvity.LoginAcitity;
import com.valvovo.pros.actvity.view.ClearEditText;
import com.valvovo.pros.actvity.view.TabLayout;
import com.valvovo.pros.all.SouSuoActivity;
import com.valvovo.pros.bean.HuoBiBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The shared views, adapters, dialogs and toasts with the resources they name. */
@RunWith(RobolectricTestRunner.class)
public class PartsTest extends AppTestSupport {

    /**
     * The search layout holds a ClearEditText and a second focusable view to move focus to.
     */
    private Activity activity() {
        return Robolectric.buildActivity(SouSuoActivity.class).setup().get();
    }

    @Test
    public void clearEditTextShowsItsIconWhileFocusedAndClears() {
        Activity activity = activity();
        ClearEditText edit = activity.findViewById(R.id.sousuo_edit);
        edit.requestFocus();
        edit.setText("abc");
        assertNotNull(edit.getCompoundDrawables()[2]);
        // The clear icon lives in compound drawable slot 2, the right one, and moving focus
        // elsewhere must remove it.
        edit.clearFocus();
        activity.findViewById(R.id.sousuo_suosou).requestFocus();
        assertNull(edit.getCompoundDrawables()[2]);
        edit.requestFocus();
        // The touch lands one pixel left of the right padding edge; an ACTION_UP there must empty
        // the field and hide the icon again.
        float x = edit.getWidth() - edit.getPaddingRight() - 1;
        long now = SystemClock.uptimeMillis();
        edit.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 1, 0));
        assertEquals("", edit.getText().toString());
        assertNull(edit.getCompoundDrawables()[2]);
    }

    @Test
    public void tabLayoutTurnsThePagesOfTheLoginScreen() {
        LoginAcitity activity = Robolectric.buildActivity(LoginAcitity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.login_tab);
        assertEquals(2, tabs.getChildCount());
        assertEquals("注册", text(tabs.getChildAt(1), R.id.tab_lable));
        assertTrue(tabs.getChildAt(0).isSelected());
        tap(tabs.getChildAt(1));
        assertEquals(1, activity.loginPager.getCurrentItem());
        assertEquals("注册", activity.loginPager.getAdapter().getPageTitle(1));
        assertTrue(tabs.getChildAt(1).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());
        assertNotNull(activity.findViewById(R.id.rigist_dengluBtn));
        // An empty tab list must throw IllegalArgumentException. The AssertionError is not caught
        // by that catch, so accepting the list fails the test.
        try {
            new TabLayout(activity).setTabs(new ArrayList<TabItem>(), null);
            throw new AssertionError("empty tabs accepted");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void huoBiAdapterReportsDeleteAndEdit() {
        Activity activity = activity();
        HuoBiAdapter adapter = new HuoBiAdapter(activity, Arrays.asList(new HuoBiBean("7", "学习", 3)));
        List<String> actions = new ArrayList<>();
        // The listener joins key, action, name and age into one string; the delete icon must
        // report first and the row click second, each with all four values.
        adapter.setOnItemActionListener((key, action, name, age) -> actions.add(key + action + name + age));
        HuoBiAdapter.HuoBiViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("学习", holder.nameView.getText().toString());
        holder.deleteView.performClick();
        holder.itemView.performClick();
        assertEquals(Arrays.asList("7删除学习3", "7修改学习3"), actions);
    }

    @Test
    public void pictureGridKeepsAnAddCellUntilThreePictures() {
        Activity activity = activity();
        PictureGridAdapter adapter = new PictureGridAdapter(new ArrayList<>(), activity);
        // An empty grid has one cell, the add cell, with its delete icon hidden. Two pictures give
        // three cells, two plus the add cell, and a third picture still gives three because the
        // add cell drops out at three pictures.
        assertEquals(1, adapter.getCount());
        View add = adapter.getView(0, null, new FrameLayout(activity));
        assertEquals(View.GONE, add.findViewById(R.id.pic_deleteIma).getVisibility());
        adapter.addPictures(new ArrayList<>(Arrays.asList("/a.jpg", "/b.jpg")));
        assertEquals(3, adapter.getCount());
        adapter.addPicture("/c.jpg");
        assertEquals(3, adapter.getCount());
        // Deleting position 1 removes "/b.jpg" and the add cell comes back, so the count stays
        // three.
        adapter.getView(1, null, new FrameLayout(activity)).findViewById(R.id.pic_deleteIma).performClick();
        assertEquals(Arrays.asList("/a.jpg", "/c.jpg"), adapter.getPictures());
        assertEquals(3, adapter.getCount());
    }

    @Test
    public void loadingDialogToastAndShake() {
        Activity activity = activity();
        // showLoading keeps the dialog and its image in static fields, which the test reads to
        // check the animation and the dismissal.
        DialogHelper.showLoading(activity);
        Dialog loading = DialogHelper.loadingDialog;
        assertTrue(loading.isShowing());
        assertNotNull(DialogHelper.loadingImage.getAnimation());
        DialogHelper.dismissDialogs();
        assertFalse(loading.isShowing());

        ToastUtil.showCustomToast(activity);
        Toast toast = ShadowToast.getLatestToast();
        assertTrue(((TextView) toast.getView().findViewById(R.id.toast_text)).getText().length() > 0);

        View view = activity.findViewById(R.id.sousuo_edit);
        ViewAnimUtil.shakeView(activity, view);
        assertNotNull(view.getAnimation());
        // A null view must be accepted without throwing.
        ViewAnimUtil.shakeView(activity, null);
    }
}
