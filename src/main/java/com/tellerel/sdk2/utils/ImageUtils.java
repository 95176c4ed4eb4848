/*
 * Downloads an image on a new thread for each call, decodes it to a Bitmap, and hands it to the
 * view on the activity's UI thread. A null or empty url returns at once without starting a thread.
 */
package com.tellerel.sdk2.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.tellerel.sdk2.utils.log.LogU;

import java.io.InputStream;
import java.net.URL;

/**
 * 在后台线程下载图片，在主线程显示
 */
public class ImageUtils {
    public static void loadImage(final Activity activity, final String url, final ImageView view) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = new URL(url).openStream();
                    // decodeStream returns null for data it cannot decode. In that case the
                    // UI-thread step does nothing and the view keeps its current image.
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    // ImageView may only be touched on the UI thread, so the bitmap is posted
                    // there instead of being set from the download thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (bitmap != null) {
                                view.setImageBitmap(bitmap);
                            }
                        }
                    });
                } catch (Exception e) {
                    // Network and decode errors are only logged under the ImageUtils tag, and the
                    // caller gets no notice of them.
                    LogU.getInstance("ImageUtils").e("loadImage: " + e.getMessage());
                }
            }
        }).start();
    }
}
