package com.lorsatro.croperino;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.View;

/**
 * Stand-in for the crop rectangle of the Croperino cropper (com.lorsatro.croperino, not served by any
 * registry here). Only what the app calls: setup, setFocus, getCropRect, plus the drawing and dragging
 * CropImageView needs. The crop rectangle is kept in bitmap coordinates and mapped to the view with
 * the image matrix.
 */
public class HighlightView {

    static final int GROW_NONE = 0, MOVE = 1, GROW = 2;

    private final View mContext;
    private final Paint mFocusPaint = new Paint();
    private final Paint mNoFocusPaint = new Paint();
    private final Paint mOutlinePaint = new Paint();
    Matrix mMatrix;
    RectF mCropRect;
    Rect mImageRect;
    Rect mDrawRect;
    private boolean mCircle;
    private boolean mMaintainAspectRatio;
    private float mInitialAspectRatio;
    private boolean mIsFocused;
    private int mGrowSignX = 1, mGrowSignY = 1;

    public HighlightView(View context) {
        mContext = context;
    }

    public void setup(Matrix m, Rect imageRect, RectF cropRect, boolean circle, boolean maintainAspectRatio) {
        mMatrix = new Matrix(m);
        mCropRect = cropRect;
        mImageRect = imageRect;
        mCircle = circle;
        mMaintainAspectRatio = circle || maintainAspectRatio;
        mInitialAspectRatio = cropRect.width() / cropRect.height();
        mDrawRect = computeLayout();
        mFocusPaint.setARGB(125, 50, 50, 50);
        mNoFocusPaint.setARGB(125, 50, 50, 50);
        mOutlinePaint.setStrokeWidth(3f);
        mOutlinePaint.setStyle(Paint.Style.STROKE);
        mOutlinePaint.setAntiAlias(true);
        mOutlinePaint.setColor(Color.WHITE);
    }

    public void setFocus(boolean f) {
        mIsFocused = f;
    }

    public boolean hasFocus() {
        return mIsFocused;
    }

    /** The crop rectangle in bitmap coordinates. */
    public Rect getCropRect() {
        return new Rect((int) mCropRect.left, (int) mCropRect.top, (int) mCropRect.right, (int) mCropRect.bottom);
    }

    void setMatrix(Matrix m) {
        mMatrix = new Matrix(m);
        mDrawRect = computeLayout();
    }

    void draw(Canvas canvas) {
        canvas.save();
        Path path = new Path();
        RectF r = new RectF(mDrawRect);
        if (mCircle) {
            path.addCircle(r.centerX(), r.centerY(), r.width() / 2f, Path.Direction.CW);
        } else {
            path.addRect(r, Path.Direction.CW);
        }
        Rect viewRect = new Rect();
        mContext.getDrawingRect(viewRect);
        canvas.clipPath(path, Region.Op.DIFFERENCE);
        canvas.drawRect(viewRect, mIsFocused ? mFocusPaint : mNoFocusPaint);
        canvas.restore();
        canvas.drawPath(path, mOutlinePaint);
    }

    /** MOVE inside the rectangle, GROW near its edges, GROW_NONE elsewhere (view coordinates). */
    int getHit(float x, float y) {
        final float hysteresis = 20f;
        Rect r = computeLayout();
        boolean nearEdge = Math.abs(x - r.left) < hysteresis || Math.abs(x - r.right) < hysteresis
                || Math.abs(y - r.top) < hysteresis || Math.abs(y - r.bottom) < hysteresis;
        boolean inside = x >= r.left - hysteresis && x <= r.right + hysteresis
                && y >= r.top - hysteresis && y <= r.bottom + hysteresis;
        if (!inside) return GROW_NONE;
        // A drag away from the centre grows the rectangle, a drag towards it shrinks it.
        mGrowSignX = x < r.centerX() ? -1 : 1;
        mGrowSignY = y < r.centerY() ? -1 : 1;
        return nearEdge ? GROW : MOVE;
    }

    /** Applies a drag of (dx, dy) view pixels as a move or an even grow of the rectangle. */
    void handleMotion(int edge, float dx, float dy) {
        if (edge == GROW_NONE) return;
        // Map the drag from view pixels back to bitmap pixels (the matrix may scale and rotate).
        Matrix inverse = new Matrix();
        mMatrix.invert(inverse);
        if (edge == MOVE) {
            float[] delta = {dx, dy};
            inverse.mapVectors(delta);
            moveBy(delta[0], delta[1]);
        } else {
            // A grow keeps its sign through the rotation (multiples of 90 degrees), so map it with
            // the magnitudes of the inverse matrix.
            float[] v = new float[9];
            inverse.getValues(v);
            float gx = dx * mGrowSignX, gy = dy * mGrowSignY;
            growBy(Math.abs(v[Matrix.MSCALE_X]) * gx + Math.abs(v[Matrix.MSKEW_X]) * gy,
                    Math.abs(v[Matrix.MSKEW_Y]) * gx + Math.abs(v[Matrix.MSCALE_Y]) * gy);
        }
    }

    private void moveBy(float dx, float dy) {
        mCropRect.offset(dx, dy);
        mCropRect.offset(Math.max(0, mImageRect.left - mCropRect.left), Math.max(0, mImageRect.top - mCropRect.top));
        mCropRect.offset(Math.min(0, mImageRect.right - mCropRect.right), Math.min(0, mImageRect.bottom - mCropRect.bottom));
        mDrawRect = computeLayout();
        mContext.invalidate();
    }

    private void growBy(float dx, float dy) {
        if (mMaintainAspectRatio) {
            if (dx != 0) {
                dy = dx / mInitialAspectRatio;
            } else if (dy != 0) {
                dx = dy * mInitialAspectRatio;
            }
        }
        RectF r = new RectF(mCropRect);
        if (dx > 0F && r.width() + 2 * dx > mImageRect.width()) {
            dx = (mImageRect.width() - r.width()) / 2F;
            if (mMaintainAspectRatio) dy = dx / mInitialAspectRatio;
        }
        if (dy > 0F && r.height() + 2 * dy > mImageRect.height()) {
            dy = (mImageRect.height() - r.height()) / 2F;
            if (mMaintainAspectRatio) dx = dy * mInitialAspectRatio;
        }
        r.inset(-dx, -dy);
        final float widthCap = 25F;
        if (r.width() < widthCap) {
            r.inset(-(widthCap - r.width()) / 2F, 0F);
        }
        float heightCap = mMaintainAspectRatio ? (widthCap / mInitialAspectRatio) : widthCap;
        if (r.height() < heightCap) {
            r.inset(0F, -(heightCap - r.height()) / 2F);
        }
        if (r.left < mImageRect.left) {
            r.offset(mImageRect.left - r.left, 0F);
        } else if (r.right > mImageRect.right) {
            r.offset(-(r.right - mImageRect.right), 0);
        }
        if (r.top < mImageRect.top) {
            r.offset(0F, mImageRect.top - r.top);
        } else if (r.bottom > mImageRect.bottom) {
            r.offset(0F, -(r.bottom - mImageRect.bottom));
        }
        mCropRect.set(r);
        mDrawRect = computeLayout();
        mContext.invalidate();
    }

    private Rect computeLayout() {
        RectF r = new RectF(mCropRect.left, mCropRect.top, mCropRect.right, mCropRect.bottom);
        mMatrix.mapRect(r);
        return new Rect(Math.round(r.left), Math.round(r.top), Math.round(r.right), Math.round(r.bottom));
    }
}
