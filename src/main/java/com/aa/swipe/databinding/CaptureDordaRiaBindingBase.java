/*
 * Holds fragment_capture_currently_into's views as final fields, plus the current
 * CaptureDordaRiaViewModel, and offers a static inflate that builds the generated binding from
 * that layout. A subclass supplies the views in constructor order and implements setViewmodel.
 * getViewmodel returns whatever is stored in mViewmodel.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.R;
import com.aa.swipe.capturecurrentlyinto.vm.capturecurrentlyintoviewmodel.CaptureDordaRiaViewModel;

/**
 * Binding of fragment_capture_currently_into: the category grid, the chosen interests row with its
 * count, the title and subtitle, continue and skip, and the loading indicator. CaptureDordaRiaBinding
 * binds them to the view model's state.
 */
public abstract class CaptureDordaRiaBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout captureDordaRiaContainer;

    @NonNull
    public final Button dordaRiaContinueButton;

    /**
     * dordaRiaRecycler and dordaRiaSelectionsRv are both RecyclerView and are passed next to each
     * other apart from the layout between them, so their call-site order is all that tells them
     * apart.
     */
    @NonNull
    public final RecyclerView dordaRiaRecycler;

    @NonNull
    public final LinearLayout dordaRiaSelectionsLayout;

    @NonNull
    public final RecyclerView dordaRiaSelectionsRv;

    @NonNull
    public final TextView dordaRiaSubtitle;

    @NonNull
    public final TextView dordaRiaTitle;

    @NonNull
    public final View dordaRiaDivider;

    /**
     * haveChoseCount and haveChosenTxt are separate TextViews; the count view and its label can be
     * updated independently.
     */
    @NonNull
    public final TextView haveChoseCount;

    @NonNull
    public final TextView haveChosenTxt;

    @NonNull
    public final ProgressBar progressIndicator;

    @NonNull
    public final TextView skipDordaRia;

    @NonNull
    public final ImageView dordaRiaIcon;

    /**
     * Not final, unlike the view fields: it is null until a subclass stores a model, and it may be
     * replaced later.
     */
    @Nullable
    protected CaptureDordaRiaViewModel mViewmodel;

    /**
     * The nine views typed as TextView or RecyclerView compile in any order among themselves, so
     * the subclass must pass them in exactly the declared order or the fields point at the wrong
     * views.
     */
    protected CaptureDordaRiaBindingBase(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout captureDordaRiaContainer, Button dordaRiaContinueButton, RecyclerView dordaRiaRecycler,
            LinearLayout dordaRiaSelectionsLayout, RecyclerView dordaRiaSelectionsRv, TextView dordaRiaSubtitle,
            TextView dordaRiaTitle, View dordaRiaDivider, TextView haveChoseCount, TextView haveChosenTxt,
            ProgressBar progressIndicator, TextView skipDordaRia, ImageView dordaRiaIcon) {
        super(bindingComponent, root, localFieldCount);
        this.captureDordaRiaContainer = captureDordaRiaContainer;
        this.dordaRiaContinueButton = dordaRiaContinueButton;
        this.dordaRiaRecycler = dordaRiaRecycler;
        this.dordaRiaSelectionsLayout = dordaRiaSelectionsLayout;
        this.dordaRiaSelectionsRv = dordaRiaSelectionsRv;
        this.dordaRiaSubtitle = dordaRiaSubtitle;
        this.dordaRiaTitle = dordaRiaTitle;
        this.dordaRiaDivider = dordaRiaDivider;
        this.haveChoseCount = haveChoseCount;
        this.haveChosenTxt = haveChosenTxt;
        this.progressIndicator = progressIndicator;
        this.skipDordaRia = skipDordaRia;
        this.dordaRiaIcon = dordaRiaIcon;
    }

    public abstract void setViewmodel(@Nullable CaptureDordaRiaViewModel viewmodel);

    @Nullable
    public CaptureDordaRiaViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static CaptureDordaRiaBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // DataBindingUtil.inflate infers its return type from this method, so a layout whose
        // generated binding is another class fails with ClassCastException here. A non-null root
        // supplies layout params even when attachToRoot is false.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_capture_currently_into, root, attachToRoot);
    }
}
