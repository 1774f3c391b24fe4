/*
 * Holds typed references to four views of a layout and two protected variables for a concrete data
 * binding subclass to use. The constructor hands the binding component, root view and
 * observed-field count to ViewDataBinding and stores each view in a final field. The member
 * summary item is read back through the getter, while storing it is left to the subclass's setter.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.app.swipe.main.MemberBalanceManager;
import com.aa.swipe.user.MemberSummaryItem;

public abstract class BoostActiveBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout boostActiveLayoutContainer;
    @NonNull
    public final android.widget.TextView boostTimeDisplayed;

    @NonNull
    public final ProgressBar circularProgressbar;
    @NonNull
    public final android.widget.TextView keepLooking;

    /**
     * The caller supplies the views already resolved; nothing here looks them up, and the final
     * fields keep them fixed for the binding's lifetime.
     */
    public BoostActiveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout boostActiveLayoutContainer
        , android.widget.TextView boostTimeDisplayed
        , ProgressBar circularProgressbar
        , android.widget.TextView keepLooking
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.boostActiveLayoutContainer = boostActiveLayoutContainer;
        this.boostTimeDisplayed = boostTimeDisplayed;
        this.circularProgressbar = circularProgressbar;
        this.keepLooking = keepLooking;
    }

    //variables
    protected MemberBalanceManager mMemberManager;
    protected MemberSummaryItem mMemberInfoViewModel;

    public MemberSummaryItem getMemberInfoViewModel() {
        return mMemberInfoViewModel;
    }

    /**
     * Abstract: nothing in this class writes mMemberInfoViewModel, so the getter returns null
     * until an implementation stores a value.
     */
    public abstract void setMemberInfoViewModel(MemberSummaryItem MemberInfoViewModel);
}
