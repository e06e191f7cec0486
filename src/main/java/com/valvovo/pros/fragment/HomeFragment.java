/*
 * Home screen fragment that lists the current user's notes in a two-column grid and offers search,
 * sort and add actions. onActivityCreated resolves the activity, registers with EventBus, builds
 * the RecyclerView and adapter, and then loads notes. This order matters because loading hands its
 * results to the adapter. loadInfors reads the saved user phone, queries NoteDbHelper and sorts by
 * age, newest-first. Any String event on the bus reloads the list the same way, and a returned
 * search term reloads it filtered. The sort popup calls back onResult, which queries again and
 * orders by age in the chosen direction.
 */
package com.valvovo.pros.fragment;

import androidx.annotation.Nullable;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.core.tab.LazyFragment;
import app.common.NoteDbHelper;
import app.common.PrefsUtil;
import app.common.ResultCallback;
import app.common.AppHelper;

import com.valvovo.pros.R;
import com.valvovo.pros.actvity.LoginAcitity;
import com.valvovo.pros.all.DetailsActivity;
import com.valvovo.pros.all.JiZhangActivity;
import com.valvovo.pros.all.SouSuoActivity;
import com.valvovo.pros.bean.InforBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends LazyFragment implements ResultCallback {

    public static final String TAG = "HomeFragment";
    @BindView(R.id.home_recyview)
    public RecyclerView homeRecyview;
    @BindView(R.id.xinzeng)
    public RelativeLayout xinzeng;
    @BindView(R.id.home_sousu)
    public ImageView homeSousu;
    @BindView(R.id.home_paixu)
    public ImageView homePaixu;

    public HomeAdapter adapter;
    public Activity activity;
    public ArrayList<InforBean> inforList = new ArrayList<>();
    public Unbinder unbinder;
    public Intent intent;
    public String userPhone;

    /**
     * Puts spacing pixels only to the right of each item, with no top, bottom or left gap.
     */
    public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        public SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.right = spacing;
        }
    }

    private void initRecyclerView() {
        // Two columns, so items fill left to right and then wrap to the next row.
        GridLayoutManager manager = new GridLayoutManager(activity, 2);
        homeRecyview.setLayoutManager(manager);
        homeRecyview.addItemDecoration(new SpacingItemDecoration(30));
        adapter = new HomeAdapter(activity, inforList);
        homeRecyview.setAdapter(adapter);
        // Tapping a card opens the details screen with the whole record, which works because
        // InforBean is Serializable.
        adapter.setOnItemClickListener(new HomeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(InforBean inforBean) {
                intent = new Intent(activity, DetailsActivity.class);
                intent.putExtra("inforBean", inforBean);
                startActivity(intent);
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.home_layout, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps an activity that was already set and only falls back to getActivity when none is
        // set.
        if (activity == null) activity = this.getActivity();
        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // recreated view from failing here.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        initRecyclerView();
        // Empty mark and search text request the full list for the saved user.
        loadInfors("", "");
    }

    @OnClick({R.id.home_sousu, R.id.home_paixu, R.id.xinzeng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_sousu:
                intent = new Intent(activity, SouSuoActivity.class);
                // Request code 2002 must match the check in onActivityResult for the search term
                // to come back.
                startActivityForResult(intent, 2002);
                break;
            case R.id.home_paixu:
                // Passes this fragment as the ResultCallback, so the chosen order arrives in
                // onResult.
                AppHelper.showSortPopup(activity,this);
                break;
            case R.id.xinzeng:
                // Adding a note needs a logged-in phone; otherwise the login screen opens instead.
                if (AppHelper.hasUserPhone(activity)) {
                    startActivity(new Intent(activity, JiZhangActivity.class));
                } else {
                    startActivity(new Intent(activity, LoginAcitity.class));
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result of the search screen
        if (requestCode == 2002 && resultCode == 1002) {
            // This branch relies on the search screen returning an Intent that carries a "result"
            // extra.
            String result = data.getStringExtra("result");
            loadInfors("sousu", result);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, which stay null until onCreateView binds a new view.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onActivityCreated, so events stop once the fragment is
        // destroyed rather than when only its view goes.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any posted String triggers a full reload, for example the "denglu" event LoginFragment posts
     * after a successful login. MAIN delivery keeps the adapter updates on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String message) {
        loadInfors("", "");
    }

    private void loadInfors(String mark, String searchContent) {
        // "user_pone" is the same key LoginFragment writes on login, and an empty default stands
        // for no logged-in user.
        userPhone = PrefsUtil.getString(activity, "user_pone", "");
        inforList = NoteDbHelper.queryNotes(NoteDbHelper.getDatabase(activity, true), mark, userPhone, searchContent);
        // Larger age comes first, for example ages 2, 9 and 5 display as 9, 5, 2.
        Collections.sort(inforList, new Comparator<InforBean>() {
            @Override
            public int compare(InforBean o1, InforBean o2) {
                return o2.getAge() - o1.getAge();
            }
        });


        // When no rows come back, the adapter empties the list it already holds, so stale cards
        // disappear.
        if (inforList != null && !inforList.isEmpty()) {
            adapter.setInfors(inforList);
        } else {
            adapter.clearInfors();
        }
    }

    @Override
    public void onResult(String result) {
        // The sort popup's choice is applied to the unfiltered list, since empty mark and search
        // text are passed.
        loadInforsWithOrder("", "", result);
    }

    private void loadInforsWithOrder(String mark, String searchContent, String result) {
        // Uses the userPhone cached by the last loadInfors call instead of rereading preferences.
        inforList = NoteDbHelper.queryNotes(NoteDbHelper.getDatabase(activity, true), mark, userPhone, searchContent);
        // "shunxu" gives descending age. Any other value, null included, gives ascending, so ages
        // 2 and 9 show as 2, 9.
        if ("shunxu".equals(result)) {
            Collections.sort(inforList, new Comparator<InforBean>() {
                @Override
                public int compare(InforBean o1, InforBean o2) {
                    return o2.getAge() - o1.getAge();
                }
            });
        } else {
            Collections.sort(inforList, new Comparator<InforBean>() {
                @Override
                public int compare(InforBean o1, InforBean o2) {
                    return o1.getAge() - o2.getAge();
                }
            });
        }
        if (inforList != null && !inforList.isEmpty()) {
            adapter.setInfors(inforList);
        } else {
            adapter.clearInfors();
        }
    }

}
