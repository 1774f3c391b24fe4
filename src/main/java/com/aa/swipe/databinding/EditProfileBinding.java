/*
 * Holds typed references to the edit-profile screen's views, included-layout bindings and eight
 * view-model variables for a concrete binding subclass to fill. The subclass maps the views and
 * passes them positionally to the constructor, which stores each one in a final field. Each view
 * model goes in through an abstract setter that the subclass implements and comes back out through
 * a getter that reads the matching protected field. This class sets no view content and observes
 * nothing itself; all binding work is left to the subclass.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.capturegender.view.CaptureGenderView;
import com.aa.swipe.capturegender.viewmodel.CaptureGenderViewModel;
import com.aa.swipe.editprofile.currentinterest.viewmodel.EditCurrentInterestViewModel;
import com.aa.swipe.editprofile.main.viewmodel.EditUserViewModel;
import com.aa.swipe.editprofile.photos.viewmodel.EditPhotosViewModel;
import com.aa.swipe.profile.attributes.viewmodel.ProfileAttributesViewModel;
import com.aa.swipe.prompts.voice.editprofile.viewmodel.EditProfileVoicePromptsViewModel;
import com.aa.swipe.prompts.written.editprofile.viewmodel.EditProfileWrittenPromptsViewModel;
import com.aa.swipe.sticker.editprofile.viewmodel.EditProfileStickerViewModel;
import com.aa.swipe.realtime.RtnToastView;

/**
 * Abstract so that a subclass supplies the mapped views and the eight setters; this class only
 * keeps the references and the variable fields.
 */
