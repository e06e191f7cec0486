// Stand-in for the Tiny image compression library (com.zxy.tiny), which no package registry serves.
// Written from this app's callers only; it has just the members the app calls:
//   Tiny.getInstance().source(path).asFile().withOptions(new Tiny.FileCompressOptions()).compress(callback)
package com.zxy.tiny;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shrinks a picture file: decodes it so that its longer side is at most maxSide pixels and writes
 * it as a new JPEG file in java.io.tmpdir (the app's cache dir on Android). The callback runs
 * synchronously on the caller's thread.
 */
public class Tiny {
    private static final Tiny INSTANCE = new Tiny();

    private Tiny() {
    }

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public Source source(String path) {
        return new Source(path);
    }

    /** Options of a file compression. */
    public static class FileCompressOptions {
        public int maxSide = 1280;
        public int quality = 75;
    }

    public static class Source {
        private final String path;

        Source(String path) {
            this.path = path;
        }

        public FileCompressor asFile() {
            return new FileCompressor(path);
        }
    }

    public static class FileCompressor {
        private final String path;
        private FileCompressOptions options = new FileCompressOptions();

        FileCompressor(String path) {
            this.path = path;
        }

        public FileCompressor withOptions(FileCompressOptions options) {
            this.options = options;
            return this;
        }

        public void compress(FileCallback cb) {
            String outPath = null;
            try {
                outPath = compressToFile();
            } catch (IOException | RuntimeException e) {
                outPath = null;
            }
            if (cb != null) {
                cb.callback(outPath != null, outPath);
            }
        }

        /** Returns the path of the new JPEG file, or null if the picture can't be read or written. */
        private String compressToFile() throws IOException {
            if (path == null) {
                return null;
            }
            File in = new File(path);
            if (!in.isFile() || !in.canRead()) {
                return null;
            }

            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return null;
            }
            int longer = Math.max(bounds.outWidth, bounds.outHeight);
            int sample = 1;
            while (longer / sample > options.maxSide) {
                sample *= 2;
            }
            BitmapFactory.Options decode = new BitmapFactory.Options();
            decode.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, decode);
            if (bitmap == null) {
                return null;
            }
            File out = File.createTempFile("tiny", ".jpg");
            boolean written = false;
            try (OutputStream os = new FileOutputStream(out)) {
                written = bitmap.compress(Bitmap.CompressFormat.JPEG, options.quality, os);
            } finally {
                bitmap.recycle();
                if (!written) {
                    out.delete();
                }
            }
            return written ? out.getAbsolutePath() : null;
        }
    }
}
