/*
 * Gives code typed access to the feedback layout's four views and a view-model slot, and builds
 * instances through inflate or bind. inflate turns the layout into views and passes the result to
 * bind. bind returns the binding already attached to that view if there is one, and otherwise
 * builds the Impl subclass. The subclass looks the views up and stores setViewModel's argument in
 * mViewModel, which getViewModel reads back.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;
import com.aa.swipe.experience.blkvoice.BlkVoiceViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of activity_blk_voice_feedback: the BLK voice feedback form: the text field in its counter wrapper, close and done.
 */
public abstract class ActivityBlkVoiceFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText blkVoiceCaptureTxt;

    @NonNull
    public final ImageView blkVoiceCloseBtn;

    @NonNull
    public final TextInputLayout blkVoiceWrapper;

    @NonNull
    public final Button shareMyVoiceDoneBtn;

    /**
     * Stays null until setViewModel is called.
     */
    @Nullable
    protected BlkVoiceViewModel mViewModel;

    /**
     * Only subclasses call this, passing views already looked up under root; localFieldCount tells
     * the base class how many observed fields to track.
     */
    protected ActivityBlkVoiceFeedbackBinding(Object bindingComponent, View root, int localFieldCount, TextInputEditText blkVoiceCaptureTxt, ImageView blkVoiceCloseBtn, TextInputLayout blkVoiceWrapper, Button shareMyVoiceDoneBtn) {
        super(bindingComponent, root, localFieldCount);
        this.blkVoiceCaptureTxt = blkVoiceCaptureTxt;
        this.blkVoiceCloseBtn = blkVoiceCloseBtn;
        this.blkVoiceWrapper = blkVoiceWrapper;
        this.shareMyVoiceDoneBtn = shareMyVoiceDoneBtn;
    }

    /**
     * Implemented by the subclass, which stores the value in mViewModel.
     */
    public abstract void setViewModel(@Nullable BlkVoiceViewModel viewModel);

    @Nullable
    public BlkVoiceViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityBlkVoiceFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // R.layout.activity_blk_voice_feedback selects the layout to inflate; attachToRoot decides
        // whether the inflated view is added to root.
        return bind(inflater.inflate(R.layout.activity_blk_voice_feedback, root, attachToRoot));
    }

    @NonNull
    public static ActivityBlkVoiceFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attachment, the view is returned detached and the caller adds it
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBlkVoiceFeedbackBinding bind(@NonNull View view) {
        // A view that already carries a binding gets the same object back, so binding one root
        // twice yields a single instance.
        ActivityBlkVoiceFeedbackBinding binding = DataBindingUtil.getBinding(view);
        // Built with a null binding component.
        return binding != null ? binding : new ActivityBlkVoiceFeedbackBindingImpl(null, view);
    }
}
