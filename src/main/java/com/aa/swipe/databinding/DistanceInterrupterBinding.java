/*
 * Holds typed references to an animation view, two text views and a button, plus a protected
 * DistanceInterrupterViewModel field, for a concrete binding to fill. The constructor forwards the
 * binding component, root and observed-field count to ViewDataBinding and stores each view in a
 * final field.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.aa.swipe.distance.interrupter.viewmodel.DistanceInterrupterViewModel;

public abstract class DistanceInterrupterBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView distanceInterrupterAnimation;
    @NonNull
    public final android.widget.TextView distanceInterrupterBody;
    @NonNull
    public final Button distanceInterrupterButton;
    @NonNull
    public final android.widget.TextView distanceInterrupterTitle;

    /**
     * Views arrive already resolved; this constructor only stores them and looks nothing up.
     */
    public DistanceInterrupterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView distanceInterrupterAnimation
        , android.widget.TextView distanceInterrupterBody
        , Button distanceInterrupterButton
        , android.widget.TextView distanceInterrupterTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.distanceInterrupterAnimation = distanceInterrupterAnimation;
        this.distanceInterrupterBody = distanceInterrupterBody;
        this.distanceInterrupterButton = distanceInterrupterButton;
        this.distanceInterrupterTitle = distanceInterrupterTitle;
    }

    //variables
    protected DistanceInterrupterViewModel mViewModel;

    /**
     * Abstract, and no getter exists here, so mViewModel is reachable only from subclasses.
     */
    public abstract void setViewModel(DistanceInterrupterViewModel ViewModel);
}
