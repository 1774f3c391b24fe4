package com.aa.swipe.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of SwlyListItemBinding (bottom_sheet_replace_delete_interets): takes the seven views found by id. No code
 * reads them by name, so only the constructor its subclass calls is here.
 */
public abstract class SwlyListItemBindingBase extends ViewDataBinding {

    protected SwlyListItemBindingBase(Object bindingComponent, View root, int localFieldCount, TextView textView7,
            TextView textView6, ConstraintLayout layout5, ConstraintLayout layout1, View view4, TextView textView3,
            ConstraintLayout layout2) {
        super(bindingComponent, root, localFieldCount);
    }
}
