/*
 * Binding for the brand survey layout that finds four views by id and wires the continue and skip
 * buttons at construction. It holds two view models of different types under the same setter name.
 * The one from the vm package receives the button taps; the other is only stored and returned by
 * getViewModel. Each tap reads the field at that moment, so a survey view model set after
 * construction still gets the action, and a tap before one is set is dropped. executeBindings only
 * clears the dirty flag.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;
import com.aa.swipe.onboarding.survey.BrandSurveyViewModel;

/**
 * Binding of fragment_brand_survey: the scroll view, survey root, question and answers the brand survey screens use,
 * and its view model variable (either screen's); the survey view model's continue and skip buttons send it their taps.
 */
public class FragmentBrandSurveyBinding extends ViewDataBinding {
    @NonNull
    public final ScrollView brandSurveyScrollview;

    @NonNull
    public final View surveyRoot;

    @NonNull
    public final TextView brandSurveyQuestion;

    @NonNull
    public final RecyclerView brandSurveyRecycler;

    /**
     * Read by the click listeners on every tap, so writing it needs no rebind.
     */
    @Nullable
    private com.aa.swipe.onboarding.survey.vm.BrandSurveyViewModel mSurveyViewModel;

    @Nullable
    private BrandSurveyViewModel mViewModel;

    private long mDirtyFlags = -1L;

    public FragmentBrandSurveyBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.brandSurveyScrollview = (ScrollView) root.findViewById(R.id.brandSurveyScrollview);
        this.surveyRoot = root.findViewById(R.id.surveyRoot);
        this.brandSurveyQuestion = (TextView) root.findViewById(R.id.brandSurveyQuestion);
        this.brandSurveyRecycler = (RecyclerView) root.findViewById(R.id.brandSurveyRecycler);
        // setOnClickListener replaces any earlier listener, so building a second binding on the
        // same root would point the taps at a binding whose view model is null; bind avoids that
        // by reusing the tagged one.
        root.findViewById(R.id.brandSurveyContinue).setOnClickListener(v -> {
            if (mSurveyViewModel != null) mSurveyViewModel.dispatchAction(com.aa.swipe.onboarding.survey.vm.BrandSurveyAction.ContinueClicked.INSTANCE);
        });
        root.findViewById(R.id.brandSurveySkip).setOnClickListener(v -> {
            if (mSurveyViewModel != null) mSurveyViewModel.dispatchAction(com.aa.swipe.onboarding.survey.vm.BrandSurveyAction.SkipClicked.INSTANCE);
        });
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentBrandSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.fragment_brand_survey, root, attachToRoot));
    }

    @NonNull
    public static FragmentBrandSurveyBinding bind(@NonNull View view) {
        FragmentBrandSurveyBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentBrandSurveyBinding(null, view);
    }

    /**
     * Both setViewModel overloads take a nullable argument of a different class, so passing a bare
     * null does not compile without a cast that picks one.
     */
    public void setViewModel(@Nullable BrandSurveyViewModel viewModel) {
        this.mViewModel = viewModel;
        requestRebind();
    }

    /**
     * Sets no dirty bit and requests no rebind, since the listeners read mSurveyViewModel when
     * tapped.
     */
    public void setViewModel(@Nullable com.aa.swipe.onboarding.survey.vm.BrandSurveyViewModel viewModel) {
        this.mSurveyViewModel = viewModel;
    }

    @Nullable
    public BrandSurveyViewModel getViewModel() {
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
