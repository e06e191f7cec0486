/*
 * Binds the title TextView of one biaoqian_item row into its view holder, throwing if the id is
 * missing, and clears it on unbind. It registers no click listener, because the adapter sets one
 * on the row itself.
 */
package com.valvovo.pros.all;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.valvovo.pros.R;

public class BiaoQianAdapter$BiaoQianViewHolder_ViewBinding implements Unbinder {
  private BiaoQianAdapter.BiaoQianViewHolder target;

  @UiThread
  public BiaoQianAdapter$BiaoQianViewHolder_ViewBinding(BiaoQianAdapter.BiaoQianViewHolder target,
      View source) {
    this.target = target;

    target.biaoqianTitle = Utils.findRequiredViewAsType(source, R.id.biaoqian_title, "field 'biaoqianTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BiaoQianAdapter.BiaoQianViewHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.biaoqianTitle = null;
  }
}
