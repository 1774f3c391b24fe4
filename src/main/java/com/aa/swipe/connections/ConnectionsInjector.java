/*
 * HiltConnectionsFragment casts its generated component to this type to inject a
 * ConnectionsFragment.
 */
package com.aa.swipe.connections;

public interface ConnectionsInjector {
    void injectConnectionsView(ConnectionsFragment view);
}
