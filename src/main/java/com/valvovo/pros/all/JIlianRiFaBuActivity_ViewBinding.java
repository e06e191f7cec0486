/*
 * Binds JIlianRiFaBuActivity's views for ButterKnife. The constructor finds each required view by
 * id and casts it into the activity's field. On the three clickable views it attaches a debouncing
 * listener that calls onViewClicked, and it keeps those views so unbind can later detach their
 * listeners and clear all five bound fields.
 */
package com.valvovo.pros.all;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvovo.pros.R;

public class JIlianRiFaBuActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as used up.
     */
    public JIlianRiFaBuActivity target;
    /**
     * These three views are kept only so that unbind can remove the listeners attached here.
     */
    public View cloesView;
    public View cloeImaView;
    public View shanchuView;

    @UiThread
    public JIlianRiFaBuActivity_ViewBinding(JIlianRiFaBuActivity target) {
        // The single-argument form looks the ids up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JIlianRiFaBuActivity_ViewBinding(final JIlianRiFaBuActivity target, View source) {
        this.target = target;

        View view;
        // A missing id throws, with a message naming both the field and the click method.
        view = Utils.findRequiredView(source, R.id.benwanglu_cloes, "field 'benwangluCloes' and method 'onViewClicked'");
        target.benwangluCloes = Utils.castView(view, R.id.benwanglu_cloes, "field 'benwangluCloes'", RelativeLayout.class);
        cloesView = view;
        // Rapid repeated taps are filtered before onViewClicked runs, so one tap saves or deletes
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.benwanglu_cloeIma, "field 'benwangluCloeIma' and method 'onViewClicked'");
        target.benwangluCloeIma = Utils.castView(view, R.id.benwanglu_cloeIma, "field 'benwangluCloeIma'", ImageView.class);
        cloeImaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The text field and the title are bound without click handling and are not kept here.
        target.fabumEdtv = Utils.findRequiredViewAsType(source, R.id.fabumEdtv, "field 'fabumEdtv'", EditText.class);
        target.beiwanglutitle = Utils.findRequiredViewAsType(source, R.id.beiwanglutitle, "field 'beiwanglutitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.benwanglu_shanchu, "field 'benwangluShanchu' and method 'onViewClicked'");
        target.benwangluShanchu = Utils.castView(view, R.id.benwanglu_shanchu, "field 'benwangluShanchu'", ImageView.class);
        shanchuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        JIlianRiFaBuActivity target = this.target;
        // Calling unbind twice throws here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.benwangluCloes = null;
        target.benwangluCloeIma = null;
        target.fabumEdtv = null;
        target.beiwanglutitle = null;
        target.benwangluShanchu = null;

        // Detaching the listeners stops the views from calling into the unbound activity.
        cloesView.setOnClickListener(null);
        cloesView = null;
        cloeImaView.setOnClickListener(null);
        cloeImaView = null;
        shanchuView.setOnClickListener(null);
        shanchuView = null;
    }
}
