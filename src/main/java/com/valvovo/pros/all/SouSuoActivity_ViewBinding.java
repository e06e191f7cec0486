/*
 * Binds SouSuoActivity's close icon, search field and search button to the layout with
 * ButterKnife, sending clicks on the icon and the button to onViewClicked; unbind clears the
 * fields and listeners and may run only once.
 */
package com.valvovo.pros.all;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.valvovo.pros.R;
import com.valvovo.pros.actvity.view.ClearEditText;

public class SouSuoActivity_ViewBinding implements Unbinder {
  public SouSuoActivity target;

  public View sousuoCloeImaView;
  public View sousuoSuosouView;

  @UiThread
  public SouSuoActivity_ViewBinding(SouSuoActivity target) {
    // Searches from the window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SouSuoActivity_ViewBinding(final SouSuoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sousuo_cloeIma, "field 'sousuoCloeIma' and method 'onViewClicked'");
    target.sousuoCloeIma = Utils.castView(view, R.id.sousuo_cloeIma, "field 'sousuoCloeIma'", ImageView.class);
    sousuoCloeImaView = view;
    // Clicks that follow too closely on an accepted click are dropped before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text field has no click binding, so only the field is set and no view reference is kept.
    target.sousuoEdit = Utils.findRequiredViewAsType(source, R.id.sousuo_edit, "field 'sousuoEdit'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.sousuo_suosou, "field 'sousuoSuosou' and method 'onViewClicked'");
    target.sousuoSuosou = Utils.castView(view, R.id.sousuo_suosou, "field 'sousuoSuosou'", TextView.class);
    sousuoSuosouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SouSuoActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sousuoCloeIma = null;
    target.sousuoEdit = null;
    target.sousuoSuosou = null;

    // Uses the kept view references because the activity's fields were set to null just above.
    sousuoCloeImaView.setOnClickListener(null);
    sousuoCloeImaView = null;
    sousuoSuosouView.setOnClickListener(null);
    sousuoSuosouView = null;
  }
}
