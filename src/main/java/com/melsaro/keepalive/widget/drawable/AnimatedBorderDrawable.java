/*
 * Draws two bitmap-textured stroke segments that chase each other clockwise around the drawable's
 * bounds, half a lap apart, and requests a redraw after every frame. onBoundsChange derives the
 * perimeter and the segment length from the size. draw turns the shared animationStep (0 to 99)
 * into a fraction of the perimeter, updateSegments converts that fraction into up to four x,y
 * points, and drawSegments strokes them. On API 18 and up, the host view's window attach and
 * detach restart or halt the loop by setting animationStep to 0 or -1.
 */
package com.melsaro.keepalive.widget.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import com.melsaro.keepalive.R;

public class AnimatedBorderDrawable extends Drawable {

    /**
     * Frame counter from 0 to 99 that places the leading segment; -1, set on window detach, makes
     * draw do nothing and stop invalidating.
     */
    public int animationStep = 0;
    public float progress = 0;

    public int width;
    public int height;

    public Paint paint;

    public Path path;
    public RectF bounds;

    public float phase;
    /**
     * These defaults hold until onBoundsChange recomputes both from the real size.
     */
    public int perimeter = 200;
    public int segmentLength = perimeter / 4;
    /**
     * Four coordinate pairs: the start, the end of the first straight run and, when the segment
     * turns a corner, the corner and the final end; an all-zero third and fourth pair means no
     * corner.
     */
    public int[] segmentPoints = new int[8];
    public int[] pathPoints = new int[100];

    public int borderWidth;
    public int cornerArcLength;

    /**
     * @param host the view that shows this drawable; its window attach and detach start and stop
     *             the animation
     */
    public AnimatedBorderDrawable(Context context, View host) {
        Resources res = context.getResources();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);

