/*
 * Seeds the category table with a fixed list of 25 names through CategoryDbHelper, numbering them
 * from a counter kept in preferences. getInstance hands out one lazily created loader.
 */
package app.common;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * 加载数据库预制数据
 */
public class DefaultCategoryLoader {
    public String[] categoryNames = {"默认", "学习", "娱乐", "人文", "天文", "地理",
            "亲子", "伦理", "文学", "事物", "宠物", "百家",
            "节气", "生物", "数学", "电影", "歌词", "名人",
            "科学", "电器", "花草", "动物", "休闲", "旅游",
            "购物"};
    public static DefaultCategoryLoader instance;

    public static DefaultCategoryLoader getInstance() {
        synchronized (DefaultCategoryLoader.class) {
            if (instance == null) {
                instance = new DefaultCategoryLoader();
            }
        }
        return instance;
    }

    public void insertDefaults(Context context) {
        for (int i = 0; i < categoryNames.length; i++) {
            // The tabagen counter is read, incremented and written back on each pass. With a
            // stored 0 the names get 1 through 25 and the counter ends at 25, so a second run
            // continues from 26.
            int startSort = PrefsUtil.getInt(context, "tabagen", 0);
            int sort = startSort + 1;
            String categoryId = String.valueOf(System.currentTimeMillis()) + i;
            // A new handle is needed on every pass because insert closes the one it receives.
            SQLiteDatabase db = CategoryDbHelper.getDatabase(context, false);
            CategoryDbHelper.insert(db, categoryId, categoryNames[i], sort);
            PrefsUtil.setInt(context, "tabagen", sort);
        }
    }
}
