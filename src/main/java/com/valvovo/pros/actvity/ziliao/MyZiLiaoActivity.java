/*
 * Shows and edits the signed-in user's profile. The avatar path and nickname are read from
 * PrefsUtil under keys prefixed with the phone number saved at "user_pone". Saving shows a loading
 * dialog; two seconds later it writes the nickname, posts "ziliao" on EventBus and closes. Tapping
 * the avatar row calls presenter.show(1) once storage permissions are held, and otherwise asks for
 * them under request code 301. Images returned under codes 1004 or 1005 are compressed with Tiny,
 * then stored as the avatar path and shown.
 */
package com.valvovo.pros.actvity.ziliao;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.core.popup.PopupHost;
import app.core.popup.PopupPresenter;
import app.common.ActivityHelper;
import app.common.AppHelper;
import app.common.DialogHelper;
import app.common.PrefsUtil;
import com.zxy.tiny.callback.FileCallback;
import com.zxy.tiny.Tiny;

import com.valvovo.pros.R;
import com.valvovo.pros.actvity.main.BaseActitity;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MyZiLiaoActivity extends BaseActitity implements PopupHost {

    /**
     * Created in onCreate with this activity as its PopupHost; show(1) is called only when storage
     * permissions are held.
     */
    private PopupPresenter presenter;
    /**
     * Set by loadUserInfo and used as the prefix of the "picture" and "name" keys, so it must be
     * loaded before the save or image paths write any key.
     */
    private String userPhone;

    /**
     * ButterKnife.bind in onCreate fills these views; they are null until then.
     */
    @BindView(R.id.myziliao_cloeIma)
    ImageView myziliaoCloeIma;
    @BindView(R.id.myziliao_baocun)
    Button myziliaoBaocun;
    @BindView(R.id.myziliao_touxiang)
    CircleImageView myziliaoTouxiang;
    @BindView(R.id.myziliao_touxiang_lin)
    RelativeLayout myziliaoTouxiangLin;
    @BindView(R.id.myziliao_name)
    EditText myziliaoName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists from API 21. The light-status-bar flag asks for dark icons so
        // they stay visible on the white bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_my_zi_liao);
        // Binding must follow setContentView, which creates the views, and come before
        // loadUserInfo, which writes into them.
        ButterKnife.bind(this);
        ActivityHelper.init(this);
        presenter = new PopupPresenter(this);
        //加载用户信息
        loadUserInfo();
    }

    private void loadUserInfo() {


        userPhone = PrefsUtil.getString(this, "user_pone", "");
        //1.用户头像加载
        String picture = PrefsUtil.getString(this, userPhone + "picture", "");
        // An empty stored path means no avatar has been saved, so the bundled default image is
        // loaded instead.
        if ("".equals(picture)) {
            Glide.with(this).load(R.drawable.morentouxiang2).dontAnimate().into(myziliaoTouxiang);
        } else {
            // The same default image covers loading time and any path that fails to load.
            Glide.with(this).load(picture).placeholder(R.drawable.morentouxiang2).error(R.drawable.morentouxiang2).dontAnimate().into(myziliaoTouxiang);
        }
        //2.用户昵称加载
        String name = PrefsUtil.getString(this, userPhone + "name", "输入个性签名");
        // When no name is stored, the default string is set as real text, so saving without
        // editing stores that string as the nickname.
        myziliaoName.setText(name);


    }

    /**
     * Lets the PopupPresenter reach this activity through PopupHost.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    @OnClick({R.id.myziliao_cloeIma,R.id.myziliao_baocun, R.id.myziliao_touxiang_lin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.myziliao_cloeIma:
                finish();
                break;
            case R.id.myziliao_baocun:
                DialogHelper.showLoading(this);
                // the nickname is stored after the loading dialog has been shown for a while
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs 2000 ms after the click on the thread that created the Handler. The
                        // EditText is read now, not at the moment of the click.
                        DialogHelper.dismissDialogs();

                        // Written under the key that loadUserInfo reads, so the new nickname
                        // appears the next time this screen opens.
                        PrefsUtil.setString(MyZiLiaoActivity.this, userPhone + "name", myziliaoName.getText().toString());
                        // EventBus delivers this to every registered subscriber whose method takes
                        // a String, such as BiaoQianActivity.onEventMainThread, which reloads its
                        // list.
                        EventBus.getDefault().post("ziliao");
                        finish();

                    }
                }, 2000);

                break;
            case R.id.myziliao_touxiang_lin:
                // Before API 23 permissions are granted at install, so the popup opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (AppHelper.hasAllPermissions(AppHelper.storagePermissions, this)) {
                        presenter.show(1);
                    } else {
                        // Request code 301 is matched in onRequestPermissionsResult, which opens
                        // the popup only if every permission was granted.
                        ActivityCompat.requestPermissions(this, AppHelper.storagePermissions, 301);
                    }
                } else {
                    presenter.show(1);
                }

                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Stays true only if every result is granted, and the first denial breaks out. For
        // example, [GRANTED, DENIED] gives false, and an empty result array also leaves it false.
        boolean granted = false;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted = true;
            } else {
                granted = false;
                break;
            }
        }
        if (requestCode == 301 && granted) presenter.show(1);
    }

    /**
     * Field initializers run when the object is constructed, so this Handler exists before any
     * click posts to it.
     */
    private Handler handler = new Handler();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1004 reads one image path from the global "picture" key, and code 1005 reads a list
        // under "select_result". Other codes and cancelled results are ignored.
        if (requestCode == 1004 && resultCode == RESULT_OK) {
            if (!PrefsUtil.getString(this, "picture", "").equals("")) {
                // Tiny writes a compressed copy and reports its path to the callback; on failure
                // nothing is stored or shown.
                Tiny.getInstance().source(PrefsUtil.getString(this, "picture", "")).asFile().withOptions(new Tiny.FileCompressOptions()).compress(new FileCallback() {
                    @Override
                    public void callback(boolean success, String outPath) {
                        if (success) {
                            // Stored under the per-user key so loadUserInfo shows this avatar next
                            // time.
                            PrefsUtil.setString(MyZiLiaoActivity.this, userPhone + "picture", outPath);
                            Glide.with(MyZiLiaoActivity.this).load(outPath).error(R.mipmap.ic_launcher).dontAnimate().into(myziliaoTouxiang);
                        }
                    }
                });


            }


        } else if (requestCode == 1005 && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<String> selectList = data.getStringArrayListExtra("select_result");
                if (selectList != null && selectList.size() > 0) {
                    // Each selected path is compressed separately, and each success overwrites the
                    // stored avatar, so the callback that runs last decides which image remains.
                    for (int i = 0; i < selectList.size(); i++) {
                        Tiny.getInstance().source(selectList.get(i)).asFile().withOptions(new Tiny.FileCompressOptions()).compress(new FileCallback() {
                            @Override
                            public void callback(boolean isOk, String outPath) {
                                if (isOk) {
                                    Glide.with(MyZiLiaoActivity.this).load(outPath).error(R.mipmap.ic_launcher).dontAnimate().into(myziliaoTouxiang);
                                    PrefsUtil.setString(MyZiLiaoActivity.this, userPhone + "picture", outPath);
                                }
                            }
                        });
                    }
                }
            }

        }
    }
}
