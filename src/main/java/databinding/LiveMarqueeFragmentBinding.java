/*
 * Data binding for the marquee layout: it finds the RecyclerView by id and shows or hides the root
 * from a single hasItems flag. Setting the flag or invalidating marks bit 0x1 dirty and requests a
 * rebind; executeBindings clears the flags and applies the visibility.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of live_marquee_fragment_layout: the marquee's list, shown while it has items.
 */
public class LiveMarqueeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView marqueeItems;
    private boolean mHasItems;
    /**
     * Starts with every bit set, so a binding is pending from the start; the constructor's
     * invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public LiveMarqueeFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        marqueeItems = root.findViewById(com.aa.swipe.R.id.marquee_items);
        setRootTag(root);
        invalidateAll();
    }

    public boolean getHasItems() {
        return mHasItems;
    }

    public void setHasItems(boolean hasItems) {
        mHasItems = hasItems;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Hides the whole root, not just the list, while there are no items; GONE also gives up
        // its layout space.
        getRoot().setVisibility(mHasItems ? View.VISIBLE : View.GONE);
    }
}
