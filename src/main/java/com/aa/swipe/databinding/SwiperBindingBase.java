package com.aa.swipe.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.swipe.updates.LayoutTypes;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;

/**
 * Base binding for the swiper screen: the yes, no and super overlays, the rewind views and the
 * user list. It holds a view model and a LayoutTypes value for subclasses to bind.
 */
public abstract class SwiperBindingBase extends ViewDataBinding {

    @NonNull public final ConstraintLayout overlayNo;

    @NonNull public final ImageView overlaySuper;

    @NonNull public final ConstraintLayout overlayYes;

    @NonNull public final ConstraintLayout rewindImageAndTextContainer;

    @NonNull public final ImageView rewindImgLarge;

    @NonNull public final RecyclerView userRecycler;

    protected SwiperViewModel mViewModel;

    /**
     * This class declares no setter for it, unlike the view model.
     */
    protected LayoutTypes mLayoutTypes;

    public SwiperBindingBase(Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ConstraintLayout overlayNo,
            ImageView overlaySuper,
            ConstraintLayout overlayYes,
            ConstraintLayout rewindImageAndTextContainer,
            ImageView rewindImgLarge,
            RecyclerView userRecycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.overlayNo = overlayNo;
        this.overlaySuper = overlaySuper;
        this.overlayYes = overlayYes;
        this.rewindImageAndTextContainer = rewindImageAndTextContainer;
        this.rewindImgLarge = rewindImgLarge;
        this.userRecycler = userRecycler;
    }

    public abstract void setViewModel(SwiperViewModel viewModel);

}
