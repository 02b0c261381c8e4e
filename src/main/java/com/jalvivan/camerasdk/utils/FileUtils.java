/*
 * Creates uniquely named image files in the app's pictures folder, decodes images at reduced size,
 * and saves bitmaps with toasts reporting the outcome. createTmpFile and saveBitmap both go
 * through createFile.
 */
package com.jalvivan.camerasdk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.jalvivan.photoshopgrail.R;
import com.jalvivan.photoshopgrail.utils.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /** A new, uniquely named .jpg file in the app's pictures folder. */
    public static File createTmpFile(Context context) {
        return createFile(context, ".jpg");
    }

    private static File createFile(Context context, String suffix) {
        // getExternalFilesDir can return null when shared storage is unavailable. In that case a
        // Pictures folder under internal storage is used instead.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "Pictures");
        }
        // The return value is ignored: false only means the folder was not created, possibly
        // because it already exists. Any real failure shows up in createTempFile.
        dir.mkdirs();
        try {
            // createTempFile adds characters between the prefix and the suffix and never reuses an
            // existing name, so two calls within the same millisecond still get different files.
            // The file exists empty once this returns.
            return File.createTempFile("IMG_" + System.currentTimeMillis() + "_", suffix, dir);
        } catch (IOException e) {
            // The IOException is wrapped unchecked, so callers need no try block, but a failure
            // here ends the current action with an exception.
            throw new IllegalStateException(e);
        }
    }

    /** Decodes the picture at path, halved until its longer side is at most maxSide; null if undecodable. */
    public static Bitmap decodeBitmap(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, so no pixels are allocated.
        options.inJustDecodeBounds = true;
        decode(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        // inSampleSize doubles until the longer side fits. For 4000x3000 with maxSide 1280, 4000
        // and 2000 are too large and 1000 fits, so 4 is chosen and the decode comes out at about
        // 1000x750. When side is not above maxSide, the loop never runs.
        while (side / options.inSampleSize > maxSide) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return decode(path, options);
    }

    /**
     * A missing or unreadable file gives null here, and decodeStream itself returns null for data
     * it cannot decode.
     */
    private static Bitmap decode(String path, BitmapFactory.Options options) {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    /** Writes the bitmap to a new .jpg or .png file in the pictures folder and toasts its path. */
    public static void saveBitmap(Context context, Bitmap bitmap, Bitmap.CompressFormat format) {
        // Any format other than PNG gets a .jpg suffix. createFile runs outside the try, so its
        // IllegalStateException is not turned into the failure toast.
        File file = createFile(context, format == Bitmap.CompressFormat.PNG ? ".png" : ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 90 applies to JPEG. PNG is lossless and ignores the value.
            bitmap.compress(format, 90, out);
            ToastUtils.shortShowStr(context, context.getString(R.string.camerasdk_saved, file.getPath()));
        } catch (IOException e) {
            ToastUtils.shortShowStr(context, context.getString(R.string.camerasdk_save_failed));
        }
    }
}
