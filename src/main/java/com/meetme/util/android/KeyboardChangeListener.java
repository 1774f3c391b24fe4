/*
 * Reports when the soft keyboard opens or closes by listening to global layout passes of a view
 * hierarchy. The static observers map keeps one KeyboardChangeListener per callback: adding builds
 * an instance that registers itself on the content view's ViewTreeObserver, and removing takes it
 * out of the map and unregisters it. On each layout pass the instance asks KeyboardHelper about
 * the cached root view and calls the callback only when that reading is non-null and not the
 * stored state. A callback must be removed before it can be added again.
 */
package com.meetme.util.android;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;

import com.meetme.util.android.helper.KeyboardHelper;

import java.util.Objects;

public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface OnKeyboardChangedListener {
        void onKeyboardChanged(boolean open);
    }
    /**
     * Keyed by callback so removal needs only the callback; an entry stays, and keeps its views
     * reachable, until removeKeyboardChangeListener is called.
     */
    public static final androidx.collection.SimpleArrayMap<OnKeyboardChangedListener, KeyboardChangeListener> observers
        = new androidx.collection.SimpleArrayMap<>();

    public OnKeyboardChangedListener listener;

    public View contentView;
    public View rootView;
    @Nullable
    public Boolean keyboardOpen;

    public static void addKeyboardChangeListener(OnKeyboardChangedListener listener, View contentView) {
        // Starting from FALSE means a first reading of "closed" is not reported, only a first
        // "open".
        addKeyboardChangeListenerWithInitialState(listener, contentView, Boolean.FALSE);
    }

    public static void addKeyboardChangeListenerWithInitialState(OnKeyboardChangedListener listener, View contentView,
        @Nullable Boolean initialState) {

        Objects.requireNonNull(listener, "OnKeyboardChangedListener cannot be null");
        Objects.requireNonNull(contentView, "content View cannot be null");

        // A second add for the same callback throws instead of replacing, so the earlier instance
        // is never left registered with no map entry.
        if (observers.containsKey(listener)) {
            throw new IllegalStateException("Listener is already observing a View, " +
                "call KeyboardChangeListener.removeOnKeyboardChangeListener first");
        }

        observers.put(listener, new KeyboardChangeListener(listener, contentView, initialState));
    }

    public static final void removeKeyboardChangeListener(OnKeyboardChangedListener changeListener) {
        if (changeListener != null) {
            KeyboardChangeListener listener = observers.remove(changeListener);
            if (listener != null) {
                listener.unregister();
            }
        }
    }

    /**
     * Any orientation other than landscape, including an undefined one, counts as portrait.
     */
    public static final boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    public KeyboardChangeListener(OnKeyboardChangedListener listener, View contentView,
        @Nullable Boolean initialState) {

        this.listener = listener;
        this.contentView = contentView;
        // The root view is captured once here and every later layout pass reads keyboard state
        // from it.
        this.rootView = Objects.requireNonNull(contentView.getRootView(), "root View cannot be null");
        // A null initial state makes the first non-null reading always notify, because it never
        // matches null.
        this.keyboardOpen = initialState;
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);

    }

    public void unregister() {
        ViewTreeObserver observer = contentView.getViewTreeObserver();
        // Removing from a ViewTreeObserver that is no longer alive throws, so a dead observer is
        // skipped.
        if (observer != null && observer.isAlive()) {
            observer.removeOnGlobalLayoutListener(this);
        }
    }

    @Override
    public void onGlobalLayout() {
        Boolean open = KeyboardHelper.isKeyboardOpen(rootView);
        // Null readings are ignored and leave the stored state unchanged.
        if (open != null && open != keyboardOpen) {
            keyboardOpen = open;
            listener.onKeyboardChanged(open);
        }
    }
}
