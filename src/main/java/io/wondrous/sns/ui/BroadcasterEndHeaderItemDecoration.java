package io.wondrous.sns.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.R;

import com.meetme.util.android.HeaderItemDecoration;

/**
 * {@link HeaderItemDecoration} subclass which is aware of a "select all fans" action. The actions
 * are handled based on the adapter position of the item, *not* based on the header child.
 *
 * This item decoration also handles select/cancel all clicks, but it depends on
 * {@link BroadcasterEndHeaderCallback#isSelectableFansHeader(int)} to determine if/when a header
 * is selectable.
 */
public class BroadcasterEndHeaderItemDecoration extends HeaderItemDecoration {

    /**
     * Kept with its full type so that select fans, select all and cancel clicks can be sent to it,
     * not just header callbacks.
     */
    public final BroadcasterEndHeaderCallback callback;

    public View selectFansButton;
    // Used when the current header is selectable, to delegate clicks to the proper handler
    public boolean headerSelectable = false;
    public TextView selectAllLabel;
    public View cancelLabel;
    public boolean allSelected = false;

    public BroadcasterEndHeaderItemDecoration(int height, boolean overlay,
            @NonNull BroadcasterEndHeaderCallback callback,
            RecyclerView recyclerView) {
        super(height, overlay, callback, R.layout.sns_viewers_header_broadcaster_end, R.id.sns_header_title);
        this.callback = callback;

        attachTouchListener(recyclerView);
    }

    @Override
    public void drawHeader(Canvas c, View header, View nextHeader) {
        // Selectability is decided from the header's adapter position, not from the header view
        // itself. The header's parent is cast to RecyclerView, so the header must be attached to
        // one.
        boolean isSelectableFansHeader = callback.isSelectableFansHeader(((RecyclerView) header.getParent()).c0(header));

        // The three views are looked up once, on the first draw of a selectable header. Until then
        // nothing is shown or hidden, and that first draw shows only the select fans button,
        // whatever allSelected is.
        if (selectFansButton == null) {
            if (isSelectableFansHeader) {
                selectAllLabel = (TextView) this.headerView.findViewById(R.id.sns_lbl_select_all);
                cancelLabel = this.headerView.findViewById(R.id.sns_lbl_cancel);
                selectFansButton = this.headerView.findViewById(R.id.sns_btn_select_viewers);
                selectFansButton.setVisibility(View.VISIBLE);
            }
        } else {
            // When all are selected, the select all and cancel labels show and the button hides.
            // On a non-selectable header, all three are gone.
            selectAllLabel.setVisibility(isSelectableFansHeader && allSelected ? View.VISIBLE : View.GONE);
            cancelLabel.setVisibility(isSelectableFansHeader && allSelected ? View.VISIBLE : View.GONE);
            selectFansButton.setVisibility(isSelectableFansHeader && !allSelected ? View.VISIBLE : View.GONE);
        }
        // A non-selectable item only stops click handling once it reaches the header
        if (isSelectableFansHeader) {
            headerSelectable = true;
        } else if (header.getTop() <= nextHeader.getHeight()) {
            headerSelectable = false;
        }
        super.drawHeader(c, header, nextHeader);
    }

    public boolean getAllSelected() {
        return allSelected;
    }

    /**
     * Needs a selectable header to have been drawn first; selectAllLabel is null until then.
     */
    public void updateSelectAllLabel(boolean isFnf) {
        selectAllLabel.setText(isFnf ? R.string.sns_select_none : R.string.sns_select_all);
    }

    public void setAllSelected(boolean allSelected) {
        this.allSelected = allSelected;
    }

    public void attachTouchListener(RecyclerView recyclerView) {
        recyclerView.j(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Returning true intercepts the whole gesture. Its later events go to the empty
                // onTouchEvent, so the list item under the header never gets that tap.
                if (!headerSelectable) return false;
                // Only ACTION_DOWN is tested, so a press on a control counts as its click straight
                // away.
                if (selectFansButton != null && e.getAction() == MotionEvent.ACTION_DOWN) {
                    Rect hitRect = new Rect();
                    // The labels checked match what drawHeader shows: cancel and select all when
                    // everything is selected, the select fans button otherwise.
                    if (BroadcasterEndHeaderItemDecoration.this.allSelected) {
                        // All selected: the cancel and select all labels are shown

                        // Checking for cancel label click
                        cancelLabel.getHitRect(hitRect);
                        if (hitRect.contains((int)e.getX(), (int)e.getY())) {
                            callback.onClickedCancel();
                            return true;
                        }

                        // Checking for select all label click
                        selectAllLabel.getHitRect(hitRect);
                        if (hitRect.contains((int)e.getX(), (int)e.getY())) {
                            callback.onClickedSelectAll();
                            return true;
                        }
                    } else {
                        // Click for select fans button if all are not selected

                        // Checking for select fans click
                        selectFansButton.getHitRect(hitRect);
                        if (hitRect.contains((int) e.getX(), (int) e.getY())) {
                            callback.onClickedSelectFans();
                            return true;
                        }
                    }
                }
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
     * isSelectableFansHeader gets an adapter position and decides both the controls drawn and
     * whether touches are intercepted.
     */
    public interface BroadcasterEndHeaderCallback extends HeaderCallback {
        void onClickedSelectFans();
        void onClickedSelectAll();
        void onClickedCancel();
        boolean isSelectableFansHeader(int position);
    }
}
