/*
 * Adds or edits a category name. The "type" extra picks the mode. With "修改", onCreate reads the
 * category id, name and age from the intent, shows the delete icon and the edit title, and save
 * updates that row. Any other value shows the add title, and save inserts a new row. Save and
 * confirmed delete go through CategoryDbHelper, post an empty-string EventBus event and finish.
 */
package com.valvovo.pros.all;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import app.core.OnConfirmListener;
import app.common.AppHelper;
import app.common.CategoryDbHelper;
import app.common.PrefsUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvovo.pros.R;

public class JIlianRiFaBuActivity extends AppCompatActivity {
    /**
     * postId and title are read only in edit mode.
     */
    public String type, postId, title;
    public int age;

//region fields
    @BindView(R.id.benwanglu_cloes)
    public RelativeLayout benwangluCloes;
    @BindView(R.id.benwanglu_cloeIma)
    public ImageView benwangluCloeIma;
    @BindView(R.id.fabumEdtv)
    public EditText fabumEdtv;
    @BindView(R.id.beiwanglutitle)
    public TextView beiwanglutitle;
    @BindView(R.id.benwanglu_shanchu)
    public ImageView benwangluShanchu;
    //endregion
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelper.setStatusBarTransparent(this);
        setContentView(R.layout.activity_j_ilian_ri_fa_bu);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");

        if ("修改".equals(type)) {
            postId = getIntent().getStringExtra("postId");//分类ID
            title = getIntent().getStringExtra("title");//分类名
            // age falls back to 1 when the intent has no "age" extra.
            age = getIntent().getIntExtra("age", 1);//哪个导航下的
            fabumEdtv.setText(title);
            benwangluShanchu.setVisibility(View.VISIBLE);
            beiwanglutitle.setText(R.string.home_bianjifenlei);
        } else {
            beiwanglutitle.setText(R.string.home_addfenlei);
        }
    }

    @OnClick({R.id.benwanglu_cloeIma, R.id.benwanglu_cloes, R.id.benwanglu_shanchu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.benwanglu_cloeIma:
                finish();
                break;
            case R.id.benwanglu_cloes:
                // An empty name is ignored and the screen stays open.
                if (fabumEdtv.getText().toString().equals("")) {
                    return;
                }
                if ("修改".equals(type)) {
                    CategoryDbHelper.update(CategoryDbHelper.getDatabase(JIlianRiFaBuActivity.this, false), postId, fabumEdtv.getText().toString(), age);
                } else {
                    // A new category gets the current time in milliseconds as its id and the
                    // "tabagen" counter plus one as its age; with the counter at 4, the row gets
                    // age 5 and the counter becomes 5.
                    CategoryDbHelper.insert(CategoryDbHelper.getDatabase(JIlianRiFaBuActivity.this, false), String.valueOf(System.currentTimeMillis()), fabumEdtv.getText().toString(), PrefsUtil.getInt(JIlianRiFaBuActivity.this, "tabagen", 0) + 1);
                    PrefsUtil.setInt(JIlianRiFaBuActivity.this, "tabagen", PrefsUtil.getInt(JIlianRiFaBuActivity.this, "tabagen", 0) + 1);
                }
                EventBus.getDefault().post("");
                finish();
                break;
            case R.id.benwanglu_shanchu:
                // The category is deleted only after the dialog is confirmed, using the postId
                // read in edit mode.
                AppHelper.showConfirmDialog(this, "删除分类", "是否删除分类?", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        CategoryDbHelper.delete(CategoryDbHelper.getDatabase(JIlianRiFaBuActivity.this, false), postId);
                        EventBus.getDefault().post("");
                        finish();
                    }
                });
                break;
        }
    }
}
