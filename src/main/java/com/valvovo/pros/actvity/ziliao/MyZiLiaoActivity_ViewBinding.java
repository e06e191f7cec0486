/*
 * ButterKnife binding for MyZiLiaoActivity. The constructor finds each annotated view in the given
 * root, assigns it to the activity's fields and routes clicks on the close icon, save button and
 * avatar row to onViewClicked. unbind reverses all of this exactly once.
 */
package com.valvovo.pros.actvity.ziliao;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.valvovo.pros.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyZiLiaoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private MyZiLiaoActivity target;

  /**
   * Kept so unbind can remove the click listeners after the activity's fields are cleared.
   */
  private View viewCloeIma;
  private View viewBaocun;
  private View viewTouxiangLin;

  @UiThread
  public MyZiLiaoActivity_ViewBinding(MyZiLiaoActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyZiLiaoActivity_ViewBinding(final MyZiLiaoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.myziliao_cloeIma, "field 'myziliaoCloeIma' and method 'onViewClicked'");
    target.myziliaoCloeIma = Utils.castView(view, R.id.myziliao_cloeIma, "field 'myziliaoCloeIma'", ImageView.class);
    viewCloeIma = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.myziliao_baocun, "field 'myziliaoBaocun' and method 'onViewClicked'");
    target.myziliaoBaocun = Utils.castView(view, R.id.myziliao_baocun, "field 'myziliaoBaocun'", Button.class);
    viewBaocun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The avatar image gets no listener of its own; the only avatar-related click binding is on
    // the row myziliao_touxiang_lin.
    target.myziliaoTouxiang = Utils.findRequiredViewAsType(source, R.id.myziliao_touxiang, "field 'myziliaoTouxiang'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.myziliao_touxiang_lin, "field 'myziliaoTouxiangLin' and method 'onViewClicked'");
    target.myziliaoTouxiangLin = Utils.castView(view, R.id.myziliao_touxiang_lin, "field 'myziliaoTouxiangLin'", RelativeLayout.class);
    viewTouxiangLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.myziliaoName = Utils.findRequiredViewAsType(source, R.id.myziliao_name, "field 'myziliaoName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyZiLiaoActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myziliaoCloeIma = null;
    target.myziliaoBaocun = null;
    target.myziliaoTouxiang = null;
    target.myziliaoTouxiangLin = null;
    target.myziliaoName = null;

    // Removing the listeners drops their captured reference to the activity.
    viewCloeIma.setOnClickListener(null);
    viewCloeIma = null;
    viewBaocun.setOnClickListener(null);
    viewBaocun = null;
    viewTouxiangLin.setOnClickListener(null);
    viewTouxiangLin = null;
  }
}
