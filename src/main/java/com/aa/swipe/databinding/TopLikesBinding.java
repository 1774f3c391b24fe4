/*
 * Loads three thumbnail images from URL strings into three circular views. Each setter stores its
 * string, sets its own bit (1 for one, 2 for two, 4 for three), notifies observers and requests a
 * rebind. invalidateAll sets bit 8, which executeBindings ORs into every mask, so each image
 * reloads only when its own thumbnail changes or on a full invalidation. setVariable routes
 * variable ids to the same setters.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.user.bindingadapters.UserBindingAdapters;
import de.hdodenhof.circleimageview.CircleImageView;

public class TopLikesBinding extends BaseTopLikesBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags;

  static {
    // The card view is the only one found by id; it gets slot 4.
    sViewsWithIds.put(com.aa.swipe.R.id.starLike, 4);
  }

  public TopLikesBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Requests 5 slots: the root at 0, the three thumbnails at 1 to 3, and the card at 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private TopLikesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order is not one, two, three. Slot 1 is the first image, slot 3 the third and slot
    // 2 the second, matching the parent's parameter order.
    super(bindingComponent, root, 0, (CircleImageView)bindings[1], (CircleImageView)bindings[3], (CircleImageView)bindings[2], (CardView)bindings[4]);
    this.mDirtyFlags = -1L;
    // Fails early if the binding component does not declare UserBindingAdapters.
    this.ensureBindingComponentIsNotNull(UserBindingAdapters.class);
    this.mboundView0 = (ConstraintLayout)bindings[0];
    this.mboundView0.setTag(null);
    this.topLikeOne.setTag(null);
    this.topLikeThree.setTag(null);
    this.topLikeTwo.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 8 is outside all three setter bits, so it can only come from a full invalidation.
      this.mDirtyFlags = 8L;
    }
    this.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public void setThumbnailOne(String thumbnailOne) {
    this.mThumbnailOne = thumbnailOne;
    synchronized (this) {
      this.mDirtyFlags |= 1L;
    }
    this.notifyPropertyChanged(96);
    super.requestRebind();
  }

  @Override
  public void setThumbnailThree(String thumbnailThree) {
    this.mThumbnailThree = thumbnailThree;
    synchronized (this) {
      this.mDirtyFlags |= 4L;
    }
    this.notifyPropertyChanged(97);
    super.requestRebind();
  }

  @Override
  public void setThumbnailTwo(String thumbnailTwo) {
    this.mThumbnailTwo = thumbnailTwo;
    synchronized (this) {
      // Bit 2 belongs to the second thumbnail; it is not the middle of the 1/2/4 sequence in
      // setter order.
      this.mDirtyFlags |= 2L;
    }
    this.notifyPropertyChanged(98);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0L;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    String thumbnailOne = this.mThumbnailOne;
    String thumbnailTwo = this.mThumbnailTwo;
    String thumbnailThree = this.mThumbnailThree;
    // Mask 9 is bit 1 plus bit 8. For example, calling setThumbnailTwo alone gives flags 2, and
    // only 2 & 10 is nonzero, so only topLikeTwo is reloaded.
    if ((dirtyFlags & 9L) != 0L) {
      // Each call passes only the view and the URL. A null string is passed through unchanged when
      // the setter was never called.
      this.mBindingComponent.getUserThumbnailBindingAdapter().setThumbnail(this.topLikeOne, thumbnailOne, null, null);
    }
    if ((dirtyFlags & 12L) != 0L) {
      this.mBindingComponent.getUserThumbnailBindingAdapter().setThumbnail(this.topLikeThree, thumbnailThree, null, null);
    }
    if ((dirtyFlags & 10L) != 0L) {
      this.mBindingComponent.getUserThumbnailBindingAdapter().setThumbnail(this.topLikeTwo, thumbnailTwo, null, null);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 96, 97 and 98 route to the one, three and two setters, the same ids each setter
        // notifies. Any other id returns false, and a value that is not a String fails the cast.
        if (96 == variableId) {
            setThumbnailOne((String) variable);
        } else if (97 == variableId) {
            setThumbnailThree((String) variable);
        } else if (98 == variableId) {
            setThumbnailTwo((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