public abstract class EditProfileBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView aboutMeLabel;
    @NonNull
    public final TextView basicLabel;
    @NonNull
    public final TextView birthdayLabel;
    /**
     * bodeMyPhotosComposeView, coreValuesComposeView and dimensionsComposeView are ComposeView
     * hosts, and nothing in this class gives them content.
     */
    @NonNull
    public final ComposeView bodeMyPhotosComposeView;
    @NonNull
    public final ConstraintLayout content;
    /**
     * contentCaptureGenderView is stored next to mCaptureGenderViewModel, but this class does not
     * connect the two.
     */
    @NonNull
    public final CaptureGenderView contentCaptureGenderView;
    @NonNull
    public final ConstraintLayout contentContainer;
    @NonNull
    public final ComposeView coreValuesComposeView;
    @NonNull
    public final TextView currentCompanyLabel;
    @NonNull
    public final TextView currentEducationLabel;
    @NonNull
    public final TextView currentHometownLabel;
    @NonNull
    public final View currentInterestDivider;
    /**
     * The six currentInterest fields are CurrentInterestEditBinding objects, not views. The
     * constructor takes them in the order Five, Four, One, Six, Three, Two, so a caller must pass
     * them in that position order.
     */
    @NonNull
    public final CurrentInterestEditBinding currentInterestFive;
    @NonNull
    public final CurrentInterestEditBinding currentInterestFour;
    @NonNull
    public final CurrentInterestEditBinding currentInterestOne;
    @NonNull
    public final CurrentInterestEditBinding currentInterestSix;
    @NonNull
    public final CurrentInterestEditBinding currentInterestThree;
    @NonNull
    public final CurrentInterestEditBinding currentInterestTwo;
    @NonNull
    public final TextView currentOccupationLabel;
    @NonNull
    public final TextView dordaRiaHeader;
    @NonNull
    public final TextView dordaRiaSubtitle;
    @NonNull
    public final ComposeView dimensionsComposeView;
    @NonNull
    public final LinearLayout editCurrentInterestRowOne;
    @NonNull
    public final LinearLayout editCurrentInterestRowTwo;
    @NonNull
    public final LinearLayout editProfileRoot;
    @NonNull
    public final ScrollView editProfileScrollview;
    @NonNull
    public final TextView faithStatementLabel;
    @NonNull
    public final TextView genderLabel;
    @NonNull
    public final LinearLayout importantProfileAttributes;
    @NonNull
    public final LinearLayout importantProfileAttributes2;
    /**
     * includeVoicePrompt is a VoicePromptBinding2 object rather than a view.
     */
    @NonNull
    public final VoicePromptBinding2 includeVoicePrompt;
    @NonNull
    public final LinearLayout lookingForAttribute;
    @NonNull
    public final TextView myBirthdayLabel;
    @NonNull
    public final LinearLayout photoContainerOne;
    /**
     * Six EditUserPhotosBindingBase objects. As with the interests, the constructor expects them
     * in the order Five, Four, Prime, Six, Three, Two.
     */
    @NonNull
    public final EditUserPhotosBindingBase photoFive;
    @NonNull
    public final EditUserPhotosBindingBase photoFour;
    @NonNull
    public final EditUserPhotosBindingBase photoPrime;
    @NonNull
    public final EditUserPhotosBindingBase photoSix;
    @NonNull
    public final EditUserPhotosBindingBase photoThree;
    @NonNull
    public final EditUserPhotosBindingBase photoTwo;
    @NonNull
    public final View photosDivider;
    @NonNull
    public final TextView photosReorderHint;
    @NonNull
    public final LinearLayout profileAttributes;
    @NonNull
    public final LinearLayout promptsContainer;
    @NonNull
    public final ConstraintLayout rootContainer;
    @NonNull
    public final RtnToastView rtnToastLayout;
    @NonNull
    public final TextView sensitiveDataDisclosure;
    @NonNull
    public final View showOnMyProfileDivider;
    @NonNull
    public final FrameLayout showOnMyProfileView;
    @NonNull
    public final RadioGroup showProfileRadioGroup;
    @NonNull
    public final ImageView stickerDeleteImage;
    @NonNull
    public final ImageView stickerImage;
    @NonNull
    public final ImageView stickerPlaceholder;
    @NonNull
    public final LinearLayout stickersLayout;
    /**
     * toolbar is a ToolbarBinding object, so it is stored like a view but is itself a binding.
     */
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final TextView tryItTxt;
    @NonNull
    public final RelativeLayout userAboutMe;
    @NonNull
    public final RelativeLayout userCompany;
    @NonNull
    public final ConstraintLayout userCurrentInterests;
    @NonNull
    public final RelativeLayout userEducation;
    @NonNull
    public final RelativeLayout userFaithStatement;
    @NonNull
    public final RelativeLayout userHometown;
    @NonNull
    public final RelativeLayout userOccupation;
    @NonNull
    public final RelativeLayout userPhotos;
    @NonNull
    public final LinearLayout userShowProfile;
    @NonNull
    public final TextView voicePromptHeader;
    @NonNull
    public final ConstraintLayout voicePromptsContainer;
    @NonNull
    public final View voicePromptsDivider;
    @NonNull
    public final TextView writtenPromptHeader;
    /**
     * Three WrittenPromptsBaseBinding objects, passed to the constructor in the order One, Three,
     * Two.
     */
    @NonNull
    public final WrittenPromptsBaseBinding writtenPromptOne;
    @NonNull
    public final WrittenPromptsBaseBinding writtenPromptThree;
    @NonNull
    public final WrittenPromptsBaseBinding writtenPromptTwo;
    @NonNull
    public final ConstraintLayout writtenPromptsContainer;
    @NonNull
    public final View writtenPromptsDivider;
    // variables
    protected CaptureGenderViewModel mCaptureGenderViewModel;
    /**
     * These fields and mCaptureGenderViewModel above are the variables: each is null until its
     * abstract setter runs in the subclass, and the getters below read them back unchanged.
     */
    protected EditCurrentInterestViewModel mEditCurrentInterestViewModel;
    protected EditProfileStickerViewModel mEditProfileStickerViewModel;
    protected EditProfileVoicePromptsViewModel mEditProfileVoicePromptsViewModel;
    protected EditProfileWrittenPromptsViewModel mEditProfileWrittenPromptsViewModel;
    /**
     * mEditUserPhotoViewModel holds an EditPhotosViewModel; its setter and getter keep that field
     * name.
     */
    protected EditPhotosViewModel mEditUserPhotoViewModel;
    protected EditUserViewModel mEditUserViewModel;
    /**
     * Named ShowUserAttributes though its type is ProfileAttributesViewModel; the setter and
     * getter use the same name.
     */
    protected ProfileAttributesViewModel mShowUserAttributesViewModel;

    // Constructor
    public EditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView aboutMeLabel
        , TextView basicLabel
        , TextView birthdayLabel
        , ComposeView bodeMyPhotosComposeView
        , ConstraintLayout content
        , CaptureGenderView contentCaptureGenderView
        , ConstraintLayout contentContainer
        , ComposeView coreValuesComposeView
        , TextView currentCompanyLabel
        , TextView currentEducationLabel
        , TextView currentHometownLabel
        , View currentInterestDivider
        , CurrentInterestEditBinding currentInterestFive
        , CurrentInterestEditBinding currentInterestFour
        , CurrentInterestEditBinding currentInterestOne
        , CurrentInterestEditBinding currentInterestSix
        , CurrentInterestEditBinding currentInterestThree
        , CurrentInterestEditBinding currentInterestTwo
        , TextView currentOccupationLabel
        , TextView dordaRiaHeader
        , TextView dordaRiaSubtitle
        , ComposeView dimensionsComposeView
        , LinearLayout editCurrentInterestRowOne
        , LinearLayout editCurrentInterestRowTwo
        , LinearLayout editProfileRoot
        , ScrollView editProfileScrollview
        , TextView faithStatementLabel
        , TextView genderLabel
        , LinearLayout importantProfileAttributes
        , LinearLayout importantProfileAttributes2
        , VoicePromptBinding2 includeVoicePrompt
        , LinearLayout lookingForAttribute
        , TextView myBirthdayLabel
        , LinearLayout photoContainerOne
        , EditUserPhotosBindingBase photoFive
        , EditUserPhotosBindingBase photoFour
        , EditUserPhotosBindingBase photoPrime
        , EditUserPhotosBindingBase photoSix
        , EditUserPhotosBindingBase photoThree
        , EditUserPhotosBindingBase photoTwo
        , View photosDivider
        , TextView photosReorderHint
        , LinearLayout profileAttributes
        , LinearLayout promptsContainer
        , ConstraintLayout rootContainer
        , RtnToastView rtnToastLayout
        , TextView sensitiveDataDisclosure
        , View showOnMyProfileDivider
        , FrameLayout showOnMyProfileView
        , RadioGroup showProfileRadioGroup
        , ImageView stickerDeleteImage
        , ImageView stickerImage
        , ImageView stickerPlaceholder
        , LinearLayout stickersLayout
        , ToolbarBinding toolbar
        , TextView tryItTxt
        , RelativeLayout userAboutMe
        , RelativeLayout userCompany
        , ConstraintLayout userCurrentInterests
        , RelativeLayout userEducation
        , RelativeLayout userFaithStatement
        , RelativeLayout userHometown
        , RelativeLayout userOccupation
        , RelativeLayout userPhotos
        , LinearLayout userShowProfile
        , TextView voicePromptHeader
        , ConstraintLayout voicePromptsContainer
        , View voicePromptsDivider
        , TextView writtenPromptHeader
        , WrittenPromptsBaseBinding writtenPromptOne
        , WrittenPromptsBaseBinding writtenPromptThree
        , WrittenPromptsBaseBinding writtenPromptTwo
        , ConstraintLayout writtenPromptsContainer
        , View writtenPromptsDivider
    ) {
        // _localFieldCount sizes the base class's table of observed fields, so a subclass's
        // onFieldChange and registrations must use ids below it. _bindingComponent arrives as
        // Object and is handed straight to the base.
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument is stored as given; nothing here enforces the @NonNull annotations, so the
        // subclass's mapping must supply every view.
        this.aboutMeLabel = aboutMeLabel;
        this.basicLabel = basicLabel;
        this.birthdayLabel = birthdayLabel;
        this.bodeMyPhotosComposeView = bodeMyPhotosComposeView;
        this.content = content;
        this.contentCaptureGenderView = contentCaptureGenderView;
        this.contentContainer = contentContainer;
        this.coreValuesComposeView = coreValuesComposeView;
        this.currentCompanyLabel = currentCompanyLabel;
        this.currentEducationLabel = currentEducationLabel;
        this.currentHometownLabel = currentHometownLabel;
        this.currentInterestDivider = currentInterestDivider;
        // Same-typed neighbours, such as these interest bindings or the TextView labels, are
        // matched only by position, so a swapped argument compiles but binds the wrong view.
        this.currentInterestFive = currentInterestFive;
        this.currentInterestFour = currentInterestFour;
        this.currentInterestOne = currentInterestOne;
        this.currentInterestSix = currentInterestSix;
        this.currentInterestThree = currentInterestThree;
        this.currentInterestTwo = currentInterestTwo;
        this.currentOccupationLabel = currentOccupationLabel;
        this.dordaRiaHeader = dordaRiaHeader;
        this.dordaRiaSubtitle = dordaRiaSubtitle;
        this.dimensionsComposeView = dimensionsComposeView;
        this.editCurrentInterestRowOne = editCurrentInterestRowOne;
        this.editCurrentInterestRowTwo = editCurrentInterestRowTwo;
        this.editProfileRoot = editProfileRoot;
        this.editProfileScrollview = editProfileScrollview;
        this.faithStatementLabel = faithStatementLabel;
        this.genderLabel = genderLabel;
        this.importantProfileAttributes = importantProfileAttributes;
        this.importantProfileAttributes2 = importantProfileAttributes2;
        this.includeVoicePrompt = includeVoicePrompt;
        this.lookingForAttribute = lookingForAttribute;
        this.myBirthdayLabel = myBirthdayLabel;
        this.photoContainerOne = photoContainerOne;
        this.photoFive = photoFive;
        this.photoFour = photoFour;
        this.photoPrime = photoPrime;
        this.photoSix = photoSix;
        this.photoThree = photoThree;
        this.photoTwo = photoTwo;
        this.photosDivider = photosDivider;
        this.photosReorderHint = photosReorderHint;
        this.profileAttributes = profileAttributes;
        this.promptsContainer = promptsContainer;
        this.rootContainer = rootContainer;
        this.rtnToastLayout = rtnToastLayout;
        this.sensitiveDataDisclosure = sensitiveDataDisclosure;
        this.showOnMyProfileDivider = showOnMyProfileDivider;
        this.showOnMyProfileView = showOnMyProfileView;
        this.showProfileRadioGroup = showProfileRadioGroup;
        this.stickerDeleteImage = stickerDeleteImage;
        this.stickerImage = stickerImage;
        this.stickerPlaceholder = stickerPlaceholder;
        this.stickersLayout = stickersLayout;
        this.toolbar = toolbar;
        this.tryItTxt = tryItTxt;
        this.userAboutMe = userAboutMe;
        this.userCompany = userCompany;
        this.userCurrentInterests = userCurrentInterests;
        this.userEducation = userEducation;
        this.userFaithStatement = userFaithStatement;
        this.userHometown = userHometown;
        this.userOccupation = userOccupation;
        this.userPhotos = userPhotos;
        this.userShowProfile = userShowProfile;
        this.voicePromptHeader = voicePromptHeader;
        this.voicePromptsContainer = voicePromptsContainer;
        this.voicePromptsDivider = voicePromptsDivider;
        this.writtenPromptHeader = writtenPromptHeader;
        this.writtenPromptOne = writtenPromptOne;
        this.writtenPromptThree = writtenPromptThree;
        this.writtenPromptTwo = writtenPromptTwo;
        this.writtenPromptsContainer = writtenPromptsContainer;
        // After this every final field is set, and all eight variable fields are still null.
        this.writtenPromptsDivider = writtenPromptsDivider;
    }
    /**
     * Each implementation has to store its argument in the matching protected field for the getter
     * to return it. The setViewModel in ConnectionsItemBinding2 also sets a dirty bit, calls
     * notifyPropertyChanged and requests a rebind.
     */
    public abstract void setCaptureGenderViewModel(CaptureGenderViewModel CaptureGenderViewModel);
    public abstract void setEditCurrentInterestViewModel(EditCurrentInterestViewModel EditCurrentInterestViewModel);
    public abstract void setEditProfileStickerViewModel(EditProfileStickerViewModel EditProfileStickerViewModel);
    public abstract void setEditProfileVoicePromptsViewModel(EditProfileVoicePromptsViewModel EditProfileVoicePromptsViewModel);
    public abstract void setEditProfileWrittenPromptsViewModel(EditProfileWrittenPromptsViewModel EditProfileWrittenPromptsViewModel);
    public abstract void setEditUserPhotoViewModel(EditPhotosViewModel EditUserPhotoViewModel);
    public abstract void setEditUserViewModel(EditUserViewModel EditUserViewModel);
    public abstract void setShowUserAttributesViewModel(ProfileAttributesViewModel ShowUserAttributesViewModel);

    // Getters of the variables, as generated bindings have them: each returns the protected field.
    public CaptureGenderViewModel getCaptureGenderViewModel() { return mCaptureGenderViewModel; }
    /**
     * Reading a getter triggers no binding, and before the setter runs it returns null.
     */
    public EditCurrentInterestViewModel getEditCurrentInterestViewModel() { return mEditCurrentInterestViewModel; }
    public EditProfileStickerViewModel getEditProfileStickerViewModel() { return mEditProfileStickerViewModel; }
    public EditProfileVoicePromptsViewModel getEditProfileVoicePromptsViewModel() { return mEditProfileVoicePromptsViewModel; }
    public EditProfileWrittenPromptsViewModel getEditProfileWrittenPromptsViewModel() { return mEditProfileWrittenPromptsViewModel; }
    public EditPhotosViewModel getEditUserPhotoViewModel() { return mEditUserPhotoViewModel; }
    public EditUserViewModel getEditUserViewModel() { return mEditUserViewModel; }
    public ProfileAttributesViewModel getShowUserAttributesViewModel() { return mShowUserAttributesViewModel; }
}
