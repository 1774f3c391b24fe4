/*
 * Abstract binding type for the opt-in layout that exposes its no-thanks text and its button as
 * final fields, each set once by the constructor. The static inflate overloads inflate the layout
 * and pass it to bind. bind returns the binding already tagged on that view if there is one and
 * otherwise constructs FragmentBlkVoiceOptInBindingImpl, so repeated bind calls on one view share
 * a single binding.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;

/**
 * Binding of fragment_blk_voice_opt_in: the BLK voice opt-in dialog's two choices.
 */
public abstract class FragmentBlkVoiceOptInBinding extends ViewDataBinding {
    @NonNull
    public final TextView blkVoiceOptInNoThanks;

    @NonNull
    public final Button educateAnAllyBtn;

    protected FragmentBlkVoiceOptInBinding(Object bindingComponent, View root, int localFieldCount, TextView blkVoiceOptInNoThanks, Button educateAnAllyBtn) {
        super(bindingComponent, root, localFieldCount);
        this.blkVoiceOptInNoThanks = blkVoiceOptInNoThanks;
        this.educateAnAllyBtn = educateAnAllyBtn;
    }

    @NonNull
    public static FragmentBlkVoiceOptInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.fragment_blk_voice_opt_in, root, attachToRoot));
    }

    @NonNull
    public static FragmentBlkVoiceOptInBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBlkVoiceOptInBinding bind(@NonNull View view) {
        FragmentBlkVoiceOptInBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentBlkVoiceOptInBindingImpl(null, view);
    }
}
