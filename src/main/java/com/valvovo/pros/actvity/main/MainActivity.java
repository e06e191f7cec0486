/*
 * Hosts a three-tab bottom menu and a startup check. Bound views are copied into icon and label
 * arrays that a TabPresenter reads back through the TabHost getters, and it switches content
 * through the support FragmentManager. On creation, if the stored "isfrist" flag is false, default
 * categories are inserted and a privacy dialog is shown, and config loads only once that dialog's
 * callback fires; otherwise config loads at once. The config result either opens WebActivity with
 * a returned url or hides mainView after a delay. Those delayed hides go through the shared
 * handler, whose pending callbacks are dropped in onDestroy.
 */
package com.valvovo.pros.actvity.main;

import androidx.fragment.app.FragmentManager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.core.ActionListener;
import app.core.Callback;
import app.core.tab.LazyFragment;
import app.core.tab.TabHost;
import app.core.tab.TabPresenter;
import app.core.tabitem.TabItem;
import app.common.AppHelper;
import app.common.DefaultCategoryLoader;
import app.common.DialogHelper;
import app.common.PrefsUtil;

import com.valvovo.pros.R;
import com.valvovo.pros.WebActivity;
import com.valvovo.pros.actvity.LoginAcitity;

import java.util.ArrayList;

public class MainActivity extends BaseActitity implements TabHost {

    @BindView(R.id.main_context_Lin)
    public FrameLayout mainContextLin;
    @BindView(R.id.main_view)
    public ImageView mainView;
    @BindView(R.id.main_home_ima)
    public ImageView mainHomeIma;
    @BindView(R.id.main_home_tv)
    public TextView mainHomeTv;

    @BindView(R.id.main_home_lin)
    public LinearLayout mainHomeLin;
    @BindView(R.id.main_shequ_ima)
    public ImageView mainShequIma;
    @BindView(R.id.main_shequ_tv)
    public TextView mainShequTv;
    @BindView(R.id.main_shequ_lin)
    public LinearLayout mainShequLin;
    @BindView(R.id.main_wode_ima)
    public ImageView mainWodeIma;
    @BindView(R.id.main_wode_tv)
    public TextView mainWodeTv;
    @BindView(R.id.main_wode_lin)
    public LinearLayout mainWodeLin;
    @BindView(R.id.main_menu_Lin)
    public LinearLayout mainMenuLin;

    public ArrayList<TabItem> tabItems;
    /**
     * Created with the activity, so it posts to the thread that built the activity, which is the
     * main thread; the delayed mainView hides are queued here.
     */
    public Handler handler = new Handler();

    public LazyFragment helper;
    /**
     * Sized by TabPresenter.TAB_COUNT; initTabs fills indices 0 to 2, and TabPresenter reads them
     * back through getTabIcons.
     */
    public ImageView[] tabIcons = new ImageView[TabPresenter.TAB_COUNT];
    public TextView[] tabLabels = new TextView[TabPresenter.TAB_COUNT];
    public TabPresenter tabController;
    /**
     * Set in onCreate and cleared in onDestroy, so it points at the most recently created
     * MainActivity while that one lives.
     */
    public static MainActivity instance;

    @Override
    public TextView[] getTabTexts() {
        return this.tabLabels;
    }

    @Override
    public FragmentManager getTabFragmentManager() {
        return this.getSupportFragmentManager();
    }

    @Override
    public ImageView[] getTabIcons() {
        return this.tabIcons;
    }

    /**
     * Called from the privacy dialog's callback to start the config check after the dialog is
     * done.
     */
    public static void runLoadConfig(MainActivity mainActivity){
        mainActivity.loadConfig();
    }
    public static Handler getHandler(MainActivity mainActivity){
        return mainActivity.handler;
    }
    private void loadConfig() {
        // The status "1" routes to WebActivity with the url. Any other status hides mainView after
        // 1000 ms. onDone hides it after 2000 ms, so the longer delay applies when only onDone
        // fires.
        AppHelper.checkVersionAndRoute(this, "ibox360", new ActionListener() {
            @Override
            public void onResult(String status, final String url) {
                if ("1".equals(status)) {
                    Intent intent = new Intent(MainActivity.this, WebActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                } else {
                    getHandler(MainActivity.this).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mainView.setVisibility(View.GONE);
                        }
                    }, 1000);
                }
            }

            @Override
            public void onDone() {
                getHandler(MainActivity.this).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mainView.setVisibility(View.GONE);
                    }
                }, 2000);
            }
        });
    }

    private void initTabs() {
        // The arrays must be filled before selectTab(0), because the presenter reaches the views
        // through getTabIcons and getTabTexts; the indices 0, 1 and 2 must match the tab indices
        // used in onViewClicked.
        tabIcons[0] = mainHomeIma;
        tabIcons[1] = mainShequIma;
        tabLabels[0] = mainHomeTv;
        tabLabels[1] = mainShequTv;
        tabIcons[2] = mainWodeIma;
        tabLabels[2] = mainWodeTv;

        tabController = new TabPresenter(this);
        tabController.selectTab(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelper.setStatusBarTransparent(this);
        setContentView(R.layout.activity_main);

        // Must run before initTabs, which copies the bound fields; without it the tab arrays would
        // hold nulls.
        ButterKnife.bind(this);

        instance = this;

        initTabs();
        // Defaults to false when the key is missing, so a fresh install takes the first branch.
        boolean privacyAgreed = PrefsUtil.getBoolean(MainActivity.this, "isfrist", false);
        if (!privacyAgreed) {
            DefaultCategoryLoader loader = DefaultCategoryLoader.getInstance();
            loader.insertDefaults(this);

            DialogHelper.showPrivacyDialog(this, new Callback() {
                @Override
                public void onDone() {
                    runLoadConfig(MainActivity.this);
                }
            });
        } else {
            loadConfig();
        }

    }

    @Override
    public Activity getActivity() {
        return MainActivity.this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every pending runnable, so a delayed hide cannot run against the views of a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
        // Cleared only if it still points here, so a newer MainActivity created before this one is
        // destroyed keeps its reference.
        if (instance == this) instance = null;
    }



    @OnClick({ R.id.main_home_lin, R.id.main_shequ_lin, R.id.main_wode_lin})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.main_home_lin:
                tabController.selectTab(0);
                mainHomeIma.startAnimation(AnimationUtils.loadAnimation(this, R.anim.gx_fd_anim));
                break;

            case R.id.main_shequ_lin:
                // Without a stored phone the tab stays unchanged and LoginAcitity opens instead.
                if (AppHelper.hasUserPhone(this)) {
                    tabController.selectTab(1);
                    mainShequIma.startAnimation(AnimationUtils.loadAnimation(this, R.anim.gx_fd_anim));
                } else {
                    startActivity(new Intent(this, LoginAcitity.class));
                }
                break;
            case R.id.main_wode_lin:
                tabController.selectTab(2);
                mainWodeIma.startAnimation(AnimationUtils.loadAnimation(this, R.anim.gx_fd_anim));
                break;
        }
    }
}
