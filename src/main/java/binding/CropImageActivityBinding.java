/*
 * A data binding with a single dirty-flag field. The constructor tags the root and calls
 * invalidateAll, which sets the flag and requests a rebind; executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero. It refuses every variable and field change by
 * returning false.
 */
package binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of crop_image_activity. Only the cropper's data-binding mapper names it; it binds no views and no variables.
 */
public class CropImageActivityBinding extends ViewDataBinding {
    /**
     * Starts with every bit set, so the binding counts as pending until the first execution.
     */
    private long mDirtyFlags = -1L;

    public CropImageActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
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
