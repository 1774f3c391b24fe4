/*
 * Tracks network connectivity by registering for the system's connectivity broadcast while
 * started. On each broadcast it reads the active network and passes its connected flag and info to
 * every listener. start() and stop() are synchronized and guarded by the started flag, so repeated
 * calls are ignored and the receiver is registered at most once. isConnected() and immediate
 * notification read the current network directly, without needing start().
 */
package network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.meetme.util.android.connectivity.ConnectivityListener;
import com.meetme.util.android.connectivity.ConnectivityMonitor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The default ConnectivityMonitor: follows the system's connectivity broadcasts between start()
 * and stop() and tells its listeners the active network's state.
 */
@SuppressWarnings("deprecation")
public class DefaultConnectivityMonitor implements ConnectivityMonitor {
    private final Context context;
    private final ConnectivityManager connectivityManager;
    /**
     * Copy-on-write list, so listeners can be added or removed while notifyListeners iterates. A
     * listener added twice is notified twice, and one remove drops only one copy.
     */
    private final List<ConnectivityListener> listeners = new CopyOnWriteArrayList<>();
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            notifyListeners();
        }
    };
    private boolean started;

    public DefaultConnectivityMonitor(Context context) {
        // Application context, so the registered receiver holds no reference to a shorter-lived
        // context.
        this.context = context.getApplicationContext();
        // May be null; activeNetwork() then returns null, so isConnected() is false and listeners
        // get connected = false with null info.
        this.connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public synchronized void start() {
        if (started) return;
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        started = true;
    }

    @Override
    public synchronized void stop() {
        if (!started) return;
        context.unregisterReceiver(receiver);
        started = false;
    }

    @Override
    public void addConnectivityListener(ConnectivityListener handler, boolean notifyImmediately) {
        listeners.add(handler);
        if (notifyImmediately) {
            NetworkInfo info = activeNetwork();
            // connected is false when there is no active network, and info may then be null.
            handler.onConnectivityChanged(info != null && info.isConnected(), info);
        }
    }

    @Override
    public void removeConnectivityListener(ConnectivityListener handler) {
        listeners.remove(handler);
    }

    @Override
    public boolean isConnected() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    private NetworkInfo activeNetwork() {
        return connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
    }

    private void notifyListeners() {
        NetworkInfo info = activeNetwork();
        boolean connected = info != null && info.isConnected();
        for (ConnectivityListener listener : listeners) listener.onConnectivityChanged(connected, info);
    }
}
