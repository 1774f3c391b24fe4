package com.aa.swipe.capturephoto.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.aa.swipe.core.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Subclass base: UnsafeCasts.unsafeCast(this) must yield a CapturePhotoFragment, or the cast in injectIfNeeded
 * throws.
 */
public abstract class InjectablePhotoFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /** A context wrapper for Hilt to use. */
  private ContextWrapper componentContext;

  /** Whether to disable Hilt's getContext fix. */
  private boolean disableGetContextFix;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach, or when FragmentComponentManager.findActivity(componentContext) is this same activity; the
    // context is never rebuilt, so another activity would keep the old one.
    Preconditions.checkState(
        (componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity),
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    // Context first, then injection; each does its work only once.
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
    // Without a host context, return null unless the getContext fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Can build the context here if getContext runs before onAttach did.
    ensureComponentContext();
    return componentContext;
  }

  private void ensureComponentContext() {
    // Built once; later attaches keep the first context and flag.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Clone the inflater into a context wrapped for this fragment.
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  private boolean injected = false;

  public void injectIfNeeded() {
    if (!injected) {
      // Set before injecting, so a re-entrant call skips; a failed injection is not retried.
      injected = true;
      ((PhotoFragmentInjector) ((GeneratedComponentManagerHolder) (UnsafeCasts.unsafeCast(this)))
              .generatedComponent())
          .injectPhoto(((CapturePhotoFragment) (UnsafeCasts.unsafeCast(this))));
    }
  }

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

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

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
}
