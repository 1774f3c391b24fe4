/*
 * Base binding for a like upgrade note layout that holds two sets of views, one prefixed
 * likeUpgradeNote or notes and one prefixed galteRex, each with an image container, a circular
 * user image, a regular button and a send button; the galteRex set adds header, text and subtext
 * views. It also keeps a thumbnail string and a LikeUpgradeModalViewModel, whose abstract setters
 * a concrete subclass implements. The inflate methods create the binding from a layout given by
 * its numeric resource id.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.swiper.viewmodel.LikeUpgradeModalViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class SuperLikeNoteBinding extends ViewDataBinding {

    /**
     * The thumbnail is held as a String, not a loaded image; no getter is declared for it or for
     * the view model.
     */
    protected String mThumbnail;
    protected LikeUpgradeModalViewModel mViewModel;
    @NonNull
    public final CardView likeUpgradeNoteImageContainer;
    @NonNull
    public final CircleImageView likeUpgradeNoteUserImage;
    @NonNull
    public final TextView notesRegularButton;
    @NonNull
    public final Button notesSendButton;
    @NonNull
    public final TextView galteRexHeaderText;
    @NonNull
    public final CardView galteRexImageContainer;
    @NonNull
    public final TextView galteRexRegularButton;
    @NonNull
    public final Button galteRexSendButton;
    @NonNull
    public final TextView galteRexSubtext;
    @NonNull
    public final TextView galteRexText;
    @NonNull
    public final CircleImageView galteRexUserImage;

    /**
     * Several parameters share a type (two CardViews, two CircleImageViews, several TextViews and
     * two Buttons), so a subclass passing its slots in the wrong order would still compile and
     * bind the wrong views.
     */
    public SuperLikeNoteBinding(Object bindingComponent, View root, int localFieldCount
        , CardView likeUpgradeNoteImageContainer
        , CircleImageView likeUpgradeNoteUserImage
        , TextView notesRegularButton
        , Button notesSendButton
        , TextView galteRexHeaderText
        , CardView galteRexImageContainer
        , TextView galteRexRegularButton
        , Button galteRexSendButton
        , TextView galteRexSubtext
        , TextView galteRexText
        , CircleImageView galteRexUserImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.likeUpgradeNoteImageContainer = likeUpgradeNoteImageContainer;
        this.likeUpgradeNoteUserImage = likeUpgradeNoteUserImage;
        this.notesRegularButton = notesRegularButton;
        this.notesSendButton = notesSendButton;
        this.galteRexHeaderText = galteRexHeaderText;
        this.galteRexImageContainer = galteRexImageContainer;
        this.galteRexRegularButton = galteRexRegularButton;
        this.galteRexSendButton = galteRexSendButton;
        this.galteRexSubtext = galteRexSubtext;
        this.galteRexText = galteRexText;
        this.galteRexUserImage = galteRexUserImage;
    }

    public abstract void setThumbnail(String thumbnail);

    public abstract void setViewModel(LikeUpgradeModalViewModel viewModel);

    @NonNull
    public static SuperLikeNoteBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SuperLikeNoteBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The layout is named by a raw resource id, which must match the id the build gives the
        // intended layout.
        return (SuperLikeNoteBinding) ViewDataBinding.inflateInternal(inflater, 2131558577, root, attachToRoot, bindingComponent);
    }
}