        float borderWidth_dp = 20;
        // 20 dp in pixels, for example 60 px at a density factor of 3; the same value is kept as
        // borderWidth.
        int borderWidth_px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, borderWidth_dp, res.getDisplayMetrics());
        paint.setStrokeWidth(borderWidth_px);

        int borderResId = R.drawable.divider_rainbow;
        // REPEAT tiling in both directions lets the bitmap cover the stroke wherever it lies on
        // the border.
        BitmapShader shader = new BitmapShader(BitmapFactory.decodeResource(res, borderResId), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        paint.setShader(shader);

        path = new Path();
        bounds = new RectF();

        // For cornerArcLength below, a borderWidth of 60 gives 60 × 2π / 4 ≈ 94.2, truncated to
        // 94.
        this.borderWidth = borderWidth_px;

        // a quarter of the circumference of a circle with radius borderWidth
        cornerArcLength = (int) (this.borderWidth * Math.PI * 2.0 / 4.0);

        // Below API 18 no listener is registered, so animationStep starts at 0 and is never set to
        // -1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            host.getViewTreeObserver().addOnWindowAttachListener(new ViewTreeObserver.OnWindowAttachListener() {
                @Override
                public void onWindowAttached() {
                    animationStep = 0;
                    invalidateSelf();
                }

                @Override
                public void onWindowDetached() {
                    animationStep = -1;
                    invalidateSelf();
                }
            });
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (animationStep != -1) {
            path.reset();

            // The two segments sit half a lap apart: step 10 puts the first at 0.10 and the second
            // at (10 + 50) % 100 / 100 = 0.60 of the perimeter.
            progress = 1.0f * animationStep / 100;
            updateSegments(progress);
            drawSegments(canvas, path, segmentPoints);

            progress = 1.0f * ((animationStep + 50) % 100) / 100;
            updateSegments(progress);
            drawSegments(canvas, path, segmentPoints);

            // Advancing one step per frame and invalidating again keeps the drawable redrawing,
            // 100 frames per lap.
            animationStep = (animationStep + 1) % 100; /* 0 and 100 are the same step */
            invalidateSelf();
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        width = bounds.width();
        height = bounds.height();

        // Example: bounds of 400 × 200 with borderWidth 60 give perimeter 1200 and segmentLength
        // 300 - 60 = 240; since 240 exceeds 200 - 120 = 80, it becomes 200 - 60 = 140.
        perimeter = (bounds.width() + bounds.height()) * 2;
        segmentLength = perimeter / 4 - borderWidth;

        // updateSegments bends a segment round at most one corner; these caps limit segmentLength
        // by the height, or failing that by the width.
        if (segmentLength > height - borderWidth * 2) {
            segmentLength = height - borderWidth;
        } else if (segmentLength > width) {
            segmentLength = width - borderWidth;
        }
    }

    @Override
    public boolean onStateChange(int[] state) {
        return super.onStateChange(state);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Updates the end points of the segments in the array segmentPoints
     * according to the current progress, just simple linear transformation
     */
    private void updateSegments(float progress) {
        // Distance along the border, measured clockwise from the top-left corner: top edge left to
        // right, right edge downward, bottom edge right to left, left edge upward.
        int percentage = (int) (progress * perimeter);

        if (percentage < width) {
            if (percentage + segmentLength < width) {
                segmentPoints[0] = percentage;
                segmentPoints[1] = 0;
                segmentPoints[2] = percentage + segmentLength;
                segmentPoints[3] = 0;
                segmentPoints[4] = 0;
                segmentPoints[5] = 0;
                segmentPoints[6] = 0;
                segmentPoints[7] = 0;
            } else {
                // Example with width 400, height 200 and segmentLength 140 at progress 0.3: 360 +
                // 140 passes 400, so the segment runs from (360,0) to (400,0) and then via that
                // corner to (400,100).
                segmentPoints[0] = percentage;
                segmentPoints[1] = 0;
                segmentPoints[2] = width;
                segmentPoints[3] = 0;
                segmentPoints[4] = width;
                segmentPoints[5] = 0;
                segmentPoints[6] = width;
                segmentPoints[7] = percentage + segmentLength - width;
            }
        } else if (percentage < width + height) {
            if (percentage + segmentLength < width + height) {
                segmentPoints[0] = width;
                segmentPoints[1] = percentage - width;
                segmentPoints[2] = width;
                segmentPoints[3] = percentage + segmentLength - width;
                segmentPoints[4] = 0;
                segmentPoints[5] = 0;
                segmentPoints[6] = 0;
                segmentPoints[7] = 0;
            } else {
                segmentPoints[0] = width;
                segmentPoints[1] = percentage - width;
                segmentPoints[2] = width;
                segmentPoints[3] = height;
                segmentPoints[4] = width;
                segmentPoints[5] = height;
                segmentPoints[6] = width - (percentage + segmentLength - width - height);
                segmentPoints[7] = height;
            }
        } else if (percentage < width * 2 + height) {
            if (percentage + segmentLength < width * 2 + height) {
                segmentPoints[0] = width - (percentage - width - height);
                segmentPoints[1] = height;
                // On the bottom edge x decreases, so the end lies segmentLength to the left of the
                // start.
                segmentPoints[2] = segmentPoints[0] - segmentLength;
                segmentPoints[3] = height;
                segmentPoints[4] = 0;
                segmentPoints[5] = 0;
                segmentPoints[6] = 0;
                segmentPoints[7] = 0;
            } else {
                segmentPoints[0] = width - (percentage - width - height);
                segmentPoints[1] = height;
                segmentPoints[2] = 0;
                segmentPoints[3] = height;
                segmentPoints[4] = 0;
                segmentPoints[5] = height;
                segmentPoints[6] = 0;
                segmentPoints[7] = height - (percentage + segmentLength - width * 2 - height);
            }
        } else {
            if (percentage + segmentLength < perimeter) {
                segmentPoints[0] = 0;
                segmentPoints[1] = perimeter - percentage;
                segmentPoints[2] = 0;
                segmentPoints[3] = perimeter - percentage - segmentLength;
                segmentPoints[4] = 0;
                segmentPoints[5] = 0;
                segmentPoints[6] = 0;
                segmentPoints[7] = 0;
            } else {
                // Past the top-left corner the overflow continues along the top edge from (0,0);
                // here the corner pair is zero and only the final x marks the turn.
                segmentPoints[0] = 0;
                segmentPoints[1] = perimeter - percentage;
                segmentPoints[2] = 0;
                segmentPoints[3] = 0;
                segmentPoints[4] = 0;
                segmentPoints[5] = 0;
                segmentPoints[6] = percentage + segmentLength - perimeter;
                segmentPoints[7] = 0;
            }
        }
    }

    /**
     * Draws a single segment that will start on the animated point of origin,
     * and end on a turn point.
     */
    private void drawSegments(Canvas canvas, Path path, int[] segmentPoints) {
        path.moveTo(segmentPoints[0], segmentPoints[1]);
        path.lineTo(segmentPoints[2], segmentPoints[3]);
        // The corner and the end are added only when some value in pairs three and four is
        // nonzero; a wrap ending exactly at (0,0) adds nothing, since the first run already ends
        // there.
        if (segmentPoints[4] != 0 || segmentPoints[5] != 0 || segmentPoints[6] != 0 || segmentPoints[7] != 0) {
            path.lineTo(segmentPoints[4], segmentPoints[5]);
            path.lineTo(segmentPoints[6], segmentPoints[7]);
        }
        canvas.drawPath(path, paint);
    }
}
