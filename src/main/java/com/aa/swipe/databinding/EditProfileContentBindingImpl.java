/*
 * Binds the edit-profile screen's view tree to eight view models. It finds views and included
 * sub-bindings once, then on each rebind reads the view models' state flows and live data and
 * pushes text, length limits, visibility and child view models into the views. A single 64-bit
 * dirty mask is the shared state: setters and change handlers set bits under the instance lock,
 * and executeBindings copies and clears the mask, reruns only the blocks whose masks overlap it,
 * and then lets each included binding run its own pending work. User input flows the other way
 * through numbered callbacks: clicks, text edits and the radio group dispatch actions to the view
 * models, and the show-on-profile switch writes its checked state straight into a live data. The
 * 0x100000000 bit set by invalidateAll in the constructor is part of every block's mask, so the
 * first pass applies everything, including listener and accessibility setup that later passes
 * skip.
 */
package com.aa.swipe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import bindingadapter.ViewBindingAdapter;
import kotlinx.coroutines.flow.StateFlow;
import app.livedata.StatefulLiveData;
import profile.settings.state.ProfileSettingsUiState;

import com.aa.swipe.capturegender.model.CaptureGenderAction;
import com.aa.swipe.capturegender.model.CaptureGenderState;
import com.aa.swipe.capturegender.viewmodel.CaptureGenderViewModel;
import com.aa.swipe.editprofile.currentinterest.viewmodel.EditCurrentInterestViewModel;
import com.aa.swipe.editprofile.main.model.EditUserAction;
import com.aa.swipe.editprofile.main.model.EditUserState;
import com.aa.swipe.editprofile.main.viewmodel.EditUserViewModel;
import com.aa.swipe.editprofile.photos.viewmodel.EditPhotosViewModel;
import com.aa.swipe.generated.callback.AfterTextChangedCallback;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.generated.callback.RadioGroupCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.profile.attributes.viewmodel.ProfileAttributesViewModel;
import com.aa.swipe.prompts.voice.editprofile.model.EditProfileVoicePromptsAction;
import com.aa.swipe.prompts.voice.editprofile.model.EditProfileVoicePromptsState;
import com.aa.swipe.prompts.voice.editprofile.model.VoicePrompt;
import com.aa.swipe.prompts.voice.editprofile.viewmodel.EditProfileVoicePromptsViewModel;
import com.aa.swipe.prompts.written.editprofile.model.EditProfileWrittenPromptsAction;
import com.aa.swipe.prompts.written.editprofile.model.EditProfileWrittenPromptsState;
import com.aa.swipe.prompts.written.editprofile.model.EditUserPrompt;
import com.aa.swipe.prompts.written.editprofile.viewmodel.EditProfileWrittenPromptsViewModel;
import com.aa.swipe.sticker.editprofile.model.EditProfileStickerAction;
import com.aa.swipe.sticker.editprofile.model.EditProfileStickerState;
import com.aa.swipe.sticker.editprofile.viewmodel.EditProfileStickerViewModel;
import com.elvodex.util.ViewExtensionsKt;

/**
 * Implements the three callback listener interfaces so that each ClickCallback,
 * AfterTextChangedCallback and RadioGroupCallback built in the constructor calls back into this
 * object with its numeric source id, which onViewClick, onAfterTextChanged and onRadioChecked
 * switch on to pick the action to dispatch.
 */
public class EditProfileContentBindingImpl extends EditProfileBinding implements ClickCallback.ClickListener, AfterTextChangedCallback.AfterTextChangedListener, RadioGroupCallback.RadioGroupListener {

