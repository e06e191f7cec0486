/*
 * Binds DetailsActivity's views for ButterKnife. The constructor finds each required view by id
 * under the source view and stores it, cast, in the activity's matching field. On the five
 * clickable views it attaches a debouncing listener that forwards to onViewClicked, and it keeps
 * those views in its own fields. unbind clears every bound field and detaches those listeners, and
 * it may run only once per binding.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvovo.pros.R;
import com.valvovo.pros.actvity.view.ClearEditText;
import com.valvovo.pros.utils.NewGridView;

public class DetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    public DetailsActivity target;
    /**
     * These five views are kept only so that unbind can remove the click listeners it attached.
     */
    public View cloesView;
    public View cloeImaView;
    public View biaoqianView;
    public View timeView;
    public View dengluView;

    @UiThread
    public DetailsActivity_ViewBinding(DetailsActivity target) {
        // The single-argument form searches the whole window's decor view for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DetailsActivity_ViewBinding(final DetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, with this description naming both the
        // field and the click method that need it.
        view = Utils.findRequiredView(source, R.id.xinzen_cloes, "field 'xinzenCloes' and method 'onViewClicked'");
        target.xinzenCloes = Utils.castView(view, R.id.xinzen_cloes, "field 'xinzenCloes'", ImageView.class);
        cloesView = view;
        // The debouncing listener filters rapid repeated clicks before forwarding to
        // onViewClicked, so a double tap on, for example, Save does not run it twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.xinzen_cloeIma, "field 'xinzenCloeIma' and method 'onViewClicked'");
        target.xinzenCloeIma = Utils.castView(view, R.id.xinzen_cloeIma, "field 'xinzenCloeIma'", ImageView.class);
        cloeImaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Views without click handlers are looked up and cast in one step and are not kept here.
        target.zhichuMon = Utils.findRequiredViewAsType(source, R.id.zhichu_mon, "field 'zhichuMon'", ClearEditText.class);
        target.zhichuBiaoqiantv = Utils.findRequiredViewAsType(source, R.id.zhichu_biaoqiantv, "field 'zhichuBiaoqiantv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.zhichu_biaoqian, "field 'zhichuBiaoqian' and method 'onViewClicked'");
        target.zhichuBiaoqian = Utils.castView(view, R.id.zhichu_biaoqian, "field 'zhichuBiaoqian'", RelativeLayout.class);
        biaoqianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.zhichuTimetv = Utils.findRequiredViewAsType(source, R.id.zhichu_timetv, "field 'zhichuTimetv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.zhichu_time, "field 'zhichuTime' and method 'onViewClicked'");
        target.zhichuTime = Utils.castView(view, R.id.zhichu_time, "field 'zhichuTime'", RelativeLayout.class);
        timeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.zhichu_dengluBtn, "field 'zhichuDengluBtn' and method 'onViewClicked'");
        target.zhichuDengluBtn = Utils.castView(view, R.id.zhichu_dengluBtn, "field 'zhichuDengluBtn'", Button.class);
        dengluView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.dtfbTingrl = Utils.findRequiredViewAsType(source, R.id.dtfb_tingrl, "field 'dtfbTingrl'", RelativeLayout.class);
        target.xinzenContent = Utils.findRequiredViewAsType(source, R.id.xinzen_content, "field 'xinzenContent'", EditText.class);
        target.fabuGrid = Utils.findRequiredViewAsType(source, R.id.fabu_Grid, "field 'fabuGrid'", NewGridView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DetailsActivity target = this.target;
        // A second unbind fails here instead of clearing the fields again.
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

        // Listeners are detached so the views no longer call back into the unbound activity.
        cloesView.setOnClickListener(null);
        cloesView = null;
        cloeImaView.setOnClickListener(null);
        cloeImaView = null;
        biaoqianView.setOnClickListener(null);
        biaoqianView = null;
        timeView.setOnClickListener(null);
        timeView = null;
        dengluView.setOnClickListener(null);
        dengluView = null;
    }
}
