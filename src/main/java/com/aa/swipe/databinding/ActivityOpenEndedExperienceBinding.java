/*
 * Gives typed access to the open-ended experience layout's text input and the input layout that
 * wraps it. It declares three variables: a view model, an activity kept as mInterpretor, and a
 * nullable Boolean positiveEnabled. The setters are abstract and the getters return the protected
 * fields, so what a setter does is up to the subclass. Both inflate overloads end in bind, which
 * reuses a binding already tagged on the root or else builds the concrete subclass.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;
import com.aa.swipe.experience.open.OpenEndedExperienceActivity;
import com.aa.swipe.experience.open.OpenEndedExperienceViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import java.lang.Boolean;

/**
 * Binding of activity_open_ended_experience: the open-ended experience answer field; positiveEnabled says whether the answer may be sent.
 */
public abstract class ActivityOpenEndedExperienceBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText activityOpenEndedExperienceEditText;

    @NonNull
    public final TextInputLayout activityOpenEndedExperienceInputLayout;

    @Nullable
    protected OpenEndedExperienceViewModel mViewModel;

    @Nullable
    protected OpenEndedExperienceActivity mInterpretor;

    /**
     * Boxed, so besides true and false it can be null when never set; code reading
     * getPositiveEnabled must handle null before unboxing.
     */
    @Nullable
    protected Boolean mPositiveEnabled;

    protected ActivityOpenEndedExperienceBinding(Object bindingComponent, View root, int localFieldCount, TextInputEditText activityOpenEndedExperienceEditText, TextInputLayout activityOpenEndedExperienceInputLayout) {
        super(bindingComponent, root, localFieldCount);
        this.activityOpenEndedExperienceEditText = activityOpenEndedExperienceEditText;
        this.activityOpenEndedExperienceInputLayout = activityOpenEndedExperienceInputLayout;
    }

    /**
     * The concrete subclass only stores the value in mViewModel, and getViewModel returns it
     * unchanged.
     */
    public abstract void setViewModel(@Nullable OpenEndedExperienceViewModel viewModel);

    @Nullable
    public OpenEndedExperienceViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Takes the activity itself; the getter returns it as stored, null included.
     */
    public abstract void setInterpretor(@Nullable OpenEndedExperienceActivity interpretor);

    @Nullable
    public OpenEndedExperienceActivity getInterpretor() {
        return mInterpretor;
    }

    public abstract void setPositiveEnabled(@Nullable Boolean positiveEnabled);

    @Nullable
    public Boolean getPositiveEnabled() {
        return mPositiveEnabled;
    }

    /**
     * attachToRoot true adds the inflated layout to root; bind still receives the view that
     * inflate returns.
     */
    @NonNull
    public static ActivityOpenEndedExperienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.activity_open_ended_experience, root, attachToRoot));
    }

    @NonNull
    public static ActivityOpenEndedExperienceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the root comes back detached and its
        // layout parameters are not generated from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOpenEndedExperienceBinding bind(@NonNull View view) {
        // A view already tagged by an earlier binding returns that binding, so repeated bind calls
        // share one object and its variables.
        ActivityOpenEndedExperienceBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ActivityOpenEndedExperienceBindingImpl(null, view);
    }
}
