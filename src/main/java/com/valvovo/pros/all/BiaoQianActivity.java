/*
 * Lets the user pick one tag from a four-column grid of HuoBiBean rows. The rows come from
 * CategoryDbHelper for the phone number at "user_pone" and are sorted by age, largest first. The
 * chosen row's name, id, age and position are kept in fields. Closing or pressing back returns the
 * name and position under "name" and "postionX" with RESULT_OK. Add and edit open
 * JIlianRiFaBuActivity, and any String event on EventBus reloads the list.
 */
package com.valvovo.pros.all;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.common.CategoryDbHelper;
import app.common.PrefsUtil;

import com.valvovo.pros.R;
import com.valvovo.pros.actvity.main.BaseActitity;
import com.valvovo.pros.bean.HuoBiBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.greenrobot.eventbus.ThreadMode;

public class BiaoQianActivity extends BaseActitity {


    @BindView(R.id.biaoqian_cloeIma)
    ImageView biaoqianCloeIma;
    @BindView(R.id.biaoqian_recyview)
    RecyclerView biaoqianRecyview;
    @BindView(R.id.biaoqian_bianji)
    TextView biaoqianBianji;
    @BindView(R.id.xinzeng)
    RelativeLayout xinzeng;
    /**
     * Created in onCreate with the initial empty list; loadData hands it each fresh query result
     * through setItems.
     */
    BiaoQianAdapter adapter;
    /**
     * Index in the sorted list of the highlighted row, and the value returned under "postionX".
     */
    private int position;
    ArrayList<HuoBiBean> items;
    /**
     * Selection values copied from the row at position. An empty name means no selection, and the
     * edit button then does nothing.
     */
    private String name, postId;
    private int age;
    {
        items = new ArrayList<>();
        name = "";
        postId = "";
        age = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);        }
        setContentView(R.layout.activity_biao_qian);
        ButterKnife.bind(this);
        // Registered here for String events and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // The caller's position under "postionX" defaults to 0. loadData indexes the sorted list
        // with it; a position the list no longer has falls back to the first row.
        position = getIntent().getIntExtra("postionX", 0);
        // Must be read before loadData, which queries by this phone number.
        userPhone = PrefsUtil.getString(this, "user_pone", "");
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        biaoqianRecyview.setLayoutManager(layoutManager);
        // Each item gets 30 above and 30 below, so the gap between two grid rows is 60; no
        // horizontal spacing is added.
        biaoqianRecyview.addItemDecoration(new SpacingDecoration(30));
        adapter = new BiaoQianAdapter(this, items);
        biaoqianRecyview.setAdapter(adapter);
        loadData();
        // A tap only updates the fields and the highlight; nothing is returned until the screen
        // closes.
        adapter.setOnItemClickListener(new BiaoQianAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String itemName, int itemPosition, String itemPostId, int itemAge) {
                name = itemName;
                postId = itemPostId;
                age = itemAge;
                position = itemPosition;
                adapter.setSelectedPosition(itemPosition);

            }
        });
    }

    private void loadData() {
        //查询数据库
        items = CategoryDbHelper.queryAll(CategoryDbHelper.getDatabase(this, true), userPhone);
        // The sort happens before position is applied, so position always indexes the age-ordered
        // list.
        Collections.sort(items, new Comparator<HuoBiBean>() {
            @Override
            public int compare(HuoBiBean o1, HuoBiBean o2) {
                // Subtraction puts the larger age first: for ages 5 and 2, compare gives 2 - 5 =
                // -3, so the row with 5 comes first.
                return o2.getAge() - o1.getAge();
            }
        });
        // The selection fields are refreshed from the row at position, so a reload keeps them in
        // step with the list. A position past the end (its row deleted) falls back to 0; an empty
        // list leaves no selection.
        if (position >= items.size()) position = 0;
        name = items.isEmpty() ? "" : items.get(position).getName();
        postId = items.isEmpty() ? "" : items.get(position).getId();
        age = items.isEmpty() ? 0 : items.get(position).getAge();
        adapter.setItems(items);
        adapter.setSelectedPosition(position);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops deliveries to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Read in onCreate before the first loadData.
     */
    private String userPhone;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled; auto-repeats are ignored. It returns the same
        // extras as the close button, with result code RESULT_OK.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event
                .getRepeatCount() == 0) {
            Intent intent = getIntent();
            intent.putExtra("name", name);
            intent.putExtra("postionX", position);
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @OnClick({R.id.biaoqian_cloeIma, R.id.xinzeng, R.id.biaoqian_bianji})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Returns the same result as the back key.
            case R.id.biaoqian_cloeIma:
                Intent intent = getIntent();
                intent.putExtra("name", name);
                intent.putExtra("postionX", position);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.xinzeng:
                // No result is awaited; this list refreshes only through onEventMainThread when a
                // String event is posted.
                startActivity(new Intent(this, JIlianRiFaBuActivity.class).putExtra("type", "添加"));
                break;
            case R.id.biaoqian_bianji:
                // Editing needs a selected row; an empty name skips it.
                if (!"".equals(name)) {
                    Intent editIntent = new Intent(this, JIlianRiFaBuActivity.class);
                    editIntent.putExtra("type", "修改");
                    editIntent.putExtra("postId", postId);
                    editIntent.putExtra("title", name);
                    editIntent.putExtra("age", age);
                    startActivity(editIntent);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String id) {
        // The event's value is unused, so any posted String, including "ziliao", triggers a
        // reload.
        loadData();
    }

    /**
     * Adds only vertical space around each grid item.
     */
    public class SpacingDecoration extends RecyclerView.ItemDecoration {

        private int spacing;

        public SpacingDecoration(int spacing){
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Left and right stay 0; only top and bottom get the spacing.
            outRect.top = outRect.bottom = spacing;
        }
    }
}
