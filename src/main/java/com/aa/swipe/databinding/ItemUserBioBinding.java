/*
 * Fills a card of profile bio rows from a BioItem and binds a reaction drawer from three
 * variables. The typed setters store a value, mark its bit in mDirtyFlags and request a rebind;
 * executeBindings then copies and clears those bits. A BioItem change refreshes five
 * container-and-text row pairs (location, occupation, education, faith statement and about me)
 * plus the gender identity row, while a change to any of the three variables rebinds the drawer.
 * No field is observed, so values change only through the setters.
 */
package com.aa.swipe.databinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ItemUserBioBinding extends ItemUserBioBindingBase {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // view ids mapped to their binding indices
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
    // Slots 14 to 19 hold views found by id rather than by binding tag; they are passed to the
    // superclass and not bound here.
    sViewsWithIds.put(2131362717, 14);
    sViewsWithIds.put(2131362915, 15);
    sViewsWithIds.put(2131362400, 16);
    sViewsWithIds.put(2131362457, 17);
    sViewsWithIds.put(2131361838, 18);
    sViewsWithIds.put(2131362515, 19);
  }
  /**
   * Containers sit at odd slots 1 to 11 and text views at even slots 2 to 10; each container's
   * visibility and the text view in the next slot come from the same BioItem field.
   */
  @NonNull
  private final ConstraintLayout mboundView1;
  @NonNull
  private final TextView mboundView10;
  @NonNull
  private final ConstraintLayout mboundView11;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final CardView mboundView0;
  @NonNull
  private final ConstraintLayout mboundView3;
  @NonNull
  private final TextView mboundView4;
  @NonNull
  private final ConstraintLayout mboundView5;
  @NonNull
  private final TextView mboundView6;
  @NonNull
  private final ConstraintLayout mboundView7;
  @NonNull
  private final TextView mboundView8;
  @NonNull
  private final ConstraintLayout mboundView9;

  public ItemUserBioBinding(final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
    // 20 slots, indices 0 to 19.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private ItemUserBioBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // Zero local fields means none of the variables is observed, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[18]
      , (android.widget.ImageView) bindings[16]
      , (android.widget.ImageView) bindings[17]
      , (android.widget.ImageView) bindings[19]
      , (com.aa.swipe.user.view.LabelFrameLayout) bindings[12]
      , (android.widget.ImageView) bindings[14]
      , (android.widget.ImageView) bindings[15]
      , (com.aa.swipe.reactions.component.view.ReactionDrawerView) bindings[13]
      );
    this.genderIdentityLayout.setTag(null);
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView10 = (android.widget.TextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
    this.mboundView9.setTag(null);
    this.reactionDrawer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x8 alone meets both the 0xc and 0xf masks, so the first pass fills every row and the
      // drawer.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public void setReactionDrawerViewModel(final com.aa.swipe.reactions.component.presentation.ReactionDrawerViewModel ReactionDrawerViewModel) {
    // Bit 0x1, like the swiper bit 0x2, is only in the 0xf mask, so a new view model rebinds the
    // drawer without touching the bio rows.
    this.mReactionDrawerViewModel = ReactionDrawerViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }
  @Override
  public void setSwiperViewModel(final com.aa.swipe.swiper.viewmodel.SwiperViewModel SwiperViewModel) {
    this.mSwiperViewModel = SwiperViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(90);
    super.requestRebind();
  }
  @Override
  public void setBioItem(final app.fullscreen.BioItem BioItem) {
    // Bit 0x4 is in the 0xc mask, so a new BioItem refreshes the rows and also the drawer.
    this.mBioItem = BioItem;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every variable id, so values can be supplied only through the typed setters.
        return false;
    }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.aa.swipe.reactions.component.presentation.ReactionDrawerViewModel reactionDrawerViewModel = mReactionDrawerViewModel;
    com.aa.swipe.swiper.viewmodel.SwiperViewModel swiperViewModel = mSwiperViewModel;
    app.fullscreen.BioItem bioItem = mBioItem;
    int bioAboutMeVisibility = 0;
    int bioGenderIdentityVisibility = 0;
    java.lang.String bioFaithStatement = null;
    int bioFaithStatementVisibility = 0;
    java.util.List<com.aa.swipe.profile.attributes.model.view.ProfileAttributeSelectionView> bioGenderIdentities = null;
    java.lang.String bioAboutMe = null;
    int bioOccupationVisibility = 0;
    java.lang.String bioLocation = null;
    java.lang.String bioOccupation = null;
    int bioLocationVisibility = 0;
    int bioEducationVisibility = 0;
    java.lang.String bioEducation = null;

    if ((dirtyFlags & 0xfL) != 0) {



        // Mask 0xc covers a BioItem change or full invalidation; with a null BioItem every text is
        // set to null, every visibility stays 0 (View.VISIBLE) and setLabelNames receives a null
        // list.
        if ((dirtyFlags & 0xcL) != 0) {
          if(bioItem != null) {
            // read bio.faithStatementVisibility
            bioFaithStatementVisibility = bioItem.getFaithStatementVisibility();
            // read bio.occupation
            bioOccupation = bioItem.getOccupation();
            // read bio.aboutMe
            bioAboutMe = bioItem.getAboutMe();
            // read bio.occupationVisibility
            bioOccupationVisibility = bioItem.getOccupationVisibility();
            // read bio.genderIdentities
            bioGenderIdentities = bioItem.getGenderIdentities();
            // read bio.aboutMeVisibility
            bioAboutMeVisibility = bioItem.getAboutMeVisibility();
            // read bio.education
            bioEducation = bioItem.getEducation();
            // read bio.location
            bioLocation = bioItem.getLocation();
            // read bio.genderIdentityVisibility
            bioGenderIdentityVisibility = bioItem.getGenderIdentityVisibility();
            // read bio.faithStatement
            bioFaithStatement = bioItem.getFaithStatement();
            // read bio.educationVisibility
            bioEducationVisibility = bioItem.getEducationVisibility();
            // read bio.locationVisibility
            bioLocationVisibility = bioItem.getLocationVisibility();
          }
          com.elvodex.util.ViewExtensionsKt.setLabelNames(genderIdentityLayout, bioGenderIdentities);

          this.mboundView1.setVisibility(bioLocationVisibility);
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, bioAboutMe);
          this.mboundView11.setVisibility(bioGenderIdentityVisibility);
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, bioLocation);
          this.mboundView3.setVisibility(bioOccupationVisibility);
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, bioOccupation);
          this.mboundView5.setVisibility(bioEducationVisibility);
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, bioEducation);
          this.mboundView7.setVisibility(bioFaithStatementVisibility);
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, bioFaithStatement);
          this.mboundView9.setVisibility(bioAboutMeVisibility);
        }
      // Always true inside the outer check, so the drawer rebinds on any pass; for example,
      // setting only the swiper view model (0x2) skips the rows but still rebinds the drawer with
      // the current bioItem.
      if ((dirtyFlags & 0xfL) != 0) {

        app.reactions.binding.ReactionDrawerBinder.bindDrawerState(this.reactionDrawer, reactionDrawerViewModel, swiperViewModel, bioItem, true);
      }
    }
  }
  /**
   * Starts with all bits set; the constructor's invalidateAll narrows this to 0x8.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): reactionDrawerViewModel
      flag 1 (0x2L): swiperViewModel
      flag 2 (0x4L): bioItem
      flag 3 (0x8L): null
    flag mapping end*/
}
