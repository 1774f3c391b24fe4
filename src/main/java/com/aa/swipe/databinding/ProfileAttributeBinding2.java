/*
 * Binds a row made of a root ConstraintLayout, an emoji text view and a label text view, plus two
 * views handed to the superclass. Setters and a LiveData observer each OR one bit into mDirtyFlags
 * and request a rebind. executeBindings then clears the flags and uses bit masks to choose which
 * groups to refresh: text and colour from the view model's ChoiceOption, text sizes, and the root
 * click listener. A click on the root reaches onViewClick through a ClickCallback, which passes
 * the current profile attribute to the attributes view model.
 */
package com.aa.swipe.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.emoji2.widget.EmojiTextView;
import androidx.lifecycle.LiveData;

import app.choice.ChoiceOption;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.network.domains.profile.model.setting.ProfileAttributesEditMode;
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting;
import com.aa.swipe.profile.attributes.viewmodel.ProfileAttributesViewModel;
import com.aa.swipe.profile.setting.viewmodel.ProfileSettingDetailViewModel;

public class ProfileAttributeBinding2
extends ProfileSettingItemBinding
implements ClickCallback.ClickListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final EmojiTextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private final View.OnClickListener mCallback211;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 16 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Keys are ids that mapBindings looks up in the view tree, and values are slots in the
        // array it returns. Slots 3 and 4 are the two views the private constructor passes to the
        // superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362542, 3);
        sViewsWithIds.put(2131362367, 4);
    }

    public ProfileAttributeBinding2(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings fills a five-slot array: slots 0 to 2 hold the views kept here, and slots 3
        // and 4 hold the id-listed views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Only fieldId 0 counts as a change. It sets bit 1, which makes the next executeBindings
     * refresh the emoji, the label text and the label colour.
     */
    private boolean onDataChanged(LiveData<ChoiceOption> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
            return true;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is inside both masks 0x1A and 0x19 and is the bit tested before attaching the
            // click listener, so it forces a full rebind.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return this.onDataChanged((LiveData<ChoiceOption>)object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (61 == variableId) {
            setProfileAttribute((ProfileSetting) variable);
        } else if (81 == variableId) {
            setShowUserAttributesViewModel((ProfileAttributesViewModel) variable);
        } else if (102 == variableId) {
            setViewModel((ProfileSettingDetailViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setProfileAttribute(@Nullable ProfileSetting profileSetting) {
        this.mProfileAttribute = profileSetting;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int sourceId, View view) {
        ProfileAttributesViewModel profileAttributesViewModel = this.mShowUserAttributesViewModel;
        ProfileSetting profileAttribute = this.mProfileAttribute;
        if (profileAttributesViewModel != null) {
            profileAttributesViewModel.selectAttribute(profileAttribute);
        }
    }

    @Override
    public void setShowUserAttributesViewModel(@Nullable ProfileAttributesViewModel profileAttributesViewModel) {
        this.mShowUserAttributesViewModel = profileAttributesViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ProfileSettingDetailViewModel profileSettingDetailViewModel) {
        this.mViewModel = profileSettingDetailViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProfileAttributesViewModel showUserAttributesViewModel = this.mShowUserAttributesViewModel;
        ProfileSettingDetailViewModel viewModel = this.mViewModel;
        // 0x1A covers bits 2, 8 and 16, so sizes are recomputed when the attributes view model
        // changes, when the detail view model changes or on full invalidation. A change to the
        // LiveData value alone does not recompute them.
        long dimensionFlags = dirtyFlags & 0x1AL;
        boolean important = false;
        boolean showUserAttributes;
        if (dimensionFlags != 0L) {
            if (showUserAttributesViewModel != null) {
                showUserAttributes = showUserAttributesViewModel.isPhoenixEnabled();
            } else {
                showUserAttributes = false;
            }
            if (dimensionFlags != 0L) {
                // If isPhoenixEnabled is true this adds bits 0x1000 and 0x40; if false it adds
                // 0x800 and 0x20. Only the second pair is tested below, so only the false path
                // reads the edit mode.
                if (showUserAttributes) {
                    dirtyFlags |= 0x1040L;
                } else {
                    dirtyFlags |= 0x820L;
                }
            }
        } else {
            showUserAttributes = false;
        }
        String label;
        int labelColor;
        String emoji;
        // 0x19 covers bits 1, 8 and 16. When the view model, its LiveData or the current value is
        // null, label and emoji become null and the colour becomes 0.
        if ((dirtyFlags & 0x19L) != 0L) {
            LiveData<ChoiceOption> option;
            if (viewModel != null) {
                option = viewModel.getProfileSettingState();
            } else {
                option = null;
            }
            // Registers the LiveData in local slot 0 so later emissions arrive through
            // onFieldChange; passing null drops the earlier registration.
            this.updateLiveDataRegistration(0, option);
            ChoiceOption value;
            if (option != null) {
                value = option.getValue();
            } else {
                value = null;
            }
            if (value != null) {
                labelColor = value.getSelectionsTextColor();
                emoji = value.getSelectionsEmoji();
                label = value.getSelections();
            } else {
                labelColor = 0;
                emoji = null;
                label = null;
            }
        } else {
            labelColor = 0;
            emoji = null;
            label = null;
        }
        float emojiDimension;
        float labelDimension;
        if ((0x820L & dirtyFlags) != 0L) {
            ProfileSetting setting;
            if (viewModel != null) {
                setting = viewModel.getProfileSetting();
            } else {
                setting = null;
            }
            // A null setting and a null edit mode both count as not Important.
            if ((setting != null ? setting.getEditMode() : null) == ProfileAttributesEditMode.Important) {
                important = true;
            }
            if ((dirtyFlags & 0x800L) != 0L) {
                dirtyFlags |= important ? 256L : 128L;
            }
            if ((dirtyFlags & 0x20L) != 0L) {
                dirtyFlags |= important ? 1024L : 512L;
            }
            if ((dirtyFlags & 0x800L) != 0L) {
                Resources resources = this.mboundView1.getResources();
                emojiDimension = important ? resources.getDimension(2131165381) : resources.getDimension(2131166061);
            } else {
                emojiDimension = 0.0F;
            }
            // Example: with isPhoenixEnabled false and edit mode Important, bits 0x800 and 0x20
            // are set, so the emoji size comes from 2131165381 and the label size from 2131165382.
            // Any other edit mode picks 2131166061 and 2131166062 instead.
            labelDimension = (dirtyFlags & 0x20L) != 0L
                    ? this.mboundView2.getResources().getDimension(important ? 2131165382 : 2131166062) : 0.0F;
        } else {
            emojiDimension = 0.0F;
            labelDimension = 0.0F;
        }
        long boundDimensionFlags = 0x1AL & dirtyFlags;
        float boundEmojiDimension;
        float boundLabelDimension;
        if (boundDimensionFlags != 0L) {
            // When isPhoenixEnabled is true, both sizes come from fixed dimensions whatever the
            // edit mode, replacing the zeros left by the skipped block.
            boundLabelDimension = showUserAttributes ? this.mboundView2.getResources().getDimension(2131166058) : labelDimension;
            boundEmojiDimension = showUserAttributes ? this.mboundView1.getResources().getDimension(2131166061) : emojiDimension;
        } else {
            boundEmojiDimension = 0.0F;
            boundLabelDimension = 0.0F;
        }
        if ((0x10L & dirtyFlags) != 0L) {
            // The listener is set only when bit 16 is dirty, which the constructor's invalidateAll
            // ensures. Setter and LiveData changes never reassign it.
            this.mboundView0.setOnClickListener(this.mCallback211);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, emoji);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, label);
            this.mboundView2.setTextColor(labelColor);
        }
        if (boundDimensionFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView1, boundEmojiDimension);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView2, boundLabelDimension);
        }
    }

    private ProfileAttributeBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        super(dataBindingComponent, view, 1, (View)objectArray[4], (ImageView)objectArray[3]);
        this.mboundView0 = (ConstraintLayout)objectArray[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EmojiTextView)objectArray[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView)objectArray[2];
        this.mboundView2.setTag(null);
        this.setRootTag(view);
        // Created after the views are captured and before invalidateAll, so the first binding pass
        // can attach it to the root.
        this.mCallback211 = new ClickCallback(this, 1);
        this.invalidateAll();
    }
}
