/*
 * Declares the modal's two text views and its two variables, a GalteRexModalViewModel and a
 * thumbnail string, and leaves both setters to FragmentSuperLikesModalBindingImpl. Callers get an
 * instance through inflate or bind. bind first asks DataBindingUtil for a binding already attached
 * to the view and only otherwise builds the Impl, so binding the same view twice yields the same
 * object.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;
import com.aa.swipe.galterex.modal.viewmodel.GalteRexModalViewModel;
import java.lang.String;

/**
 * Binding of fragment_super_likes_modal: the GalteRex modal's header and subtext; thumbnail is the other user's photo url.
 */
public abstract class FragmentSuperLikesModalBinding extends ViewDataBinding {
    @NonNull
    public final TextView galteRexHeaderText;

    @NonNull
    public final TextView galteRexSubtext;

    @Nullable
    protected GalteRexModalViewModel mViewModel;

    @Nullable
    protected String mThumbnail;

    /**
     * The views arrive already found, so this constructor only stores them; the subclass chooses
     * how they are looked up.
     */
    protected FragmentSuperLikesModalBinding(Object bindingComponent, View root, int localFieldCount, TextView galteRexHeaderText, TextView galteRexSubtext) {
        super(bindingComponent, root, localFieldCount);
        this.galteRexHeaderText = galteRexHeaderText;
        this.galteRexSubtext = galteRexSubtext;
    }

    public abstract void setViewModel(@Nullable GalteRexModalViewModel viewModel);

    @Nullable
    public GalteRexModalViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setThumbnail(@Nullable String thumbnail);

    @Nullable
    public String getThumbnail() {
        // Returns whatever setThumbnail last stored, null before any call.
        return mThumbnail;
    }

    @NonNull
    public static FragmentSuperLikesModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.fragment_super_likes_modal, root, attachToRoot));
    }

    @NonNull
    public static FragmentSuperLikesModalBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent; adding the root to a container is the caller's job.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSuperLikesModalBinding bind(@NonNull View view) {
        FragmentSuperLikesModalBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentSuperLikesModalBindingImpl(null, view);
    }
}
