/*
 * Binds one consent category row: the category name, a spannable description, an "allow" switch,
 * and a subtitle whose text, colour and visibility come from the category and the Context. Each
 * setter stores its variable, sets one dirty bit and requests a rebind. executeBindings takes and
 * clears the dirty bits, works out values only for the views those bits affect, and then writes to
 * the views. The switch's click is routed through a ClickCallback to onViewClick, which passes the
 * category and the switch's checked state to the settings view model. Whether the switch is
 * clickable depends on the category and on the consent view model's CMP flag.
 */
package com.aa.swipe.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.aa.swipe.consent.main.viewmodel.ConsentViewModel;
import com.aa.swipe.consent.settings.viewmodel.ConsentSettingsViewModel;
import com.elvodex.util.ViewExtensionsKt;

import java.util.List;

import com.aa.swipe.consent.category.model.ConsentCategory;

/**
 * Implements the callback's listener so that clicks on the switch arrive in onViewClick, with the
 * source id given to the ClickCallback.
 */
public class ConsentCategoryItemBinding extends ConsentCategoryBinding2 implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView4;
    /**
     * The one click listener, with source id 1, is created in the constructor and attached to the
     * switch during binding.
     */
    private final View.OnClickListener mCallback;
    /**
     * Bit layout: 1 category, 2 consentViewModel, 4 context, 8 categoryList, 16 viewModel and 32
     * full invalidation. Higher bits are set only on the local copy inside executeBindings. The
     * value starts at -1, so bindings count as pending until the constructor's invalidateAll sets
     * it to 32.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ConsentCategoryItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the five tagged views under root into an array indexed 0 to 4. The
        // private constructor casts the entries by those positions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ConsentCategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, so nothing is ever registered for onFieldChange.
        // Entries 1 and 3, the text view and the switch, become the superclass's public view
        // fields.
        super(bindingComponent, root, 0, (TextView) bindings[1], (SwitchCompat) bindings[3]);
        this.allowCategory.setTag(null);
        this.consentCategoryToggle.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Created after the views are assigned, because ClickCallback keeps this binding as the
        // target for onViewClick.
        this.mCallback = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        // Forces the first executeBindings to fill every view, since bit 32 is part of every mask
        // used there.
        invalidateAll();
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
            // Assigns the value instead of OR-ing it. The variable bits are not needed afterwards,
            // because 32 alone satisfies every check in executeBindings.
            this.mDirtyFlags = 32L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, there is never a field change to turn into a dirty
        // bit.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids are the ones each setter passes to notifyPropertyChanged.
        boolean variableSet = true;
        if (8 == variableId) {
            setCategory((ConsentCategory) variable);
        }
        else if (9 == variableId) {
            setCategoryList((List<ConsentCategory>) variable);
        }
        else if (13 == variableId) {
            setConsentViewModel((ConsentViewModel) variable);
        }
        else if (14 == variableId) {
            setContext((Context) variable);
        }
        else if (102 == variableId) {
            setViewModel((ConsentSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCategory(ConsentCategory category) {
        this.mCategory = category;
        synchronized (this) {
            // Sets the dirty bit under the same lock that executeBindings uses to read and clear
            // the flags, so this change lands in the current pass or the next one.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setCategoryList(List<ConsentCategory> categoryList) {
        this.mCategoryList = categoryList;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setConsentViewModel(ConsentViewModel consentViewModel) {
        this.mConsentViewModel = consentViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setContext(Context context) {
        this.mContext = context;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ConsentSettingsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 16 is in none of executeBindings' masks, so a new settings view model redraws
            // nothing. onViewClick reads mViewModel only when a click happens.
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing while holding the lock means a setter that runs during this pass sets fresh
            // bits and causes another pass, rather than being lost.
            this.mDirtyFlags = 0L;
        }

        // The low six bits mark changed variables; higher bits record which branch each condition took.
        ConsentCategory category = this.mCategory;
        ConsentViewModel consentViewModel = this.mConsentViewModel;
        Context context = this.mContext;
        List<ConsentCategory> categoryList = this.mCategoryList;
        String categorySubtitle = null;
        int subtitleVisibility = 0;
        boolean categoryAllowed;
        CharSequence categoryTitle;
        String categoryDescription;
        boolean categoryChecked;
        // 47 covers category, consentViewModel, context, categoryList and full invalidation. Only
        // a change to viewModel skips this block.
        if ((dirtyFlags & 47L) != 0L) {
            // 35 is category, consentViewModel or full invalidation: the inputs behind the
            // switch's clickability and the subtitle's visibility.
            long allowedFlags = dirtyFlags & 35L;
            if (allowedFlags != 0L) {
                if (category != null) {
                    categoryAllowed = category.hasAllPartnersAllowed();
                } else {
                    categoryAllowed = false;
                }
                if (allowedFlags != 0L) {
                    // Records which branch was taken (8192 allowed, 4096 not) in the local flags.
                    // This is bookkeeping; later steps test categoryAllowed directly.
                    dirtyFlags |= categoryAllowed ? 8192L : 4096L;
                }
            } else {
                categoryAllowed = false;
            }
            // 33 is category or full invalidation. With a null category the name and description
            // become null and the switch is unchecked.
            if ((dirtyFlags & 33L) != 0L && category != null) {
                categoryTitle = category.getDescriptionSpannable();
                categoryDescription = category.getName();
                categoryChecked = category.hasAllPartnersAllowed();
            } else {
                categoryDescription = null;
                categoryTitle = null;
                categoryChecked = false;
            }
        } else {
            categoryDescription = null;
            categoryTitle = null;
            categoryChecked = false;
            categoryAllowed = false;
        }

        long cmpFlags = dirtyFlags & 35L;
        boolean cmpEnabled;
        if (cmpFlags != 0L) {
            if (consentViewModel != null) {
                // A null consent view model counts as CMP disabled, which later makes the switch
                // unclickable and hides the subtitle.
                cmpEnabled = consentViewModel.isCMPEnabled();
            } else {
                cmpEnabled = false;
            }
            if (cmpFlags != 0L) {
                if (cmpEnabled) {
                    // Bit 2048 marks CMP enabled and gates the getEditable call used for
                    // clickability.
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 1024L;
                }
            }
        } else {
            cmpEnabled = false;
        }

        int categoryTextColor;
        if ((dirtyFlags & 45L) != 0L) {
            // The colour is asked for only when category, context or full invalidation is dirty
            // (37). A change to categoryList alone leaves it at 0, but then the setTextColor step
            // is skipped as well.
            categoryTextColor = (dirtyFlags & 37L) != 0L && category != null ? category.getButtonColor(context) : 0;
            if (category != null) {
                // Any change under mask 45, categoryList included, fetches the summary again
                // whenever a category is present.
                categorySubtitle = category.getSummary(context);
            }
        } else {
            categoryTextColor = 0;
        }

        long allowedAndEnabledFlags = dirtyFlags & 35L;
        boolean allowedAndEnabled;
        if (allowedAndEnabledFlags != 0L) {
            // True only when the category has all partners allowed and CMP is enabled. Bit 128 or
            // 64 records the result.
            if (categoryAllowed) {
                allowedAndEnabled = cmpEnabled;
            } else {
                allowedAndEnabled = false;
            }
            if (allowedAndEnabledFlags != 0L) {
                if (allowedAndEnabled) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
        } else {
            allowedAndEnabled = false;
        }

        boolean doNotSell;
        // getEditable is read only when CMP is enabled. Otherwise doNotSell stays false.
        if ((dirtyFlags & 2048L) != 0L && category != null) {
            doNotSell = category.getEditable();
        } else {
            doNotSell = false;
        }
        long toggleFlags = dirtyFlags & 35L;
        // The switch is clickable exactly when CMP is enabled and the category is editable. For
        // example, CMP on with editable true gives true, and CMP off gives false whatever the
        // category says.
        boolean toggleClickable = toggleFlags != 0L && cmpEnabled ? doNotSell : false;
        if ((dirtyFlags & 128L) != 0L && category != null) {
            // Reuses doNotSell for the subtitle test, this time gated on allowed-and-enabled
            // instead of CMP alone.
            doNotSell = category.getEditable();
        }
        if (toggleFlags != 0L) {
            if (!allowedAndEnabled) {
                doNotSell = false;
            }
            if (toggleFlags != 0L) {
                // Records 512 or 256 for the doNotSell result. No later step reads these bits.
                dirtyFlags |= doNotSell ? 512L : 256L;
            }
            if (!doNotSell) {
                // The subtitle shows only when allowed, CMP enabled and doNotSell are all true.
                subtitleVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 33L) != 0L) {
            // The category's name goes into allowCategory, the switch shows hasAllPartnersAllowed,
            // and the spannable description goes into mboundView4.
            TextViewBindingAdapter.setText(this.allowCategory, categoryDescription);
            CompoundButtonBindingAdapter.setChecked(this.consentCategoryToggle, categoryChecked);
            ViewExtensionsKt.setSpannableText(this.mboundView4, categoryTitle);
        }

        if ((dirtyFlags & 35L) != 0L) {
            // The androidx adapter sets the listener and also sets clickable from the flag, so a
            // switch that is not clickable ignores taps.
            ViewBindingAdapter.setOnClick(this.consentCategoryToggle, this.mCallback, toggleClickable);
            // Stays VISIBLE (0) unless the rule at the subtitle step set it to GONE.
            this.mboundView2.setVisibility(subtitleVisibility);
        }

        if ((dirtyFlags & 45L) != 0L) {
            // Writes null when the category is null, clearing any earlier summary.
            TextViewBindingAdapter.setText(this.mboundView2, categorySubtitle);
        }

        if ((dirtyFlags & 37L) != 0L) {
            this.mboundView2.setTextColor(categoryTextColor);
        }

    }

    @Override
    public final void onViewClick(int sourceId, View view) {
        ConsentSettingsViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            // CompoundButton toggles its state before calling click listeners, so isChecked here
            // is the state after the tap. A null settings view model drops the click.
            viewModel.toggleCategory(this.mCategory, this.consentCategoryToggle.isChecked());
        }

    }
}
