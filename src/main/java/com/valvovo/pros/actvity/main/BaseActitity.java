/*
 * Base activity with a helper that starts another activity by class.
 */
package com.valvovo.pros.actvity.main;

import androidx.annotation.Nullable;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActitity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The Intent is built with the given activity as its context, but it is always launched
     * through this activity's startActivity.
     */
    public void openActivity(Activity activity, Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
    }
}
