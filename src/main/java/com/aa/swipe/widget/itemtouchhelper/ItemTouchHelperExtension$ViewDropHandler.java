/*
 * Callback that receives the dragged view, its target and the drop coordinates.
 */
package com.aa.swipe.widget.itemtouchhelper;

import android.view.View;

public interface ItemTouchHelperExtension$ViewDropHandler {
    void prepareForDrop(View view, View target, int x, int y);
}
