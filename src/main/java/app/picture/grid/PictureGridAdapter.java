/*
 * Backs a grid of chosen picture paths plus a trailing add tile, loading each picture with Glide
 * and letting the user remove entries. The list passed in is used and changed directly by the add
 * and clear methods and by each cell's delete icon. Each change calls notifyDataSetChanged, and a
 * delete also notifies the optional OnListChangedListener.
 */
package app.picture.grid;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import app.common.AppHelper;

import com.valvovo.pros.R;

import java.util.ArrayList;

/**
 * 图片选择Adapter
 */
public class PictureGridAdapter extends BaseAdapter {
    public Activity activity;
    public ArrayList<String> pictures;
    public LayoutInflater inflater;
    public OnListChangedListener listener;

    public PictureGridAdapter(ArrayList<String> paths, Activity activity) {
        this.pictures = paths;
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    public ArrayList<String> getPictures() {
        return pictures;
    }

    /**
     * Adds one cell for the add tile while fewer than 3 pictures exist. For example, 2 pictures
     * give 3 cells, 3 pictures give 3 cells with no add tile, and 5 give 5. A null list gives a
     * single cell.
     */
    @Override
    public int getCount() {
        int count = 1;
        if (this.pictures != null) {
            count = pictures.size() + 1;
        }
        // 超过3个时不再显示添加按钮
        if (count > 3) {
            return pictures.size();
        }
        return count;
    }

    /**
     * Valid only for picture positions; the add tile's position lies past the end of the list and
     * would throw.
     */
    @Override
    public String getItem(int position) {
        return pictures.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on every call instead of reusing convertView, so each cell starts
        // with fresh listeners and visibility.
        convertView = inflater.inflate(R.layout.pic_item_layout, parent, false);
        ImageView imageView = convertView.findViewById(R.id.pic_Ima);
        ImageView removePictureView = convertView.findViewById(R.id.pic_deleteIma);
        int screenWidth = AppHelper.getScreenWidth(activity);
        int px = AppHelper.dpToPx(activity, 50.0f);
        // Screen width minus the 50 dp value from AppHelper.dpToPx, split five ways. With a 1080
        // px screen and a px of 150, each square cell is (1080 - 150) / 5 = 186 px.
        int itemWidth = (screenWidth - px) / 5;
        imageView.getLayoutParams().width = itemWidth;
        imageView.getLayoutParams().height = itemWidth;
        // Positions past the list are the add tile, which shows the placeholder image with the
        // delete icon hidden.
        if (position < pictures.size()) {
            String path = pictures.get(position);
            Glide.with(activity)
                    .load(path)
                    .into(imageView);
        } else {
            removePictureView.setVisibility(View.GONE);
            imageView.setImageResource(R.drawable.sjp);
        }
        removePictureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the position captured at bind time; the redraw then rebinds every
                // cell, so later pictures shift down by one.
                pictures.remove(position);
                notifyDataSetChanged();
                if (listener != null) listener.onListChanged();
            }
        });
        return convertView;
    }

    public void addPicture(String pictureUrl) {
        pictures.add(pictureUrl);
        notifyDataSetChanged();
    }

    /**
     * Appends without checking the count; past 3 pictures the add tile simply stops showing.
     */
    public void addPictures(ArrayList<String> paths) {
        pictures.addAll(paths);
        notifyDataSetChanged();
    }

    public void clearPictures() {
        pictures.clear();
        notifyDataSetChanged();
    }

    public void setListener(OnListChangedListener listener) {
        this.listener = listener;
    }

    public interface OnListChangedListener {
        void onListChanged();
    }
}
