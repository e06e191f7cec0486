/*
 * Screen for writing a new note with a title, a body text, an optional label, a chosen date and
 * time, and one to three pictures, saved as one row through NoteDbHelper. Pictures come in through
 * the grid: a tap on the cell after the last picture checks storage permission and then opens
 * PhotoPicker. Its camera (1004) and gallery (1005) results return to onActivityResult, are
 * compressed with Tiny and appended to imageAdapter. The label comes from BiaoQianActivity (1500),
 * and the date and time come from the popup through onResult. Publishing checks the fields, waits
 * two seconds behind a loading dialog, inserts the note, posts an EventBus event and closes.
 */
package com.valvovo.pros.all;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.core.ValueListener;
import app.common.AppHelper;
import app.common.DialogHelper;
import app.common.NoteDbHelper;
import app.common.PrefsUtil;
import app.common.ToastUtil;
import app.picture.grid.PictureGridAdapter;
import app.picture.select.ActivityProvider;
import app.picture.select.PhotoPicker;
import com.zxy.tiny.callback.FileCallback;
import com.zxy.tiny.Tiny;

import com.valvovo.pros.R;
import com.valvovo.pros.actvity.main.BaseActitity;
import com.valvovo.pros.actvity.view.ClearEditText;
import com.valvovo.pros.utils.NewGridView;
import com.valvovo.pros.utils.imageselector.entry.Image;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 用来记录句子的界面
 */
public class JiZhangActivity extends BaseActitity implements ValueListener, ActivityProvider, AdapterView.OnItemClickListener {

    @BindView(R.id.xinzen_cloes)
    public TextView xinzenCloes;
    @BindView(R.id.xinzen_cloeIma)
    public ImageView xinzenCloeIma;
    @BindView(R.id.zhichu_mon)
    public ClearEditText zhichuMon;//输入标题
    @BindView(R.id.zhichu_biaoqiantv)
    public TextView zhichuBiaoqiantv;//显示下面选中的额标签
    @BindView(R.id.zhichu_biaoqian)
    public RelativeLayout zhichuBiaoqian;//添加标签的区域
    @BindView(R.id.zhichu_timetv)
    public TextView zhichuTimetv;//显示选中的时间出现
    @BindView(R.id.zhichu_time)
    public RelativeLayout zhichuTime;
    @BindView(R.id.zhichu_dengluBtn)
    public Button zhichuDengluBtn;//发表
    @BindView(R.id.dtfb_tingrl)
    public RelativeLayout dtfbTingrl;
    /**
     * Created on the main thread together with the activity, so the delayed publish task in
     * onViewClicked runs on the UI thread and may touch views.
     */
    public Handler handler = new Handler();

