/*
 * Captures a view as a bitmap and writes bitmaps to PNG preview files. loadBitmapFromView draws
 * the view at its current laid-out size. saveToInternalStorage gives each call a file of its own
 * in the private "previews" folder.
 */
package com.sydero.astromusicplus.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    public static Bitmap loadBitmapFromView(View view) {
        // createBitmap throws when the width or height is 0, so the view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Writes the bitmap as a PNG file of its own in the app's private folder "previews" and
     * returns that file's path.
     */
    public static String saveToInternalStorage(Bitmap bitmap, Context context) {
        try {
            // createTempFile puts a unique part between "melody" and ".png", so one save never
            // replaces another's preview.
            File file = File.createTempFile("melody", ".png", context.getDir("previews", Context.MODE_PRIVATE));
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
