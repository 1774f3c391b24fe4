/*
 * Gives typed access to the photo picker layout's toolbar and recycler view. Both inflate
 * overloads end in bind. bind returns the binding already tagged on the root if there is one, and
 * otherwise builds the concrete subclass, which finds the two views by id, so each root view has
 * at most one binding.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.aa.swipe.R;

/**
 * Binding of activity_photo_picker: the photo picker: its toolbar and the grid of albums or photos.
 */
public abstract class ActivityPhotoPickerBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RecyclerView recyclerView;

    protected ActivityPhotoPickerBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityPhotoPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the layout is added to root, and inflate returns root itself
        // rather than the layout's own top view.
        return bind(inflater.inflate(R.layout.activity_photo_picker, root, attachToRoot));
    }

    @NonNull
    public static ActivityPhotoPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached: no parent and no attachment, so the caller places the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhotoPickerBinding bind(@NonNull View view) {
        ActivityPhotoPickerBinding binding = DataBindingUtil.getBinding(view);
        // A root already tagged by an earlier binding gives back that same binding rather than a
        // new one.
        return binding != null ? binding : new ActivityPhotoPickerBindingImpl(null, view);
    }
}
