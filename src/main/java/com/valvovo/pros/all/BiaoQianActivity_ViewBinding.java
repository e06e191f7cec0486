/*
 * ButterKnife binding for BiaoQianActivity. It finds the close icon, grid, edit label and add row
 * in the given root, assigns them to the activity and sends clicks on every view but the grid to
 * onViewClicked. unbind clears fields and listeners and may run only once.
 */
package com.valvovo.pros.all;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.valvovo.pros.R;

public class BiaoQianActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which makes a second unbind throw.
   */
  private BiaoQianActivity target;

  /**
   * Clickable views kept so unbind can detach their listeners.
   */
  private View viewCloeIma;
  private View viewBianji;
  private View viewXinzeng;

  @UiThread
  public BiaoQianActivity_ViewBinding(BiaoQianActivity target) {
    // Roots the lookup at the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BiaoQianActivity_ViewBinding(final BiaoQianActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws, with the field and method named in the message.
    view = Utils.findRequiredView(source, R.id.biaoqian_cloeIma, "field 'biaoqianCloeIma' and method 'onViewClicked'");
    target.biaoqianCloeIma = Utils.castView(view, R.id.biaoqian_cloeIma, "field 'biaoqianCloeIma'", ImageView.class);
    viewCloeIma = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The grid gets a field only; its item clicks are handled by BiaoQianAdapter.
    target.biaoqianRecyview = Utils.findRequiredViewAsType(source, R.id.biaoqian_recyview, "field 'biaoqianRecyview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.biaoqian_bianji, "field 'biaoqianBianji' and method 'onViewClicked'");
    target.biaoqianBianji = Utils.castView(view, R.id.biaoqian_bianji, "field 'biaoqianBianji'", TextView.class);
    viewBianji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.xinzeng, "field 'xinzeng' and method 'onViewClicked'");
    target.xinzeng = Utils.castView(view, R.id.xinzeng, "field 'xinzeng'", RelativeLayout.class);
    viewXinzeng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BiaoQianActivity target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.biaoqianCloeIma = null;
    target.biaoqianRecyview = null;
    target.biaoqianBianji = null;
    target.xinzeng = null;

    // Detaching listeners releases their captured reference to the activity.
    viewCloeIma.setOnClickListener(null);
    viewCloeIma = null;
    viewBianji.setOnClickListener(null);
    viewBianji = null;
    viewXinzeng.setOnClickListener(null);
    viewXinzeng = null;
  }
}
