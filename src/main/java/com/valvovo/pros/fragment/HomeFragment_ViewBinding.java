/*
 * Connects HomeFragment to its layout. The constructor finds the recycler view and three clickable
 * views by id and stores them in the fragment's fields. Clicks on the three clickable views go
 * through DebouncingOnClickListener to onViewClicked. Those three views are also kept here so
 * unbind can remove their listeners after it clears the fragment's fields. HomeFragment receives
 * this object from ButterKnife.bind in onCreateView and calls unbind in onDestroyView.
 */
package com.valvovo.pros.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.valvovo.pros.R;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  /**
   * Kept so unbind can detach the listener even after the fragment's field has been nulled.
   */
  public View xinzengView;

  public View homeSousuView;

  public View homePaixuView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.homeRecyview = Utils.findRequiredViewAsType(source, R.id.home_recyview, "field 'homeRecyview'", RecyclerView.class);
    View view;
    // The view is fetched as a plain View for the listener and cast separately, so a type mismatch
    // error names the field.
    view = Utils.findRequiredView(source, R.id.xinzeng, "field 'xinzeng' and method 'onViewClicked'");
    target.xinzeng = Utils.castView(view, R.id.xinzeng, "field 'xinzeng'", RelativeLayout.class);
    xinzengView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap does
    // not start a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_sousu, "field 'homeSousu' and method 'onViewClicked'");
    target.homeSousu = Utils.castView(view, R.id.home_sousu, "field 'homeSousu'", ImageView.class);
    homeSousuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_paixu, "field 'homePaixu' and method 'onViewClicked'");
    target.homePaixu = Utils.castView(view, R.id.home_paixu, "field 'homePaixu'", ImageView.class);
    homePaixuView = view;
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
    HomeFragment target = this.target;
    // Nulling target first means a repeated unbind throws here instead of reaching the already
    // cleared listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeRecyview = null;
    target.xinzeng = null;
    target.homeSousu = null;
    target.homePaixu = null;

    // Removing the listeners drops their captured reference to the fragment so the destroyed view
    // cannot call into it.
    xinzengView.setOnClickListener(null);
    xinzengView = null;
    homeSousuView.setOnClickListener(null);
    homeSousuView = null;
    homePaixuView.setOnClickListener(null);
    homePaixuView = null;
  }
}
