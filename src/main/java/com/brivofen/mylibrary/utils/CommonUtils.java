/*
 * Two static helpers. One renders a drawable into a new ARGB bitmap of the requested size; the
 * other inserts a bitmap into the device image store and shows a toast with the outcome.
 */
package com.brivofen.mylibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.widget.Toast;

/**
 * Picture helpers: a drawable drawn into a bitmap, and a bitmap saved to the gallery.
 */
public class CommonUtils {

    /**
     * The drawable drawn at the given size; null when there is no drawable (nothing loaded yet).
     */
    public static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        if (drawable == null || width <= 0 || height <= 0) {
            return null;
        }
        // ARGB_8888 takes four bytes per pixel, so a 100x100 bitmap needs 40,000 bytes.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The drawable keeps these bounds after the call.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Adds the picture to the gallery and tells the user whether it worked.
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        String uri = null;
        if (context != null && bitmap != null) {
            // insertImage returns the new entry's URI string, or null when inserting fails; the
            // title is IMG_ followed by the current millis.
            uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                    "IMG_" + System.currentTimeMillis(), null);
        }
        // With no context nothing is shown, and a null bitmap is reported as a failure.
        if (context != null) {
            Toast.makeText(context, uri != null ? "图片已保存到相册" : "图片保存失败", Toast.LENGTH_SHORT).show();
        }
    }
}
