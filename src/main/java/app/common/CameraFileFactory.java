package app.common;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Makes the file a camera picture is written to.
 */
public class CameraFileFactory {

    /**
     * A new empty "IMG_<timestamp>.jpg" in the app's external Pictures directory (the folder the
     * FileProvider paths share).
     */
    public File createImageFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        File file = new File(dir, "IMG_" + stamp + ".jpg");
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, "IMG_" + stamp + "_" + i + ".jpg");
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
