/*
 * Shows HuoBiBean items in a RecyclerView, each row displaying the bean's name, and reports taps
 * through a single OnItemActionListener. A tap on the row's delete view sends action 删除, and a tap
 * anywhere else on the row sends 修改, both with the bean's id, name and age. setItems swaps the
 * whole list and redraws every row.
 */
package app.huobi.list;

import androidx.annotation.NonNull;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvovo.pros.R;
import com.valvovo.pros.bean.HuoBiBean;

import java.util.List;

public class HuoBiAdapter extends RecyclerView.Adapter<HuoBiAdapter.HuoBiViewHolder>{


    public Activity activity;
    public List<HuoBiBean> items;
    /**
     * Must be set before any row is tapped, because the click handlers call it without a null
     * check.
     */
    public OnItemActionListener listener;

    public HuoBiAdapter(Activity activity, List<HuoBiBean> items) {
        this.activity = activity;
        this.items = items;
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }


    @NonNull
    @Override
    public HuoBiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.huobi_item, parent, false);
        return new HuoBiViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull HuoBiViewHolder holder, int position) {
        // The bean is captured final, so each handler reports the item bound here; rebinding the
        // holder later installs new handlers for the new item.
        final HuoBiBean bean = items.get(position);
        holder.nameView.setText(bean.getName());
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemAction(bean.getId(), "删除",bean.getName(),bean.getAge());
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemAction(bean.getId(), "修改",bean.getName(),bean.getAge());
            }
        });
    }

    /**
     * Keeps the given list reference rather than a copy, and notifyDataSetChanged rebinds all rows
     * because no finer change is reported.
     */
    public void setItems(List<HuoBiBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }



    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the three row views, looked up once per inflated row.
     */
    public class HuoBiViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public TextView nameView;
        public TextView deleteView;

        public HuoBiViewHolder(@NonNull View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.start_time);
            nameView = itemView.findViewById(R.id.start_name);
            deleteView = itemView.findViewById(R.id.start_delect);
        }
    }


    /**
     * key is the bean id, and age carries the bean's age value, which DefaultCategoryLoader fills
     * with a sort number.
     */
    public interface OnItemActionListener {
        void onItemAction(String key, String action, String name, int age);
    }
}
