/*
 * Shows HuoBiBean names as tags in a RecyclerView. The row at selectedPosition gets the selected
 * background and white text, and every other row gets grey. A row click passes name, position, id
 * and age to the OnItemClickListener, which decides whether to call setSelectedPosition. Each
 * change to the items or the selection calls notifyDataSetChanged, which redraws every row.
 */
package com.valvovo.pros.all;

import androidx.annotation.NonNull;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvovo.pros.R;
import com.valvovo.pros.bean.HuoBiBean;

import java.util.List;

public class BiaoQianAdapter extends RecyclerView.Adapter<BiaoQianAdapter.BiaoQianViewHolder> {

    /**
     * Stored by reference, so addItems and clearItems also change the list the caller passed in.
     */
    List<HuoBiBean> items;
    Activity context;
    /**
     * NO_POSITION matches no row, so nothing is highlighted until a position is set.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;
    OnItemClickListener listener;

    public BiaoQianAdapter(Activity context, List<HuoBiBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setItems(List<HuoBiBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because the constructor and setItems store whatever they
        // receive.
        return items.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public BiaoQianViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.biaoqian_item, parent, false);
        return new BiaoQianViewHolder(view);
    }

    public void addItems(List<HuoBiBean> nextItems) {
        items.addAll(nextItems);
        notifyDataSetChanged();

    }

    public List<HuoBiBean> getItems() {
        return items;
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BiaoQianViewHolder holder, final int position) {
        final HuoBiBean bean = items.get(position);
        // Both branches set background and colour because holders are reused; setting only one
        // would leave a stale highlight on a recycled row.
        if (position == getSelectedPosition()) {
            holder.biaoqianTitle.setBackgroundResource(R.drawable.home_zhichu_se);
            holder.biaoqianTitle.setTextColor(Color.parseColor("#FFFFFF"));
        }else{
            holder.biaoqianTitle.setBackgroundResource(R.drawable.home_zhichu);
            holder.biaoqianTitle.setTextColor(Color.parseColor("#8C8C8C"));
        }
        holder.biaoqianTitle.setText(bean.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener is called without a null check, so setOnItemClickListener must run
                // before any tap. position is the index at bind time, which stays current because
                // every change rebinds all rows.
                listener.onItemClick(bean.getName(),position,bean.getId(),bean.getAge());
            }
        });

    }


    /**
     * Looks up a drawable id by name in the app's own package and decodes it; an unknown name
     * makes getIdentifier return 0.
     */
    public Bitmap getDrawableByName(String drawablename) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        int resID = context.getResources().getIdentifier(drawablename, "drawable", appInfo.packageName);
        return BitmapFactory.decodeResource(context.getResources(), resID);
    }


    /**
     * 定义ViewHolder
     */
    public class BiaoQianViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.biaoqian_title)
        TextView biaoqianTitle;

        /**
         * Fills biaoqianTitle through the generated binding for this holder.
         */
        public BiaoQianViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the tapped row's name, index, id and age.
         */
        public void onItemClick(String name,int position,String postId,int age);
    }
}
