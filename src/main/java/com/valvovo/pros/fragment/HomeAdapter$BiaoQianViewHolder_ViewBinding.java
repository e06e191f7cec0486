/*
 * Binds the five views of a HomeAdapter.BiaoQianViewHolder and later releases them. The
 * constructor looks up each view by id in the item's root view and assigns it to the holder's
 * public field, and unbind sets those fields back to null. BiaoQianViewHolder gets this object
 * through ButterKnife.bind in its constructor.
 */
package com.valvovo.pros.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.valvovo.pros.R;

public class HomeAdapter$BiaoQianViewHolder_ViewBinding implements Unbinder {
  public HomeAdapter.BiaoQianViewHolder target;

  @UiThread
  public HomeAdapter$BiaoQianViewHolder_ViewBinding(HomeAdapter.BiaoQianViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.homeName = Utils.findRequiredViewAsType(source, R.id.home_name, "field 'homeName'", TextView.class);
    target.homeCon = Utils.findRequiredViewAsType(source, R.id.home_con, "field 'homeCon'", TextView.class);
    target.homeBiaoti = Utils.findRequiredViewAsType(source, R.id.home_biaoti, "field 'homeBiaoti'", TextView.class);
    target.homeTime = Utils.findRequiredViewAsType(source, R.id.home_time, "field 'homeTime'", TextView.class);
    target.linBg = Utils.findRequiredViewAsType(source, R.id.lin_bg, "field 'linBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.BiaoQianViewHolder target = this.target;
    // Clearing target just below makes a second unbind call fail here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeName = null;
    target.homeCon = null;
    target.homeBiaoti = null;
    target.homeTime = null;
    target.linBg = null;
  }
}
