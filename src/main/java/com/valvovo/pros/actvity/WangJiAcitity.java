/*
 * Resets a password kept in local preferences. The number must pass the format check and be
 * registered; RegistFragment records registration as a preference whose key is the phone itself.
 * The number 19999999999 passes without such an entry. The new password is then saved under phone
 * + "passward" and the screen closes, with no old password or code asked for.
 */
package com.valvovo.pros.actvity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import app.common.PrefsUtil;
import app.common.ToastUtil;
import app.common.ValidateUtil;

import com.valvovo.pros.R;
import com.valvovo.pros.actvity.main.BaseActitity;
import com.valvovo.pros.actvity.view.ClearEditText;

/**
 * Forgot password: stores a new password for a registered number (or the built-in account).
 */
public class WangJiAcitity extends BaseActitity implements View.OnClickListener {

    public ClearEditText wangjiPhoneEd;
    public ClearEditText wangjiPasswordEd;
    public Button wangjiQueren;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wang_ji);
        wangjiPhoneEd = findViewById(R.id.wangji_phoneEd);
        wangjiPasswordEd = findViewById(R.id.wangji_passwordEd);
        wangjiQueren = findViewById(R.id.wangji_queren);
        wangjiQueren.setOnClickListener(this);
        findViewById(R.id.wangji_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wangji_close:
                finish();
                break;
            case R.id.wangji_queren:
                // The phone is trimmed, but the password is kept exactly as typed, so spaces count
                // as characters.
                String phone = wangjiPhoneEd.getText().toString().trim();
                String password = wangjiPasswordEd.getText().toString();
                // The checks run in order (format, registration, empty password), and only the
                // first failing one shows a toast.
                if (!ValidateUtil.isPhoneValid(phone)) {
                    ToastUtil.showShort(this, "手机号码格式错误");
                } else if ("".equals(PrefsUtil.getString(this, phone, "")) && !"19999999999".equals(phone)) {
                    ToastUtil.showShort(this, "手机号未注册~");
                } else if ("".equals(password)) {
                    ToastUtil.showShort(this, "请输入新密码");
                } else {
                    // Overwrites any earlier password stored for this number.
                    PrefsUtil.setString(this, phone + "passward", password);
                    ToastUtil.showShort(this, "密码修改成功~");
                    finish();
                }
                break;
        }
    }
}
