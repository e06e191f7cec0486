/*
 * Binds MainActivity's layout views to its fields and routes clicks on the three tab containers to
 * onViewClicked. The constructor looks up each required view under a root view, casts it to the
 * field's type, and assigns it; each click container is also kept in a field here. unbind clears
 * every target field and detaches those listeners, and it may run only once.
 */
package com.valvovo.pros.actvity.main;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.valvovo.pros.R;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public View homeLinView;

  public View shequLinView;

  public View wodeLinView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole activity layout;
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mainContextLin = Utils.findRequiredViewAsType(source, R.id.main_context_Lin, "field 'mainContextLin'", FrameLayout.class);
    target.mainHomeIma = Utils.findRequiredViewAsType(source, R.id.main_home_ima, "field 'mainHomeIma'", ImageView.class);
    target.mainHomeTv = Utils.findRequiredViewAsType(source, R.id.main_home_tv, "field 'mainHomeTv'", TextView.class);
    // Looked up once as a plain View, then cast into the field. The View is also kept in
    // homeLinView, so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.main_home_lin, "field 'mainHomeLin' and method 'onViewClicked'");
    target.mainHomeLin = Utils.castView(view, R.id.main_home_lin, "field 'mainHomeLin'", LinearLayout.class);
    homeLinView = view;
    // ButterKnife's debouncing listener ignores a click that arrives too soon after another one,
    // so a double tap triggers one tab switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mainShequIma = Utils.findRequiredViewAsType(source, R.id.main_shequ_ima, "field 'mainShequIma'", ImageView.class);
    target.mainShequTv = Utils.findRequiredViewAsType(source, R.id.main_shequ_tv, "field 'mainShequTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_shequ_lin, "field 'mainShequLin' and method 'onViewClicked'");
    target.mainShequLin = Utils.castView(view, R.id.main_shequ_lin, "field 'mainShequLin'", LinearLayout.class);
    shequLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mainWodeIma = Utils.findRequiredViewAsType(source, R.id.main_wode_ima, "field 'mainWodeIma'", ImageView.class);
    target.mainWodeTv = Utils.findRequiredViewAsType(source, R.id.main_wode_tv, "field 'mainWodeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_wode_lin, "field 'mainWodeLin' and method 'onViewClicked'");
    target.mainWodeLin = Utils.castView(view, R.id.main_wode_lin, "field 'mainWodeLin'", LinearLayout.class);
    wodeLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mainMenuLin = Utils.findRequiredViewAsType(source, R.id.main_menu_Lin, "field 'mainMenuLin'", LinearLayout.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'mainView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainContextLin = null;
    target.mainHomeIma = null;
    target.mainHomeTv = null;
    target.mainHomeLin = null;
    target.mainShequIma = null;
    target.mainShequTv = null;
    target.mainShequLin = null;
    target.mainWodeIma = null;
    target.mainWodeTv = null;
    target.mainWodeLin = null;
    target.mainMenuLin = null;
    target.mainView = null;

    // The anonymous listeners capture target, so removing them ends the views' references to the
    // activity.
    homeLinView.setOnClickListener(null);
    homeLinView = null;
    shequLinView.setOnClickListener(null);
    shequLinView = null;
    wodeLinView.setOnClickListener(null);
    wodeLinView = null;
  }
}
