/*
 * Abstract binding type for the boost-active dialog layout, holding the circular progress bar and
 * the keep-looking button as final fields plus a nullable member summary variable. Subclasses
 * implement setMemberInfoViewModel, and getMemberInfoViewModel reads the protected field back. The
 * inflate overloads route through bind, which reuses a binding already tagged on the view or else
 * creates FragmentBoostActiveDialogFragmentBindingImpl.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;
import com.aa.swipe.user.MemberSummaryItem;

/**
 * Binding of fragment_boost_active_dialog_fragment: the active boost's remaining time as a circular progress, and keep looking.
 */
public abstract class FragmentBoostActiveDialogFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar circularProgressbar;

    @NonNull
    public final Button keepLooking;

    /**
     * Null until a subclass setter stores one; it is protected so
     * FragmentBoostActiveDialogFragmentBindingImpl can write it.
     */
    @Nullable
    protected MemberSummaryItem mMemberInfoViewModel;

    protected FragmentBoostActiveDialogFragmentBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar circularProgressbar, Button keepLooking) {
        super(bindingComponent, root, localFieldCount);
        this.circularProgressbar = circularProgressbar;
        this.keepLooking = keepLooking;
    }

    public abstract void setMemberInfoViewModel(@Nullable MemberSummaryItem memberInfoViewModel);

    @Nullable
    public MemberSummaryItem getMemberInfoViewModel() {
        return mMemberInfoViewModel;
    }

    @NonNull
    public static FragmentBoostActiveDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.fragment_boost_active_dialog_fragment, root, attachToRoot));
    }

    @NonNull
    public static FragmentBoostActiveDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBoostActiveDialogFragmentBinding bind(@NonNull View view) {
        // A non-null result means a constructor that called setRootTag already bound this view, so
        // that binding's fields and variable are kept.
        FragmentBoostActiveDialogFragmentBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentBoostActiveDialogFragmentBindingImpl(null, view);
    }
}
