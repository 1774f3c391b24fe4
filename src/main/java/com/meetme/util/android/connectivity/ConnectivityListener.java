package com.meetme.util.android.connectivity;

import android.net.NetworkInfo;

import androidx.annotation.Nullable;

/** Told by a ConnectivityMonitor when the network status changes. */
@Deprecated
public interface ConnectivityListener {

    void onConnectivityChanged(boolean isConnected, @Nullable NetworkInfo networkInfo);
}
