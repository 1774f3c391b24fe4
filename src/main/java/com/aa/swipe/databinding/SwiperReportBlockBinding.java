/*
 * Declares the views and the three nullable variables of a report-and-block card binding. A
 * subclass looks the views up, passes them to the constructor and implements the setters. The
 * getters here return whatever those setters stored in the protected fields, and the base class
 * holds no binding logic of its own.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.fullscreen.ReportBlockItem;
import com.aa.swipe.model.User;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;

/**
 * Base of the second share/report/block card's binding (item_report_block_layout_two): its views and
 * the three variables SwiperReportBlockBindingImpl binds.
 */
public abstract class SwiperReportBlockBinding extends ViewDataBinding {
    @NonNull
    public final TextView backToTop;
    @NonNull
    public final TextView block;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final TextView report;

    /**
     * The fields are protected so the subclass setters can write them; the getters below only read
     * them.
     */
    @Nullable
    protected ReportBlockItem mReportBlockItem;
    @Nullable
    protected User mUser;
    @Nullable
    protected SwiperViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks; it is passed straight
     * on to ViewDataBinding.
     */
    protected SwiperReportBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView backToTop, TextView block, View divider1, View divider2, TextView report) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backToTop = backToTop;
        this.block = block;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.report = report;
    }

    public abstract void setReportBlockItem(@Nullable ReportBlockItem reportBlockItem);

    public abstract void setUser(@Nullable User user);

    public abstract void setViewModel(@Nullable SwiperViewModel viewModel);

    @Nullable
    public ReportBlockItem getReportBlockItem() {
        return mReportBlockItem;
    }

    @Nullable
    public User getUser() {
        return mUser;
    }

    @Nullable
    public SwiperViewModel getViewModel() {
        return mViewModel;
    }
}
