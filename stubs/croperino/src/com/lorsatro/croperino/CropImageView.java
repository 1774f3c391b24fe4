/*
 * Shows the bitmap through a display matrix built from a base matrix and a zoom matrix. The base
 * matrix turns the bitmap about its centre, fits it to the view with the scale capped at 3, and
 * centres it. Each setImageMatrix passes that matrix on to every highlight view. On touch down,
 * the first highlight view that reports a hit takes the later moves as position deltas until the
 * touch goes up. The view's context must be a CropImageContext, because onTouchEvent casts to it.
 */
package com.lorsatro.croperino;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import androidx.appcompat.widget.AppCompatImageView;
import java.util.ArrayList;

/**
 * Stand-in for the crop view of the Croperino cropper (com.lorsatro.croperino, not served by any
 * registry here). Only what the app calls: it shows a bitmap at a rotation fitted to the view, keeps
 * the list of highlight views, draws them and lets the focused one be moved or resized by touch.
 * The hosting activity implements CropImageContext.
 */
public class CropImageView extends AppCompatImageView {

    public final ArrayList<HighlightView> mHighlightViews = new ArrayList<>();
    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDisplayMatrix = new Matrix();
    private Bitmap mBitmap;
    private int mRotation;
    private HighlightView mMotionHighlightView;
    private int mMotionEdge;
    private float mLastX, mLastY;

    public CropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    /** Shows bitmap turned by rotation degrees, fitted to the view; resetSupp also drops any zoom. */
    public void setImageBitmapResetBase(Bitmap bitmap, int rotation, boolean resetSupp) {
        mBitmap = bitmap;
        mRotation = rotation;
        super.setImageBitmap(bitmap);
        if (getWidth() <= 0) {
            post(() -> setImageBitmapResetBase(bitmap, rotation, resetSupp));
            return;
        }
        getProperBaseMatrix();
        if (resetSupp) mSuppMatrix.reset();
        setImageMatrix(getImageViewMatrix());
    }

    /** The zoom factor on top of the fitted base matrix. */
    public float getScale() {
        float[] values = new float[9];
        mSuppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Centres the image in the view along the asked axes. */
    public void center(boolean horizontal, boolean vertical) {
        if (mBitmap == null) return;
        Matrix m = getImageViewMatrix();
        RectF rect = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        m.mapRect(rect);
        float deltaX = 0, deltaY = 0;
        if (vertical) {
            int viewHeight = getHeight();
            if (rect.height() < viewHeight) deltaY = (viewHeight - rect.height()) / 2 - rect.top;
            else if (rect.top > 0) deltaY = -rect.top;
            else if (rect.bottom < viewHeight) deltaY = getHeight() - rect.bottom;
        }
        if (horizontal) {
            int viewWidth = getWidth();
            if (rect.width() < viewWidth) deltaX = (viewWidth - rect.width()) / 2 - rect.left;
            else if (rect.left > 0) deltaX = -rect.left;
            else if (rect.right < viewWidth) deltaX = viewWidth - rect.right;
        }
        mSuppMatrix.postTranslate(deltaX, deltaY);
        setImageMatrix(getImageViewMatrix());
    }

    public void add(HighlightView hv) {
        mHighlightViews.add(hv);
        invalidate();
    }

    private void getProperBaseMatrix() {
        float viewWidth = getWidth(), viewHeight = getHeight();
        boolean sideways = (mRotation / 90) % 2 != 0;
        float w = sideways ? mBitmap.getHeight() : mBitmap.getWidth();
        float h = sideways ? mBitmap.getWidth() : mBitmap.getHeight();
        mBaseMatrix.reset();
        mBaseMatrix.postTranslate(-mBitmap.getWidth() / 2f, -mBitmap.getHeight() / 2f);
        mBaseMatrix.postRotate(mRotation);
        mBaseMatrix.postTranslate(w / 2f, h / 2f);
        float scale = Math.min(Math.min(viewWidth / w, 3f), Math.min(viewHeight / h, 3f));
        mBaseMatrix.postScale(scale, scale);
        mBaseMatrix.postTranslate((viewWidth - w * scale) / 2f, (viewHeight - h * scale) / 2f);
    }

    private Matrix getImageViewMatrix() {
        mDisplayMatrix.set(mBaseMatrix);
        mDisplayMatrix.postConcat(mSuppMatrix);
        return mDisplayMatrix;
    }

    @Override
    public void setImageMatrix(Matrix matrix) {
        super.setImageMatrix(matrix);
        for (HighlightView hv : mHighlightViews) {
            hv.setMatrix(matrix);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        CropImageContext cropImage = (CropImageContext) getContext();
        if (cropImage.getSaving()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                for (HighlightView hv : mHighlightViews) {
                    int edge = hv.getHit(event.getX(), event.getY());
                    if (edge != HighlightView.GROW_NONE) {
                        mMotionEdge = edge;
                        mMotionHighlightView = hv;
                        mLastX = event.getX();
                        mLastY = event.getY();
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mMotionHighlightView = null;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mMotionHighlightView != null) {
                    mMotionHighlightView.handleMotion(mMotionEdge, event.getX() - mLastX, event.getY() - mLastY);
                    mLastX = event.getX();
                    mLastY = event.getY();
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (HighlightView hv : mHighlightViews) {
            hv.draw(canvas);
        }
    }
}
