/*
 * Connects LoginFragment to its layout. The constructor finds the two input fields and three
 * clickable views by id and stores them in the fragment's fields. Clicks on the three clickable
 * views go through DebouncingOnClickListener to onViewClicked. Those three views are kept here as
 * well, so unbind can detach their listeners after it clears the fragment's fields. LoginFragment
 * receives this object from ButterKnife.bind in onCreateView and calls unbind in onDestroyView.
 */
package com.valvovo.pros.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.valvovo.pros.R;
import com.valvovo.pros.actvity.view.ClearEditText;

public class LoginFragment_ViewBinding implements Unbinder {
  public LoginFragment target;

  /**
   * Kept so unbind can detach the listener even after the fragment's field has been nulled.
   */
  public View xieyiImaView;

  public View dengluBtnView;

  public View wangjiView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    // The two input fields are only bound and get no click handling, and findRequiredViewAsType
    // fails if either id is absent or has another type.
    target.loginPhoneEd = Utils.findRequiredViewAsType(source, R.id.login_phoneEd, "field 'loginPhoneEd'", ClearEditText.class);
    target.loginPasswordEd = Utils.findRequiredViewAsType(source, R.id.login_passwordEd, "field 'loginPasswordEd'", ClearEditText.class);
    View view;
    // The view is fetched as a plain View for the listener and cast separately, so a type mismatch
    // error names the field.
    view = Utils.findRequiredView(source, R.id.login_xieyiIma, "field 'loginXieyiIma' and method 'onViewClicked'");
    target.loginXieyiIma = Utils.castView(view, R.id.login_xieyiIma, "field 'loginXieyiIma'", ImageView.class);
    xieyiImaView = view;
    // The debouncing listener ignores clicks in quick succession, so a double tap on the login
    // button does not start two delayed logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_dengluBtn, "field 'loginDengluBtn' and method 'onViewClicked'");
    target.loginDengluBtn = Utils.castView(view, R.id.login_dengluBtn, "field 'loginDengluBtn'", Button.class);
    dengluBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wangji, "field 'loginWangji' and method 'onViewClicked'");
    target.loginWangji = Utils.castView(view, R.id.login_wangji, "field 'loginWangji'", TextView.class);
    wangjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // Nulling target first means a repeated unbind throws here instead of reaching the already
    // cleared listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginPhoneEd = null;
    target.loginPasswordEd = null;
    target.loginXieyiIma = null;
    target.loginDengluBtn = null;
    target.loginWangji = null;

    // Removing the listeners drops their captured reference to the fragment so the destroyed view
    // cannot call into it.
    xieyiImaView.setOnClickListener(null);
    xieyiImaView = null;
    dengluBtnView.setOnClickListener(null);
    dengluBtnView = null;
    wangjiView.setOnClickListener(null);
    wangjiView = null;
  }
}
