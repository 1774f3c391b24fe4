/*
 * Sticky header decoration for a RecyclerView whose header reacts to taps. The constructor sizes
 * the header from a dimension resource and hands the listener to the superclass as its header
 * callback. It then registers an item touch listener on the same RecyclerView. On a down event
 * that falls inside the rectangle reported by getGlobalVisibleRect for headerView, the listener's
 * onFavoriteBlastClicked runs and the gesture is claimed; every other touch passes through to the
 * list.
 */
package io.wondrous.sns.ui;

import android.graphics.Rect;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.R;

import com.meetme.util.android.HeaderItemDecoration;

public class FavoriteBlastHeaderItemDecoration extends HeaderItemDecoration {

    public FavoriteBlastListener listener;

    public FavoriteBlastHeaderItemDecoration(@NonNull FavoriteBlastListener listener,
                                             RecyclerView recyclerView) {
        // The height comes from a dimension resource in pixels, so it follows the display density.
        super(recyclerView.getResources().getDimensionPixelSize(R.dimen.sns_follower_blast_header_height),
                false, listener, R.layout.sns_favorite_blast_header, R.id.snsFavoriteBlastHeader);
        this.listener = listener;

        // Each instance adds its own touch listener to the RecyclerView, so building several
        // decorations on one list stacks several listeners.
        attachTouchListener(recyclerView);
    }

    public void attachTouchListener(RecyclerView recyclerView) {
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

                // Only the down event is tested. Returning true from onInterceptTouchEvent sends
                // the rest of that gesture to onTouchEvent, which is empty here, so the tap never
                // reaches the items under the header.
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    Rect hitRect = new Rect();
                    FavoriteBlastHeaderItemDecoration.this.headerView.getGlobalVisibleRect(hitRect);
                    if (hitRect.contains((int)e.getX(), (int)e.getY())) {
                        FavoriteBlastHeaderItemDecoration.this.listener.onFavoriteBlastClicked();
                        return true;
                    }
                }

                // Returning false leaves the event to normal RecyclerView handling such as
                // scrolling and item clicks.
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    /**
     * Extends HeaderCallback so that one object serves both as the superclass's header callback
     * and as the click target.
     */
    public interface FavoriteBlastListener extends HeaderCallback {
        void onFavoriteBlastClicked();
    }
}
