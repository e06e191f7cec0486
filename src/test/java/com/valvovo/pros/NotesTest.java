/*
 * Robolectric tests drive the note screens end to end and check both what the lists show and what
 * the database holds. Notes are seeded straight into the database with note() and read back with
 * rows(). Each screen is built by Robolectric. cell() forces a layout so list rows exist, and
 * titles() reads the title of every bound row in adapter order. Screens never talk to each other
 * on their own here: the test takes the intent one screen started and hands the other screen's
 * result code and intent back with receiveResult.
 */
package com.valvovo.pros;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.DefaultCategoryLoader;
import app.common.NoteDbHelper;
import app.common.PrefsUtil;
import app.common.selector.image.ImageSelectorActivity;

import com.valvovo.pros.actvity.LoginAcitity;
import com.valvovo.pros.actvity.main.MainActivity;
import com.valvovo.pros.all.BiaoQianActivity;
import com.valvovo.pros.all.DetailsActivity;
import com.valvovo.pros.all.JiZhangActivity;
import com.valvovo.pros.all.SouSuoActivity;
import com.valvovo.pros.bean.InforBean;
import com.valvovo.pros.fragment.HomeFragment;
import com.valvovo.pros.fragment.StarFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The notes as a user lists, sorts, searches, writes, edits and finds them by day. */
@RunWith(RobolectricTestRunner.class)
public class NotesTest extends AppTestSupport {
    /**
     * The logged-in phone in most tests; notes seeded under any other phone stand for another
     * user's notes, which the lists must leave out.
     */
    static final String ME = "13800138000";

    /**
     * The time string also fills the next column with " text" appended, and the picture path comes
     * from the id, so note "3" gets "/p/3.jpg". Age is the value the lists sort on, highest first
     * unless the sort dialog says otherwise.
     */
    void note(String id, String phone, String text, String title, String time, int age) {
        NoteDbHelper.insertNote(NoteDbHelper.getDatabase(app, false), id, phone, text, title, "默认", "#0066EC",
                time, time + " text", age, "/p/" + id + ".jpg", "", "");
    }

    /**
     * Mode "" lists one phone's notes, "sousu" searches the text across all phones, and a day
     * string keeps that phone's notes from that day, as the last test pins down.
     */
    List<InforBean> rows(String mode, String phone, String text) {
        return NoteDbHelper.queryNotes(NoteDbHelper.getDatabase(app, true), mode, phone, text);
    }

