/*
 * Shows the mine tab and keeps it in step with the stored login. loadData() reads the current
 * phone from the "user_pone" preference and switches between the login row and the user block. It
 * fills the avatar and nickname from keys prefixed with that phone. It reloads in
 * onActivityCreated, in onResume and whenever any String event reaches its EventBus subscriber,
 * which is registered from onActivityCreated to onDestroy. Clicks go through onClick to other
 * screens or to logout(), which removes the login key, posts "tuichu" and reloads; account
 * cancellation first stores a per-phone marker after a confirm dialog.
 */
package com.valvovo.pros.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import app.core.OnConfirmListener;
import app.core.tab.LazyFragment;
import app.common.AppHelper;
import app.common.PrefsUtil;
import app.common.ToastUtil;

import com.valvovo.pros.R;
import com.valvovo.pros.actvity.LoginAcitity;
import com.valvovo.pros.actvity.YinSiActivity;
import com.valvovo.pros.actvity.ziliao.MyZiLiaoActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Mine tab: a login entry when logged out; avatar, nickname, log out and cancel account when
 * logged in; the agreement and privacy pages always.
 */
public class WoDeFragment extends LazyFragment implements View.OnClickListener {

    public Activity activity;
    public LinearLayout wodeLoginLin;
    public LinearLayout wodeUserLin;
    public CircleImageView wodeTouxiang;
    public TextView wodeName;
    public TextView wodeTuichu;
    public TextView wodeZhuxiao;
    /**
     * Phone of the logged-in user as last read by loadData(); empty means logged out.
     */
    public String userPhone = "";

    public WoDeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.wode_layout, container, false);
        wodeLoginLin = v.findViewById(R.id.wode_login_lin);
        wodeUserLin = v.findViewById(R.id.wode_user_lin);
        wodeTouxiang = v.findViewById(R.id.wode_touxiang);
        wodeName = v.findViewById(R.id.wode_name);
        wodeTuichu = v.findViewById(R.id.wode_tuichu);
        wodeZhuxiao = v.findViewById(R.id.wode_zhuxiao);
        // Every id here must exist in wode_layout, since findViewById returning null would throw
        // at setOnClickListener.
        int[] clickIds = {R.id.wode_denglu, R.id.wode_user_lin, R.id.wode_touxiang, R.id.wode_name,
                R.id.wode_tuichu, R.id.wode_zhuxiao, R.id.wode_xieyi, R.id.wode_yinsi};
        for (int id : clickIds) {
            v.findViewById(id).setOnClickListener(this);
        }
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (activity == null) activity = getActivity();
        // EventBus throws if the same object registers twice, so the check lets this run again on
        // the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration above so a destroyed fragment no longer receives reload
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * "denglu" (LoginFragment), "ziliao" (MyZiLiaoActivity), "tuichu" and note events all reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String event) {
        // EventBus delivers every posted String to this method, whatever its text, so any String
        // event triggers a reload.
        loadData();
    }

    @Override
    public void loadData() {
        // Events and onResume can arrive before the views or the activity exist, or after the
        // fragment is detached; each of those cases returns without touching views.
        if (activity == null || wodeName == null || !isAdded()) return;
        userPhone = PrefsUtil.getString(activity, "user_pone", "");
        boolean loggedIn = !"".equals(userPhone);
        wodeLoginLin.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        wodeUserLin.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        wodeTuichu.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        wodeZhuxiao.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        // When logged out, the avatar and name are left as they were; they are hidden anyway.
        if (!loggedIn) return;

        // Per-user values are stored under the phone plus a suffix, e.g. phone 13800138000 gives
        // key "13800138000picture".
        String picture = PrefsUtil.getString(activity, userPhone + "picture", "");
        if ("".equals(picture)) {
            Glide.with(this).load(R.drawable.morentouxiang2).dontAnimate().into(wodeTouxiang);
        } else {
            Glide.with(this).load(picture).error(R.drawable.morentouxiang2).placeholder(R.drawable.morentouxiang2).dontAnimate().into(wodeTouxiang);
        }
        // With no stored nickname the phone itself is shown as the name.
        wodeName.setText(PrefsUtil.getString(activity, userPhone + "name", userPhone));
    }

    private void logout() {
        PrefsUtil.removeKey(activity, "user_pone");
        // This fragment is itself subscribed, so the post also reloads it, along with any other
        // String subscribers.
        EventBus.getDefault().post("tuichu");
        loadData();
    }

    private void openYinSi(String type) {
        Intent intent = new Intent(activity, YinSiActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wode_denglu:
                startActivity(new Intent(activity, LoginAcitity.class));
                break;
            case R.id.wode_user_lin:
            case R.id.wode_touxiang:
            case R.id.wode_name:
                startActivity(new Intent(activity, MyZiLiaoActivity.class));
                break;
            case R.id.wode_tuichu:
                logout();
                ToastUtil.showShort(activity, "已退出登录~");
                break;
            case R.id.wode_zhuxiao:
                // Captures the phone when the dialog opens, so the confirm marks that number even
                // if a reload changes userPhone meanwhile.
                final String phone = userPhone;
                AppHelper.showConfirmDialog(activity, "注销账号", "注销后该手机号将不能再登录，确定注销吗？", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The login screen refuses a phone carrying this marker, even with the
                        // right password.
                        PrefsUtil.setString(activity, phone + "zhuxiao", "zhuxiao");
                        logout();
                        ToastUtil.showShort(activity, "账号已注销~");
                    }
                });
                break;
            case R.id.wode_xieyi:
                openYinSi("xieyi");
                break;
            case R.id.wode_yinsi:
                openYinSi("yinsi");
                break;
        }
    }
}
