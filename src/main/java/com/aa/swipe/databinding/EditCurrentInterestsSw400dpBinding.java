package com.aa.swipe.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout-sw400dp/edit_current_interests: the same views and variables as EditCurrentInterestBinding (the layout's other folder variant).
 */
public class EditCurrentInterestsSw400dpBinding extends EditCurrentInterestBinding {
    public EditCurrentInterestsSw400dpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
