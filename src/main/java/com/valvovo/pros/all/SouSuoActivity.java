/*
 * Search input screen: the search button returns the typed text to the caller under "result" with
 * result code 1002, and the close icon finishes without setting a result. The status bar is
 * painted white, and the light-status-bar flag asks for dark icons.
 */
package com.valvovo.pros.all;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvovo.pros.R;
import com.valvovo.pros.actvity.main.BaseActitity;
import com.valvovo.pros.actvity.view.ClearEditText;

public class SouSuoActivity extends BaseActitity {

    @BindView(R.id.sousuo_cloeIma)
    public ImageView sousuoCloeIma;
    @BindView(R.id.sousuo_edit)
    public ClearEditText sousuoEdit;//输入框
    @BindView(R.id.sousuo_suosou)
    public TextView sousuoSuosou;//搜索按键

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, and
            // both exist only from Lollipop on.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
            //将状态栏中的字体变成黑色
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_sou_suo);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.sousuo_cloeIma, R.id.sousuo_suosou})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sousuo_cloeIma://关闭
                finish();
                break;
            case R.id.sousuo_suosou://搜索按键
                // Empty input keeps the screen open and returns nothing.
                if(sousuoEdit.getText().toString().equals("")){//为空
                    return;
                }
                Intent intent=new Intent();
                intent.putExtra("result",sousuoEdit.getText().toString());
                // The caller gets 1002 rather than RESULT_OK and must check for that code before
                // it reads "result".
                setResult(1002,intent);
                finish();
                break;
        }
    }
}
