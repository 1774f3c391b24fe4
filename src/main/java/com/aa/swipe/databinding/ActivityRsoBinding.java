package com.aa.swipe.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of HeaderRowBinding (activity_rso): takes the image and the text found by id. No code reads them by name,
 * so only the constructor its subclass calls is here.
 */
public abstract class ActivityRsoBinding extends ViewDataBinding {

    protected ActivityRsoBinding(Object bindingComponent, View root, int localFieldCount, ImageView image,
            TextView text) {
        super(bindingComponent, root, localFieldCount);
    }
}
