package com.valvovo.pros.all;

import a.a.i;
import a.a.w0;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b.c.c_2;
import b.c.g;

import butterknife.Unbinder;

import com.valvovo.pros.R;

/**
 * Assigns the activity's view fields and routes the close, edit and add views to onViewClicked.
 * unbind undoes both.
 */
public class BiaoQianActivity_ViewBinding implements Unbinder {
  private BiaoQianActivity target;

  private View viewCloeIma;
  private View viewBianji;
  private View viewXinzeng;

  @w0
  public BiaoQianActivity_ViewBinding(BiaoQianActivity target) {
    // The decor view is used as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @w0
  public BiaoQianActivity_ViewBinding(final BiaoQianActivity target, View source) {
    this.target = target;

    View view;
    view = g.a(source, R.id.biaoqian_cloeIma, "field 'biaoqianCloeIma' and method 'onViewClicked'");
    target.biaoqianCloeIma = g.a(view, R.id.biaoqian_cloeIma, "field 'biaoqianCloeIma'", ImageView.class);
    // The view is kept so that unbind can remove its click listener.
    viewCloeIma = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View view) {
        target.onViewClicked(view);
      }
    });
    // The grid takes no click here, so only the field is assigned and no view is kept.
    target.biaoqianRecyview = g.c(source, R.id.biaoqian_recyview, "field 'biaoqianRecyview'", RecyclerView.class);
    view = g.a(source, R.id.biaoqian_bianji, "field 'biaoqianBianji' and method 'onViewClicked'");
    target.biaoqianBianji = g.a(view, R.id.biaoqian_bianji, "field 'biaoqianBianji'", TextView.class);
    viewBianji = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View view) {
        target.onViewClicked(view);
      }
    });
    view = g.a(source, R.id.xinzeng, "field 'xinzeng' and method 'onViewClicked'");
    target.xinzeng = g.a(view, R.id.xinzeng, "field 'xinzeng'", RelativeLayout.class);
    viewXinzeng = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @i
  public void unbind() {
    BiaoQianActivity target = this.target;
    // Bindings can be cleared only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.biaoqianCloeIma = null;
    target.biaoqianRecyview = null;
    target.biaoqianBianji = null;
    target.xinzeng = null;

    // Removing the listeners stops these views from holding the activity through the callbacks.
    viewCloeIma.setOnClickListener(null);
    viewCloeIma = null;
    viewBianji.setOnClickListener(null);
    viewBianji = null;
    viewXinzeng.setOnClickListener(null);
    viewXinzeng = null;
  }
}
