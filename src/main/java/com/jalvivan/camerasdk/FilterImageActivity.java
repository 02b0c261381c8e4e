/*
 * Lets the user put a colour filter on the newest photo in the parameter info and save the result.
 * onCreate decodes the last path of image_list at reduced size into mSource, shows it, and adds
 * one button per filter name. Each tap redraws mSource through that filter's ColorMatrix into a
 * new bitmap, which becomes mShown. The save button writes whatever mShown holds at that moment,
 * so it saves the unfiltered decode when no filter has been tapped.
 */
package com.jalvivan.camerasdk;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvivan.camerasdk.model.CameraSdkParameterInfo;
import com.jalvivan.camerasdk.utils.FileUtils;
import com.jalvivan.photoshopgrail.R;
import com.jalvivan.photoshopgrail.utils.ToastUtils;

import java.util.List;


/**
 * Shows the newest path of image_list (the photo just taken) with a row of colour filters; a tap filters the photo, save writes it as JPEG.
 */
public class FilterImageActivity extends AppCompatActivity {
    /** Colour matrices in the order of R.array.camerasdk_filter_names. */
    private static final float[][] FILTERS = {
            {1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0},
            {0.213f, 0.715f, 0.072f, 0, 0, 0.213f, 0.715f, 0.072f, 0, 0, 0.213f, 0.715f, 0.072f, 0, 0, 0, 0, 0, 1, 0},
            {0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0, 0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0},
            {1, 0, 0, 0, -30, 0, 1, 0, 0, 0, 0, 0, 1, 0, 30, 0, 0, 0, 1, 0},
            {1, 0, 0, 0, 30, 0, 1, 0, 0, 10, 0, 0, 1, 0, -30, 0, 0, 0, 1, 0},
            {1.5f, 0, 0, 0, -64, 0, 1.5f, 0, 0, -64, 0, 0, 1.5f, 0, -64, 0, 0, 0, 1, 0}};

    /**
     * The decoded photo. Every filter is drawn from it, so filters replace one another instead of
     * stacking.
     */
    private Bitmap mSource;
    /**
     * The bitmap on screen and the one that save writes.
     */
    private Bitmap mShown;
    private ImageView mIvPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camerasdk_activity_filter_image);
        ((TextView) findViewById(R.id.tv_camerasdk_title)).setText(R.string.camerasdk_title_filter);
        findViewById(R.id.btn_camerasdk_back).setOnClickListener(v -> finish());
        // The listener reads mShown when clicked, not when it is set, so it always saves the
        // latest filter.
        findViewById(R.id.btn_camerasdk_save)
                .setOnClickListener(v -> FileUtils.saveBitmap(this, mShown, Bitmap.CompressFormat.JPEG));
        mIvPhoto = findViewById(R.id.iv_camerasdk_photo);
        CameraSdkParameterInfo info = (CameraSdkParameterInfo) getIntent()
                .getSerializableExtra(PhotoPickActivity.EXTRA_PARAMETER);
        // image_list must be non-empty, because its last element is taken without a size check.
        List<String> images = info.getImage_list();
        // The decode is capped at 1280 pixels on its longer side, which keeps the filtered copies
        // made by applyFilter within that size too.
        mSource = FileUtils.decodeBitmap(images.get(images.size() - 1), 1280);
        // decodeBitmap returns null when the file cannot be read or decoded, so the screen closes
        // before any filter button exists.
        if (mSource == null) {
            ToastUtils.shortShowStr(this, getString(R.string.camerasdk_no_image));
            finish();
            return;
        }
        mShown = mSource;
        mIvPhoto.setImageBitmap(mShown);
        LinearLayout row = findViewById(R.id.ll_camerasdk_filters);
        String[] names = getResources().getStringArray(R.array.camerasdk_filter_names);
        for (int i = 0; i < names.length; i++) {
            // The row is copied into a local so that each lambda keeps its own matrix, not the
            // loop index.
            float[] matrix = FILTERS[i];
            Button button = new Button(this);
            button.setText(names[i]);
            button.setOnClickListener(v -> applyFilter(matrix));
            row.addView(button);
        }
    }

    /**
     * Draws all of mSource onto a new ARGB_8888 bitmap of the same size through a Paint that
     * carries the colour filter. The result replaces both mShown and the ImageView content, so the
     * earlier filtered bitmap is no longer referenced here.
     */
    private void applyFilter(float[] matrix) {
        Bitmap out = Bitmap.createBitmap(mSource.getWidth(), mSource.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(matrix)));
        new Canvas(out).drawBitmap(mSource, 0, 0, paint);
        mShown = out;
        mIvPhoto.setImageBitmap(out);
    }
}
