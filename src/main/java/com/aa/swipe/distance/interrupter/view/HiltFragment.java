package com.aa.swipe.distance.interrupter.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.o_2;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragment extends o_2 implements GeneratedComponentManagerHolder {
   /**
    * Null until initContext first runs, then kept for the life of this object, since initContext
    * only fills it while it is null.
    */
   private ContextWrapper componentContext;

   private boolean disableGetContextFix;

   private final Object componentManagerLock = new Object();

   /**
    * Volatile so the unlocked first check in getComponentManager sees a fully built manager.
    */
   private volatile FragmentComponentManager componentManager;

   /**
    * Set before inject is called, so the two attach paths inject at most once per fragment.
    */
   private boolean injected = false;

   public HiltFragment() {
      super();
   }

   public HiltFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   private void initContext() {
      if (componentContext == null) {
         componentContext = FragmentComponentManager.createContextWrapper(super.I(), this);
         disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.I());
      }
   }

   /**
    * Returns the component manager, creating it on first use.
    *
    * <p>{@link #generatedComponent} does this automatically.
    */
   public final FragmentComponentManager getComponentManager() {
      // The second null check under componentManagerLock stops two racing threads from each
      // calling createComponentManager.
      if (componentManager == null) {
         synchronized (componentManagerLock) {
           if (componentManager == null) {
            componentManager = createComponentManager();
           }
         }
      }
      return componentManager;
   }

   /**
    * Creates the component manager for this fragment.
    */
   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   // Attaching again to a different Activity is rejected.
   @Override
   public void F0(Activity activity) {
      super.F0(activity);
      ContextWrapper wrapper = componentContext;
      // A null wrapper means there was no earlier attach, so the first call always passes the
      // check.
      Preconditions.checkState(
          wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be"
          + " retained.");
      initContext();
      injectIfNeeded();
   }

   @Override
   public void G0(Context context) {
      super.G0(context);
      initContext();
      injectIfNeeded();
   }

   public void injectIfNeeded() {
      if (!injected) {
         injected = true;
         FragmentInjector injector = ((FragmentInjector) generatedComponent());
         // The cast throws ClassCastException unless the runtime object is a
         // DistanceInterrupterFragment.
         DistanceInterrupterFragment unsafeCasted = (DistanceInterrupterFragment) UnsafeCasts.unsafeCast(this);
         injector.inject(unsafeCasted);
      }
   }

   @Override
   public Context I() {
      if (super.I() == null && !disableGetContextFix) {
        return null;
      }
      initContext();
      return componentContext;
   }

   // Clone the inflater so that it uses the component context
   @Override
   public LayoutInflater S0(Bundle savedInstanceState) {
      LayoutInflater inflater = super.S0(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
     return getComponentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
     return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
