package io.wondrous.sns.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.meetme.util.android.ActivityUtils;

import java.util.Objects;

/**
 * <p>Handles tracking of the soft keyboard opening and closing.  It does this by attaching to a content
 * View and observing its layout changes, which correspond to the soft keyboard changes.  It reads the
 * soft input mode from the Activity associated with the listener or the content View, and falls back
 * to adjustResize if no Activity is found.</p>
 *
 * <p>To use, you can typically do this:</p>
 *
 * <code>KeyboardChangeListener.addListener(listener, contentView)</code>
 *
 * <p>And the listener will be invoked automatically when the soft keyboard opens/closes.  To remove
 * the listener/observer, you can use:</p>
 *
 * <code>KeyboardChangeListener.removeListener(listener)</code>
 *
 * <p>Each OnKeyboardChangedListener may observe only a single View at a time.  The OnKeyboardChangedListener
 * is part of a map in this class that is static, so it should be removed when no longer needed.</p>
 */
public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Static map of OnKeyboardChangedListeners to the listener observing its associated View
     */
    public static final androidx.collection.SimpleArrayMap<OnKeyboardChangedListener, KeyboardChangeListener> listenerRegistry = new androidx.collection.SimpleArrayMap<>();

    public OnKeyboardChangedListener listener;
    public View contentView;
    public View rootView;
    public ViewTreeObserver viewTreeObserver;

    /**
     * Stays adjustResize unless the constructor finds an Activity to read the real mode from.
     */
    public int softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    public boolean keyboardOpen = false;
    public boolean hasCoordinatorParent = false;

    public KeyboardChangeListener(OnKeyboardChangedListener listener, View contentView) {
        this.listener = listener;
        this.contentView = contentView;
        this.rootView = contentView.getRootView();
        viewTreeObserver = this.contentView.getViewTreeObserver();

        // Checked before the observer is registered, so a null root leaves nothing attached.
        Objects.requireNonNull(rootView, "root View cannot be null");

        // Activity lookup order: the listener itself if it is a Context, then the content view's
        // Activity.
        Activity a = null;
        if (listener instanceof Context) {
            a = ActivityUtils.getActivity((Context) listener);
        }
        if (a == null) {
            a = ActivityUtils.getActivityFromView(contentView);
        }
        if (a != null) {
            softInputMode = a.getWindow().getAttributes().softInputMode;
        }

        viewTreeObserver.addOnGlobalLayoutListener(this);
        // True only when the content view itself is a CoordinatorLayout; its ancestors are not
        // checked.
        hasCoordinatorParent = contentView instanceof CoordinatorLayout;
    }

    /**
     * Create a KeyboardChangeListener to observe changes to the soft keyboard opening and closing.  Stores
     * the OnKeyboardChangedListener in a static map, so it should be released via
     * {@link #removeListener(OnKeyboardChangedListener)}.
     *
     * @param listener listener that will be notified when keyboard changes
     * @param contentView used to observe changes in layout
     *
     * @throws NullPointerException if listener or contentView is null
     * @throws IllegalStateException if listener is already set up to observe a View
     */
    public static void addListener(@NonNull final OnKeyboardChangedListener listener, @NonNull View contentView) {
        Objects.requireNonNull(listener, "OnKeyboardChangedListener cannot be null");
        Objects.requireNonNull(contentView, "content View cannot be null");

        // Throws rather than replacing the entry, because overwriting it would leave the old
        // observer attached with no way to detach it.
        if (listenerRegistry.containsKey(listener)) {
            throw new IllegalStateException("Listener is already observing a View, call KeyboardChangeListener.removeOnKeyboardChangeListener first");
        }

        // The constructor attaches the observer before the put, so if the constructor throws,
        // nothing is stored.
        KeyboardChangeListener registry = new KeyboardChangeListener(listener, contentView);
        listenerRegistry.put(listener, registry);
    }

    /**
     * Remove a listener from this duty.  No-op if it's not already registered.
     *
     * @param listener specified listener to remove
     */
    public static void removeListener(OnKeyboardChangedListener listener) {
        if (listener != null) {
            // Removed from the map first, so the registry never keeps a detached instance; unknown
            // listeners return null and are ignored.
            KeyboardChangeListener observingUtility = listenerRegistry.remove(listener);
            if (observingUtility != null) {
                observingUtility.detachObserver();
            }
        }
    }

    /**
     * Determine if the given Context is currently not in landscape orientation
     * @param context context whose configuration is checked
     * @return true if the device is not in landscape orientation
     */
    public static boolean isPortrait(Context context) {
        // Square and undefined orientations also count as portrait.
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    public final void detachObserver() {
        // A View's ViewTreeObserver can be replaced over its lifetime, so this removes from both
        // the current one and the one captured at construction. A dead observer throws if used,
        // hence the isAlive checks.
        ViewTreeObserver viewTreeObserver = contentView.getViewTreeObserver();
        if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnGlobalLayoutListener(this);
        }
        if (this.viewTreeObserver != null && this.viewTreeObserver.isAlive()) {
            this.viewTreeObserver.removeOnGlobalLayoutListener(this);
        }
    }

    /**
     * Implemented ViewTreeObserver.OnGlobalLayoutListener callback, allowing us to see soft
     * keyboard changes. Figure out size of window based on size of root view having changes and
     * invoke listener's onKeyboardChanged.
     */
    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);

        int screenHeight = rootView.getRootView().getHeight();

        int windowHeight = r.bottom - r.top;

        // With a CoordinatorLayout content view or adjustPan mode, use the visible frame's height
        if (this.hasCoordinatorParent || (this.softInputMode & WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN) == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN) {
            windowHeight = r.height();
        }

        // Anything unknown on the rest of the screen we'll just count as keyboard
        int keyboardHeight = screenHeight - windowHeight;

        // Open only when more than a third of the screen is hidden: screen 1920, visible 1100
        // gives 820 > 640, open; visible 1800 gives 120, closed.
        boolean isOpen = keyboardHeight > screenHeight / 3;
        // Notifies only on transitions. keyboardOpen starts false, so an initially closed keyboard
        // is never reported.
        if (isOpen != keyboardOpen) {
            keyboardOpen = isOpen;
            this.listener.onKeyboardChanged(isOpen);
        }
    }

    /**
     * Listener invoked when the soft keyboard changes.  It is not invoked if the keyboard remains
     * open (and still signals to the OS that it is open) but indicates when the keyboard has closed
     * via the back button or other means.
     */
    public interface OnKeyboardChangedListener {

        /**
         * Called when the keyboard window changes between open and closed
         *
         * @param isOpen true if the keyboard window is open/visible
         */
        void onKeyboardChanged(boolean isOpen);

    }

}
