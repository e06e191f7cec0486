/*
 * Shows the notes stored for one calendar day in a two-column grid, with a date picker to choose
 * the day. Once the activity exists, it reads the stored user phone, trims the picker's framework
 * header and starts the picker on today's date. It then loads today's notes. Each date change, and
 * each String event posted to EventBus, reloads notes through refreshNotes for the date held in
 * dates[0]. Notes are sorted by age, highest first, and handed to the adapter, and tapping one
 * opens DetailsActivity with that note. Views are bound in onCreateView and unbound in
 * onDestroyView, while the EventBus registration lasts until onDestroy.
 */
package com.valvovo.pros.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.NoteDbHelper;
import app.common.PrefsUtil;
import app.core.tab.LazyFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valvovo.pros.R;
import com.valvovo.pros.all.DetailsActivity;
import com.valvovo.pros.bean.InforBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;

public class StarFragment extends LazyFragment{
	@BindView(R.id.datepicker)
	 public DatePicker datepicker;
	 public  static final String TAG = "StarFragment";
	 public ArrayList<InforBean> beans = new ArrayList<>();
	 public Unbinder unbinder;
	 public String	 userPhone;
	/**
	 * Only dates[0] is used; it holds the selected day as year/month/day, with a 1-based month and
	 * no zero padding.
	 */
	public String[] dates;
	public Intent intent;
	@BindView(R.id.start_recycle)
	public RecyclerView startRecycle;
	/**
	 * Created in setupRecyclerView; refreshNotes calls into it, so the first refresh must come
	 * after setup.
	 */
	public HomeAdapter adapter;
	public Activity activity;
	/**
	 * Left empty; all loading happens in onActivityCreated instead.
	 */
	@Override
	public void loadData() {

	}

	@Nullable
	@Override
	public View onCreateView(
			LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.star_layout, container, false);
		unbinder = ButterKnife.bind(this, view);

		return view;
	}


	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The first activity seen is kept and reused on later calls.
		if(activity==null){
			activity = getActivity();
		}
		// Paired with unregister in onDestroy; a rebuilt view finds the fragment still registered.
		if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
		userPhone = PrefsUtil.getString(activity,"user_pone","");
		// Must run after activity is set, because customizeDatePicker resolves ids through
		// activity.getResources().
		customizeDatePicker(datepicker);
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		// Calendar.MONTH is 0-based. The raw value goes to datepicker.init, which also expects
		// 0-based, while the string adds 1.
		int month = c.get(Calendar.MONTH);
		int day  = c.get(Calendar.DAY_OF_MONTH);
		dates=new String[]{
				year+"/"+(month+1)+"/"+day
		};
		datepicker.init(year,month, day, new DatePicker.OnDateChangedListener() {
			@Override
			public void onDateChanged(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
				dates[0]=(selectedYear+"/"+(selectedMonth+1)+"/"+selectedDay);
				refreshNotes(dates[0],"");
			}
		});
		// Setup comes before the first refresh so the adapter exists when refreshNotes uses it.
		setupRecyclerView();
		refreshNotes(dates[0],"");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	/**
	 * Any String posted to the default bus triggers a reload, whatever its content. MAIN mode
	 * delivers the event on the UI thread, where the adapter may be touched.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(String event) {
		refreshNotes(dates[0],"");
	}


	/**
	 * 初始化recycleview
	 */
	private void setupRecyclerView(){
		GridLayoutManager gridLayoutManager=new GridLayoutManager(activity,2);
		startRecycle.setLayoutManager(gridLayoutManager);
		startRecycle.setLayoutManager(gridLayoutManager);
		// Adds 30 pixels to the right of each cell only; see SpaceItemDecoration.
		startRecycle.addItemDecoration(new SpaceItemDecoration(30));
		adapter = new HomeAdapter(activity, beans);
		startRecycle.setAdapter(adapter);
		adapter.setOnItemClickListener(new HomeAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(InforBean infor) {
				intent = new Intent(activity,DetailsActivity.class);
				intent.putExtra("inforBean", infor);
				startActivity(intent);
			}
		});

	}

	/**
	 * userPhone is reread on every refresh, so a change of the stored user takes effect without
	 * recreating the fragment. The shown callers always pass "" as searchContent.
	 */
	private void refreshNotes(String date,String searchContent) {
		userPhone = PrefsUtil.getString(activity,"user_pone","");
		// beans is replaced by a new list here. The adapter sees it only through setInfors, not
		// through the list it was built with.
		beans =NoteDbHelper.queryNotes(NoteDbHelper.getDatabase(activity,true),date,userPhone,searchContent);
		Collections.sort(beans, new Comparator<InforBean>() {
			@Override
			public int compare(InforBean inforBean, InforBean other) {
				// Descending by age: for ages 3 and 7, compare(age 3, age 7) returns 7 - 3 = 4, so
				// the age-7 note comes first.
				return other.getAge()-inforBean.getAge();
			}
		});
		if (beans != null && !beans.isEmpty()) {
			adapter.setInfors(beans);
		} else {
			adapter.clearInfors();
		}
	}

	/**
	 * Looks up framework view ids by name at runtime and hides either the day-selector layout or
	 * the date header, depending on which one is the picker's first inner child. It returns early
	 * if the picker lacks the expected nesting.
	 */
	private void customizeDatePicker(DatePicker datePicker) {
		ViewGroup viewGroup = (ViewGroup) datePicker.getChildAt(0);
		if (viewGroup == null) {
			return;
		}

		View child = viewGroup.getChildAt(0);
		if (child == null) {
			return;
		}

		int dayPickerId = activity.getResources().getIdentifier("day_picker_selector_layout", "id",
				"android");
		// When the day-selector layout is found, it is hidden and three enclosing views are set to
		// wrap their content so the picker narrows to what remains.
		if (dayPickerId == child.getId()) {
			child.setVisibility(View.GONE);
			ViewGroup.LayoutParams lp = viewGroup.getLayoutParams();
			lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
			viewGroup.setLayoutParams(lp);
			ViewGroup viewGroupChild = (ViewGroup) viewGroup.getChildAt(1);
			ViewGroup.LayoutParams lpChild = viewGroupChild.getLayoutParams();
			lpChild.width = ViewGroup.LayoutParams.WRAP_CONTENT;
			viewGroupChild.setLayoutParams(lpChild);
			View viewGroupChild0 = viewGroupChild.getChildAt(0);
			ViewGroup.LayoutParams lpChild0 = viewGroupChild0.getLayoutParams();
			lpChild0.width = ViewGroup.LayoutParams.WRAP_CONTENT;
			viewGroupChild0.setLayoutParams(lpChild0);
		} else {
			int headerId = activity.getResources().getIdentifier("date_picker_header", "id",
					"android");
			if (headerId == child.getId()) {
				child.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Offsets only the right edge of each item; left, top and bottom get no space.
	 */
	public class SpaceItemDecoration extends RecyclerView.ItemDecoration{
		public int spacing;

		public SpaceItemDecoration(int spacing) {
			this.spacing = spacing;
		}
		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			outRect.right=spacing;
		}
	}
}
