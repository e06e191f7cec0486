/*
 * Lets the user edit or delete one saved note. onCreate fills the form from the InforBean in the
 * "inforBean" extra and seeds the picture grid with the note's non-empty picture paths. Tapping
 * the grid's add cell opens the photo picker, after a storage permission check on API 23 and
 * above. Captured or picked images come back through onActivityResult, are compressed with Tiny
 * and appended to the adapter. The category, date and time are replaced by BiaoQianActivity's
 * result and the ValueListener callback, and these fields are read when the note is saved.
 */
package com.valvovo.pros.all;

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

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import app.core.OnConfirmListener;
import app.core.ValueListener;
import app.common.AppHelper;
import app.common.DialogHelper;
import app.common.NoteDbHelper;
import app.common.PrefsUtil;
import app.picture.grid.PictureGridAdapter;
import app.picture.select.ActivityProvider;
import app.picture.select.PhotoPicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zxy.tiny.callback.FileCallback;
import com.zxy.tiny.Tiny;

import com.valvovo.pros.R;
import com.valvovo.pros.actvity.main.BaseActitity;
import com.valvovo.pros.actvity.view.ClearEditText;
import com.valvovo.pros.bean.InforBean;
import com.valvovo.pros.utils.NewGridView;
import com.valvovo.pros.utils.imageselector.entry.Image;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity passes itself to PhotoPicker, to the date picker popup and to the grid as its
 * item-click listener, so the results of all three come back into these fields.
 */
public class DetailsActivity extends BaseActitity implements ValueListener, ActivityProvider, AdapterView.OnItemClickListener {

    //region fields
    @BindView(R.id.xinzen_cloes)
    public ImageView xinzenCloes;
    @BindView(R.id.xinzen_cloeIma)
    public ImageView xinzenCloeIma;
    @BindView(R.id.zhichu_mon)
    public ClearEditText zhichuMon;
    @BindView(R.id.zhichu_biaoqiantv)
    public TextView zhichuBiaoqiantv;
    @BindView(R.id.zhichu_biaoqian)
    public RelativeLayout zhichuBiaoqian;
    @BindView(R.id.zhichu_timetv)
    public TextView zhichuTimetv;
    @BindView(R.id.zhichu_time)
    public RelativeLayout zhichuTime;
    @BindView(R.id.zhichu_dengluBtn)
    public Button zhichuDengluBtn;
    @BindView(R.id.dtfb_tingrl)
    public RelativeLayout dtfbTingrl;
    @BindView(R.id.xinzen_content)
    public EditText xinzenContent;
    @BindView(R.id.fabu_Grid)
    public NewGridView fabuGrid;

    /**
     * Shows the picture source popup; it is created once in onCreate and reused for every tap on
     * the add cell.
     */
    public PhotoPicker imagePicker;

    /**
     * The note being edited, read from the "inforBean" extra; save and delete reuse its id, and
     * save also keeps its color and age.
     */
    public InforBean infoBean;
    /**
     * Read from the "user_pone" preference, with "" as the default, and written with the note on
     * save.
     */
    public String userPhone;

    /**
     * Posts the delayed save runnable; it is created when the activity object is built, so the
     * runnable runs on the main thread.
     */
    public Handler handler = new Handler();

    /**
     * Holds the current picture paths; its getPictures() decides both the picker's remaining slots
     * and what gets saved.
     */
    public PictureGridAdapter imageAdapter;
    public ArrayList<Image> selectedImages = new ArrayList<>();
    /**
     * Only the initial list handed to the adapter; later additions go through
     * imageAdapter.addPictures.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    public Intent labelIntent;
    /**
     * Category position from BiaoQianActivity, sent back to it as "postionX" the next time it
     * opens.
     */
    public int position;
    /**
     * These start as the note's stored values and are replaced only by onResult; save writes
     * whatever they hold then.
     */
    public String date, time;
    //endregion

    //region interface ValueListener
    @Override
    public void onResult(String time, String date) {
        // Only the date is shown on screen; the time is kept solely so that save can write it.
        zhichuTimetv.setText(date);
        this.date=date;
        this.time=time;
    }
    //endregion

    //region interface ActivityProvider
    @Override
    public Activity getActivity() {
        return this;
    }
    //endregion

    //region overrides
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For 1004 the captured photo's path is read from the "picture" preference, not from the
        // result intent.
        if (requestCode == 1004) {
            if (resultCode == RESULT_OK) {
                //压缩拍摄的图片
                if (!PrefsUtil.getString(DetailsActivity.this, "picture", "").equals("")) {
                    // Compression runs asynchronously and its callback adds a one-item list, so a
                    // failed compression adds nothing.
                    Tiny.getInstance().source(PrefsUtil.getString(DetailsActivity.this, "picture", "")).asFile().withOptions(new Tiny.FileCompressOptions()).compress(new FileCallback() {
                        @Override
                        public void callback(boolean status, String path) {
                            if (status) {
                                ArrayList<String> photos = new ArrayList<>();
                                photos.add(path);
                                imageAdapter.addPictures(photos);
                            }
                        }
                    });
                }
            }
        } else if (requestCode == 1005) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // "select_result" carries the chosen files' paths; a null or empty list leaves
                    // the grid unchanged.
                    final ArrayList<String> selected = data.getStringArrayListExtra("select_result");
                    final ArrayList<String> results = new ArrayList<>();

