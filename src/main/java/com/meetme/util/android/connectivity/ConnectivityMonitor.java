package com.meetme.util.android.connectivity;

import android.content.Context;

/**
 * Interface defining a class used to monitor network status changes.
 */
@Deprecated
public interface ConnectivityMonitor {

    /** Begin monitoring network status */
    void start();

    /** Stop monitoring network status */
    void stop();

    /** Register for status change notifications */
    void addConnectivityListener(ConnectivityListener handler, boolean notifyImmediately);

    /** Unregister from status change notifications */
    void removeConnectivityListener(ConnectivityListener handler);

    /** Determine whether connectivity or data transfer is possible */
    boolean isConnected();

    /** Defines how an instance of the ConnectivityMonitor is created */
    abstract class Factory {

        public abstract ConnectivityMonitor createMonitor(Context context);

        /**
         * Public and mutable: assign another Factory here before calling create to substitute the
         * monitor implementation. The default builds a network.DefaultConnectivityMonitor for the
         * given context.
         */
        public static Factory instance = new Factory() {
            @Override
            public ConnectivityMonitor createMonitor(Context context) {
                return new network.DefaultConnectivityMonitor(context);
            }
        };

        /** Create the {@link ConnectivityMonitor} set on the {@link Factory} */
        public static ConnectivityMonitor create(Context context) {
            // Reads instance on every call, so a replacement affects every later create but not
            // monitors already built.
            return instance.createMonitor(context);
        }
    }

}
