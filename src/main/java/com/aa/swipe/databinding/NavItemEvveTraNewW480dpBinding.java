package com.aa.swipe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout-w480dp/nav_item_social_playbook_new: the same views and variables as the default folder's NavSwipeBinding2.
 */
public class NavItemEvveTraNewW480dpBinding extends NavSwipeBinding2 {
    public NavItemEvveTraNewW480dpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
