package com.app.swipe.swipe.modal.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.aa.swipe.core.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ModalBaseFragment extends BaseFragment {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private boolean injected = false;

  /**
   * The wrapper and flag are set together, once. Later calls keep both even if the base context
   * changes.
   */
  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.I(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.I());
    }
  }

  @Override
  public void F0(Activity activity) {
    super.F0(activity);
    ContextWrapper componentContext = this.componentContext;
    // A repeat attach is allowed only when no wrapper exists yet or the existing wrapper maps back
    // to this same activity, since the wrapper is never rebuilt.
    Preconditions.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public void G0(Context context) {
    super.G0(context);
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public Context I() {
    // With no base context and the flag unset, this returns null rather than wrapping a null
    // context.
    if (super.I() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater S0(Bundle savedInstanceState) {
    LayoutInflater inflater = super.S0(savedInstanceState);
    // Inflation uses a clone bound to the context from FragmentComponentManager.c, so the inflater from the superclass
    // is left unchanged.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Members are injected only once, on the first attach.
  @Override
  public void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((ModalFragmentComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ExistingUserEducationalModalFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
