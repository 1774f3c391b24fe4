/*
 * Holds fifteen views of the generic picker screen as final fields, set once by the constructor,
 * and declares no variables or setters. The screen code reads the views through these fields
 * directly. Two view types sit under toolbar-like names: the field toolbar is a LinearLayout,
 * while the appcompat Toolbar is toolbarTop. The back and done headers also differ in type:
 * headerBack is a FrameLayout and headerDone is a LinearLayout.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_generic_picker (the generic picker screen): the picker list under a subheader,
 * and two toolbars, one with a back header and one with a done header. Views are given in the
 * order of their names.
 */
public abstract class ToolbarLayoutBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView backText;
    @NonNull
    public final TextView doneText;
    @NonNull
    public final LinearLayout footer;
    @NonNull
    public final FrameLayout headerBack;
    @NonNull
    public final LinearLayout headerDone;
    @NonNull
    public final RecyclerView pickerRecyclerView;
    @NonNull
    public final TextView sensitiveDataDisclosure;
    @NonNull
    public final TextView subheader;
    @NonNull
    public final TextView title;
    /**
     * Despite its name, this is a LinearLayout; code that needs the appcompat Toolbar must use
     * toolbarTop.
     */
    @NonNull
    public final LinearLayout toolbar;
    @NonNull
    public final LinearLayout toolbarBack;
    @NonNull
    public final TextView toolbarBackHeader;
    @NonNull
    public final LinearLayout toolbarDone;
    @NonNull
    public final TextView toolbarDoneHeader;
    @NonNull
    public final Toolbar toolbarTop;

    /**
     * Many parameters share a type (seven TextView and five LinearLayout), so passing arguments
     * out of order compiles but wires the wrong views. Callers must match the alphabetical order
     * of the names.
     */
    protected ToolbarLayoutBindingBase(Object bindingComponent, View root, int localFieldCount,
            TextView backText, TextView doneText, LinearLayout footer, FrameLayout headerBack, LinearLayout headerDone,
            RecyclerView pickerRecyclerView, TextView sensitiveDataDisclosure, TextView subheader, TextView title, LinearLayout toolbar,
            LinearLayout toolbarBack, TextView toolbarBackHeader, LinearLayout toolbarDone,
            TextView toolbarDoneHeader, Toolbar toolbarTop) {
        super(bindingComponent, root, localFieldCount);
        this.backText = backText;
        this.doneText = doneText;
        this.footer = footer;
        this.headerBack = headerBack;
        this.headerDone = headerDone;
        this.pickerRecyclerView = pickerRecyclerView;
        this.sensitiveDataDisclosure = sensitiveDataDisclosure;
        this.subheader = subheader;
        this.title = title;
        this.toolbar = toolbar;
        this.toolbarBack = toolbarBack;
        this.toolbarBackHeader = toolbarBackHeader;
        this.toolbarDone = toolbarDone;
        this.toolbarDoneHeader = toolbarDoneHeader;
        this.toolbarTop = toolbarTop;
    }
}
