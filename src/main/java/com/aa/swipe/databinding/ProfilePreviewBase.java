package com.aa.swipe.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.settings2.vm.SettingsViewModel;

/**
 * Base for the profile preview prompt: the preview area and the preview-profile and start-swiping
 * buttons, bound to the SettingsViewModel.
 */
public abstract class ProfilePreviewBase extends ViewDataBinding {

    @NonNull
    public final View profilePreview;
    @NonNull
    public final TextView previewProfileButton;
    @NonNull
    public final Button startSwipingButton;
    @Bindable
    protected SettingsViewModel mViewModel;

    protected ProfilePreviewBase(Object _bindingComponent, View _root, int _localFieldCount
        , View profilePreview
        , TextView previewProfileButton
        , Button startSwipingButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profilePreview = profilePreview;
        this.previewProfileButton = previewProfileButton;
        this.startSwipingButton = startSwipingButton;
    }

    public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids are the ones each setter in the subclass passes to notifyPropertyChanged.
        boolean variableSet = true;
        if (102 == variableId) {
            setViewModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
