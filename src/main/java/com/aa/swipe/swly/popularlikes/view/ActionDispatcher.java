/*
 * Abstract fragment base that injects itself into a PopularLikesFragment a single time, on attach.
 * Both onAttach overloads build a context wrapper the first time and then call inject. inject
 * casts this fragment to GeneratedComponentManagerHolder, treats its generated component as
 * BlankUiModel and hands it this fragment. This class keeps no component manager field, so the
 * component comes from whatever generatedComponent this object's class hierarchy provides.
 */
package com.aa.swipe.swly.popularlikes.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.aa.swipe.core.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class ActionDispatcher extends BaseFragment {
  private boolean injected = false;

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Acts only while componentContext is null, so the wrapper and the fix flag come from the first
   * attach.
   */
  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A repeat attach passes only if the cached wrapper resolves to the same activity.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // Returns null while detached, unless the get-context fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned over a wrapper tied to this fragment, so views it inflates receive
    // that wrapper as their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void inject() {
    if (!injected) {
      // The flag is set before the cast-and-inject call, so later onAttach calls skip injection.
      injected = true;
      ((BlankUiModel) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectFragment((PopularLikesFragment) UnsafeCasts.unsafeCast(this));
    }
  }

}
