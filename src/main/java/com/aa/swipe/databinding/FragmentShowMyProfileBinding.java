/*
 * Holds the five views of the show-my-profile screen, found by id once in the constructor, and
 * offers one way to build them: inflate creates the view tree and a new binding over it. No
 * variable or observed field exists, so the dirty-flag methods only track whether an empty rebind
 * is still pending. invalidateAll marks that rebind and executeBindings clears it.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;

/**
 * Binding of fragment_show_my_profile (legacy onboarding ShowMyProfileFragment): the two "show my
 * profile to" choices, the loading indicator and the continue button. It declares no variables.
 */
public class FragmentShowMyProfileBinding extends ViewDataBinding {
    @NonNull
    public final RadioGroup showMyProfileRadioGroup;

    @NonNull
    public final RadioButton showMyProfileMenRadioButton;

    @NonNull
    public final RadioButton showMyProfileWomenRadioButton;

    @NonNull
    public final ProgressBar progressIndicator;

    @NonNull
    public final Button continueButton;

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to the single bit
     * 0x1, so hasPendingBindings stays true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentShowMyProfileBinding(Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.showMyProfileRadioGroup = root.findViewById(R.id.show_my_profile_radio_group);
        this.showMyProfileMenRadioButton = root.findViewById(R.id.show_my_profile_men_radio_button);
        this.showMyProfileWomenRadioButton = root.findViewById(R.id.show_my_profile_women_radio_button);
        this.progressIndicator = root.findViewById(R.id.progressIndicator);
        this.continueButton = root.findViewById(R.id.continueButton);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentShowMyProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates without attaching and adds the view by hand, because LayoutInflater returns the
        // parent when it attaches. This way the binding is always built over the layout's own
        // root, whatever attachToRoot is.
        View view = inflater.inflate(R.layout.fragment_show_my_profile, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // Builds a fresh binding on every call; no binding already tied to the view is looked up.
        return new FragmentShowMyProfileBinding(null, view);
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
