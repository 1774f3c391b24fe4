package com.aa.swipe.distance.interrupter.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.o_2;
import androidx.lifecycle.ViewModelProvider;

import nt.a_2;

import rt.g_2;

import ut.c_2;
import ut.d_2;
import ut.e_2;

/**
 * Builds its component lazily and injects DistanceInterrupterFragment exactly once, on whichever
 * attach callback runs first.
 */
public abstract class HiltFragment extends o_2 implements c_2 {
   private ContextWrapper componentContext;

   private boolean disableGetContextFix;

   private final Object componentManagerLock = new Object();

   /**
    * Declared volatile for the double-checked locking below. Without it, another thread could see
    * a reference to a partly constructed manager.
    */
   private volatile g_2 componentManager;

   private boolean injected = false;

   public HiltFragment() {
      super();
   }

   public HiltFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   private void initContext() {
      // The wrapper is built once and reused. Later attach or I() calls keep the first wrapper.
      if (componentContext == null) {
         componentContext = g_2.b(super.I(), this);
         disableGetContextFix = a_2.a(super.I());
      }
   }

   /**
    * Returns the component manager, creating it on first use.
    *
    * <p>{@link #generatedComponent} does this automatically.
    */
   public final g_2 getComponentManager() {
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
   public g_2 createComponentManager() {
      return new g_2(this);
   }

   // Attaching again to a different Activity is rejected.
   @Override
   public void F0(Activity activity) {
      super.F0(activity);
      ContextWrapper wrapper = componentContext;
      // A retained fragment that is reattached to a new activity would still hold a wrapper around
      // the old one, so this fails fast instead.
      d_2.d(
          wrapper == null || g_2.d(wrapper) == activity,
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
      // Both attach overloads call this method, and the flag keeps injection from running twice.
      if (!injected) {
         injected = true;
         // The first call to generatedComponent() creates the component manager.
         FragmentInjector injector = ((FragmentInjector) generatedComponent());
         DistanceInterrupterFragment unsafeCasted = (DistanceInterrupterFragment) e_2.a(this);
         injector.inject(unsafeCasted);
      }
   }

   @Override
   public Context I() {
      // Before attach this returns null, matching the plain fragment, unless disableGetContextFix
      // was set when the context was wrapped.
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
      return inflater.cloneInContext(g_2.c(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
     return getComponentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
     return qt.a_2.b(this, super.getDefaultViewModelProviderFactory());
   }
}