    /**
     * Records which included layouts sit inside which parent views, so mapBindings can create a
     * child binding for each include and store it at the given slot of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the bindings array for views located by id rather than by
     * tag; all of them land in slots 67–94.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 95 is the size of the bindings array: slots below 50 hold tagged views, 50–66 hold the
        // included bindings, and 67–94 the views found by id. The public constructor passes the
        // same 95 to mapBindings, so the two counts must change together.
        sIncludes = new ViewDataBinding.IncludedLayouts(95);
        // Slot 0 is the root; its one include, the toolbar layout, is stored at slot 50.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {50},
            new int[] {com.aa.swipe.R.layout.toolbar});
        // View 3 holds one photo_edit include at slot 51; with slots 52–53 under view 4 and 54–56
        // under view 5 this makes six photo_edit bindings, matching the six photo bindings given
        // display orders 1–6 in executeBindings.
        sIncludes.setIncludes(3, 
            new String[] {"photo_edit"},
            new int[] {51},
            new int[] {com.aa.swipe.R.layout.photo_edit});
        sIncludes.setIncludes(4, 
            new String[] {"photo_edit", "photo_edit"},
            new int[] {52, 53},
            new int[] {com.aa.swipe.R.layout.photo_edit,
                com.aa.swipe.R.layout.photo_edit});
        sIncludes.setIncludes(5, 
            new String[] {"photo_edit", "photo_edit", "photo_edit"},
            new int[] {54, 55, 56},
            new int[] {com.aa.swipe.R.layout.photo_edit,
                com.aa.swipe.R.layout.photo_edit,
                com.aa.swipe.R.layout.photo_edit});
        // Views 6 and 7 each hold three edit_current_interests includes (slots 57–59 and 60–62),
        // the six current-interest bindings that receive display orders 1–6.
        sIncludes.setIncludes(6, 
            new String[] {"edit_current_interests", "edit_current_interests", "edit_current_interests"},
            new int[] {57, 58, 59},
            new int[] {com.aa.swipe.R.layout.edit_current_interests,
                com.aa.swipe.R.layout.edit_current_interests,
                com.aa.swipe.R.layout.edit_current_interests});
        sIncludes.setIncludes(7, 
            new String[] {"edit_current_interests", "edit_current_interests", "edit_current_interests"},
            new int[] {60, 61, 62},
            new int[] {com.aa.swipe.R.layout.edit_current_interests,
                com.aa.swipe.R.layout.edit_current_interests,
                com.aa.swipe.R.layout.edit_current_interests});
        // View 9 holds the single voice prompt include at slot 63, and view 12 below holds the
        // three written prompt includes at 64–66.
        sIncludes.setIncludes(9, 
            new String[] {"select_prompt_voice"},
            new int[] {63},
            new int[] {com.aa.swipe.R.layout.select_prompt_voice});
        sIncludes.setIncludes(12, 
            new String[] {"select_prompt_written", "select_prompt_written", "select_prompt_written"},
            new int[] {64, 65, 66},
            new int[] {com.aa.swipe.R.layout.select_prompt_written,
                com.aa.swipe.R.layout.select_prompt_written,
                com.aa.swipe.R.layout.select_prompt_written});
        // Every id registered here gets a slot from 67 upward, e.g. the toast layout at 94, the
        // last slot of the 95.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.aa.swipe.R.id.bode_my_photos_compose_view, 67);
        sViewsWithIds.put(com.aa.swipe.R.id.photos_reorder_hint, 68);
        sViewsWithIds.put(com.aa.swipe.R.id.photos_divider, 69);
        sViewsWithIds.put(com.aa.swipe.R.id.dimensions_compose_view, 70);
        sViewsWithIds.put(com.aa.swipe.R.id.user_current_interests, 71);
        sViewsWithIds.put(com.aa.swipe.R.id.dorda_ria_header, 72);
        sViewsWithIds.put(com.aa.swipe.R.id.dorda_ria_subtitle, 73);
        sViewsWithIds.put(com.aa.swipe.R.id.current_interest_divider, 74);
        sViewsWithIds.put(com.aa.swipe.R.id.prompts_container, 75);
        sViewsWithIds.put(com.aa.swipe.R.id.try_it_txt, 76);
        sViewsWithIds.put(com.aa.swipe.R.id.core_values_compose_view, 77);
        sViewsWithIds.put(com.aa.swipe.R.id.gender_label, 78);
        sViewsWithIds.put(com.aa.swipe.R.id.root_container, 79);
        sViewsWithIds.put(com.aa.swipe.R.id.content_container, 80);
        sViewsWithIds.put(com.aa.swipe.R.id.content_capture_gender_view, 81);
        sViewsWithIds.put(com.aa.swipe.R.id.user_show_profile, 82);
        sViewsWithIds.put(com.aa.swipe.R.id.show_on_my_profile_divider, 83);
        sViewsWithIds.put(com.aa.swipe.R.id.sensitive_data_disclosure, 84);
        sViewsWithIds.put(com.aa.swipe.R.id.user_about_me, 85);
        sViewsWithIds.put(com.aa.swipe.R.id.about_me_label, 86);
        sViewsWithIds.put(com.aa.swipe.R.id.faith_statement_label, 87);
        sViewsWithIds.put(com.aa.swipe.R.id.user_occupation, 88);
        sViewsWithIds.put(com.aa.swipe.R.id.current_occupation_label, 89);
        sViewsWithIds.put(com.aa.swipe.R.id.user_education, 90);
        sViewsWithIds.put(com.aa.swipe.R.id.current_education_label, 91);
        sViewsWithIds.put(com.aa.swipe.R.id.current_company_label, 92);
        sViewsWithIds.put(com.aa.swipe.R.id.current_hometown_label, 93);
        sViewsWithIds.put(com.aa.swipe.R.id.rtn_toast_layout, 94);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * Heading text view; the one-time setup in executeBindings marks it as an accessibility
     * heading and nothing else binds to it.
     */
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * Shows the loaded sticker's title; stays null text unless a StickerLoaded state was read.
     */
    @NonNull
    private final android.widget.TextView mboundView17;
    /**
     * Shows the loaded sticker's subtitle, under the same rule as the title view.
     */
    @NonNull
    private final android.widget.TextView mboundView21;
    /**
     * Made screen-reader focusable and an accessibility group during the one-time setup, so its
     * children are read as one unit.
     */
    @NonNull
    private final android.view.View mboundView25;
    /**
     * Show-on-profile switch, two-way bound: the captureGenderViewModel's showOnProfile value sets
     * its checked state and toggles are written back by mboundView28androidCheckedAttrChanged.
     */
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView28;
    /**
     * Remaining-characters label for the about-me field, filled from EditUserState.
     */
    @NonNull
    private final android.widget.TextView mboundView30;
    /**
     * About-me input: its max length and text come from EditUserState, and edits go back through
     * callback id 5.
     */
    @NonNull
    private final android.widget.EditText mboundView31;
    /**
     * Visibility follows the faith statement visibility, together with the userFaithStatement
     * container.
     */
    @NonNull
    private final android.view.View mboundView32;
    /**
     * Remaining-characters label for the faith statement field.
     */
    @NonNull
    private final android.widget.TextView mboundView34;
    /**
     * Faith statement input; edits go back through callback id 6.
     */
    @NonNull
    private final android.widget.EditText mboundView35;
    /**
     * Remaining-characters label for the occupation field.
     */
    @NonNull
    private final android.widget.TextView mboundView36;
    /**
     * Occupation input; edits go back through callback id 7.
     */
    @NonNull
    private final android.widget.EditText mboundView37;
    /**
     * Remaining-characters label for the education field.
     */
    @NonNull
    private final android.widget.TextView mboundView38;
    /**
     * Education input; edits go back through callback id 8.
     */
    @NonNull
    private final android.widget.EditText mboundView39;
    /**
     * Visibility follows the company visibility, together with the userCompany container.
     */
    @NonNull
    private final android.view.View mboundView40;
    /**
     * Remaining-characters label for the company field.
     */
    @NonNull
    private final android.widget.TextView mboundView42;
    /**
     * Company input; edits go back through callback id 9.
     */
    @NonNull
    private final android.widget.EditText mboundView43;
    /**
     * Visibility follows the hometown visibility, together with the userHometown container.
     */
    @NonNull
    private final android.view.View mboundView44;
    /**
     * Remaining-characters label for the hometown field.
     */
    @NonNull
    private final android.widget.TextView mboundView46;
    /**
     * Hometown input; edits go back through callback id 10.
     */
    @NonNull
    private final android.widget.EditText mboundView47;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Each listener is built once in the constructor with a fixed source id, and that id, not the
     * field's name, decides which branch runs: mCallback30 carries id 5 (about me), mCallback31
     * through mCallback35 carry 6–10, mCallback26–28 carry click ids 1–3 and mCallback29 carries
     * radio id 4.
     */
    private final TextViewBindingAdapter.AfterTextChanged mCallback30;
    private final android.view.View.OnClickListener mCallback28;
    private final TextViewBindingAdapter.AfterTextChanged mCallback32;
    private final TextViewBindingAdapter.AfterTextChanged mCallback31;
    private final android.view.View.OnClickListener mCallback26;
    private final TextViewBindingAdapter.AfterTextChanged mCallback35;
    private final TextViewBindingAdapter.AfterTextChanged mCallback33;
    private final android.widget.RadioGroup.OnCheckedChangeListener mCallback29;
    private final TextViewBindingAdapter.AfterTextChanged mCallback34;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView28androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the switch state back into mCaptureGenderViewModel.showOnProfile
            boolean showProfileSwitchIsChecked = getShowProfileSwitch(EditProfileContentBindingImpl.this).isChecked();
            // The view model field is read at each toggle rather than captured, so a model set
            // after construction is used; if the model or its live data is null the toggle is
            // dropped and the view model is not updated.
            CaptureGenderViewModel mCaptureGenderViewModel = EditProfileContentBindingImpl.this.mCaptureGenderViewModel;
            if (mCaptureGenderViewModel != null) {
                StatefulLiveData<Boolean> mCaptureGenderViewModelShowOnProfile = mCaptureGenderViewModel.getShowOnProfile();
                if (mCaptureGenderViewModelShowOnProfile != null) {
                    // Writing the value notifies this binding's own registration on local field
                    // 18, which sets 0x40000 and reapplies the same checked value to the switch;
                    // setChecked skips a value the switch already has, so the round trip ends
                    // there.
                    mCaptureGenderViewModelShowOnProfile.setValue(showProfileSwitchIsChecked);
                }
            }
        }
    };


    /**
     * mapBindings walks the root view once and fills a 95-slot array using the view tags,
     * sIncludes and sViewsWithIds; the private constructor then casts each slot to its view or
     * binding type.
     */
    public EditProfileContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 95, sIncludes, sViewsWithIds));
    }
    private EditProfileContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 24 is the number of observable local fields, matching ids 0–23 in onFieldChange. The
        // positional arguments are slots of the bindings array handed to the base class in its
        // parameter order, so reordering them would hand the wrong view or binding to a base
        // field.
        super(bindingComponent, root, 24
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (androidx.compose.ui.platform.ComposeView) bindings[67]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.aa.swipe.capturegender.view.CaptureGenderView) bindings[81]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[80]
            , (androidx.compose.ui.platform.ComposeView) bindings[77]
            , (android.widget.TextView) bindings[92]
            , (android.widget.TextView) bindings[91]
            , (android.widget.TextView) bindings[93]
            , (android.view.View) bindings[74]
            , (com.aa.swipe.databinding.CurrentInterestEditBinding) bindings[61]
            , (com.aa.swipe.databinding.CurrentInterestEditBinding) bindings[60]
            , (com.aa.swipe.databinding.CurrentInterestEditBinding) bindings[57]
            , (com.aa.swipe.databinding.CurrentInterestEditBinding) bindings[62]
            , (com.aa.swipe.databinding.CurrentInterestEditBinding) bindings[59]
            , (com.aa.swipe.databinding.CurrentInterestEditBinding) bindings[58]
            , (android.widget.TextView) bindings[89]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[73]
            , (androidx.compose.ui.platform.ComposeView) bindings[70]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[87]
            , (android.widget.TextView) bindings[78]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[48]
            , (com.aa.swipe.databinding.VoicePromptBinding2) bindings[63]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[4]
            , (com.aa.swipe.databinding.EditUserPhotosBindingBase) bindings[55]
            , (com.aa.swipe.databinding.EditUserPhotosBindingBase) bindings[54]
            , (com.aa.swipe.databinding.EditUserPhotosBindingBase) bindings[51]
            , (com.aa.swipe.databinding.EditUserPhotosBindingBase) bindings[56]
            , (com.aa.swipe.databinding.EditUserPhotosBindingBase) bindings[53]
            , (com.aa.swipe.databinding.EditUserPhotosBindingBase) bindings[52]
            , (android.view.View) bindings[69]
            , (android.widget.TextView) bindings[68]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[75]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[79]
            , (com.aa.swipe.realtime.RtnToastView) bindings[94]
            , (android.widget.TextView) bindings[84]
            , (android.view.View) bindings[83]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.RadioGroup) bindings[29]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (com.aa.swipe.databinding.ToolbarBinding) bindings[50]
            , (android.widget.TextView) bindings[76]
            , (android.widget.RelativeLayout) bindings[85]
            , (android.widget.RelativeLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[71]
            , (android.widget.RelativeLayout) bindings[90]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[88]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[82]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (com.aa.swipe.databinding.WrittenPromptsBaseBinding) bindings[64]
            , (com.aa.swipe.databinding.WrittenPromptsBaseBinding) bindings[66]
            , (com.aa.swipe.databinding.WrittenPromptsBaseBinding) bindings[65]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.view.View) bindings[14]
            );
        // executeBindings calls mBindingComponent.getViewBindingAdapter() and
        // getUserBindingAdapters(), so this check makes construction fail with an exception when
        // no binding component is supplied, instead of failing later during a rebind.
        ensureBindingComponentIsNotNull(ViewBindingAdapter.class);
        // setTag(null) clears the layout tag that mapBindings matched on, leaving the view's tag
        // free once the view has been located.
        this.basicLabel.setTag(null);
        this.birthdayLabel.setTag(null);
        this.content.setTag(null);
        // setContainedBinding links each include to this binding, so a rebind a child requests is
        // routed through this parent and runs in the same pass.
        setContainedBinding(this.currentInterestFive);
        setContainedBinding(this.currentInterestFour);
        setContainedBinding(this.currentInterestOne);
        setContainedBinding(this.currentInterestSix);
        setContainedBinding(this.currentInterestThree);
        setContainedBinding(this.currentInterestTwo);
        this.editCurrentInterestRowOne.setTag(null);
        this.editCurrentInterestRowTwo.setTag(null);
        this.editProfileRoot.setTag(null);
        this.editProfileScrollview.setTag(null);
        this.importantProfileAttributes.setTag(null);
        this.importantProfileAttributes2.setTag(null);
        setContainedBinding(this.includeVoicePrompt);
        this.lookingForAttribute.setTag(null);
        // Views that carry binding expressions but are not exposed by the base class are held in
        // private fields; each is cast from its slot and its tag cleared like the others.
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView25 = (android.view.View) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView28 = (androidx.appcompat.widget.SwitchCompat) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.EditText) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.view.View) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.EditText) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.EditText) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.widget.EditText) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView40 = (android.view.View) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView42 = (android.widget.TextView) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (android.widget.EditText) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (android.view.View) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView46 = (android.widget.TextView) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView47 = (android.widget.EditText) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.myBirthdayLabel.setTag(null);
        this.photoContainerOne.setTag(null);
        setContainedBinding(this.photoFive);
        setContainedBinding(this.photoFour);
        setContainedBinding(this.photoPrime);
        setContainedBinding(this.photoSix);
        setContainedBinding(this.photoThree);
        setContainedBinding(this.photoTwo);
        this.profileAttributes.setTag(null);
        this.showOnMyProfileView.setTag(null);
        this.showProfileRadioGroup.setTag(null);
        this.stickerDeleteImage.setTag(null);
        this.stickerImage.setTag(null);
        this.stickerPlaceholder.setTag(null);
        this.stickersLayout.setTag(null);
        setContainedBinding(this.toolbar);
        this.userCompany.setTag(null);
        this.userFaithStatement.setTag(null);
        this.userHometown.setTag(null);
        this.userPhotos.setTag(null);
        this.voicePromptHeader.setTag(null);
        this.voicePromptsContainer.setTag(null);
        this.voicePromptsDivider.setTag(null);
        this.writtenPromptHeader.setTag(null);
        setContainedBinding(this.writtenPromptOne);
        setContainedBinding(this.writtenPromptThree);
        setContainedBinding(this.writtenPromptTwo);
        this.writtenPromptsContainer.setTag(null);
        this.writtenPromptsDivider.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback27 = new ClickCallback(this, 2);
        mCallback30 = new AfterTextChangedCallback(this, 5);
        mCallback28 = new ClickCallback(this, 3);
        mCallback32 = new AfterTextChangedCallback(this, 7);
        mCallback31 = new AfterTextChangedCallback(this, 6);
        mCallback26 = new ClickCallback(this, 1);
        mCallback35 = new AfterTextChangedCallback(this, 10);
        mCallback33 = new AfterTextChangedCallback(this, 8);
        mCallback29 = new RadioGroupCallback(this, 4);
        mCallback34 = new AfterTextChangedCallback(this, 9);
        // Runs last so that every field and listener is assigned before the first rebind is
        // requested; it sets the full-invalidate bit, which every block in executeBindings tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: it replaces both the -1L the field starts with and
                // any pending bits, which loses nothing because every block's mask in
                // executeBindings also contains 0x100000000.
                mDirtyFlags = 0x100000000L;
        }
        // Included bindings keep their own dirty masks, so each of the seventeen includes is
        // invalidated too, otherwise they would keep their old values.
        toolbar.invalidateAll();
        photoPrime.invalidateAll();
        photoTwo.invalidateAll();
        photoThree.invalidateAll();
        photoFour.invalidateAll();
        photoFive.invalidateAll();
        photoSix.invalidateAll();
        currentInterestOne.invalidateAll();
        currentInterestTwo.invalidateAll();
        currentInterestThree.invalidateAll();
        currentInterestFour.invalidateAll();
        currentInterestFive.invalidateAll();
        currentInterestSix.invalidateAll();
        includeVoicePrompt.invalidateAll();
        writtenPromptOne.invalidateAll();
        writtenPromptTwo.invalidateAll();
        writtenPromptThree.invalidateAll();
        // Schedules a rebind; executeBindings runs later, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own mask under the lock first, then each included binding,
        // returning true at the first one with pending work; bits set by the include change
        // handlers count here as well.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (photoPrime.hasPendingBindings()) {
            return true;
        }
        if (photoTwo.hasPendingBindings()) {
            return true;
        }
        if (photoThree.hasPendingBindings()) {
            return true;
        }
        if (photoFour.hasPendingBindings()) {
            return true;
        }
        if (photoFive.hasPendingBindings()) {
            return true;
        }
        if (photoSix.hasPendingBindings()) {
            return true;
        }
        if (currentInterestOne.hasPendingBindings()) {
            return true;
        }
        if (currentInterestTwo.hasPendingBindings()) {
            return true;
        }
        if (currentInterestThree.hasPendingBindings()) {
            return true;
        }
        if (currentInterestFour.hasPendingBindings()) {
            return true;
        }
        if (currentInterestFive.hasPendingBindings()) {
            return true;
        }
        if (currentInterestSix.hasPendingBindings()) {
            return true;
        }
        if (includeVoicePrompt.hasPendingBindings()) {
            return true;
        }
        if (writtenPromptOne.hasPendingBindings()) {
            return true;
        }
        if (writtenPromptTwo.hasPendingBindings()) {
            return true;
        }
        if (writtenPromptThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The ids are the ones each setter passes to notifyPropertyChanged.
        boolean variableSet = true;
        // Variable ids match the ones the setters pass to notifyPropertyChanged. A known id with
        // an object of the wrong type throws ClassCastException at the cast, while an unknown id
        // leaves every field untouched and returns false.
        if (22 == variableId) {
            setEditProfileWrittenPromptsViewModel((EditProfileWrittenPromptsViewModel) variable);
        }
        else if (23 == variableId) {
            setEditUserPhotoViewModel((EditPhotosViewModel) variable);
        }
        else if (19 == variableId) {
            setEditCurrentInterestViewModel((EditCurrentInterestViewModel) variable);
        }
        else if (6 == variableId) {
            setCaptureGenderViewModel((CaptureGenderViewModel) variable);
        }
        else if (20 == variableId) {
            setEditProfileStickerViewModel((EditProfileStickerViewModel) variable);
        }
        else if (21 == variableId) {
            setEditProfileVoicePromptsViewModel((EditProfileVoicePromptsViewModel) variable);
        }
        else if (25 == variableId) {
            setEditUserViewModel((EditUserViewModel) variable);
        }
        else if (81 == variableId) {
            setShowUserAttributesViewModel((ProfileAttributesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEditProfileWrittenPromptsViewModel(EditProfileWrittenPromptsViewModel EditProfileWrittenPromptsViewModel) {
        // Each setter stores the model, sets its own bit, notifies its variable id and requests a
        // rebind. Here 0x40000000 falls in masks 0x140000000 and 0x140000001, so the next pass
        // hands the model to the three written prompt includes, re-reads getState() and moves the
        // StateFlow registration for local field 0 to the new flow.
        this.mEditProfileWrittenPromptsViewModel = EditProfileWrittenPromptsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000000L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setEditUserPhotoViewModel(EditPhotosViewModel EditPhotosViewModel) {
        // Bit 0x2000000 falls only in mask 0x102000000, which hands the model to the six photo
        // includes; no flow of this model is observed by this binding.
        this.mEditUserPhotoViewModel = EditPhotosViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setEditCurrentInterestViewModel(EditCurrentInterestViewModel EditCurrentInterestViewModel) {
        // Bit 0x10000000 falls only in mask 0x110000000, which passes the model to the six
        // current-interest includes.
        this.mEditCurrentInterestViewModel = EditCurrentInterestViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setCaptureGenderViewModel(CaptureGenderViewModel CaptureGenderViewModel) {
        // Bit 0x80000000 lies in both capture-gender masks: 0x80000000 & 0x180000200 and
        // 0x80000000 & 0x180040000 are both non-zero, so a new model re-reads its state flow
        // (field 9) and its showOnProfile live data (field 18).
        this.mCaptureGenderViewModel = CaptureGenderViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80000000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setEditProfileStickerViewModel(EditProfileStickerViewModel EditProfileStickerViewModel) {
        // Bit 0x20000000 falls in mask 0x120000010, so the sticker state is re-read and its
        // registration on local field 4 moves to the new model's flow.
        this.mEditProfileStickerViewModel = EditProfileStickerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000000L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setEditProfileVoicePromptsViewModel(EditProfileVoicePromptsViewModel EditProfileVoicePromptsViewModel) {
        // Bit 0x1000000 falls in masks 0x101000000 and 0x101000002, so the model is handed to the
        // voice include and its state flow is re-read on local field 1.
        this.mEditProfileVoicePromptsViewModel = EditProfileVoicePromptsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setEditUserViewModel(EditUserViewModel EditUserViewModel) {
        // Bit 0x8000000 falls in mask 0x108020000, so the whole edit-user block reruns: state
        // re-read, registration on local field 17 moved, and every text, limit and visibility
        // reapplied.
        this.mEditUserViewModel = EditUserViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000000L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setShowUserAttributesViewModel(ProfileAttributesViewModel ShowUserAttributesViewModel) {
        // Bit 0x4000000 falls in mask 0x104004000, so the attributes live data is re-read and
        // re-registered on local field 14.
        this.mShowUserAttributesViewModel = ShowUserAttributesViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to every included binding because each keeps its own observers;
        // the live data and state flow registrations made in executeBindings rely on the owner set
        // here to be observed.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        photoPrime.setLifecycleOwner(lifecycleOwner);
        photoTwo.setLifecycleOwner(lifecycleOwner);
        photoThree.setLifecycleOwner(lifecycleOwner);
        photoFour.setLifecycleOwner(lifecycleOwner);
        photoFive.setLifecycleOwner(lifecycleOwner);
        photoSix.setLifecycleOwner(lifecycleOwner);
        currentInterestOne.setLifecycleOwner(lifecycleOwner);
        currentInterestTwo.setLifecycleOwner(lifecycleOwner);
        currentInterestThree.setLifecycleOwner(lifecycleOwner);
        currentInterestFour.setLifecycleOwner(lifecycleOwner);
        currentInterestFive.setLifecycleOwner(lifecycleOwner);
        currentInterestSix.setLifecycleOwner(lifecycleOwner);
        includeVoicePrompt.setLifecycleOwner(lifecycleOwner);
        writtenPromptOne.setLifecycleOwner(lifecycleOwner);
        writtenPromptTwo.setLifecycleOwner(lifecycleOwner);
        writtenPromptThree.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * @return true if the change marked this binding dirty, false otherwise
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a registration was made with: 0, 1, 4, 9, 14, 17 and 18 are the
        // view-model flows and live data registered in executeBindings, and the other ids belong
        // to included bindings. Each handler sets bit 1 << localFieldId, e.g. field 14 sets 0x4000
        // and field 23 sets 0x800000.
        switch (localFieldId) {
            case 0 :
                return onChangeEditProfileWrittenPromptsViewModelState(((StateFlow<EditProfileWrittenPromptsState>) object), fieldId);
            case 1 :
                return onChangeEditProfileVoicePromptsViewModelState(((StateFlow<EditProfileVoicePromptsState>) object), fieldId);
            case 2 :
                return onChangePhotoEditField2(((com.aa.swipe.databinding.EditUserPhotosBindingBase) object), fieldId);
            case 3 :
                return onChangeCurrentInterestField3(((com.aa.swipe.databinding.CurrentInterestEditBinding) object), fieldId);
            case 4 :
                return onChangeEditProfileStickerViewModelState(((StateFlow<EditProfileStickerState>) object), fieldId);
            case 5 :
                return onChangeWrittenPromptField5(((com.aa.swipe.databinding.WrittenPromptsBaseBinding) object), fieldId);
            case 6 :
                return onChangeCurrentInterestField6(((com.aa.swipe.databinding.CurrentInterestEditBinding) object), fieldId);
            case 7 :
                return onChangeWrittenPromptField7(((com.aa.swipe.databinding.WrittenPromptsBaseBinding) object), fieldId);
            case 8 :
                return onChangeCurrentInterestField8(((com.aa.swipe.databinding.CurrentInterestEditBinding) object), fieldId);
            case 9 :
                return onChangeCaptureGenderViewModelState(((StateFlow<CaptureGenderState>) object), fieldId);
            case 10 :
                return onChangeCurrentInterestField10(((com.aa.swipe.databinding.CurrentInterestEditBinding) object), fieldId);
            case 11 :
                return onChangePhotoEditField11(((com.aa.swipe.databinding.EditUserPhotosBindingBase) object), fieldId);
            case 12 :
                return onChangeWrittenPromptField12(((com.aa.swipe.databinding.WrittenPromptsBaseBinding) object), fieldId);
            case 13 :
                return onChangePhotoEditField13(((com.aa.swipe.databinding.EditUserPhotosBindingBase) object), fieldId);
            case 14 :
                return onChangeShowUserAttributesViewModelProfileAttributesState(((LiveData<ProfileSettingsUiState>) object), fieldId);
            case 15 :
                return onChangeCurrentInterestField15(((com.aa.swipe.databinding.CurrentInterestEditBinding) object), fieldId);
            case 16 :
                return onChangeCurrentInterestField16(((com.aa.swipe.databinding.CurrentInterestEditBinding) object), fieldId);
            case 17 :
                return onChangeEditUserViewModelState(((StateFlow<EditUserState>) object), fieldId);
            case 18 :
                return onChangeCaptureGenderViewModelShowOnProfile(((StatefulLiveData<Boolean>) object), fieldId);
            case 19 :
                return onChangePhotoEditField19(((com.aa.swipe.databinding.EditUserPhotosBindingBase) object), fieldId);
            case 20 :
                return onChangePhotoEditField20(((com.aa.swipe.databinding.EditUserPhotosBindingBase) object), fieldId);
            case 21 :
                return onChangeToolbar(((com.aa.swipe.databinding.ToolbarBinding) object), fieldId);
            case 22 :
                return onChangePhotoEditField22(((com.aa.swipe.databinding.EditUserPhotosBindingBase) object), fieldId);
            case 23 :
                return onChangeIncludeVoicePrompt(((com.aa.swipe.databinding.VoicePromptBinding2) object), fieldId);
        }
        // An unknown local id leaves the mask alone and reports no change.
        return false;
    }
    // fieldId 0 is BR._all
    public final boolean onChangeEditProfileWrittenPromptsViewModelState(StateFlow<EditProfileWrittenPromptsState> EditProfileWrittenPromptsViewModelState, int fieldId) {
        // State flow emissions arrive with fieldId 0, so each new written prompts state sets 0x1,
        // which lies in mask 0x140000001 and makes the next pass re-read the three prompts and
        // their visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEditProfileVoicePromptsViewModelState(StateFlow<EditProfileVoicePromptsState> EditProfileVoicePromptsViewModelState, int fieldId) {
        // A new voice prompts state sets 0x2, in mask 0x101000002, so the voice prompt and the
        // container and divider visibility are reapplied.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePhotoEditField2(com.aa.swipe.databinding.EditUserPhotosBindingBase PhotoEdit, int fieldId) {
        // Only a whole-binding change (fieldId 0) from this photo include marks this binding
        // dirty; any other property id from the include returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCurrentInterestField3(com.aa.swipe.databinding.CurrentInterestEditBinding CurrentInterest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEditProfileStickerViewModelState(StateFlow<EditProfileStickerState> EditProfileStickerViewModelState, int fieldId) {
        // A new sticker state sets 0x10, in mask 0x120000010, so title, subtitle, image URL and
        // the four sticker visibilities are reapplied.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeWrittenPromptField5(com.aa.swipe.databinding.WrittenPromptsBaseBinding WrittenPrompt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCurrentInterestField6(com.aa.swipe.databinding.CurrentInterestEditBinding CurrentInterest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeWrittenPromptField7(com.aa.swipe.databinding.WrittenPromptsBaseBinding WrittenPrompt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCurrentInterestField8(com.aa.swipe.databinding.CurrentInterestEditBinding CurrentInterest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCaptureGenderViewModelState(StateFlow<CaptureGenderState> CaptureGenderViewModelState, int fieldId) {
        // A new gender state sets 0x200, which lies in the outer capture-gender mask and the inner
        // 0x180000200 mask, so only the show-on-profile view's visibility is recomputed, not the
        // switch.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCurrentInterestField10(com.aa.swipe.databinding.CurrentInterestEditBinding CurrentInterest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePhotoEditField11(com.aa.swipe.databinding.EditUserPhotosBindingBase PhotoEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeWrittenPromptField12(com.aa.swipe.databinding.WrittenPromptsBaseBinding WrittenPrompt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePhotoEditField13(com.aa.swipe.databinding.EditUserPhotosBindingBase PhotoEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeShowUserAttributesViewModelProfileAttributesState(LiveData<ProfileSettingsUiState> ShowUserAttributesViewModelProfileAttributesState, int fieldId) {
        // A live data update sets 0x4000, in mask 0x104004000, so the four attribute views get the
        // new content visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCurrentInterestField15(com.aa.swipe.databinding.CurrentInterestEditBinding CurrentInterest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCurrentInterestField16(com.aa.swipe.databinding.CurrentInterestEditBinding CurrentInterest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEditUserViewModelState(StateFlow<EditUserState> EditUserViewModelState, int fieldId) {
        // A new edit-user state sets 0x20000, in mask 0x108020000; a single emission refreshes all
        // six text fields, their limits, their counters and the three optional sections.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCaptureGenderViewModelShowOnProfile(StatefulLiveData<Boolean> CaptureGenderViewModelShowOnProfile, int fieldId) {
        // A showOnProfile change sets 0x40000, which lies in the inner 0x180040000 mask, so only
        // the switch's checked state is reapplied and the gender state is not re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePhotoEditField19(com.aa.swipe.databinding.EditUserPhotosBindingBase PhotoEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePhotoEditField20(com.aa.swipe.databinding.EditUserPhotosBindingBase PhotoEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.aa.swipe.databinding.ToolbarBinding Toolbar, int fieldId) {
        // A whole-binding change from the toolbar include marks this binding dirty with 0x200000;
        // other property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePhotoEditField22(com.aa.swipe.databinding.EditUserPhotosBindingBase PhotoEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludeVoicePrompt(com.aa.swipe.databinding.VoicePromptBinding2 IncludeVoicePrompt, int fieldId) {
        // A whole-binding change from the voice include sets 0x800000; other property ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and cleared in one synchronized step, so a change arriving while
        // bindings are applied sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // View models are copied into locals once so the whole pass uses one consistent set even
        // if a setter runs on another thread meanwhile.
        EditProfileVoicePromptsViewModel editProfileVoicePromptsViewModel = mEditProfileVoicePromptsViewModel;
        EditPhotosViewModel editUserPhotoViewModel = mEditUserPhotoViewModel;
        ProfileAttributesViewModel showUserAttributesViewModel = mShowUserAttributesViewModel;
        MviViewModel editUserViewModel = mEditUserViewModel;
        EditCurrentInterestViewModel editCurrentInterestViewModel = mEditCurrentInterestViewModel;
        MviViewModel editProfileStickerViewModel = mEditProfileStickerViewModel;
        EditProfileWrittenPromptsViewModel editProfileWrittenPromptsViewModel = mEditProfileWrittenPromptsViewModel;
        CaptureGenderViewModel captureGenderViewModel = mCaptureGenderViewModel;

        // Every derived value starts at a default: null for objects and strings, 0 for ints and
        // false for booleans. A view model or state that is null leaves the default, and the
        // matching apply step still writes it, e.g. a null voice state gives visibility 0, which
        // is View.VISIBLE.
        StateFlow<EditProfileVoicePromptsState> editProfileVoicePromptsViewModelState = null;
        EditProfileVoicePromptsState editProfileVoicePromptsViewModelStateValue = null;
        VoicePrompt voicePrompt = null;
        int voicePromptsLayoutVisibility = 0;

        LiveData<ProfileSettingsUiState> showUserAttributesViewModelProfileAttributesState = null;
        ProfileSettingsUiState showUserAttributesViewModelProfileAttributesStateValue = null;
        int profileAttributesVisibility = 0;

        StateFlow editUserViewModelState = null;
        EditUserState editUserViewModelStateValue = null;
        int aboutMeMaxCharacterLength = 0;
        int hometownMaxCharacterLength = 0;
        int faithStatementVisibility = 0;
        int occupationMaxCharacterLength = 0;
        java.lang.String occupationRemainingCharacters = null;
        int companyVisibility = 0;
        java.lang.String birthday = null;
        java.lang.String education = null;
        java.lang.String aboutMeRemainingCharacters = null;
        java.lang.String hometown = null;
        java.lang.String faithStatementRemainingCharacters = null;
        int companyMaxCharacterLength = 0;
        int hometownVisibility = 0;
        java.lang.String educationRemainingCharacters = null;
        java.lang.String aboutMe = null;
        java.lang.String company = null;
        java.lang.String companyRemainingCharacters = null;
        java.lang.String occupation = null;
        java.lang.String hometownRemainingCharacters = null;
        int faithStatementMaxCharacterLength = 0;
        int educationMaxCharacterLength = 0;
        java.lang.String faithStatement = null;

        StateFlow editProfileStickerViewModelState = null;
        EditProfileStickerState editProfileStickerViewModelStateValue = null;
        int stickerImageVisibility = 0;
        int stickerPlaceholderVisibility = 0;
        int stickerDeleteVisibility = 0;
        java.lang.String stickerUrl = null;
        int stickerLayoutVisibility = 0;
        java.lang.String stickerNameText = null;
        java.lang.String stickerDescriptionText = null;

        StateFlow<EditProfileWrittenPromptsState> editProfileWrittenPromptsViewModelState = null;
        EditProfileWrittenPromptsState editProfileWrittenPromptsViewModelStateValue = null;
        EditUserPrompt userPromptOne = null;
        EditUserPrompt userPromptTwo = null;
        EditUserPrompt userPromptThree = null;
        int writtenPromptsLayoutVisibility = 0;

        StateFlow<CaptureGenderState> captureGenderViewModelState = null;
        CaptureGenderState captureGenderViewModelStateValue = null;
        boolean showMyProfileToggle = false;
        StatefulLiveData<Boolean> captureGenderViewModelShowOnProfile = null;
        boolean captureGenderViewModelShowOnProfileChecked = false;

        // Mask 0x101000002 is full invalidate | voice model bit | voice state bit. Example: a
        // state emission sets only 0x2, and 0x2 & 0x101000002 is non-zero, so this block re-reads
        // the state and the apply step with the same mask updates the include and the two
        // visibilities.
        if ((dirtyFlags & 0x101000002L) != 0) {

                if (editProfileVoicePromptsViewModel != null) {
                    editProfileVoicePromptsViewModelState = editProfileVoicePromptsViewModel.getState();
                }
                // Re-points local field 1 at the model's current flow; with a null model, null is
                // passed and the earlier flow is no longer observed.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, editProfileVoicePromptsViewModelState);

                if (editProfileVoicePromptsViewModelState != null) {
                    editProfileVoicePromptsViewModelStateValue = editProfileVoicePromptsViewModelState.getValue();
                }

                if (editProfileVoicePromptsViewModelStateValue != null) {
                    voicePrompt = editProfileVoicePromptsViewModelStateValue.getVoicePrompt();
                    voicePromptsLayoutVisibility = editProfileVoicePromptsViewModelStateValue.getVoicePromptsLayoutVisibility();
                }
        }
        // Mask 0x104004000 is full invalidate | attributes model bit | attributes live data bit
        // (local field 14).
        if ((dirtyFlags & 0x104004000L) != 0) {

                if (showUserAttributesViewModel != null) {
                    showUserAttributesViewModelProfileAttributesState = showUserAttributesViewModel.getProfileAttributesState();
                }
                // The live data is registered under local field 14, so its updates set 0x4000 and
                // bring this block back.
                updateLiveDataRegistration(14, showUserAttributesViewModelProfileAttributesState);

                if (showUserAttributesViewModelProfileAttributesState != null) {
                    showUserAttributesViewModelProfileAttributesStateValue = showUserAttributesViewModelProfileAttributesState.getValue();
                }

                if (showUserAttributesViewModelProfileAttributesStateValue != null) {
                    // One content visibility value is applied to four views below, so the
                    // attribute sections always show or hide together.
                    profileAttributesVisibility = showUserAttributesViewModelProfileAttributesStateValue.getContentVisibility();
                }
        }
        // Mask 0x108020000 is full invalidate | edit-user model bit | edit-user state bit (local
        // field 17).
        if ((dirtyFlags & 0x108020000L) != 0) {

                if (editUserViewModel != null) {
                    editUserViewModelState = editUserViewModel.getState();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 17, editUserViewModelState);

                if (editUserViewModelState != null) {
                    // The model is held as MviViewModel without type arguments, so the state value
                    // is cast here; a value of another type would throw ClassCastException.
                    editUserViewModelStateValue = (EditUserState) editUserViewModelState.getValue();
                }

                // All twenty-two values come from one state snapshot, so the texts, limits,
                // counters and visibilities applied below always agree with each other.
                if (editUserViewModelStateValue != null) {
                    aboutMeMaxCharacterLength = editUserViewModelStateValue.getAboutMeMaxCharacterLength();
                    hometownMaxCharacterLength = editUserViewModelStateValue.getHometownMaxCharacterLength();
                    faithStatementVisibility = editUserViewModelStateValue.getFaithStatementVisibility();
                    occupationMaxCharacterLength = editUserViewModelStateValue.getOccupationMaxCharacterLength();
                    occupationRemainingCharacters = editUserViewModelStateValue.getOccupationRemainingCharacters();
                    companyVisibility = editUserViewModelStateValue.getCompanyVisibility();
                    birthday = editUserViewModelStateValue.getBirthday();
                    education = editUserViewModelStateValue.getEducation();
                    aboutMeRemainingCharacters = editUserViewModelStateValue.getAboutMeRemainingCharacters();
                    hometown = editUserViewModelStateValue.getHometown();
                    faithStatementRemainingCharacters = editUserViewModelStateValue.getFaithStatementRemainingCharacters();
                    companyMaxCharacterLength = editUserViewModelStateValue.getCompanyMaxCharacterLength();
                    hometownVisibility = editUserViewModelStateValue.getHometownVisibility();
                    educationRemainingCharacters = editUserViewModelStateValue.getEducationRemainingCharacters();
                    aboutMe = editUserViewModelStateValue.getAboutMe();
                    company = editUserViewModelStateValue.getCompany();
                    companyRemainingCharacters = editUserViewModelStateValue.getCompanyRemainingCharacters();
                    occupation = editUserViewModelStateValue.getOccupation();
                    hometownRemainingCharacters = editUserViewModelStateValue.getHometownRemainingCharacters();
                    faithStatementMaxCharacterLength = editUserViewModelStateValue.getFaithStatementMaxCharacterLength();
                    educationMaxCharacterLength = editUserViewModelStateValue.getEducationMaxCharacterLength();
                    faithStatement = editUserViewModelStateValue.getFaithStatement();
            }
        }
        // Mask 0x120000010 is full invalidate | sticker model bit | sticker state bit (local field
        // 4).
        if ((dirtyFlags & 0x120000010L) != 0) {

                if (editProfileStickerViewModel != null) {
                    editProfileStickerViewModelState = editProfileStickerViewModel.getState();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, editProfileStickerViewModelState);

                if (editProfileStickerViewModelState != null) {
                    editProfileStickerViewModelStateValue = (EditProfileStickerState) editProfileStickerViewModelState.getValue();
                }

                // Only a StickerLoaded state fills these values; for any other state, or null, the
                // visibilities stay 0 (View.VISIBLE) and the texts and URL stay null.
                if (editProfileStickerViewModelStateValue instanceof EditProfileStickerState.StickerLoaded) {
                    EditProfileStickerState.StickerLoaded stickerLoaded = (EditProfileStickerState.StickerLoaded) editProfileStickerViewModelStateValue;
                    stickerImageVisibility = stickerLoaded.getStickerOptionsVisibility();
                    stickerPlaceholderVisibility = stickerLoaded.getAddStickerLabelVisibility();
                    // The delete icon follows the options visibility only while options are
                    // enabled; e.g. options View.VISIBLE with options disabled gives View.GONE.
                    stickerDeleteVisibility = stickerLoaded.isStickerOptionsEnabled() ? stickerLoaded.getStickerOptionsVisibility() : android.view.View.GONE;
                    stickerUrl = stickerLoaded.getIconUrl();
                    // The sticker layout is shown whenever a loaded sticker state is present,
                    // whatever the other visibilities are.
                    stickerLayoutVisibility = android.view.View.VISIBLE;
                    stickerNameText = stickerLoaded.getTitle();
                    stickerDescriptionText = stickerLoaded.getSubTitle();
                }
        }
        // Mask 0x140000001 is full invalidate | written prompts model bit | written prompts state
        // bit (local field 0).
        if ((dirtyFlags & 0x140000001L) != 0) {

                if (editProfileWrittenPromptsViewModel != null) {
                    editProfileWrittenPromptsViewModelState = editProfileWrittenPromptsViewModel.getState();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, editProfileWrittenPromptsViewModelState);

                if (editProfileWrittenPromptsViewModelState != null) {
                    editProfileWrittenPromptsViewModelStateValue = editProfileWrittenPromptsViewModelState.getValue();
                }

                // Three prompt slots and one visibility come from one snapshot; with a null state
                // the prompts stay null and the visibility stays 0.
                if (editProfileWrittenPromptsViewModelStateValue != null) {
                    userPromptTwo = editProfileWrittenPromptsViewModelStateValue.getUserPromptTwo();
                    writtenPromptsLayoutVisibility = editProfileWrittenPromptsViewModelStateValue.getWrittenPromptsLayoutVisibility();
                    userPromptOne = editProfileWrittenPromptsViewModelStateValue.getUserPromptOne();
                    userPromptThree = editProfileWrittenPromptsViewModelStateValue.getUserPromptThree();
            }
        }
        // The outer mask is the union of the two inner ones, so both capture-gender reads are
        // skipped together when none of invalidate, model, state or showOnProfile changed.
        if ((dirtyFlags & 0x180040200L) != 0) {

                // The inner split means a showOnProfile-only change (0x40000) does not re-read the
                // gender state, and a state-only change (0x200) does not re-read the live data.
                if ((dirtyFlags & 0x180000200L) != 0) {

                        if (captureGenderViewModel != null) {
                            captureGenderViewModelState = captureGenderViewModel.getState();
                        }
                        // Registered as local field 9, whose emissions set 0x200.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 9, captureGenderViewModelState);

                        if (captureGenderViewModelState != null) {
                            captureGenderViewModelStateValue = captureGenderViewModelState.getValue();
                        }

                        if (captureGenderViewModelStateValue != null) {
                            // The toggle shows for GenderIdentitiesReturned, or for GendersLoaded
                            // with non-null selected names; every other state, and null, leaves it
                            // false. Example: GendersLoaded with null names gives false.
                            showMyProfileToggle = captureGenderViewModelStateValue instanceof CaptureGenderState.GenderIdentitiesReturned || (captureGenderViewModelStateValue instanceof CaptureGenderState.GendersLoaded && ((CaptureGenderState.GendersLoaded) captureGenderViewModelStateValue).getSelectedNames() != null);
                    }
                }

                if ((dirtyFlags & 0x180040000L) != 0) {

                        if (captureGenderViewModel != null) {
                            captureGenderViewModelShowOnProfile = captureGenderViewModel.getShowOnProfile();
                        }
                        // Registered as local field 18, whose updates set 0x40000 and reach the
                        // switch.
                        updateLiveDataRegistration(18, captureGenderViewModelShowOnProfile);

                        // safeUnbox turns a null Boolean, or an absent live data, into false, so
                        // the switch shows unchecked until a value exists.
                        captureGenderViewModelShowOnProfileChecked = safeUnbox(captureGenderViewModelShowOnProfile != null ? captureGenderViewModelShowOnProfile.getValue() : null);
                }
        }
        // one-time setup after invalidateAll()
        if ((dirtyFlags & 0x100000000L) != 0) {

                // Only invalidateAll sets this bit, so ordinary model or state changes never
                // reattach these listeners, reapply insets or reset display orders.
                mBindingComponent.getViewBindingAdapter().setAccessibilityHeading(this.basicLabel, true);
                mBindingComponent.getViewBindingAdapter().setScreenReaderFocusable(this.birthdayLabel, true);
                // Display orders 1–6 give each current-interest include its position; the photo
                // includes get the same 1–6 range further down.
                this.currentInterestFive.setDisplayOrder(5);
                this.currentInterestFour.setDisplayOrder(4);
                this.currentInterestOne.setDisplayOrder(1);
                this.currentInterestSix.setDisplayOrder(6);
                this.currentInterestThree.setDisplayOrder(3);
                this.currentInterestTwo.setDisplayOrder(2);
                // Taps on this container dispatch DismissKeyboard through callback id 1.
                this.editProfileRoot.setOnClickListener(mCallback26);
                // The same dimension resource sets the scroll view's bottom inset margin here and
                // the toolbar's top inset padding below.
                ViewExtensionsKt.applyBottomInsetMarginToView(this.editProfileScrollview, this.editProfileScrollview.getResources().getDimension(2131166101), false);
                // The voice include gets its four singleton action objects once; they carry no
                // data, so they never need rebinding.
                this.includeVoicePrompt.setOnReplaceOrDeletePromptTapped(EditProfileVoicePromptsAction.OnVoicePromptReplaceOrDeleteTapped.INSTANCE);
                this.includeVoicePrompt.setOnVoicePromptPauseTapped(EditProfileVoicePromptsAction.OnVoicePromptPauseTapped.INSTANCE);
                this.includeVoicePrompt.setOnVoicePromptPlayTapped(EditProfileVoicePromptsAction.OnVoicePromptPlayTapped.INSTANCE);
                this.includeVoicePrompt.setOnVoicePromptTapped(EditProfileVoicePromptsAction.OnVoicePromptTapped.INSTANCE);
                // Heading and focus flags go through the binding component's ViewBindingAdapter,
                // which the constructor's check requires to be present.
                mBindingComponent.getViewBindingAdapter().setAccessibilityHeading(this.mboundView16, true);
                mBindingComponent.getViewBindingAdapter().setScreenReaderFocusable(this.mboundView25, true);
                mBindingComponent.getViewBindingAdapter().setAccessibilityGrouping(this.mboundView25, true);
                // Only the inverse listener is attached, so every toggle goes straight to
                // mboundView28androidCheckedAttrChanged and into the live data.
                CompoundButtonBindingAdapter.setListeners(this.mboundView28, null, mboundView28androidCheckedAttrChanged);
                // Each EditText gets only an after-text-changed callback; ids 5–10 route about me,
                // faith statement, occupation, education, company and hometown to their update
                // actions in that order.
                TextViewBindingAdapter.setTextWatcher(this.mboundView31, null, null, mCallback30, null);
                TextViewBindingAdapter.setTextWatcher(this.mboundView35, null, null, mCallback31, null);
                TextViewBindingAdapter.setTextWatcher(this.mboundView37, null, null, mCallback32, null);
                TextViewBindingAdapter.setTextWatcher(this.mboundView39, null, null, mCallback33, null);
                TextViewBindingAdapter.setTextWatcher(this.mboundView43, null, null, mCallback34, null);
                TextViewBindingAdapter.setTextWatcher(this.mboundView47, null, null, mCallback35, null);
                mBindingComponent.getViewBindingAdapter().setScreenReaderFocusable(this.myBirthdayLabel, true);
                // Photo includes get display orders 1–6, the same range as the current interests.
                this.photoFive.setDisplayOrder(5);
                this.photoFour.setDisplayOrder(4);
                this.photoPrime.setDisplayOrder(1);
                this.photoSix.setDisplayOrder(6);
                this.photoThree.setDisplayOrder(3);
                this.photoTwo.setDisplayOrder(2);
                // Radio selections go to callback id 4, which forwards the checked button id to
                // the capture-gender model.
                this.showProfileRadioGroup.setOnCheckedChangeListener(mCallback29);
                // The sticker image uses id 3 and the placeholder id 2; both dispatch the same
                // OnStickerTapped action.
                this.stickerImage.setOnClickListener(mCallback28);
                this.stickerPlaceholder.setOnClickListener(mCallback27);
                // The padding goes on the included toolbar's root view, not on this binding's
                // root, whose resources only supply the dimension.
                ViewExtensionsKt.applyTopInsetPadding(this.toolbar.getRoot(), getRoot().getResources().getDimension(2131166101));
                mBindingComponent.getViewBindingAdapter().setAccessibilityHeading(this.voicePromptHeader, true);
                mBindingComponent.getViewBindingAdapter().setAccessibilityHeading(this.writtenPromptHeader, true);
                // Each written prompt include gets the actions for its own position, so prompts
                // one, two and three report distinct taps.
                this.writtenPromptOne.setOnReplaceOrDeletePromptTapped(EditProfileWrittenPromptsAction.OnReplaceOrDeletePromptOne.INSTANCE);
                this.writtenPromptOne.setOnWrittenPromptTapped(EditProfileWrittenPromptsAction.OnWrittenPromptOneTapped.INSTANCE);
                this.writtenPromptThree.setOnReplaceOrDeletePromptTapped(EditProfileWrittenPromptsAction.OnReplaceOrDeletePromptThree.INSTANCE);
                this.writtenPromptThree.setOnWrittenPromptTapped(EditProfileWrittenPromptsAction.OnWrittenPromptThreeTapped.INSTANCE);
                this.writtenPromptTwo.setOnReplaceOrDeletePromptTapped(EditProfileWrittenPromptsAction.OnReplaceOrDeletePromptTwo.INSTANCE);
                this.writtenPromptTwo.setOnWrittenPromptTapped(EditProfileWrittenPromptsAction.OnWrittenPromptTwoTapped.INSTANCE);
        }
        // Applied when the edit-user model or its state changes. For each field setMaxLength runs
        // before setText, so the new length filter applies to the text being set; with a null
        // state the limits passed are 0 and the texts null.
        if ((dirtyFlags & 0x108020000L) != 0) {

                // TextViewBindingAdapter.setText skips text equal to what is shown, so echoing
                // back the text the user just typed does not fire the after-text-changed callback
                // again.
                TextViewBindingAdapter.setText(this.birthdayLabel, birthday);
                TextViewBindingAdapter.setText(this.mboundView30, aboutMeRemainingCharacters);
                TextViewBindingAdapter.setMaxLength(this.mboundView31, aboutMeMaxCharacterLength);
                TextViewBindingAdapter.setText(this.mboundView31, aboutMe);
                // One visibility value drives two views for each of faith statement, company and
                // hometown: the mboundView here (32, 40, 44) and the matching user container set
                // at the end of this block.
                this.mboundView32.setVisibility(faithStatementVisibility);
                TextViewBindingAdapter.setText(this.mboundView34, faithStatementRemainingCharacters);
                TextViewBindingAdapter.setMaxLength(this.mboundView35, faithStatementMaxCharacterLength);
                TextViewBindingAdapter.setText(this.mboundView35, faithStatement);
                TextViewBindingAdapter.setText(this.mboundView36, occupationRemainingCharacters);
                TextViewBindingAdapter.setMaxLength(this.mboundView37, occupationMaxCharacterLength);
                TextViewBindingAdapter.setText(this.mboundView37, occupation);
                TextViewBindingAdapter.setText(this.mboundView38, educationRemainingCharacters);
                TextViewBindingAdapter.setMaxLength(this.mboundView39, educationMaxCharacterLength);
                TextViewBindingAdapter.setText(this.mboundView39, education);
                this.mboundView40.setVisibility(companyVisibility);
                TextViewBindingAdapter.setText(this.mboundView42, companyRemainingCharacters);
                TextViewBindingAdapter.setMaxLength(this.mboundView43, companyMaxCharacterLength);
                TextViewBindingAdapter.setText(this.mboundView43, company);
                this.mboundView44.setVisibility(hometownVisibility);
                TextViewBindingAdapter.setText(this.mboundView46, hometownRemainingCharacters);
                TextViewBindingAdapter.setMaxLength(this.mboundView47, hometownMaxCharacterLength);
                TextViewBindingAdapter.setText(this.mboundView47, hometown);
                this.userCompany.setVisibility(companyVisibility);
                this.userFaithStatement.setVisibility(faithStatementVisibility);
                this.userHometown.setVisibility(hometownVisibility);
        }
        // Mask 0x110000000: the interest model reaches all six includes only on invalidate or when
        // the model itself is replaced.
        if ((dirtyFlags & 0x110000000L) != 0) {

                this.currentInterestFive.setEditCurrentInterestViewModel(editCurrentInterestViewModel);
                this.currentInterestFour.setEditCurrentInterestViewModel(editCurrentInterestViewModel);
                this.currentInterestOne.setEditCurrentInterestViewModel(editCurrentInterestViewModel);
                this.currentInterestSix.setEditCurrentInterestViewModel(editCurrentInterestViewModel);
                this.currentInterestThree.setEditCurrentInterestViewModel(editCurrentInterestViewModel);
                this.currentInterestTwo.setEditCurrentInterestViewModel(editCurrentInterestViewModel);
        }
        // Mask 0x104004000 matches the read block above, so the views change only when the
        // attributes model or its live data changes.
        if ((dirtyFlags & 0x104004000L) != 0) {

                this.importantProfileAttributes.setVisibility(profileAttributesVisibility);
                this.importantProfileAttributes2.setVisibility(profileAttributesVisibility);
                this.lookingForAttribute.setVisibility(profileAttributesVisibility);
                this.profileAttributes.setVisibility(profileAttributesVisibility);
        }
        // The model reaches the voice include only on invalidate or when the model is replaced;
        // the prompt and visibilities below also follow state emissions.
        if ((dirtyFlags & 0x101000000L) != 0) {

                this.includeVoicePrompt.setEditProfileVoicePromptsViewModel(editProfileVoicePromptsViewModel);
        }
        if ((dirtyFlags & 0x101000002L) != 0) {

                this.includeVoicePrompt.setVoicePrompt(voicePrompt);
                this.voicePromptsContainer.setVisibility(voicePromptsLayoutVisibility);
                this.voicePromptsDivider.setVisibility(voicePromptsLayoutVisibility);
        }
        // Mask 0x120000010 matches the sticker read block, so a non-loaded state writes the
        // defaults: null texts and URL and visible views.
        if ((dirtyFlags & 0x120000010L) != 0) {

                TextViewBindingAdapter.setText(this.mboundView17, stickerNameText);
                TextViewBindingAdapter.setText(this.mboundView21, stickerDescriptionText);
                this.stickerDeleteImage.setVisibility(stickerDeleteVisibility);
                this.stickerImage.setVisibility(stickerImageVisibility);
                // stickerUrl stays null unless a StickerLoaded state was read in this pass.
                mBindingComponent.getUserBindingAdapters().setImageUrl(this.stickerImage, null, stickerUrl, null, null);
                this.stickerPlaceholder.setVisibility(stickerPlaceholderVisibility);
                this.stickersLayout.setVisibility(stickerLayoutVisibility);
        }
        if ((dirtyFlags & 0x180040000L) != 0) {

                // setChecked writes only when the switch differs, so applying the value the
                // inverse listener just stored does not fire it again.
                CompoundButtonBindingAdapter.setChecked(this.mboundView28, captureGenderViewModelShowOnProfileChecked);
        }
        // Mask 0x102000000: the photo model reaches the six includes only on invalidate or when
        // the model is replaced.
        if ((dirtyFlags & 0x102000000L) != 0) {

                this.photoFive.setViewModel(editUserPhotoViewModel);
                this.photoFour.setViewModel(editUserPhotoViewModel);
                this.photoPrime.setViewModel(editUserPhotoViewModel);
                this.photoSix.setViewModel(editUserPhotoViewModel);
                this.photoThree.setViewModel(editUserPhotoViewModel);
                this.photoTwo.setViewModel(editUserPhotoViewModel);
        }
        // Mask 0x180000200 matches the gender-state branch, so the view's visibility follows
        // gender state changes but not switch toggles.
        if ((dirtyFlags & 0x180000200L) != 0) {

                ViewExtensionsKt.setVisibleOrHide(this.showOnMyProfileView, showMyProfileToggle);
        }
        // Mask 0x140000000: the written prompts model reaches the three includes only on
        // invalidate or replacement of the model.
        if ((dirtyFlags & 0x140000000L) != 0) {

                this.writtenPromptOne.setViewModel(editProfileWrittenPromptsViewModel);
                this.writtenPromptThree.setViewModel(editProfileWrittenPromptsViewModel);
                this.writtenPromptTwo.setViewModel(editProfileWrittenPromptsViewModel);
        }
        // Prompts and visibility follow each written prompts state emission as well as model
        // changes.
        if ((dirtyFlags & 0x140000001L) != 0) {

                this.writtenPromptOne.setEditUserPrompt(userPromptOne);
                this.writtenPromptThree.setEditUserPrompt(userPromptThree);
                this.writtenPromptTwo.setEditUserPrompt(userPromptTwo);
                this.writtenPromptsContainer.setVisibility(writtenPromptsLayoutVisibility);
                this.writtenPromptsDivider.setVisibility(writtenPromptsLayoutVisibility);
        }
        // Included bindings run their pending bindings last, after this pass has given them new
        // view models, prompts, actions and display orders, so they render with the values just
        // set.
        com.aa.swipe.databinding.ToolbarBinding.executeBindingsOn(toolbar);
        com.aa.swipe.databinding.EditUserPhotosBindingBase.executeBindingsOn(photoPrime);
        com.aa.swipe.databinding.EditUserPhotosBindingBase.executeBindingsOn(photoTwo);
        com.aa.swipe.databinding.EditUserPhotosBindingBase.executeBindingsOn(photoThree);
        com.aa.swipe.databinding.EditUserPhotosBindingBase.executeBindingsOn(photoFour);
        com.aa.swipe.databinding.EditUserPhotosBindingBase.executeBindingsOn(photoFive);
        com.aa.swipe.databinding.EditUserPhotosBindingBase.executeBindingsOn(photoSix);
        com.aa.swipe.databinding.CurrentInterestEditBinding.executeBindingsOn(currentInterestOne);
        com.aa.swipe.databinding.CurrentInterestEditBinding.executeBindingsOn(currentInterestTwo);
        com.aa.swipe.databinding.CurrentInterestEditBinding.executeBindingsOn(currentInterestThree);
        com.aa.swipe.databinding.CurrentInterestEditBinding.executeBindingsOn(currentInterestFour);
        com.aa.swipe.databinding.CurrentInterestEditBinding.executeBindingsOn(currentInterestFive);
        com.aa.swipe.databinding.CurrentInterestEditBinding.executeBindingsOn(currentInterestSix);
        com.aa.swipe.databinding.VoicePromptBinding2.executeBindingsOn(includeVoicePrompt);
        com.aa.swipe.databinding.WrittenPromptsBaseBinding.executeBindingsOn(writtenPromptOne);
        com.aa.swipe.databinding.WrittenPromptsBaseBinding.executeBindingsOn(writtenPromptTwo);
        com.aa.swipe.databinding.WrittenPromptsBaseBinding.executeBindingsOn(writtenPromptThree);
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        MviViewModel mEditProfileStickerViewModel = this.mEditProfileStickerViewModel;
        MviViewModel mEditUserViewModel = this.mEditUserViewModel;

        // Source ids come from the ClickCallbacks built in the constructor: 1 the root container,
        // 2 the sticker placeholder, 3 the sticker image. A null view model makes the click a
        // no-op.
        switch(sourceId) {
            case 2: {
                // The placeholder and the image both dispatch the same OnStickerTapped action, so
                // either tap starts the same flow.
                if (mEditProfileStickerViewModel != null) {
                    mEditProfileStickerViewModel.dispatchAction(EditProfileStickerAction.OnStickerTapped.INSTANCE);
                }
                break;
            }
            case 3: {
                if (mEditProfileStickerViewModel != null) {
                    mEditProfileStickerViewModel.dispatchAction(EditProfileStickerAction.OnStickerTapped.INSTANCE);
                }
                break;
            }
            case 1: {
                // DismissKeyboard goes to the edit-user model, not the sticker model, even though
                // both handlers share this method.
                if (mEditUserViewModel != null) {
                    mEditUserViewModel.dispatchAction(EditUserAction.DismissKeyboard.INSTANCE);
                }
                break;
            }
        }
    }
    @Override
    public final void onAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        MviViewModel mEditUserViewModel = this.mEditUserViewModel;

        // Ids 5–10 match the text watchers attached in executeBindings; the Editable is passed as
        // it stands to each update factory. Example: typing in mboundView37 (id 7) dispatches
        // UpdateOccupation with that field's text. A null view model drops the edit.
        switch(sourceId) {
            case 5:
                {
                    if (mEditUserViewModel != null) {
                        mEditUserViewModel.dispatchAction(EditUserAction.UpdateAboutMe.updateAboutMe(callbackArg_0));
                    }
                    break;
                }
            case 6:
                {
                    if (mEditUserViewModel != null) {
                        mEditUserViewModel.dispatchAction(EditUserAction.UpdateFaithStatement.updateFaithStatement(callbackArg_0));
                    }
                    break;
                }
            case 7:
                {
                    if (mEditUserViewModel != null) {
                        mEditUserViewModel.dispatchAction(EditUserAction.UpdateOccupation.updateOccupation(callbackArg_0));
                    }
                    break;
                }
            case 8:
                {
                    if (mEditUserViewModel != null) {
                        mEditUserViewModel.dispatchAction(EditUserAction.UpdateEducation.updateEducation(callbackArg_0));
                    }
                    break;
                }
            case 9:
                {
                    if (mEditUserViewModel != null) {
                        mEditUserViewModel.dispatchAction(EditUserAction.UpdateCompany.updateCompany(callbackArg_0));
                    }
                    break;
                }
            case 10:
                {
                    if (mEditUserViewModel != null) {
                        mEditUserViewModel.dispatchAction(EditUserAction.UpdateHometown.updateHometown(callbackArg_0));
                    }
                    break;
                }
        }
    }
    @Override
    public final void onRadioChecked(int sourceId , android.widget.RadioGroup callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        CaptureGenderViewModel mCaptureGenderViewModel = this.mCaptureGenderViewModel;

        // sourceId is not checked because id 4 is the only radio callback; callbackArg_1 is the
        // checked button's id, passed as-is into the action.
        if (mCaptureGenderViewModel != null) {
            mCaptureGenderViewModel.dispatchAction(new CaptureGenderAction.OnShowMyProfileToGenderOptionChecked(callbackArg_1));
        }
    }
    // Gives the inverse binding listener access to the show-profile switch
    public static androidx.appcompat.widget.SwitchCompat getShowProfileSwitch(EditProfileContentBindingImpl let) {
        return let.mboundView28;
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
