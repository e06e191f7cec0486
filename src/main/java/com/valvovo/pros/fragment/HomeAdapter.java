/*
 * Shows a list of InforBean notes as cards in a RecyclerView. onCreateViewHolder inflates
 * home_item, and BiaoQianViewHolder binds its views. onBindViewHolder fills in the title,
 * category, content and data text, picks a background and wires the click callback. The adapter
 * shares its list with the caller: the constructor and setInfors keep the given list, and
 * addInfors and clearInfors change that same list in place before refreshing the view.
 */
package com.valvovo.pros.fragment;

import androidx.annotation.NonNull;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvovo.pros.R;
import com.valvovo.pros.bean.InforBean;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.BiaoQianViewHolder> {

    public OnItemClickListener listener;
    public Activity activity;
    public List<InforBean> infors;
    /**
     * Backgrounds cycle by position, for example position 5 gives 5 % 4 = 1 and uses the second
     * shape.
     */
    public int[] backgroundIds = new int[]{
            R.drawable.btn_timuse1_shape,
            R.drawable.btn_timuse2_shape,
            R.drawable.btn_timuse3_shape,
            R.drawable.btn_timuse4_shape
    };


    public HomeAdapter(Activity activity, ArrayList<InforBean> info) {
        this.activity = activity;
        // The caller's list is stored, not copied, so later changes to it through this adapter are
        // seen by the caller.
        this.infors = info;
    }

    public void setInfors(List<InforBean> infors) {
        this.infors = infors;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the held list, so infors must be non-null before the view
        // asks for items.
        return infors.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public BiaoQianViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.home_item, parent, false);
        return new BiaoQianViewHolder(view);
    }

    public void addInfors(List<InforBean> infors) {
        // The items are appended to whichever list the adapter currently holds, which may be a
        // list owned by the caller.
        this.infors.addAll(infors);
        notifyDataSetChanged();
    }

    public List<InforBean> getInfors() {
        return infors;
    }

    public void clearInfors() {
        // This empties the list last passed in, in place, so any other holder of that list sees it
        // empty too.
        infors.clear();
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(InforBean inforBean);
    }

    @Override
    public void onBindViewHolder(@NonNull BiaoQianViewHolder holder, int position) {
        // The bean is captured as final so the click handler reports the item that was bound at
        // this position.
        final InforBean bean = infors.get(position);
        holder.homeName.setText(bean.getTitle());
        holder.homeBiaoti.setText(bean.getFenlei());
        holder.homeCon.setText(bean.getContext());
        holder.homeTime.setText(bean.getData());
        holder.linBg.setBackgroundResource(backgroundIds[position % 4]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called directly, so setOnItemClickListener must run before cards
                // can be tapped, as HomeFragment does right after setAdapter.
                listener.onItemClick(bean);
            }
        });
    }

    public class BiaoQianViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_name)
        public TextView homeName;
        @BindView(R.id.home_con)
        public TextView homeCon;
        @BindView(R.id.home_biaoti)
        public TextView homeBiaoti;
        @BindView(R.id.home_time)
        public TextView homeTime;
        @BindView(R.id.lin_bg)
        public LinearLayout linBg;

        public BiaoQianViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife looks up HomeAdapter$BiaoQianViewHolder_ViewBinding to fill the
            // annotated fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

}
