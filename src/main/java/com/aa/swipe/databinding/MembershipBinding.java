/*
 * Abstract data binding for the membership layout. It exposes no views, only two protected
 * variables, a MembershipInteractor and a MembershipViewModel, whose setters a concrete subclass
 * implements.
 */
package com.aa.swipe.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.aa.swipe.membership.MembershipInteractor;
import com.aa.swipe.membership.MembershipViewModel;

public abstract class MembershipBinding extends ViewDataBinding {

    protected MembershipInteractor mInteractor;

    protected MembershipViewModel mViewModel;

    public MembershipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setInteractor(MembershipInteractor interactor);

    public abstract void setViewModel(MembershipViewModel viewModel);
}
