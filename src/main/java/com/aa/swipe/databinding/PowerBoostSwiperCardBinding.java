/*
 * Wraps the power boost swiper card layout, whose only exposed view is the
 * PowerBoostSwiperCardView. It declares no bound variables. The static inflate methods let callers
 * choose a parent and whether the view attaches to it.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.boost.ui.swipercard.PowerBoostSwiperCardView;

public abstract class PowerBoostSwiperCardBinding extends ViewDataBinding {
    @NonNull
    public final PowerBoostSwiperCardView powerBoostSwiperCard;

    public PowerBoostSwiperCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            PowerBoostSwiperCardView powerBoostSwiperCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.powerBoostSwiperCard = powerBoostSwiperCard;
    }

    @NonNull
    public static PowerBoostSwiperCardBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent and passes the parent and attach flag through
        // unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PowerBoostSwiperCardBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is false, root is still passed to inflateInternal, so the inflated
        // view can take layout parameters from that parent while staying unattached.
        return ViewDataBinding.<PowerBoostSwiperCardBinding>inflateInternal(inflater, R.layout.power_boost_swiper_card_layout, root, attachToRoot, component);
    }
}
