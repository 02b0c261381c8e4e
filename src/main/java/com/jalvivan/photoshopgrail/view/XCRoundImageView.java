/*
 * Image view that clips its drawing to the largest circle centred in the view.
 */
package com.jalvivan.photoshopgrail.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形头像
 */
public class XCRoundImageView extends AppCompatImageView {
    private final Path mPath = new Path();

    public XCRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is reused between draws, so it is reset first to avoid stacking circles.
        mPath.reset();
        // For a 200 by 100 view the circle is centred at (100, 50) with radius 50, so the sides
        // are cut off.
        mPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.clipPath(mPath);
        super.onDraw(canvas);
    }
}
