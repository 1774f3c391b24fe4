/*
 * Builds the notes rate card binding by finding eight views by id under the root and handing them
 * to NotesRateCardBinding's constructor. These include a close ImageView, a countdown ComposeView,
 * a packages RecyclerView and a NotesRedirectCtaView. setViewModel stores the
 * NotesRateCardViewModel in the inherited field and requests a rebind. executeBindings only clears
 * the dirty flag, so the binding sets no view content.
 */
package com.aa.swipe.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.aa.swipe.R;

/**
 * Binding of fragment_note_rate_card: the notes rate card; its views are NotesRateCardBinding's
 */
public class FragmentNoteRateCardBinding extends NotesRateCardBinding {
    private long mDirtyFlags = -1L;

    public FragmentNoteRateCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The views are passed in the order the parent constructor declares them; 0 means no
        // observable field is tracked.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) root.findViewById(R.id.close)
                , (androidx.compose.ui.platform.ComposeView) root.findViewById(R.id.countdown)
                , (android.view.View) root.findViewById(R.id.guideline)
                , (android.widget.ImageView) root.findViewById(R.id.ivHeader)
                , (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.packages)
                , (com.aa.swipe.spotlight.notesratecard.view.NotesRedirectCtaView) root.findViewById(R.id.thirdTierView)
                , (android.widget.TextView) root.findViewById(R.id.tvSubtitle)
                , (android.widget.TextView) root.findViewById(R.id.tvTitle));
        setRootTag(root);
        // Sets the dirty flag to 1 and schedules a rebind, replacing the all-bits -1 start value.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable com.aa.swipe.spotlight.notesratecard.viewmodel.NotesRateCardViewModel value) {
        this.mViewModel = value;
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
        // Returns false for every id, so the view model can be set only through setViewModel.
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
