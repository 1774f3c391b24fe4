/*
 * Attaches a Hilt component to a fragment so that its fields are filled on the first attach, and
 * so that its context and layout inflater go through component-aware wrappers. Each onAttach
 * builds the context wrapper with ensureComponentContext and then calls injectIfNeeded. That call
 * asks componentManager() for the component and injects the fragment as an
 * ExistingUserEducationalModalFragment. getContext and onGetLayoutInflater both hand out wrappers
 * made by FragmentComponentManager.createContextWrapper, so callers see the wrapped context rather
 * than the host's own.
 */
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

public abstract class ModalBaseFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private boolean injected = false;

  /**
   * Volatile so that a thread which sees a non-null value in componentManager() also sees a fully
   * built manager; it is written only under componentManagerLock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Double-checked locking: the first check skips the lock once the field is set, and the second
   * stops two threads that both saw null from each building a manager.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Set in the same step as the wrapper, so disableGetContextFix can only be true once
      // componentContext is non-null.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // A later attach passes only if the wrapper made at the first attach belongs to this same
    // activity; a different activity fails the check with the message below.
    Preconditions.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public Context getContext() {
    // Before the first attach this returns null, as the plain fragment would. After detach it also
    // returns null, unless the flag is true; then the wrapper kept from the last attach is
    // returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflation uses a clone bound to the context from FragmentComponentManager.c, so the inflater from the superclass
    // is left unchanged.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Members are injected only once, on the first attach.
  public void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injecting, so an inject that throws is not retried on a later
      // attach; the cast requires the instance to be an ExistingUserEducationalModalFragment.
      injected = true;
      ((ModalFragmentComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ExistingUserEducationalModalFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
