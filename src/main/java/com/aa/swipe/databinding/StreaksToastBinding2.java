/*
 * Binds a toast layout whose only work is a top inset margin on its CardView. The
 * StreaksToastsViewModel set through setVariable() is only stored. The static map puts three views
 * with ids into slots 2 to 4, while the root ConstraintLayout and the CardView take slots 0 and 1
 * of the five-slot array.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.R;
import com.aa.swipe.streaks.toasts.viewmodel.StreaksToastsViewModel;
import com.elvodex.util.ViewExtensionsKt;

public class StreaksToastBinding2 extends StreaksToastBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.contentView, 2);
        sViewsWithIds.put(R.id.tvCallOut, 3);
        sViewsWithIds.put(R.id.rvStreakToast, 4);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final CardView mboundView1;
    private long mDirtyFlags = -1L;

    public StreaksToastBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private StreaksToastBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindingsValue) {
        // Requests no observer slots, which is why onFieldChange() always returns false.
        super(bindingComponent, root, 0
                , (LinearLayout) bindingsValue[2], (RecyclerView) bindingsValue[4], (TextView) bindingsValue[3]
        );
        this.mboundView0 = (ConstraintLayout) bindingsValue[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CardView) bindingsValue[1];
        this.mboundView1.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 is set only by invalidateAll(), so the inset is applied on the first pass and
        // after any later invalidateAll().
        if ((dirtyFlags & 0x2L) != 0) {
            View cardView = this.mboundView1;
            // The dimension is read from the card's own resources each time this branch runs.
            ViewExtensionsKt.applyTopInsetMargin(cardView, cardView.getResources().getDimension(com.aa.swipe.R.dimen.spacing_0));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass clears bit 0x2.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Replaces the flags with 0x2 and schedules the pass that applies the inset.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 87 is accepted, and every other id returns false. A value of another type throws
        // ClassCastException.
        if (87 == variableId) {
            setStreaksViewModel((StreaksToastsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setStreaksViewModel(StreaksToastsViewModel StreaksViewModel) {
        // Only stores the field. No dirty bit is set, no rebind is requested, and
        // executeBindings() does not read it.
        this.mStreaksViewModel = StreaksViewModel;
    }
}
