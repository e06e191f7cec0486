/*
 * A vertical, centered tab cell that inflates an icon and label and fills them from a TabItem's
 * resource ids.
 */
package com.valvovo.pros.actvity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.tabitem.TabItem;

import com.valvovo.pros.R;

public class TabView extends LinearLayout implements View.OnClickListener {
    public ImageView icon;
    public TextView label;

    public TabView(Context context) {
        super(context);
        initView(context);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        // attachToRoot is true, so the inflated children become children of this view, and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.tab_view, this, true);
        icon = findViewById(R.id.tab_image);
        label = findViewById(R.id.tab_lable);
    }

    @Override
    public void onClick(View v) {

    }

    public void bindTab(TabItem tab) {
        // iconRes and titleRes are used as resource ids, so both must point to existing drawable
        // and string resources.
        icon.setImageResource(tab.iconRes);
        label.setText(tab.titleRes);
    }

    public void setBadge(int count) {
    }
}
