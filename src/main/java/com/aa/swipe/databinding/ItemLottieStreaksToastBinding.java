/*
 * Looks up the day text and the Lottie animation view by id, once at construction, and exposes
 * them as final fields for a caller to fill. inflate inflates the layout and passes its root to
 * bind. bind reuses a binding already tagged on that view or builds a new one. The dirty flag only
 * drives the binding lifecycle: invalidateAll sets it to 0x1 and executeBindings clears it without
 * changing any view.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of item_lottie_streaks_toast: the animated day of the streaks toast. StreaksToastAdapter's
 * LottieViewHolder writes the day and tints the animation.
 */
public class ItemLottieStreaksToastBinding extends ViewDataBinding {
    @NonNull
    public final TextView toastDay;

    @NonNull
    public final LottieAnimationView toastAnimation;

    /**
     * Holds -1 until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemLottieStreaksToastBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.toastDay = (TextView) root.findViewById(R.id.toast_day);
        this.toastAnimation = (LottieAnimationView) root.findViewById(R.id.toast_animation);
        // Must run before any bind call on this root, because bind finds the binding through this
        // tag.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemLottieStreaksToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, and the returned
        // binding's root is the inflated view itself.
        return bind(inflater.inflate(R.layout.item_lottie_streaks_toast, root, attachToRoot));
    }

    @NonNull
    public static ItemLottieStreaksToastBinding bind(@NonNull View view) {
        ItemLottieStreaksToastBinding binding = DataBindingUtil.getBinding(view);
        // A new binding gets a null component. A tagged view instead returns the earlier instance,
        // which may be a subclass such as ItemLottieStreaksToastBinding2.
        return binding != null ? binding : new ItemLottieStreaksToastBinding(null, view);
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
        // No variable is declared, so every id returns false.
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
