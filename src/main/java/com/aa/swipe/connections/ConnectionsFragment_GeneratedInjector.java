/*
 * Declares the Hilt entry point, installed in the fragment component, through which that component
 * fills the injected members of a ConnectionsFragment.
 */
package com.aa.swipe.connections;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ConnectionsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ConnectionsFragment_GeneratedInjector {
  void injectConnectionsFragment(ConnectionsFragment connectionsFragment);
}
