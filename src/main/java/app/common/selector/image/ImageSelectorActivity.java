/*
 * Reads image paths from MediaStore once, in onCreate, into images, which the inner adapter draws
 * as a grid of square cells. A tick updates two things together: the Image.selected flag used for
 * drawing, and selectedImages, which keeps tick order for the result. maxCount is fixed at
 * creation from the intent extras, and the title shows the ticked count against it after every
 * change.
 */
package app.common.selector.image;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.common.AppHelper;
import app.common.ToastUtil;

import com.bumptech.glide.Glide;
import com.valvovo.pros.R;
import com.valvovo.pros.utils.imageselector.entry.Image;

import java.util.ArrayList;

/**
 * Grid of the device's pictures, newest first. A tap ticks or unticks one (at most maxCount, 1
 * when single); 确定 returns RESULT_OK with the ticked paths in tick order under "select_result";
 * 返回 returns RESULT_CANCELED.
 */
public class ImageSelectorActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    public static final String EXTRA_SINGLE = "is_single";
    public static final String EXTRA_MAX_COUNT = "max_count";
    public static final String SELECT_RESULT = "select_result";
    /**
     * Used only to size cells: each cell's height is the screen width divided by this. The grid's
     * own column count comes from the layout.
     */
    public static final int COLUMNS = 3;

    /**
     * Every image found, newest first; list positions match grid positions.
     */
    public ArrayList<Image> images = new ArrayList<>();
    /**
     * The ticked subset, in the order ticked. It holds the same objects as images.
     */
    public ArrayList<Image> selectedImages = new ArrayList<>();
    public int maxCount;
    public GridView grid;
    public TextView title;
    public ImageAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_selector_activity);
        boolean isSingle = getIntent().getBooleanExtra(EXTRA_SINGLE, false);
        // Single mode forces 1. Otherwise a missing extra defaults to 1, and 0 or a negative value
        // is raised to 1; for example, max_count -3 becomes 1.
        maxCount = isSingle ? 1 : Math.max(1, getIntent().getIntExtra(EXTRA_MAX_COUNT, 1));

        title = findViewById(R.id.image_selector_title);
        grid = findViewById(R.id.image_selector_grid);
        // Shown instead of the grid when no pictures were found or the query failed.
        grid.setEmptyView(findViewById(R.id.image_selector_empty));
        findViewById(R.id.image_selector_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        Button confirm = findViewById(R.id.image_selector_confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Paths are copied in selectedImages order, so the result lists them in tick
                // order. With nothing ticked, an empty list still comes back with RESULT_OK.
                ArrayList<String> paths = new ArrayList<>();
                for (Image image : selectedImages) {
                    paths.add(image.path);
                }
                Intent data = new Intent();
                data.putStringArrayListExtra(SELECT_RESULT, paths);
                setResult(RESULT_OK, data);
                finish();
            }
        });

        // Runs before the adapter is attached, so the first layout already sees the full list.
        loadImages();
        adapter = new ImageAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);
        updateTitle();
    }

    private void loadImages() {
        Cursor cursor = null;
        try {
            // Only the DATA column (the file path) is read; sorting by DATE_ADDED DESC puts the
            // newest first.
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            // A null cursor leaves images empty, and the empty view shows.
            if (cursor == null) {
                return;
            }
            int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            while (cursor.moveToNext()) {
                // A missing column gives null paths, which are skipped just like empty ones.
                String path = column < 0 ? null : cursor.getString(column);
                if (path != null && !path.isEmpty()) {
                    images.add(new Image(path));
                }
            }
        } catch (SecurityException e) {
            // A query refused for lack of permission ends with a toast and an empty grid.
            ToastUtil.showShort(this, "没有读取图片的权限");
        } finally {
            // The cursor is closed on every exit path, including the early return above.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Image image = images.get(position);
        // Unticking is always allowed, even at the limit.
        if (image.selected) {
            image.selected = false;
            selectedImages.remove(image);
        } else if (selectedImages.size() >= maxCount) {
            ToastUtil.showShort(this, "最多只能选择" + maxCount + "张图片");
            return;
        } else {
            image.selected = true;
            selectedImages.add(image);
        }
        // Redraws every visible cell, so each checkbox and alpha follows its flag.
        adapter.notifyDataSetChanged();
        updateTitle();
    }

    private void updateTitle() {
        title.setText("选择图片(" + selectedImages.size() + "/" + maxCount + ")");
    }

    public class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Image getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.image_selector_item, parent, false);
                // The height is set only when a view is inflated, and recycled views keep it. On a
                // 1080px-wide screen each cell is 1080 / 3 = 360px tall.
                int size = AppHelper.getScreenWidth(ImageSelectorActivity.this) / COLUMNS;
                convertView.findViewById(R.id.image_selector_item_ima).getLayoutParams().height = size;
            }
            ImageView imageView = convertView.findViewById(R.id.image_selector_item_ima);
            CheckBox check = convertView.findViewById(R.id.image_selector_item_check);
            Image image = images.get(position);
            Glide.with(ImageSelectorActivity.this).load(image.path).centerCrop().into(imageView);
            // The checkbox and alpha are reset on every bind, because convertView may still show
            // another position's state.
            check.setChecked(image.selected);
            imageView.setAlpha(image.selected ? 0.6f : 1f);
            return convertView;
        }
    }
}
