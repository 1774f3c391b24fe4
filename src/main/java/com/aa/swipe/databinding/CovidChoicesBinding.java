/*
 * Exposes the choice, done and close views of the COVID choices screen, plus one view model slot.
 * inflate inflates the layout and hands the root to bind. bind returns the binding already tagged
 * on that view, or builds a CovidChoicesBindingImpl. That constructor tags the root, so a second
 * bind of the same view returns the first binding.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;
import com.aa.swipe.user.CovidViewModel;

/**
 * Binding of activity_covid_choices: the five COVID status choices, done and close.
 */
public abstract class CovidChoicesBinding extends ViewDataBinding {
    @NonNull
    public final TextView choiceOne;

    @NonNull
    public final TextView choiceTwo;

    @NonNull
    public final TextView choiceThree;

    @NonNull
    public final TextView choiceFour;

    @NonNull
    public final TextView choiceFive;

    @NonNull
    public final Button covidChoicesDoneButton;

    @NonNull
    public final ImageView covidCloseBtn;

    /**
     * Written only by the subclass's setViewModel and read back through getViewModel.
     */
    @Nullable
    protected CovidViewModel mViewModel;

    /**
     * The views arrive already found, in this order, and the final fields are set once.
     */
    protected CovidChoicesBinding(Object bindingComponent, View root, int localFieldCount, TextView choiceOne, TextView choiceTwo, TextView choiceThree, TextView choiceFour, TextView choiceFive, Button covidChoicesDoneButton, ImageView covidCloseBtn) {
        super(bindingComponent, root, localFieldCount);
        this.choiceOne = choiceOne;
        this.choiceTwo = choiceTwo;
        this.choiceThree = choiceThree;
        this.choiceFour = choiceFour;
        this.choiceFive = choiceFive;
        this.covidChoicesDoneButton = covidChoicesDoneButton;
        this.covidCloseBtn = covidCloseBtn;
    }

    public abstract void setViewModel(@Nullable CovidViewModel viewModel);

    @Nullable
    public CovidViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CovidChoicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.activity_covid_choices, root, attachToRoot));
    }

    @NonNull
    public static CovidChoicesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params are not resolved against a container and the
        // view is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CovidChoicesBinding bind(@NonNull View view) {
        // getBinding returns null for a view that carries no binding tag, which is the case that
        // builds a new Impl.
        CovidChoicesBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new CovidChoicesBindingImpl(null, view);
    }
}
