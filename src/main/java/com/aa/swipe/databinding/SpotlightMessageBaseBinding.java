package com.aa.swipe.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.ui.spotlightmessage.SpotlightMessageView;

/**
 * Base of the note message binding (note_swiper_message): the message view, and compactMode, which
 * picks the root's background and hides the divider in the generated subclass.
 */
public abstract class SpotlightMessageBaseBinding extends ViewDataBinding {
    @NonNull
    public final SpotlightMessageView message;

    @Nullable
    protected Boolean mCompactMode;

    protected SpotlightMessageBaseBinding(Object bindingComponent, View root, int localFieldCount, SpotlightMessageView message) {
        super(bindingComponent, root, localFieldCount);
        this.message = message;
    }

    public void setCompactMode(@Nullable Boolean compactMode) {
        this.mCompactMode = compactMode;
        invalidateAll();
    }

    @Nullable
    public Boolean getCompactMode() {
        return mCompactMode;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
