/*
 * Shows one of two texts, chosen by the "type" extra, with a close button that finishes. Only
 * exactly "yinsi" selects the privacy texts; "xieyi", any other value or a missing extra all fall
 * to the agreement texts.
 */
package com.valvovo.pros.actvity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valvovo.pros.R;
import com.valvovo.pros.actvity.main.BaseActitity;

/**
 * Shows the user agreement (extra "type" = "xieyi") or the privacy policy ("yinsi").
 */
public class YinSiActivity extends BaseActitity {

    public TextView yinsiTitle;
    public TextView yinsiContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yin_si);
        yinsiTitle = findViewById(R.id.yinsi_title);
        yinsiContent = findViewById(R.id.yinsi_content);
        findViewById(R.id.yinsi_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Comparing from the literal side means a missing extra (null) simply fails the test
        // instead of throwing.
        if ("yinsi".equals(getIntent().getStringExtra("type"))) {
            yinsiTitle.setText(R.string.page_yinsi_title);
            yinsiContent.setText(R.string.page_yinsi_text);
        } else {
            yinsiTitle.setText(R.string.page_xieyi_title);
            yinsiContent.setText(R.string.page_xieyi_text);
        }
    }
}
