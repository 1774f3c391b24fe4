/*
 * Sets a view's horizontal gravity inside a LinearLayout to absolute right or left.
 */
package app.affinity.filter;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class ViewGravity {

    public static void setAlignment(View view, boolean isRightAligned) {
        // The view's layout params must be LinearLayout.LayoutParams, or the cast below throws
        // ClassCastException.
        int gravity = isRightAligned ? Gravity.RIGHT: Gravity.LEFT;
        ((LinearLayout.LayoutParams) view.getLayoutParams()).gravity = gravity;
    }
}
