/*
 * Declares the abstract binding for a user info card, holding its twenty-four views as final
 * public fields that the constructor assigns once. It adds no variables, so a subclass only maps
 * the layout's views into these fields. inflate passes the default binding component to
 * inflateWithComponent. inflateWithComponent inflates a fixed layout resource and casts the
 * resulting binding to this type.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.swly.obfuscation.ObfuscatedTextView;

public abstract class UserInfoBinding extends ViewDataBinding {

	/**
	 * Each view is declared with its layout type, such as a plain View for spotlightGradient and
	 * an AppCompatImageView for usrImage, so callers get them typed without casting.
	 */
	@NonNull
	public final TextView age;

	@NonNull
	public final FrameLayout endNoteRoot;

	@NonNull
	public final ImageView greenFlagIcon;

	@NonNull
	public final TextView greenFlagText;

	@NonNull
	public final ImageView intent;

	@NonNull
	public final ImageView ivNo;

	@NonNull
	public final ImageView ivYes;

	@NonNull
	public final ImageView ivYesIcon;

	@NonNull
	public final ConstraintLayout nameIcon;

	@NonNull
	public final ObfuscatedTextView obfuscatedName;

	@NonNull
	public final ConstraintLayout overlayContainer;

	@NonNull
	public final FrameLayout overlayNo;

	@NonNull
	public final FrameLayout overlayYes;

	@NonNull
	public final ImageView reactionIcon;

	@NonNull
	public final TextView reactionText;

	@NonNull
	public final View spotlightGradient;

	@NonNull
	public final TextView spotlightMessage;

	@NonNull
	public final ImageView spotlightNote;

	@NonNull
	public final ImageView superLikedReceived;

	@NonNull
	public final ConstraintLayout userInfoHeader;

	@NonNull
	public final ConstraintLayout userInfoHeaderGreenFlagsSection;

	@NonNull
	public final ConstraintLayout userInfoReactionSection;

	@NonNull
	public final AppCompatImageView usrImage;

	@NonNull
	public final ImageView verifiedBadge;

    /**
     * parent is not required to be non-null; as with LayoutInflater, attachToParent true adds the
     * inflated root to parent.
     */
    @NonNull
    public static UserInfoBinding inflate(@NonNull LayoutInflater inflater,
                                          ViewGroup parent,
                                          boolean attachToParent) {
        // Uses the app-wide default component, which is null unless one was set through
        // DataBindingUtil.setDefaultComponent.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets callers supply their own component; it is marked deprecated, and inflate is the
     * non-deprecated path to it.
     */
    @Deprecated
    @NonNull
    public static UserInfoBinding inflateWithComponent(@NonNull LayoutInflater inflater,
		ViewGroup parent,
		boolean attachToParent, Object component) {
		// The cast holds only if the layout resource is bound by UserInfoBinding or a subclass;
		// otherwise it throws ClassCastException.
		return (UserInfoBinding) inflateInternal(inflater, 2131558616, parent,
            attachToParent, component);
  	}

    /**
     * Only stores the views in parameter order; many parameters share a type, such as ImageView
     * and ConstraintLayout, so swapping two of them would still compile but put the wrong view in
     * a field.
     */
    public UserInfoBinding(Object bindingComponent, View view, int localFieldCount, TextView age, FrameLayout endNoteRoot, ImageView greenFlagIcon, TextView greenFlagText, ImageView intent, ImageView ivNo, ImageView ivYes, ImageView ivYesIcon, ConstraintLayout nameIcon, ObfuscatedTextView obfuscatedName, ConstraintLayout overlayContainer, FrameLayout overlayNo, FrameLayout overlayYes, ImageView reactionIcon, TextView reactionText, View spotlightGradient, TextView spotlightMessage, ImageView spotlightNote, ImageView superLikedReceived, ConstraintLayout userInfoHeader, ConstraintLayout userInfoHeaderGreenFlagsSection, ConstraintLayout userInfoReactionSection, AppCompatImageView usrImage, ImageView verifiedBadge) {
        super(bindingComponent, view, localFieldCount);
        this.age = age;
        this.endNoteRoot = endNoteRoot;
        this.greenFlagIcon = greenFlagIcon;
        this.greenFlagText = greenFlagText;
        this.intent = intent;
        this.ivNo = ivNo;
        this.ivYes = ivYes;
        this.ivYesIcon = ivYesIcon;
        this.nameIcon = nameIcon;
        this.obfuscatedName = obfuscatedName;
        this.overlayContainer = overlayContainer;
        this.overlayNo = overlayNo;
        this.overlayYes = overlayYes;
        this.reactionIcon = reactionIcon;
        this.reactionText = reactionText;
        this.spotlightGradient = spotlightGradient;
        this.spotlightMessage = spotlightMessage;
        this.spotlightNote = spotlightNote;
        this.superLikedReceived = superLikedReceived;
        this.userInfoHeader = userInfoHeader;
        this.userInfoHeaderGreenFlagsSection = userInfoHeaderGreenFlagsSection;
        this.userInfoReactionSection = userInfoReactionSection;
        this.usrImage = usrImage;
        this.verifiedBadge = verifiedBadge;
    }
}
