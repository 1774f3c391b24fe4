/*
 * Keeps one chip's text, background and text colour in step with three LiveData values of its view
 * model. setViewModel and invalidateAll set bit 3 (0x8), and a change in one observed value sets
 * that value's own bit. executeBindings then rebinds each property whose own bit or bit 3 is
 * dirty. Each of those passes re-registers the observer for that slot, so swapping the view model
 * moves observation to the new LiveData.
 */
package com.aa.swipe.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.aa.swipe.R;
import com.aa.swipe.user.viewmodel.UserAttributeResponseViewModel;

/**
 * Binding of view_user_profile_attribute_response: the chip text takes the view model's response
 * text, background and text colour, observed as LiveData (local fields 0, 1, 2).
 */
public class ViewUserProfileAttributeResponseBinding extends ViewDataBinding {
    @NonNull
    public final TextView attributeResponseText;

    @Nullable
    protected UserAttributeResponseViewModel mViewModel;

    private long mDirtyFlags = -1L;

    public ViewUserProfileAttributeResponseBinding(Object bindingComponent, @NonNull View root) {
        // Three observable slots, one for each LiveData read in executeBindings.
        super(bindingComponent, root, 3);
        this.attributeResponseText = (TextView) root.findViewById(R.id.attribute_response_text);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable UserAttributeResponseViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Nullable
    public UserAttributeResponseViewModel getViewModel() {
        return mViewModel;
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is responseText, 1 background, 2 textColor; each change sets its own bit.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            // Any other field id or slot leaves the flags untouched and reports no change.
            return false;
        }
        synchronized (this) {
            // Example: a background change arrives as slot 1 and sets 0x2.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final UserAttributeResponseViewModel viewModel = mViewModel;
        // 0x9 is text (0x1) or view model (0x8). With flags 0x2 from a background change, this
        // block and the colour block (0xC) are skipped, and only the 0xA block runs.
        if ((dirtyFlags & 0x9L) != 0) {
            LiveData<String> text = viewModel != null ? viewModel.getResponseText() : null;
            updateLiveDataRegistration(0, text);
            // A null view model or value clears the text.
            attributeResponseText.setText(text != null ? text.getValue() : null);
        }
        if ((dirtyFlags & 0xAL) != 0) {
            LiveData<Drawable> background = viewModel != null ? viewModel.getBackground() : null;
            updateLiveDataRegistration(1, background);
            attributeResponseText.setBackground(background != null ? background.getValue() : null);
        }
        if ((dirtyFlags & 0xCL) != 0) {
            LiveData<Integer> textColor = viewModel != null ? viewModel.getTextColor() : null;
            updateLiveDataRegistration(2, textColor);
            Integer color = textColor != null ? textColor.getValue() : null;
            // A null colour leaves the current text colour as it is, unlike text and background,
            // which are cleared.
            if (color != null) {
                attributeResponseText.setTextColor(color);
            }
        }
    }
}
