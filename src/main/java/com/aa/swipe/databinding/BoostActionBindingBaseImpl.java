/*
 * Concrete boost dialog binding that finds each view by id under the root and passes them to the
 * base in its fixed order. setOldBoostUi only records the value, and the rebind pass only clears
 * the dirty flag, so setting the flag changes no view.
 */
package com.aa.swipe.databinding;

import android.view.View;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import java.lang.Boolean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aa.swipe.R;

/**
 * No bound expressions: the views are found by id under the root; the variables are held for the
 * code that reads them back.
 */
public class BoostActionBindingBaseImpl extends BoostActionBindingBase {

    /**
     * Starts with every bit set so the binding reads as pending until its first rebind.
     */
    private long mDirtyFlags = -1L;

    public BoostActionBindingBaseImpl(Object bindingComponent, @NonNull View root) {
        // Any id missing from the inflated layout yields null for that field rather than an error
        // here.
        super(bindingComponent, root, 0,
                (TextView) root.findViewById(R.id.boost_summary_title),
                (TextView) root.findViewById(R.id.boost_summary_subtitle),
                (Button) root.findViewById(R.id.boost_action_cta),
                (TextView) root.findViewById(R.id.boost_exit_cta),
                (Group) root.findViewById(R.id.one_click_purchase_group),
                (ImageView) root.findViewById(R.id.boost_close_button),
                (Button) root.findViewById(R.id.boost_action_as_secondary_cta),
                (TextView) root.findViewById(R.id.boost_divider_text),
                (Button) root.findViewById(R.id.boost_one_click_purchase_cta),
                (TextView) root.findViewById(R.id.boost_disclaimer_text));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setOldBoostUi(@Nullable Boolean oldBoostUi) {
        // Raises no dirty bit and requests no rebind, so the stored value reaches no view; readers
        // get it back through getOldBoostUi.
        mOldBoostUi = oldBoostUi;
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
        // No id is accepted, so the flag can be set only through the typed setter.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flag; nothing in this binding is derived from the variable.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
