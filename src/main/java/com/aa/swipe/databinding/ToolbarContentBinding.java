/*
 * Holds the views of a toolbar-with-content layout: a content frame, a back image, the toolbar row
 * and its header text. It declares no bound variables or inflate helpers.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarContentBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentPanel;
    @NonNull
    public final ImageView headerBack;
    @NonNull
    public final LinearLayout toolbar;
    @NonNull
    public final TextView toolbarHeader;

    public ToolbarContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout contentPanel, ImageView headerBack, LinearLayout toolbar,
            TextView toolbarHeader) {
        // The superclass stores the root and the count of observable fields, and this constructor
        // keeps the four view references that subclasses pass in.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentPanel = contentPanel;
        this.headerBack = headerBack;
        this.toolbar = toolbar;
        this.toolbarHeader = toolbarHeader;
    }
}