                    //按选择序号保存压缩结果，全部完成后再加入列表
                    final Map<Integer, String> resultMap = new HashMap<Integer, String>();

                    if (selected != null && selected.size() > 0) {
                        for (int j = 0; j < selected.size(); j++) {
                            // Each compression carries its loop index through
                            // IndexedCallbackWrapper, so callbacks that finish out of order still
                            // record under their own selection index.
                            Tiny.getInstance().source(selected.get(j)).asFile().withOptions(new Tiny.FileCompressOptions()).compress(new IndexedCallbackWrapper(new ResultCallback() {
                                @Override
                                public void onLoaded(boolean status, String path, int index) {
                                    if (status) {
                                        resultMap.put(index, path);

                                        // The grid is updated once, when every selection has
                                        // compressed; with 3 selected and 2 successes the map
                                        // stays at size 2 and nothing is added.
                                        if (resultMap.size() == selected.size()) {
                                            for (Integer key : resultMap.keySet()) {
                                                results.add(resultMap.get(key));
                                            }
                                            imageAdapter.addPictures(results);
                                        }
                                    }
                                }
                            }, j));
                        }
                    }
                }
            }
        } else if (requestCode == 1500 && resultCode == RESULT_OK) {
            // The 1500 request comes from the category row click; the "name" check means a result
            // without a name leaves the current category, and a missing "postionX" sets position
            // to 0.
            if (data.hasExtra("name")) {
                position = data.getIntExtra("postionX", 0);
                zhichuBiaoqiantv.setText(data.getStringExtra("name"));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppHelper.setStatusBarTransparent(this);
        // The layout must be set before ButterKnife.bind, otherwise the bound views would not
        // exist yet.
        setContentView(R.layout.activity_details);
        ButterKnife.bind(this);

        //region initUI
        infoBean = (InforBean) getIntent().getSerializableExtra("inforBean");

        userPhone = PrefsUtil.getString(DetailsActivity.this, "user_pone", "");
        xinzenContent.setText(infoBean.getContext());
        zhichuMon.setText(infoBean.getTitle());
        zhichuBiaoqiantv.setText(infoBean.getFenlei());
        zhichuTimetv.setText(infoBean.getData());
        // The initial date and time come from the note, so saving without opening the date picker
        // keeps them.
        date = infoBean.getData();
        time = infoBean.getTime();

        // Each of the three stored icon fields adds an entry only when it is non-empty, so the
        // grid starts with between zero and three pictures.
        if (!"".equals(infoBean.getIcon())){
            imagePaths.add(infoBean.getIcon());
       }
        if (!"".equals(infoBean.getIconx())){
            imagePaths.add(infoBean.getIconx());
        }
        if (!"".equals(infoBean.getIcony())){
            imagePaths.add(infoBean.getIcony());
        }

        imagePicker = new PhotoPicker(this);
        imageAdapter = new PictureGridAdapter(imagePaths, this);
        fabuGrid.setAdapter(imageAdapter);
        fabuGrid.setOnItemClickListener(this);
        //endregion
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Runtime storage permission is checked only from API 23; older versions open the picker
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (AppHelper.hasAllPermissions(AppHelper.storagePermissions, this)) {
                openImagePicker(position);
            } else {
                // The picker is not opened from the permission result, so once access is granted
                // the user has to tap again.
                ActivityCompat.requestPermissions(this, AppHelper.storagePermissions, 301);
            }
        } else {
            openImagePicker(position);
        }
    }
    //endregion

    //region listeners

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // granted turns false at the first permission not granted, and the loop stops there.
        boolean granted = true;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
    }
    //endregion

    //region  private methods
    private void openImagePicker(int position) {
        //点击最后的添加项时打开图片选择，最多3张
        if (position == imageAdapter.getPictures().size()) {
            // Only the cell after the last picture (position equal to the picture count) opens the
            // picker; taps on existing pictures do nothing in this method.
            AppHelper.hideKeyboard(xinzenContent);
            // The picker is limited to the free slots out of three, for example one existing
            // picture allows two more.
            imagePicker.showPopup(3 - imageAdapter.getPictures().size(), selectedImages);
        }
    }

    /**
     * Like Tiny's FileCallback, but also carries the index of the item the result belongs to.
     */
    public interface ResultCallback {
        /**
         * status and path come from Tiny unchanged; index is the one fixed in the wrapper.
         */
        void onLoaded(boolean status, String path, int index);
    }

    /**
     * Adapts a Tiny FileCallback to ResultCallback by attaching the fixed index given at construction.
     */
    public class IndexedCallbackWrapper implements FileCallback {
        public ResultCallback callback;
        public int index;

        public IndexedCallbackWrapper(ResultCallback callback, int index) {
            this.callback = callback;
            this.index = index;
        }

        @Override
        public void callback(boolean status, String path) {
            // When no callback is set, the compression result is dropped.
            if (callback != null)
                callback.onLoaded(status, path, index);
        }
    }

    //endregion
    @OnClick({R.id.xinzen_cloeIma, R.id.xinzen_cloes, R.id.zhichu_biaoqian, R.id.zhichu_time, R.id.zhichu_dengluBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.xinzen_cloeIma: //取消
                finish();
                break;
            case R.id.xinzen_cloes://根据id删除笔记
                // The note is deleted only when the dialog is confirmed; dismissing it changes
                // nothing.
                AppHelper.showConfirmDialog(this, "删除笔记", "是否删除笔记?", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        NoteDbHelper.deleteNote(NoteDbHelper.getDatabase(DetailsActivity.this, false), getInfoBean(DetailsActivity.this).getId());
                        // The empty-string event goes out after the database change and before
                        // finish, so String subscribers on EventBus see the deletion.
                        EventBus.getDefault().post("");
                        finish();
                    }


                });
                break;
            case R.id.zhichu_biaoqian://分类
                labelIntent = new Intent(DetailsActivity.this, BiaoQianActivity.class);
                // The current category position is passed so BiaoQianActivity can start from it;
                // the result returns through request 1500.
                labelIntent.putExtra("postionX", position);
                startActivityForResult(labelIntent, 1500);
                break;
            case R.id.zhichu_time: //日期选择
                // The activity is both the context and the ValueListener, so the chosen values
                // arrive in onResult.
                AppHelper.showDatePickerPopup(this, this);
                break;
            case R.id.zhichu_dengluBtn: //保存笔记
                // The loading dialog stays up through the 2000 ms delay and is dismissed after the
                // update.
                DialogHelper.showLoading(DetailsActivity.this);
                // The pictures are captured when Save is tapped, and the delayed runnable reads
                // from this reference.
                final ArrayList<String> list = imageAdapter.getPictures();


                // The database write runs 2000 ms later on the main thread, after which the dialog
                // closes, the event is posted and the activity finishes.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The update always takes three picture slots; unused slots are passed as
                        // "". Example: two pictures give (p0, p1, ""), none gives ("", "", "").
                        if (list.size() <= 1) {
                            // Id, color and age come unchanged from the loaded note, while the
                            // text fields, category label, date and time come from the current
                            // form state.
                            NoteDbHelper.updateNote(NoteDbHelper.getDatabase(DetailsActivity.this, false), getInfoBean(DetailsActivity.this).getId(), getUserPhone(DetailsActivity.this), xinzenContent.getText().toString(), zhichuMon.getText().toString(), zhichuBiaoqiantv.getText().toString(), getInfoBean(DetailsActivity.this).getColor(), getTime(DetailsActivity.this), getDate(DetailsActivity.this), getInfoBean(DetailsActivity.this).getAge(), list.isEmpty() ? "" : list.get(0), "", "");
                        } else if (list.size() == 2) {
                            NoteDbHelper.updateNote(NoteDbHelper.getDatabase(DetailsActivity.this, false), getInfoBean(DetailsActivity.this).getId(), getUserPhone(DetailsActivity.this), xinzenContent.getText().toString(), zhichuMon.getText().toString(), zhichuBiaoqiantv.getText().toString(), getInfoBean(DetailsActivity.this).getColor(), getTime(DetailsActivity.this), getDate(DetailsActivity.this), getInfoBean(DetailsActivity.this).getAge(), list.get(0), list.get(1), "");
                        } else if (list.size() == 3) {
                            NoteDbHelper.updateNote(NoteDbHelper.getDatabase(DetailsActivity.this, false), getInfoBean(DetailsActivity.this).getId(), getUserPhone(DetailsActivity.this), xinzenContent.getText().toString(), zhichuMon.getText().toString(), zhichuBiaoqiantv.getText().toString(), getInfoBean(DetailsActivity.this).getColor(), getTime(DetailsActivity.this), getDate(DetailsActivity.this), getInfoBean(DetailsActivity.this).getAge(), list.get(0), list.get(1), list.get(2));
                        }
                        DialogHelper.dismissDialogs();
                        EventBus.getDefault().post("");
                        finish();
                    }
                }, 2000);


                break;
        }
    }


    /**
     * These static accessors let the anonymous confirm and save callbacks read the activity's
     * state through DetailsActivity.this.
     */
    public static InforBean getInfoBean(DetailsActivity activity) {
        return activity.infoBean;
    }

    public static String getUserPhone(DetailsActivity activity) {
        return activity.userPhone;
    }

    public static String getTime(DetailsActivity activity) {
        return activity.time;
    }

    public static String getDate(DetailsActivity activity) {
        return activity.date;
    }

    public static PictureGridAdapter getImageAdapter(DetailsActivity activity) {
        return activity.imageAdapter;
    }


}
