/*
 * Stand-in for androidx.percentlayout (androidx.percentlayout:percentlayout, not served here): only the
 * classes and members the app uses. Children of a PercentFrameLayout whose layout params carry a width or
 * height percent are measured at that fraction of the parent's size (less padding), as the library does.
 */
package androidx.percentlayout.widget;

import android.view.View;
import android.view.ViewGroup;

public class PercentLayoutHelper {

    private final ViewGroup host;

    public PercentLayoutHelper(ViewGroup host) {
        this.host = host;
    }

    /** Sets each child's width/height from its percent, keeping the values it had so they can be restored. */
    public void adjustChildren(int widthMeasureSpec, int heightMeasureSpec) {
        int widthHint = View.MeasureSpec.getSize(widthMeasureSpec) - host.getPaddingLeft() - host.getPaddingRight();
        int heightHint = View.MeasureSpec.getSize(heightMeasureSpec) - host.getPaddingTop() - host.getPaddingBottom();
        for (int i = 0, n = host.getChildCount(); i < n; i++) {
            ViewGroup.LayoutParams params = host.getChildAt(i).getLayoutParams();
            if (params instanceof PercentLayoutParams) {
                PercentLayoutInfo info = ((PercentLayoutParams) params).getPercentLayoutInfo();
                if (info != null) {
                    info.fillLayoutParams(params, widthHint, heightHint);
                }
            }
        }
    }

    /** Puts back the widths/heights the children had before {@link #adjustChildren}. */
    public void restoreOriginalParams() {
        for (int i = 0, n = host.getChildCount(); i < n; i++) {
            ViewGroup.LayoutParams params = host.getChildAt(i).getLayoutParams();
            if (params instanceof PercentLayoutParams) {
                PercentLayoutInfo info = ((PercentLayoutParams) params).getPercentLayoutInfo();
                if (info != null) {
                    info.restoreLayoutParams(params);
                }
            }
        }
    }

    public static class PercentLayoutInfo {

        /** Fraction of the parent's width, or a negative value for none. */
        public float widthPercent = -1f;

        /** Fraction of the parent's height, or a negative value for none. */
        public float heightPercent = -1f;

        private int preservedWidth;
        private int preservedHeight;
        private boolean preserved;

        public void fillLayoutParams(ViewGroup.LayoutParams params, int widthHint, int heightHint) {
            preservedWidth = params.width;
            preservedHeight = params.height;
            preserved = true;
            if (widthPercent >= 0) {
                params.width = Math.round(widthHint * widthPercent);
            }
            if (heightPercent >= 0) {
                params.height = Math.round(heightHint * heightPercent);
            }
        }

        public void restoreLayoutParams(ViewGroup.LayoutParams params) {
            if (preserved) {
                params.width = preservedWidth;
                params.height = preservedHeight;
                preserved = false;
            }
        }
    }

    public interface PercentLayoutParams {
        PercentLayoutInfo getPercentLayoutInfo();
    }
}
