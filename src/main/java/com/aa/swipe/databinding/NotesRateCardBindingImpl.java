/*
 * Binds the notes rate card with no bound expressions. A static table gives each of the eight
 * named views a slot, mapBindings walks the root once to fill a nine-slot array, and the private
 * constructor casts slots 1 to 8 in the table's order and passes them up. setVariable accepts no
 * id, so the view model can only be set through setViewModel, and executeBindings just clears the
 * dirty flag.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.R;
import com.aa.swipe.spotlight.notesratecard.view.NotesRedirectCtaView;
import com.aa.swipe.spotlight.notesratecard.viewmodel.NotesRateCardViewModel;

/**
 * Binding of notes_rate_card (NotesRateCardFragment): the card's views by their ids; the view model is kept, the
 * layout binds none of its values.
 */
public class NotesRateCardBindingImpl extends NotesRateCardBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        int[] ids = {R.id.close, R.id.countdown, R.id.guideline, R.id.ivHeader, R.id.packages, R.id.thirdTierView, R.id.tvSubtitle, R.id.tvTitle};
        // Slot 0 is the root, so each id takes its index plus one: R.id.close goes to slot 1 and
        // R.id.tvTitle to slot 8.
        for (int i = 0; i < ids.length; i++) sViewsWithIds.put(ids[i], i + 1);
    }

    private long mDirtyFlags = -1L;

    public NotesRateCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The nine slots are the root plus the eight mapped ids; adding an id to the table needs a
        // larger count here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private NotesRateCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The casts follow the table's order: slot 2 is the countdown ComposeView and slot 6 is
        // the NotesRedirectCtaView, so reordering the ids means reordering these arguments.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ComposeView) bindings[2], (View) bindings[3], (ImageView) bindings[4],
                (RecyclerView) bindings[5], (NotesRedirectCtaView) bindings[6], (TextView) bindings[7], (TextView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable NotesRateCardViewModel viewModel) {
        this.mViewModel = viewModel;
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
    }
}
