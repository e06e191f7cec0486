/*
 * Connects JiZhangActivity's annotated fields and its click handler to the layout with
 * ButterKnife. The constructor finds each view by id under a root view, casts it to the field's
 * type and stores it in the activity. The five clickable views also get a listener that forwards
 * to onViewClicked, and each is kept in a field of its own. unbind later undoes both: it empties
 * the activity's view fields and removes the listeners through those kept references, and it can
 * run only once.
 */
package com.valvovo.pros.all;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.valvovo.pros.R;
import com.valvovo.pros.actvity.view.ClearEditText;
import com.valvovo.pros.utils.NewGridView;

public class JiZhangActivity_ViewBinding implements Unbinder {
  public JiZhangActivity target;

  public View xinzenCloesView;
  public View xinzenCloeImaView;
  public View zhichuBiaoqianView;
  public View zhichuTimeView;
  public View zhichuDengluBtnView;

  @UiThread
  public JiZhangActivity_ViewBinding(JiZhangActivity target) {
    // Uses the window's decor view as the search root, so every id must already be in the view
    // tree set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiZhangActivity_ViewBinding(final JiZhangActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this field and method if the id is missing from
    // the layout, rather than leaving the field null; castView does the same when the view has
    // another type.
    view = Utils.findRequiredView(source, R.id.xinzen_cloes, "field 'xinzenCloes' and method 'onViewClicked'");
    target.xinzenCloes = Utils.castView(view, R.id.xinzen_cloes, "field 'xinzenCloes'", TextView.class);
    // Kept so that unbind can remove the listener after the activity's own field has already been
    // set to null.
    xinzenCloesView = view;
    // DebouncingOnClickListener drops a click that comes too soon after an accepted one, then
    // passes the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xinzen_cloeIma, "field 'xinzenCloeIma' and method 'onViewClicked'");
    target.xinzenCloeIma = Utils.castView(view, R.id.xinzen_cloeIma, "field 'xinzenCloeIma'", ImageView.class);
    xinzenCloeImaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one call and are not kept in this
    // object.
    target.zhichuMon = Utils.findRequiredViewAsType(source, R.id.zhichu_mon, "field 'zhichuMon'", ClearEditText.class);
    target.zhichuBiaoqiantv = Utils.findRequiredViewAsType(source, R.id.zhichu_biaoqiantv, "field 'zhichuBiaoqiantv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zhichu_biaoqian, "field 'zhichuBiaoqian' and method 'onViewClicked'");
    target.zhichuBiaoqian = Utils.castView(view, R.id.zhichu_biaoqian, "field 'zhichuBiaoqian'", RelativeLayout.class);
    zhichuBiaoqianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zhichuTimetv = Utils.findRequiredViewAsType(source, R.id.zhichu_timetv, "field 'zhichuTimetv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zhichu_time, "field 'zhichuTime' and method 'onViewClicked'");
    target.zhichuTime = Utils.castView(view, R.id.zhichu_time, "field 'zhichuTime'", RelativeLayout.class);
    zhichuTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhichu_dengluBtn, "field 'zhichuDengluBtn' and method 'onViewClicked'");
    target.zhichuDengluBtn = Utils.castView(view, R.id.zhichu_dengluBtn, "field 'zhichuDengluBtn'", Button.class);
    zhichuDengluBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dtfbTingrl = Utils.findRequiredViewAsType(source, R.id.dtfb_tingrl, "field 'dtfbTingrl'", RelativeLayout.class);
    target.xinzenContent = Utils.findRequiredViewAsType(source, R.id.xinzen_content, "field 'xinzenContent'", EditText.class);
    target.fabuGrid = Utils.findRequiredViewAsType(source, R.id.fabu_Grid, "field 'fabuGrid'", NewGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target first so its fields can still be cleared after this.target is set to null;
    // a second call finds null and throws.
    JiZhangActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xinzenCloes = null;
    target.xinzenCloeIma = null;
    target.zhichuMon = null;
    target.zhichuBiaoqiantv = null;
    target.zhichuBiaoqian = null;
    target.zhichuTimetv = null;
    target.zhichuTime = null;
    target.zhichuDengluBtn = null;
    target.dtfbTingrl = null;
    target.xinzenContent = null;
    target.fabuGrid = null;

    // Listeners are removed through the kept views, not the activity's fields, which are null by
    // this point.
    xinzenCloesView.setOnClickListener(null);
    xinzenCloesView = null;
    xinzenCloeImaView.setOnClickListener(null);
    xinzenCloeImaView = null;
    zhichuBiaoqianView.setOnClickListener(null);
    zhichuBiaoqianView = null;
    zhichuTimeView.setOnClickListener(null);
    zhichuTimeView = null;
    zhichuDengluBtnView.setOnClickListener(null);
    zhichuDengluBtnView = null;
  }
}
