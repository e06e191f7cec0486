/*
 * Login form fragment that validates the phone and password, checks them against values stored in
 * preferences, and on success records the phone, posts an EventBus event and closes the host
 * activity. Stored values are looked up with keys built from the trimmed phone: the phone itself,
 * the phone plus "passward", and the phone plus "zhuxiao". One fixed built-in number falls back to
 * a default password when none is stored. The eye icon toggles password visibility, and the forgot
 * link opens another screen.
 */
package com.valvovo.pros.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.core.tab.LazyFragment;
import app.common.DialogHelper;
import app.common.PrefsUtil;
import app.common.ToastUtil;
import app.common.ViewAnimUtil;
import app.common.ValidateUtil;

import com.valvovo.pros.R;
import com.valvovo.pros.actvity.WangJiAcitity;
import com.valvovo.pros.actvity.view.ClearEditText;

import org.greenrobot.eventbus.EventBus;

public class LoginFragment extends LazyFragment {

    @BindView(R.id.login_phoneEd)
    public ClearEditText loginPhoneEd;
    @BindView(R.id.login_passwordEd)
    public ClearEditText loginPasswordEd;
    @BindView(R.id.login_xieyiIma)
    public ImageView loginXieyiIma;
    @BindView(R.id.login_dengluBtn)
    public Button loginDengluBtn;
    @BindView(R.id.login_wangji)
    public TextView loginWangji;
    public Unbinder unbinder;
    public Activity activity;
    /**
     * Starts false, so the first tap on the eye icon reveals the password and the next one hides
     * it again.
     */
    public boolean passwordVisible = false;
    /**
     * Created with the fragment and used only to delay the end of a successful login by 2000 ms.
     */
    public Handler handler = new Handler();
    public Intent intent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.login_layout, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (activity == null) activity = getActivity();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, after which the view fields are
        // null.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.login_xieyiIma, R.id.login_dengluBtn, R.id.login_wangji})
    public void onViewClicked(View view) {
        // These three are filled only in the login branch, from preference lookups keyed by the
        // typed phone.
        String phone;
        String password;
        String zhuxiao;
        switch (view.getId()) {
            case R.id.login_xieyiIma:
                if (!passwordVisible) {
                    loginXieyiIma.setImageResource(R.drawable.zhengyan);
                    passwordVisible = true;
                    loginPasswordEd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码
                } else {
                    loginXieyiIma.setImageResource(R.drawable.biyan);
                    passwordVisible = false;
                    loginPasswordEd.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
                }
                break;
            case R.id.login_dengluBtn:
                // Checks run in order: empty phone, empty password, then phone format. Each
                // failure shakes the offending field, and only the format failure also shows a
                // toast.
                if (loginPhoneEd.getText().toString().equals("")) {
                    ViewAnimUtil.shakeView(activity, loginPhoneEd);
                } else if (loginPasswordEd.getText().toString().equals("")) {
                    ViewAnimUtil.shakeView(activity, loginPasswordEd);
                } else if (!ValidateUtil.isPhoneValid(loginPhoneEd.getText().toString())) {
                    ViewAnimUtil.shakeView(activity, loginPhoneEd);
                    ToastUtil.showShort(activity, "手机号码格式错误");
                } else {
                    // A non-empty value under the phone's own key marks that number as registered.
                    phone = PrefsUtil.getString(activity, loginPhoneEd.getText().toString().trim(), "");
                    password = PrefsUtil.getString(activity, loginPhoneEd.getText().toString().trim() + "passward", "");
                    zhuxiao = PrefsUtil.getString(activity, loginPhoneEd.getText().toString().trim() + "zhuxiao", "");
                    // Any non-empty cancel marker blocks login, and break leaves the switch before
                    // the password is checked.
                    if (!"".equals(zhuxiao)) {
                        ToastUtil.showShort(activity, "手机号已注销~");
                        break;
                    }
                    // built-in account: uses a default password until one has been saved
                    if ("19999999999".equals(loginPhoneEd.getText().toString().trim())) {
                        // A stored password for the built-in number takes precedence over the
                        // default.
                        if ("".equals(password)) password = "123qwe";
                        if (password.equals(loginPasswordEd.getText().toString())) {
                            DialogHelper.showLoading(activity);
                            // Shows a loading dialog and completes after 2000 ms. The phone field
                            // is read again when the runnable runs, not when the button is tapped.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    DialogHelper.dismissDialogs();
                                    // HomeFragment reads this "user_pone" key to decide whose
                                    // notes to load.
                                    PrefsUtil.setString(activity, "user_pone", loginPhoneEd.getText().toString().trim());
                                    ToastUtil.showShort(activity, "登录成功~");
                                    // HomeFragment subscribes to String events and reloads its
                                    // list when this arrives.
                                    EventBus.getDefault().post("denglu");
                                    activity.finish();
                                }
                            }, 2000);
                        } else {
                            ToastUtil.showShort(activity, "密码错误~");
                        }
                    } else {
                        // Both the registration entry and a matching password are needed. For
                        // example, an unknown number yields an empty phone and falls to the error
                        // toast.
                        if (!"".equals(phone) && password.equals(loginPasswordEd.getText().toString())) {
                            DialogHelper.showLoading(activity);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    DialogHelper.dismissDialogs();
                                    PrefsUtil.setString(activity, "user_pone", loginPhoneEd.getText().toString().trim());
                                    ToastUtil.showShort(activity, "登录成功~");
                                    EventBus.getDefault().post("denglu");
                                    activity.finish();
                                }
                            }, 2000);
                        } else {
                            ToastUtil.showShort(activity, "账号未注册或密码错误~");
                        }
                    }
                }
                break;
            case R.id.login_wangji:
                // Opens the forgot-password screen without closing this one.
                intent = new Intent(activity, WangJiAcitity.class);
                startActivity(intent);
                break;
        }
    }
}
