/*
 * Declares a binding that only holds four views passed in by the subclass's constructor: the photo
 * pager, its circle indicator, the indicator's container and a button. It has no variables and no
 * binding logic of its own.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.aa.swipe.ui.pager.CircleIndicator;

/**
 * Base of PhotoPagerBindingImpl (activity_tutorial): the photo pager, its indicator and the indicator's container,
 * and the start-showing-me button.
 */
public abstract class PhotoPagerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout indicatorContainer;

    @NonNull
    public final CircleIndicator indicator;

    @NonNull
    public final Button startShowingMeButton;

    @NonNull
    public final ViewPager2 photoPager;

    protected PhotoPagerBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout indicatorContainer,
            CircleIndicator indicator, Button startShowingMeButton, ViewPager2 photoPager) {
        super(bindingComponent, root, localFieldCount);
        this.indicatorContainer = indicatorContainer;
        this.indicator = indicator;
        this.startShowingMeButton = startShowingMeButton;
        this.photoPager = photoPager;
    }
}
