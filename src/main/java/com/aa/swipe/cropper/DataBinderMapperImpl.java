/*
 * Maps a layout id to a generated binding object for the one layout this mapper knows,
 * crop_image_activity. A static table turns the platform layout id into a small local code.
 * getDataBinder checks the root view's tag and then switches on that code. getLayoutId goes the
 * other way, from a tag string to a layout id, and collectDependencies names the base-adapters
 * mapper as its only dependency.
 */
package com.aa.swipe.cropper;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.CropImageActivityBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
     * mean "not handled".
     */
    private static final int LAYOUT_CROPIMAGEACTIVITY = 1;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.crop_image_activity, LAYOUT_CROPIMAGEACTIVITY);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layoutId missing from the table gives 0, skips the whole block and reaches the null
        // return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Checked before the switch, so an untagged view throws even before its tag string is
            // compared.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_CROPIMAGEACTIVITY: {
                    // The tag must match exactly, including the _0 suffix; any other tag throws
                    // rather than returning null.
                    if ("layout/crop_image_activity_0".equals(tag)) {
                        return new CropImageActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for crop_image_activity is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read, so no exception comes from
        // indexing.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /** The layout id of a root tag this mapper handles, or 0. */
    @Override
    public int getLayoutId(String tag) {
        // Inverse of the table lookup: only this exact string maps to a nonzero id.
        return "layout/crop_image_activity_0".equals(tag) ? LayoutIds.crop_image_activity : 0;
    }

    /** The cropper's layout binds no variables, so only BR._all (0) has a name. */
    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }
}
