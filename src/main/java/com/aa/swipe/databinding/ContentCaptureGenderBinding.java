/*
 * Wraps the gender capture layout with nothing to bind. inflate builds the view tree unattached,
 * adds it to the parent only when asked, and constructs the binding, whose constructor finds the
 * prompt header and radio group by id. The dirty-flag cycle still runs, and executeBindings only
 * clears the pending bit.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;

/**
 * Binding of content_capture_gender (CaptureGenderView's content): the question and the radio group
 * the gender buttons are added to. It declares no variables.
 */
public class ContentCaptureGenderBinding extends ViewDataBinding {
    @NonNull
    public final TextView captureGenderPromptHeader;

    @NonNull
    public final RadioGroup captureSelfGenderRadioGroup;

    private long mDirtyFlags = -1L;

    public ContentCaptureGenderBinding(Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // findViewById returns null for a missing id, so these @NonNull fields hold only if the
        // layout carries both ids.
        this.captureGenderPromptHeader = root.findViewById(R.id.capture_gender_prompt_header);
        this.captureSelfGenderRadioGroup = root.findViewById(R.id.capture_self_gender_radio_group);
        setRootTag(root);
        invalidateAll();
    }

    /** The mapper's form for views given as an array: the layout has a single root, the first. */
    public ContentCaptureGenderBinding(Object bindingComponent, @NonNull View[] roots) {
        // Only roots[0] is used; an empty array throws ArrayIndexOutOfBoundsException.
        this(bindingComponent, roots[0]);
    }

    @NonNull
    public static ContentCaptureGenderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // which is the view the constructor must search; attaching is done by hand below.
        View view = inflater.inflate(R.layout.content_capture_gender, root, false);
        // A null parent with attachToRoot true leaves the view detached instead of failing.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // Each call builds a new binding; nothing here looks up one already tied to the view.
        return new ContentCaptureGenderBinding(null, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
