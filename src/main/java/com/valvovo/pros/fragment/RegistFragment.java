/*
 * Registers an account in local preferences. onCreateView binds the views with ButterKnife and
 * turns two phrases of the agreement text into links to YinSiActivity. Tapping the code view makes
 * a code, keeps it in code and shows it. The register button checks phone format, code, password,
 * the agreement box and whether the number is taken, in that order, stopping at the first failure.
 * Success stores the phone and its password, clears the code and fields, and asks LoginAcitity to
 * show the login page.
 */
package com.valvovo.pros.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.core.tab.LazyFragment;
import app.common.PrefsUtil;
import app.common.ToastUtil;
import app.common.ValidateUtil;

import com.valvovo.pros.R;
import com.valvovo.pros.actvity.LoginAcitity;
import com.valvovo.pros.actvity.YinSiActivity;
import com.valvovo.pros.actvity.view.ClearEditText;

import java.util.Random;

public class RegistFragment extends LazyFragment {

    @BindView(R.id.rigist_phoneEd)
    public ClearEditText rigistPhoneEd;
    @BindView(R.id.rigist_codeEd)
    public ClearEditText rigistCodeEd;
    @BindView(R.id.rigistcodeTv)
    public TextView rigistcodeTv;
    @BindView(R.id.rigist_passwordEd)
    public ClearEditText rigistPasswordEd;
    @BindView(R.id.rigist_dengluBtn)
    public Button rigistDengluBtn;
    @BindView(R.id.checkbox)
    public CheckBox checkbox;
    @BindView(R.id.tv_content)
    public AppCompatTextView tvContent;
    /**
     * Released in onDestroyView; the bound views must not be touched after that.
     */
    public Unbinder unbinder;
    /**
     * Filled from getActivity() in onActivityCreated and again on each click, so the toasts always
     * have a context.
     */
    public Activity activity;
    /**
     * The last code handed out; empty until one is requested.
     */
    public String code = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.regist_layout, container, false);
        unbinder = ButterKnife.bind(this, v);
        initXieyi();
        return v;
    }

    /**
     * Nothing is loaded lazily for this page.
     */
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
        unbinder.unbind();
    }

    /**
     * Makes 《用户协议》 and 《隐私政策》 in tvContent open YinSiActivity.
     */
    private void initXieyi() {
        // The spans go on a copy of the layout's text, so that text must contain the phrases for
        // the links to appear.
        String text = tvContent.getText().toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        setLink(builder, text, "《用户协议》", "xieyi");
        setLink(builder, text, "《隐私政策》", "yinsi");
        // LinkMovementMethod is what routes taps to a ClickableSpan's onClick.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(builder);
    }

    private void setLink(SpannableStringBuilder builder, String text, String link, final String type) {
        // Only the first occurrence becomes a link, and a phrase that is not found leaves the text
        // unchanged. In "我已阅读《用户协议》" the phrase starts at 4 and ends at 4 + 6 = 10.
        int start = text.indexOf(link);
        if (start < 0) return;
        int end = start + link.length();
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(widget.getContext(), YinSiActivity.class);
                intent.putExtra("type", type);
                widget.getContext().startActivity(intent);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The colour covers the same range as the click span.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#0066EC")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @OnClick({R.id.rigistcodeTv, R.id.rigist_dengluBtn})
    public void onViewClicked(View view) {
        if (activity == null) activity = getActivity();
        switch (view.getId()) {
            case R.id.rigistcodeTv:
                // No SMS service exists: this stand-in makes a 4-digit code on the device and shows
                // it in a toast instead of sending it to the phone.
                code = String.valueOf(1000 + new Random().nextInt(9000));
                // The value is 1000 plus 0..8999, so always between 1000 and 9999. Each tap
                // replaces the previous code, and only the latest is accepted.
                ToastUtil.showShort(activity, "验证码：" + code);
                break;
            case R.id.rigist_dengluBtn:
                String phone = rigistPhoneEd.getText().toString().trim();
                String password = rigistPasswordEd.getText().toString();
                if (!ValidateUtil.isPhoneValid(phone)) {
                    ToastUtil.showShort(activity, "手机号码格式错误");
                } else if ("".equals(code)) {
                    ToastUtil.showShort(activity, "请先获取验证码");
                } else if (!code.equals(rigistCodeEd.getText().toString().trim())) {
                    ToastUtil.showShort(activity, "验证码错误");
                } else if ("".equals(password)) {
                    ToastUtil.showShort(activity, "请输入密码");
                } else if (!checkbox.isChecked()) {
                    ToastUtil.showShort(activity, "请阅读并同意用户协议和隐私政策");
                } else if (!"".equals(PrefsUtil.getString(activity, phone, "")) || "19999999999".equals(phone)) {
                    ToastUtil.showShort(activity, "手机号已注册~");
                } else {
                    // Storing the phone under its own key is what this check and WangJiAcitity
                    // read as "registered".
                    PrefsUtil.setString(activity, phone, phone);
                    PrefsUtil.setString(activity, phone + "passward", password);
                    ToastUtil.showShort(activity, "注册成功~");
                    // Clearing code means the next registration needs a new code.
                    code = "";
                    rigistCodeEd.setText("");
                    rigistPasswordEd.setText("");
                    // The page switch happens only inside LoginAcitity; in any other host the
                    // fragment simply stays.
                    if (activity instanceof LoginAcitity) {
                        ((LoginAcitity) activity).showLoginPage();
                    }
                }
                break;
        }
    }
}