    public Intent biaoQianIntent;//标签跳转
    /**
     * Index of the chosen label; it is sent to BiaoQianActivity as "postionX" and replaced by the
     * value that screen returns, so it travels back and forth between the two screens.
     */
    public int positionX;//判断标签
    /**
     * Set only by onResult, together with selectedTime; both stay null until a date is picked and
     * are stored in the note as given.
     */
    public String selectedDate;
    public String selectedTime;//时间
    /**
     * Handed to PhotoPicker.showPopup; this class itself never adds to it or reads from it.
     */
    public ArrayList<Image> selectedImages = new ArrayList<>();
    @BindView(R.id.xinzen_content)
    public EditText xinzenContent;//输入内容
    public PhotoPicker imagePicker;
    @BindView(R.id.fabu_Grid)
    public NewGridView fabuGrid;//图片
    public PictureGridAdapter imageAdapter;//图片适配器

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelper.setStatusBarTransparent(this);
        setContentView(R.layout.activity_ji_zhang);
        // ButterKnife.bind must come after setContentView because it looks the bound views up in
        // that layout; the grid setup below would hit a null fabuGrid otherwise.
        ButterKnife.bind(this);
        imagePicker = new PhotoPicker(this);
        // The grid starts empty; imageAdapter.getPictures() is the single list of chosen pictures
        // that both onAddSlotClicked and publishing read.
        imageAdapter = new PictureGridAdapter(new ArrayList<>(), this);
        fabuGrid.setAdapter(imageAdapter);
        fabuGrid.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // From Android 6.0 storage access is granted at run time, so the tap is acted on only when
        // every entry of AppHelper.storagePermissions is granted; otherwise they are requested
        // with code 301 and the tap is not replayed, so the user taps again after granting. Older
        // versions grant at install and go straight on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (AppHelper.hasAllPermissions(AppHelper.storagePermissions, this)) {
                onAddSlotClicked(position);
            } else
                ActivityCompat.requestPermissions(this, AppHelper.storagePermissions, 301);
        } else {
            onAddSlotClicked(position);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean hasAllPermissionGranted = true;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                continue;
            } else {
                hasAllPermissionGranted = false;
                break;
            }
        }
    }

    /**
     * One handler for the five clickable views, dispatched on the view id; the ids in this
     * annotation must match the cases below.
     */
    @OnClick({R.id.xinzen_cloeIma, R.id.xinzen_cloes, R.id.zhichu_time, R.id.zhichu_biaoqian,R.id.zhichu_dengluBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zhichu_biaoqian://标签
                // Request code 1500 ties the label screen's answer to the label branch of
                // onActivityResult.
                biaoQianIntent = new Intent(this, BiaoQianActivity.class);
                biaoQianIntent.putExtra("postionX", positionX);
                startActivityForResult(biaoQianIntent, 1500);
                break;
            case R.id.xinzen_cloeIma://返回箭头
                finish();
                break;
            case R.id.xinzen_cloes://返回
                finish();
                break;
            case R.id.zhichu_time://时间
                // The popup reports back through this activity's onResult, which fills the time
                // label and selectedDate and selectedTime.
                AppHelper.showDatePickerPopup(this,this);
                break;
            case R.id.zhichu_dengluBtn://发布按键
                // Taken at click time; the same list object is read again inside the delayed task.
                final ArrayList<String> images = imageAdapter.getPictures();
                // The checks run in the order title, time, pictures, and the first one that fails
                // shows its toast and saves nothing; the body text and the label may be empty.
                if(zhichuMon.getText().toString().equals("")){//标题为空
                    ToastUtil.showShort(this,"请输入标题");
                    return;
                }
                // Within this class only onResult fills this label, so a non-empty label means a
                // date and time were chosen.
                if(zhichuTimetv.getText().toString().equals("")){
                    ToastUtil.showShort(this,"请选择时间");
                    return;
                }
                if (images.size() == 0) {//图片为空
                    ToastUtil.showShort(this,"请选择图片");
                    return;
                }
                // Next index for the note: with 4 stored under "tabagen" the note gets 5, and 5 is
                // written back when the task runs, so each published note takes the next number.
                final int tabIndex=PrefsUtil.getInt(this, "tabagen", 0) + 1;
                DialogHelper.showLoading(this);
                // The save runs 2000 ms later behind the loading dialog; the title, body and label
                // are read again when it runs, not at click time.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String userPhone=PrefsUtil.getString(JiZhangActivity.this, "user_pone", "");
                        PrefsUtil.setInt(JiZhangActivity.this, "tabagen", tabIndex);
                        // The picker is asked for at most 3 minus the current count, so one to
                        // three pictures reach this point; picture slots that are not used are
                        // passed as empty strings.
                        if (images.size() == 1) {
                            // The first value after the database is the current time in
                            // milliseconds as text, and the colour passed is always "#0066EC".
                            NoteDbHelper.insertNote(NoteDbHelper.getDatabase(JiZhangActivity.this, false), String.valueOf(System.currentTimeMillis()),
                                    userPhone, JiZhangActivity.this.xinzenContent.getText().toString(),
                                    JiZhangActivity.this.zhichuMon.getText().toString(),
                                    JiZhangActivity.this.zhichuBiaoqiantv.getText().toString(),
                                    "#0066EC", JiZhangActivity.this.selectedDate, JiZhangActivity.this.selectedTime, tabIndex, images.get(0), "", "");

                        } else if (images.size() == 2) {
                            NoteDbHelper.insertNote(NoteDbHelper.getDatabase(JiZhangActivity.this, false), String.valueOf(System.currentTimeMillis()),
                                    userPhone, JiZhangActivity.this.xinzenContent.getText().toString(),
                                    JiZhangActivity.this.zhichuMon.getText().toString(),
                                    JiZhangActivity.this.zhichuBiaoqiantv.getText().toString(),
                                    "#0066EC", JiZhangActivity.this.selectedDate, JiZhangActivity.this.selectedTime, tabIndex, images.get(0), images.get(1), "");
                        } else if (images.size() == 3) {
                            NoteDbHelper.insertNote(NoteDbHelper.getDatabase(JiZhangActivity.this, false), String.valueOf(System.currentTimeMillis()),
                                    userPhone, JiZhangActivity.this.xinzenContent.getText().toString(),
                                    JiZhangActivity.this.zhichuMon.getText().toString(),
                                    JiZhangActivity.this.zhichuBiaoqiantv.getText().toString(),
                                    "#0066EC", JiZhangActivity.this.selectedDate, JiZhangActivity.this.selectedTime, tabIndex, images.get(0), images.get(1), images.get(2));
                        }
                        // Closes the dialog, posts an empty String to EventBus subscribers of that
                        // type and then closes the screen.
                        DialogHelper.dismissDialogs();
                        EventBus.getDefault().post("");
                        JiZhangActivity.this.finish();
                    }
                },2000);

                break;
        }
    }

    @Override
    public void onResult(String date,String time) {
        zhichuTimetv.setText(time);
        selectedTime=time;
        selectedDate=date;

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * The cell whose index equals the picture count is the one after the last picture. For
     * example, with two pictures a tap at position 2 hides the keyboard and lets the picker add 1
     * more, while taps at 0 or 1 do nothing.
     */
    private void onAddSlotClicked(int position) {
        if (position == imageAdapter.getPictures().size()) {
            AppHelper.hideKeyboard(xinzenContent);
            imagePicker.showPopup(3 - imageAdapter.getPictures().size(), selectedImages);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera result: the photo path is read from the "picture" preference rather than from the
        // intent; an empty value means there is no photo and nothing is added.
        if (requestCode == 1004 && resultCode == RESULT_OK) {//pictureCapture capture

            if (!PrefsUtil.getString(this, "picture", "").equals("")) {
                Tiny.getInstance().source(PrefsUtil.getString(this, "picture", ""))
                        .asFile().withOptions(new Tiny.FileCompressOptions()).compress(new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String outPath) {
                        if (isSuccess) {
                            ArrayList<String> photos = new ArrayList<>();
                            photos.add(outPath);
                            imageAdapter.addPictures(photos);
                        }
                    }
                });
            }
        } else if (requestCode == 1005 && resultCode == RESULT_OK) {//picturePick pick

            if (data != null) {
                // Paths from the gallery pick, each compressed on its own; results may come back
                // in any order, so each one carries its position i.
                final ArrayList<String> results = data.getStringArrayListExtra("select_result");
                final ArrayList<String> paths = new ArrayList<>();
                //按选择时的序号保存处理结果，全部完成后再按序加入
                final Map<Integer, String> indexMap = new HashMap<>();

                if (results != null && results.size() > 0) {
                    for (int i = 0; i < results.size(); i++) {
                        Tiny.getInstance()
                                .source(results.get(i))
                                .asFile().withOptions(new Tiny.FileCompressOptions())
                                .compress(new IndexedResultListener(new ImageLoadCallback() {
                                    @Override
                                    public void onLoaded(boolean isSuccess, String outPath, int index) {
                                        if (isSuccess) {
                                            indexMap.put(index, outPath);
                                            // Pictures are added only once every compression has
                                            // succeeded; if any one fails, the map never reaches
                                            // results.size() and none from this pick are added.
                                            // For example, three picks finishing as 2, 0, 1 are
                                            // added after the third callback.
                                            if (indexMap.size() == results.size()) {
                                                for (int j : indexMap.keySet()) {
                                                    paths.add(indexMap.get(j));
                                                }
                                                imageAdapter.addPictures(paths);
                                            }
                                        }
                                    }
                                }, i));
                    }
                }
            }
        }
        else if(requestCode==1500&&resultCode==RESULT_OK){//标签
            // The label changes only when the screen returns a "name"; the index falls back to 0
            // if "postionX" is missing.
            if(data.hasExtra("name")){
                positionX=data.getIntExtra("postionX",0);
                zhichuBiaoqiantv.setText(data.getStringExtra("name"));
            }
        }
    }

    /**
     * Receives one compression result together with the position of its source in the gallery
     * selection.
     */
    public interface ImageLoadCallback {
        void onLoaded(boolean isSuccess, String outPath, int index);
    }

    /**
     * Passes each Tiny result on together with the fixed index of the selected entry. With a null
     * callback the result is dropped.
     */
    public class IndexedResultListener implements FileCallback {
        public ImageLoadCallback callback;
        public int index;

        public IndexedResultListener(ImageLoadCallback callback, int index) {
            this.callback = callback;
            this.index = index;
        }

        @Override
        public void callback(boolean isSuccess, String outPath) {
            if (callback != null) {
                callback.onLoaded(isSuccess, outPath, index);
            }
        }
    }
}
