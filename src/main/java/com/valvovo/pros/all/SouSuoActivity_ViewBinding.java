package com.valvovo.pros.all;

import a.a.i;
import a.a.w0;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import b.c.c_2;
import b.c.g;

import butterknife.Unbinder;

import com.valvovo.pros.R;
import com.valvovo.pros.actvity.view.ClearEditText;

/**
 * Connects the close icon, search button and input field of SouSuoActivity; unbind clears them
 * again.
 */
public class SouSuoActivity_ViewBinding implements Unbinder {
  public SouSuoActivity target;

  public View sousuoCloeImaView;
  public View sousuoSuosouView;

  @w0
  public SouSuoActivity_ViewBinding(SouSuoActivity target) {
    // Views are looked up in the window's decor view, so this constructor works only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @w0
  public SouSuoActivity_ViewBinding(final SouSuoActivity target, View source) {
    this.target = target;

    View view;
    view = g.a(source, R.id.sousuo_cloeIma, "field 'sousuoCloeIma' and method 'onViewClicked'");
    target.sousuoCloeIma = g.a(view, R.id.sousuo_cloeIma, "field 'sousuoCloeIma'", ImageView.class);
    sousuoCloeImaView = view;
    // Both listeners call onViewClicked, which switches on the view id.
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sousuoEdit = g.c(source, R.id.sousuo_edit, "field 'sousuoEdit'", ClearEditText.class);
    view = g.a(source, R.id.sousuo_suosou, "field 'sousuoSuosou' and method 'onViewClicked'");
    target.sousuoSuosou = g.a(view, R.id.sousuo_suosou, "field 'sousuoSuosou'", TextView.class);
    sousuoSuosouView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @i
  public void unbind() {
    SouSuoActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sousuoCloeIma = null;
    target.sousuoEdit = null;
    target.sousuoSuosou = null;

    // Listeners capture target, so they are removed along with the stored views.
    sousuoCloeImaView.setOnClickListener(null);
    sousuoCloeImaView = null;
    sousuoSuosouView.setOnClickListener(null);
    sousuoSuosouView = null;
  }
}
