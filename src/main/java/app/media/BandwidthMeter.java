/*
 * Defines a bandwidth meter that reports a bitrate estimate and sends each sample to its
 * listeners, each on its own Handler. ListenerSet keeps the listeners in a CopyOnWriteArrayList of
 * holders. notifyListeners posts one task per unreleased holder, and removeListener marks holders
 * released so that tasks already posted skip the callback. Adding a listener first removes any
 * earlier registration of the same instance, so each listener is held at most once.
 */
package app.media;

import android.os.Handler;

import java.util.concurrent.CopyOnWriteArrayList;

import androidx.media3.common.util.Assertions;
import n3.p_2;

// Interface for measuring bandwidth and notifying listeners of new samples.
public interface BandwidthMeter {

    // Listener notified when bandwidth samples are collected.
    interface EventListener {
        void onBandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate);

        // Holds listeners together with the handlers they are notified on.
        final class ListenerSet {
            /**
             * Copy-on-write, so the loops in notifyListeners and removeListener iterate over a
             * snapshot and tolerate concurrent adds or removes without
             * ConcurrentModificationException.
             */
            public final CopyOnWriteArrayList<ListenerHolder> listeners = new CopyOnWriteArrayList<>();

            public void addListener(Handler handler, EventListener listener) {
                Assertions.checkNotNull(handler);
                Assertions.checkNotNull(listener);
                // Re-adding a listener that is already registered replaces its holder, so the
                // listener moves to the end of the list and uses the new handler.
                removeListener(listener);
                listeners.add(new ListenerHolder(handler, listener));
            }

            public void removeListener(EventListener listener) {
                for (ListenerHolder holder : listeners) {
                    // Compares by identity, not by equals.
                    if (ListenerHolder.getListener(holder) == listener) {
                        // Released before removal, so any callback already posted for this holder
                        // is dropped when it runs.
                        holder.release();
                        listeners.remove(holder);
                    }
                }
            }

            public void notifyListeners(int elapsedMs, long bytesTransferred, long bitrateEstimate) {
                for (ListenerHolder holder : listeners) {
                    if (!ListenerHolder.isReleased(holder)) {
                        Handler handler = ListenerHolder.getHandler(holder);
                        handler.post(() -> {
                            // Checked again on the handler thread because the listener may have
                            // been removed between posting and running.
                            if (!ListenerHolder.isReleased(holder)) {
                                ListenerHolder.getListener(holder).onBandwidthSample(elapsedMs, bytesTransferred, bitrateEstimate);
                            }
                        });
                    }
                }
            }

            public static final class ListenerHolder {
                public final EventListener listener;
                public final Handler handler;
                public boolean released;

                public ListenerHolder(Handler handler, EventListener eventListener) {
                    this.handler = handler;
                    this.listener = eventListener;
                }

                public void release() { released = true; }
                public static boolean isReleased(ListenerHolder holder) { return holder.released; }

                public static Handler getHandler(ListenerHolder holder) { return holder.handler; }
                public static EventListener getListener(ListenerHolder holder) { return holder.listener; }
            }
        }
    }

    long getBitrateEstimate();

    p_2 getClock();

    // Registers a listener that is notified on the given handler.
    void addEventListener(Handler eventHandler, EventListener eventListener);

    // Remove a listener
    void removeEventListener(EventListener eventListener);

    // Unset by default.
    default long getTimeToFirstByteUs() { return -9223372036854775807L; }
}
