/*
 * Binds the registration fragment's views to its fields and sends clicks on the code text view and
 * the button to the fragment's onViewClicked. Each view is looked up by id in the source view, and
 * the lookup fails if a view is missing or has the wrong type. The two clickable views are also
 * kept here so their listeners can be removed later. unbind clears every field and detaches both
 * listeners, and it may run only once.
 */
package com.valvovo.pros.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvovo.pros.R;
import com.valvovo.pros.actvity.view.ClearEditText;

public class RegistFragment_ViewBinding implements Unbinder {
  public RegistFragment target;

  /**
   * Kept apart from the target's field so unbind can still reach the view to detach its listener
   * after target.rigistcodeTv is nulled.
   */
  public View viewRigistcodeTv;

  public View viewRigistDengluBtn;

  @UiThread
  public RegistFragment_ViewBinding(final RegistFragment target, View source) {
    this.target = target;

    View view;
    target.rigistPhoneEd = Utils.findRequiredViewAsType(source, R.id.rigist_phoneEd, "field 'rigistPhoneEd'", ClearEditText.class);
    target.rigistCodeEd = Utils.findRequiredViewAsType(source, R.id.rigist_codeEd, "field 'rigistCodeEd'", ClearEditText.class);
    // findRequiredView throws if the id is absent from source; the description string is used only
    // to build that error message.
    view = Utils.findRequiredView(source, R.id.rigistcodeTv, "field 'rigistcodeTv' and method 'onViewClicked'");
    target.rigistcodeTv = Utils.castView(view, R.id.rigistcodeTv, "field 'rigistcodeTv'", TextView.class);
    viewRigistcodeTv = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views share onViewClicked, so the fragment has to tell them apart by the
        // view it is passed.
        target.onViewClicked(p0);
      }
    });
    target.rigistPasswordEd = Utils.findRequiredViewAsType(source, R.id.rigist_passwordEd, "field 'rigistPasswordEd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.rigist_dengluBtn, "field 'rigistDengluBtn' and method 'onViewClicked'");
    target.rigistDengluBtn = Utils.castView(view, R.id.rigist_dengluBtn, "field 'rigistDengluBtn'", Button.class);
    viewRigistDengluBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistFragment target = this.target;
    // A second unbind finds target already null and throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rigistPhoneEd = null;
    target.rigistCodeEd = null;
    target.rigistcodeTv = null;
    target.rigistPasswordEd = null;
    target.rigistDengluBtn = null;
    target.checkbox = null;
    target.tvContent = null;

    // The listener is removed through the kept view reference, because target.rigistcodeTv was
    // nulled above.
    viewRigistcodeTv.setOnClickListener(null);
    viewRigistcodeTv = null;
    viewRigistDengluBtn.setOnClickListener(null);
    viewRigistDengluBtn = null;
  }
}