    /**
     * Stores the first-launch flag as true, the value StartTest sees saved after the consent
     * dialog is agreed to, so the main screen opens without that dialog.
     */
    MainActivity main() {
        PrefsUtil.setBoolean(app, "isfrist", true);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static HomeFragment home(MainActivity main) {
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("tab0");
    }

    /**
     * Measures and lays out the list at exactly 1080 by 1920 pixels so its adapter binds view
     * holders; without a layout findViewHolderForAdapterPosition has nothing to return. Only
     * positions that fit in that area get a holder, so seeded lists are kept short.
     */
    static View cell(RecyclerView rv, int i) {
        idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The titles the list shows, top to bottom. */
    static List<String> titles(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) out.add(text(cell(rv, i), R.id.home_name));
        return out;
    }

    /**
     * Three of the user's notes have ages 1, 9 and 5, so the expected order 9, 5, 1 shows the
     * descending sort; the other phone's age-7 note must be absent.
     */
    @Test
    public void homeListShowsMyNotesInTwoColumnsHighestAgeFirstAndOpensDetails() {
        login(ME);
        note("1", ME, "a", "low", "2026/12/5", 1);
        note("2", ME, "b", "high", "2026/12/5", 9);
        note("3", ME, "c", "mid", "2026/12/5", 5);
        note("4", "13900139000", "d", "theirs", "2026/12/5", 7);
        MainActivity main = main();
        RecyclerView rv = home(main).homeRecyview;
        assertTrue(main.mainContextLin.indexOfChild(home(main).getView()) >= 0);

        assertEquals(Arrays.asList("high", "mid", "low"), titles(rv));
        // Equal tops for positions 0 and 1 and a lower top for position 2 prove the two-column
        // grid.
        assertEquals(cell(rv, 0).getTop(), cell(rv, 1).getTop());
        assertTrue(cell(rv, 2).getTop() > cell(rv, 0).getTop());

        // Position 1 holds "mid", the note with id "3", so that id must reach the details screen
        // inside the serialized bean.
        tap(cell(rv, 1));
        Intent started = nextStarted(main);
        assertEquals(DetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("3", ((InforBean) started.getSerializableExtra("inforBean")).getId());
    }

    @Test
    public void sortDialogOrdersByAgeAscendingOrDescending() {
        login(ME);
        note("1", ME, "a", "low", "2026/12/5", 1);
        note("2", ME, "b", "high", "2026/12/5", 9);
        note("3", ME, "c", "mid", "2026/12/5", 5);
        MainActivity main = main();
        HomeFragment home = home(main);

        // clickOnItem picks by list position: item 1 must sort ascending by age and item 0
        // descending.
        tap(home.homePaixu);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(Arrays.asList("low", "mid", "high"), titles(home.homeRecyview));

        tap(home.homePaixu);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(Arrays.asList("high", "mid", "low"), titles(home.homeRecyview));
    }

    @Test
    public void searchReturnsTheTextAndTheListShowsMatchingNotes() {
        login(ME);
        note("1", ME, "red apple", "r", "2026/12/5", 1);
        note("2", ME, "banana", "b", "2026/12/5", 2);
        note("3", ME, "green apple", "g", "2026/12/5", 3);
        MainActivity main = main();
        HomeFragment home = home(main);

        tap(home.homeSousu);
        Intent started = nextStarted(main);
        assertEquals(SouSuoActivity.class.getName(), started.getComponent().getClassName());
        SouSuoActivity search = Robolectric.buildActivity(SouSuoActivity.class, started).setup().get();
        // With the field empty the search screen must stay open; only after text is typed does it
        // finish with result code 1002 and the text under "result".
        tap(search, R.id.sousuo_suosou);
        assertFalse(search.isFinishing());
        type(search, R.id.sousuo_edit, "apple");
        tap(search, R.id.sousuo_suosou);
        assertTrue(search.isFinishing());
        assertEquals(1002, shadowOf(search).getResultCode());
        Intent result = shadowOf(search).getResultIntent();
        assertEquals("apple", result.getStringExtra("result"));

        // Once the result reaches the main activity, the list holds the two apple notes, ages 3
        // then 1, and drops banana.
        shadowOf(main).receiveResult(started, 1002, result);
        idle();
        assertEquals(Arrays.asList("g", "r"), titles(home.homeRecyview));
    }

    @Test
    public void newNoteNeedsLoginThenSavesEverythingAndTheHomeListReloads() throws Exception {
        MainActivity main = main();
        HomeFragment home = home(main);
        // Before login the add button only opens the login screen; after login the same button
        // opens the note editor.
        tap(home.xinzeng);
        assertEquals(LoginAcitity.class.getName(), nextStarted(main).getComponent().getClassName());
        login(ME);
        tap(home.xinzeng);
        Intent jzIntent = nextStarted(main);
        assertEquals(JiZhangActivity.class.getName(), jzIntent.getComponent().getClassName());
        JiZhangActivity jz = Robolectric.buildActivity(JiZhangActivity.class, jzIntent).setup().get();

        type(jz, R.id.zhichu_mon, "Trip");
        // category through BiaoQianActivity
        DefaultCategoryLoader.getInstance().insertDefaults(app);
        tap(jz, R.id.zhichu_biaoqian);
        Intent bqIntent = nextStarted(jz);
        BiaoQianActivity bq = Robolectric.buildActivity(BiaoQianActivity.class, bqIntent).setup().get();
        View cat = cell(bq.findViewById(R.id.biaoqian_recyview), 2);
        String category = text(cat, R.id.biaoqian_title);
        tap(cat);
        tap(bq, R.id.biaoqian_cloeIma);
        shadowOf(jz).receiveResult(bqIntent, shadowOf(bq).getResultCode(), shadowOf(bq).getResultIntent());
        assertEquals(category, text(jz.getWindow().getDecorView(), R.id.zhichu_biaoqiantv));
        // date
        tap(jz, R.id.zhichu_time);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Picker months count from zero, so index 11 is the twelfth month, which is why the saved
        // time contains 12.
        picker.updateDate(2026, 11, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        type(jz, R.id.xinzen_content, "by the sea");
        // picture through the album
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Permissions are granted before the first grid cell, the add cell while no picture is
        // chosen, is tapped to open the popup.
        GridView grid = jz.findViewById(R.id.fabu_Grid);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        idle();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(R.id.fabu_popuwindow_2_Lin));
        ShadowActivity.IntentForResult album = shadowOf(jz).getNextStartedActivityForResult();
        assertEquals(ImageSelectorActivity.class.getName(), album.intent.getComponent().getClassName());
        assertEquals(1005, album.requestCode);
        // A real 40 by 30 JPEG is written so the picked path names an existing, decodable file;
        // the saved icon path must also name an existing file.
        File jpeg = new File(app.getCacheDir(), "pick.jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent picked = new Intent().putStringArrayListExtra("select_result",
                new ArrayList<>(Arrays.asList(jpeg.getAbsolutePath())));
        shadowOf(jz).receiveResult(album.intent, Activity.RESULT_OK, picked);
        idle();
        // Nothing is saved yet, so the home list is still empty before the save button is tapped.
        assertTrue(titles(home.homeRecyview).isEmpty());

        tap(jz, R.id.zhichu_dengluBtn);
        idleFor(2000);
        assertTrue(jz.isFinishing());
        List<InforBean> saved = rows("", ME, "");
        assertEquals(1, saved.size());
        InforBean n = saved.get(0);
        // The stored note keeps the picked day in two forms, the slash time and the written date.
        // Title, category and content are stored as entered, and the home list reloads without any
        // help from the test.
        assertEquals("2026/12/5", n.getTime());
        assertEquals("2026年12月5日", n.getData());
        assertEquals("Trip", n.getTitle());
        assertEquals(category, n.getFenlei());
        assertEquals("by the sea", n.getContext());
        assertTrue(new File(n.getIcon()).isFile());
        assertEquals(Arrays.asList("Trip"), titles(home.homeRecyview));
    }

    @Test
    public void newNoteRefusesMissingTitleDateOrPicture() {
        login(ME);
        JiZhangActivity jz = Robolectric.buildActivity(JiZhangActivity.class).setup().get();
        tap(jz, R.id.zhichu_dengluBtn);
        assertEquals("请输入标题", lastToast());
        type(jz, R.id.zhichu_mon, "Trip");
        tap(jz, R.id.zhichu_dengluBtn);
        assertEquals("请选择时间", lastToast());
        // onResult is called directly with a slash time and a written date, the two forms a saved
        // note stores, which skips the dialog.
        jz.onResult("2026/12/5", "2026年12月5日");
        tap(jz, R.id.zhichu_dengluBtn);
        assertEquals("请选择图片", lastToast());
        // Even after 3000 ms the editor stays open and no row has been written.
        idleFor(3000);
        assertFalse(jz.isFinishing());
        assertTrue(rows("", ME, "").isEmpty());
    }

    @Test
    public void detailsSavesChangesAndDeletesOnlyAfterConfirming() {
        login(ME);
        note("1", ME, "text", "Old", "2026/12/5", 3);
        InforBean bean = rows("", ME, "").get(0);
        Intent intent = new Intent(app, DetailsActivity.class).putExtra("inforBean", bean);

        DetailsActivity edit = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        // The editor starts filled from the bean. Only the title changes, so time and content must
        // come back unchanged.
        assertEquals("Old", text(edit.getWindow().getDecorView(), R.id.zhichu_mon));
        type(edit, R.id.zhichu_mon, "New");
        tap(edit, R.id.zhichu_dengluBtn);
        idleFor(2000);
        assertTrue(edit.isFinishing());
        InforBean updated = rows("", ME, "").get(0);
        assertEquals("New", updated.getTitle());
        assertEquals("2026/12/5", updated.getTime());
        assertEquals("text", updated.getContext());

        // This intent still carries the bean with the old title, yet the delete must still remove
        // the row.
        DetailsActivity del = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        tap(del, R.id.xinzen_cloes);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button leaves the row in place; only the positive button, labelled with the
        // confirm text, deletes the note and finishes the screen.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(1, rows("", ME, "").size());
        tap(del, R.id.xinzen_cloes);
        ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定", ask.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(rows("", ME, "").isEmpty());
        assertTrue(del.isFinishing());
    }

    @Test
    public void detailsSavesANoteWhoseOnlyPictureWasRemoved() {
        login(ME);
        note("1", ME, "text", "Old", "2026/12/5", 3);
        Intent intent = new Intent(app, DetailsActivity.class).putExtra("inforBean", rows("", ME, "").get(0));
        DetailsActivity edit = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        GridView grid = edit.findViewById(R.id.fabu_Grid);
        // getView builds a fresh cell for position 0, the note's only picture, and clicking its
        // delete icon removes that picture. The save must still go through and store an empty icon
        // path.
        edit.imageAdapter.getView(0, null, grid).findViewById(R.id.pic_deleteIma).performClick();
        type(edit, R.id.zhichu_mon, "New");
        tap(edit, R.id.zhichu_dengluBtn);
        idleFor(2000);
        InforBean updated = rows("", ME, "").get(0);
        assertEquals("New", updated.getTitle());
        assertEquals("", updated.getIcon());
    }

    @Test
    public void homeAndCalendarReloadAfterTheirViewsAreRebuilt() {
        login(ME);
        MainActivity main = main();
        tap(main, R.id.main_shequ_lin);
        FragmentManager manager = main.getSupportFragmentManager();
        for (String tag : new String[]{"tab0", "tab1"}) {
            Fragment fragment = manager.findFragmentByTag(tag);
            manager.beginTransaction().detach(fragment).commitNow();
            manager.beginTransaction().attach(fragment).commitNow();
        }
        StarFragment star = (StarFragment) manager.findFragmentByTag("tab1");
        star.datepicker.updateDate(2026, 11, 5);
        idle();
        note("1", ME, "a", "fifth", "2026/12/5", 1);
        EventBus.getDefault().post("");
        idle();
        assertEquals(Arrays.asList("fifth"), titles(home(main).homeRecyview));
        assertEquals(Arrays.asList("fifth"), titles(star.startRecycle));
    }

    @Test
    public void calendarShowsTheNotesOfThePickedDay() {
        login(ME);
        note("1", ME, "a", "fifth-a", "2026/12/5", 1);
        note("2", ME, "b", "fifth-b", "2026/12/5", 2);
        note("3", ME, "c", "sixth", "2026/12/6", 3);
        note("4", "13900139000", "d", "theirs", "2026/12/5", 4);
        MainActivity main = main();
        tap(main, R.id.main_shequ_lin);
        StarFragment star = (StarFragment) main.getSupportFragmentManager().findFragmentByTag("tab1");
        assertFalse(star.isHidden());

        star.datepicker.updateDate(2026, 11, 5);
        idle();
        // Only the picked day's notes for the logged-in phone appear, higher age first, so the
        // age-2 note leads.
        assertEquals(Arrays.asList("fifth-b", "fifth-a"), titles(star.startRecycle));
    }

    @Test
    public void queryNotesListsByPhoneSearchesTextAcrossPhonesOrPicksADay() {
        note("1", ME, "red apple", "a", "2026/12/5", 1);
        note("2", ME, "banana", "b", "2026/12/6", 2);
        note("3", "13900139000", "apple pie", "c", "2026/12/5", 3);
        assertEquals(Arrays.asList("1", "2"), ids(rows("", ME, "")));
        assertEquals(Arrays.asList("1", "3"), ids(rows("sousu", ME, "apple")));
        assertEquals(Arrays.asList("1"), ids(rows("2026/12/5", ME, "")));
        assertTrue(rows("2026/12/7", ME, "").isEmpty());
    }

    /**
     * Sorting in natural order keeps the checks independent of the order the query returns rows.
     */
    static List<String> ids(List<InforBean> notes) {
        List<String> out = new ArrayList<>();
        for (InforBean n : notes) out.add(n.getId());
        out.sort(null);
        return out;
    }
}
