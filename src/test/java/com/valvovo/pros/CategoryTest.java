/*
 * Exercises the category grid and its add, rename and delete editor against a category table that
 * holds the default rows before each test. Counts are read straight from the table and from the
 * grid's adapter, so they can show that a change is persisted as well as displayed. Grid cells are
 * obtained by forcing a measure and layout pass, and editor screens are built from the intents the
 * grid starts. One test opens the grid from the note screen to check the result it returns.
 */
package com.valvovo.pros;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.CategoryDbHelper;
import app.common.DefaultCategoryLoader;
import com.valvovo.pros.all.BiaoQianActivity;
import com.valvovo.pros.all.BiaoQianAdapter;
import com.valvovo.pros.all.JIlianRiFaBuActivity;
import com.valvovo.pros.all.JiZhangActivity;
import com.valvovo.pros.bean.HuoBiBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

/** The category grid, and adding, renaming and deleting categories. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest extends AppTestSupport {

    @Before
    public void loadDefaults() {
        // Twenty-five default rows, with position 0 and position 24 checked by name below.
        DefaultCategoryLoader.getInstance().insertDefaults(app);
    }

    private ArrayList<HuoBiBean> rows() {
        // Reads the table directly, so counts do not depend on any open screen.
        return CategoryDbHelper.queryAll(CategoryDbHelper.getDatabase(app, true), "");
    }

    private static BiaoQianAdapter adapter(Activity activity) {
        return (BiaoQianAdapter) ((RecyclerView) activity.findViewById(R.id.biaoqian_recyview)).getAdapter();
    }

    private static View cell(Activity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.biaoqian_recyview);
        // RecyclerView creates view holders only after measure and layout; a 1080 by 1920 frame is
        // used for every lookup.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        // Returns null for positions that are not laid out, hence the scroll before reaching
        // position 24.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static JIlianRiFaBuActivity edit(Intent intent) {
        return Robolectric.buildActivity(JIlianRiFaBuActivity.class, intent).setup().get();
    }

    @Test
    public void pickReturnsNameAndPosition() {
        BiaoQianActivity activity = Robolectric.buildActivity(BiaoQianActivity.class).setup().get();
        assertEquals(25, adapter(activity).getItemCount());
        assertEquals("购物", text(cell(activity, 0), R.id.biaoqian_title));
        tap(cell(activity, 2));
        assertEquals(2, adapter(activity).getSelectedPosition());
        // Closing the grid returns the chosen name and its position under "postionX".
        tap(activity, R.id.biaoqian_cloeIma);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("休闲", result.getStringExtra("name"));
        assertEquals(2, result.getIntExtra("postionX", -1));
    }

    @Test
    public void addRefusesAnEmptyNameThenAddsOnTop() {
        BiaoQianActivity grid = Robolectric.buildActivity(BiaoQianActivity.class).setup().get();
        tap(grid, R.id.xinzeng);
        Intent intent = nextStarted(grid);
        assertEquals("添加", intent.getStringExtra("type"));
        JIlianRiFaBuActivity add = edit(intent);
        assertEquals("添加分类", text(add.getWindow().getDecorView(), R.id.beiwanglutitle));
        // An empty name keeps the editor open and adds no row.
        tap(add, R.id.benwanglu_cloes);
        assertFalse(add.isFinishing());
        assertEquals(25, rows().size());

        type(add, R.id.fabumEdtv, "日记");
        tap(add, R.id.benwanglu_cloes);
        assertTrue(add.isFinishing());
        assertEquals(26, rows().size());
        assertEquals(26, adapter(grid).getItemCount());
        // The new category appears at position 0 of the already open grid without reopening it.
        assertEquals("日记", text(cell(grid, 0), R.id.biaoqian_title));
    }

    @Test
    public void editRenamesAndDeletesTheChosenCategory() {
        BiaoQianActivity grid = Robolectric.buildActivity(BiaoQianActivity.class).setup().get();
        // Selects position 1, which the edit button then passes to the editor.
        tap(cell(grid, 1));
        tap(grid, R.id.biaoqian_bianji);
        Intent intent = nextStarted(grid);
        assertEquals("修改", intent.getStringExtra("type"));
        JIlianRiFaBuActivity rename = edit(intent);
        assertEquals("编辑分类", text(rename.getWindow().getDecorView(), R.id.beiwanglutitle));
        assertEquals("旅游", text(rename.getWindow().getDecorView(), R.id.fabumEdtv));
        type(rename, R.id.fabumEdtv, "远行");
        tap(rename, R.id.benwanglu_cloes);
        // The rename keeps the same position in the grid.
        assertEquals("远行", text(cell(grid, 1), R.id.biaoqian_title));

        // Reuses the same intent to open a second editor, this time for deleting.
        JIlianRiFaBuActivity delete = edit(intent);
        assertEquals(View.VISIBLE, delete.benwangluShanchu.getVisibility());
        tap(delete, R.id.benwanglu_shanchu);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button leaves all 25 rows in place.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(25, rows().size());
        tap(delete, R.id.benwanglu_shanchu);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(24, rows().size());
        assertTrue(delete.isFinishing());
        // No row with the new name remains.
        for (HuoBiBean row : rows()) assertFalse("远行".equals(row.getName()));
    }

    @Test
    public void deletingTheChosenLastCategoryFallsBackToTheFirstAndReopens() {
        // Opening the grid from the note screen lets its result be fed back to that screen.
        JiZhangActivity note = Robolectric.buildActivity(JiZhangActivity.class).setup().get();
        tap(note, R.id.zhichu_biaoqian);
        Intent open = nextStarted(note);
        BiaoQianActivity grid = Robolectric.buildActivity(BiaoQianActivity.class, open).setup().get();
        ((RecyclerView) grid.findViewById(R.id.biaoqian_recyview)).scrollToPosition(24);
        assertEquals("默认", text(cell(grid, 24), R.id.biaoqian_title));
        tap(cell(grid, 24));
        tap(grid, R.id.biaoqian_bianji);
        JIlianRiFaBuActivity delete = edit(nextStarted(grid));
        tap(delete, R.id.benwanglu_shanchu);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(24, adapter(grid).getItemCount());
        // Deleting the selected last category moves the selection to position 0.
        assertEquals(0, adapter(grid).getSelectedPosition());
        tap(grid, R.id.biaoqian_cloeIma);
        // Hands the grid's result to the note screen as if the system had delivered it.
        shadowOf(note).receiveResult(open, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        assertEquals("购物", text(note.getWindow().getDecorView(), R.id.zhichu_biaoqiantv));
        tap(note, R.id.zhichu_biaoqian);
        BiaoQianActivity again = Robolectric.buildActivity(BiaoQianActivity.class, nextStarted(note)).setup().get();
        // A reopened grid still shows 24, so the deletion persisted.
        assertEquals(24, adapter(again).getItemCount());
    }

    @Test
    public void deletingTheLastCategoryLeavesAnEmptyGrid() {
        ArrayList<HuoBiBean> all = rows();
        // Deletes every row except the first, leaving one category.
        for (HuoBiBean row : all.subList(1, all.size())) {
            CategoryDbHelper.delete(CategoryDbHelper.getDatabase(app, false), row.getId());
        }
        BiaoQianActivity grid = Robolectric.buildActivity(BiaoQianActivity.class).setup().get();
        // With nothing tapped, edit opens the editor for position 0, the only row.
        tap(grid, R.id.biaoqian_bianji);
        JIlianRiFaBuActivity delete = edit(nextStarted(grid));
        tap(delete, R.id.benwanglu_shanchu);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, adapter(grid).getItemCount());
        tap(grid, R.id.biaoqian_bianji);
        // On an empty grid the edit button starts nothing.
        assertNull(nextStarted(grid));
        BiaoQianActivity again = Robolectric.buildActivity(BiaoQianActivity.class).setup().get();
        assertEquals(0, adapter(again).getItemCount());
    }
}
