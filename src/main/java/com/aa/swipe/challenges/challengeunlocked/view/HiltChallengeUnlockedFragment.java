/*
 * Hilt base for the challenge-unlocked bottom sheet. Attaching wraps the host context, and the
 * first attach injects the fragment through the component that a lazily built
 * FragmentComponentManager supplies. The component is cast to ChallengeUnlockedInjector and this
 * instance to ChallengeUnlockedBottomSheetFragment, so the concrete fragment is expected to be of
 * that type. getContext and the layout inflater hand out the wrapped context, so views and lookups
 * see the fragment's component, and view models are created through Hilt's fragment factory.
 */
package com.aa.swipe.challenges.challengeunlocked.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elvodex.mvi.view.MviBottomSheetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltChallengeUnlockedFragment extends MviBottomSheetFragment
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked first read in componentManager sees a manager fully built and
   * published by another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean disableGetContextFix;

  /**
   * Built once from the first attached context and never cleared here, which is why
   * onAttach(Activity) rejects a different activity.
   */
  private ContextWrapper componentContext;

  private boolean injected = false;

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // A later attach must come from the same activity as the kept wrapper; for example, a fragment
    // retained across activity recreation fails here with IllegalStateException.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
            + "retained.");
    initComponentContext();
    injectFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectFragment();
  }

  @Override
  public Context getContext() {
    // After detach super.getContext() is null and this returns null, unless the flag read when the
    // wrapper was built disables that check.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void injectFragment() {
    if (!injected) {
      // The flag is set before injecting, so the two onAttach overloads together inject once and a
      // throw is not retried.
      injected = true;
      ( (ChallengeUnlockedInjector) generatedComponent()).injectChallengeUnlockedView((ChallengeUnlockedBottomSheetFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps this fragment's default factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory()
    );
  }
}
