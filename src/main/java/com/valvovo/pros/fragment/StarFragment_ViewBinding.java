/*
 * Binds StarFragment's RecyclerView and DatePicker fields to views found by id in the inflated
 * layout, failing if either is missing or of another type. unbind nulls both fields and throws if
 * it is called a second time, since target is cleared on the first call.
 */
package com.valvovo.pros.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.DatePicker;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvovo.pros.R;

public class StarFragment_ViewBinding implements Unbinder {
  public StarFragment target;

  @UiThread
  public StarFragment_ViewBinding(StarFragment target, View source) {
    this.target = target;

    target.startRecycle = Utils.findRequiredViewAsType(source, R.id.start_recycle, "field 'startRecycle'", RecyclerView.class);
    target.datepicker = Utils.findRequiredViewAsType(source, R.id.datepicker, "field 'datepicker'", DatePicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startRecycle = null;
    target.datepicker = null;
  }
}
