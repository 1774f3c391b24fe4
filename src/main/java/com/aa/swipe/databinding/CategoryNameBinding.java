/*
 * Declares a data-binding base class whose one layout variable, a category name string, sits in a
 * protected field; subclasses implement the setter that fills it.
 */
package com.aa.swipe.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CategoryNameBinding extends ViewDataBinding {


    // variables
    protected String mCategoryName;



    public CategoryNameBinding(Object _bindingComponent, View _root, int _localFieldCount
 ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setCategoryName(String CategoryName);

}
