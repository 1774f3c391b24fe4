/*
 * Declares the abstract data-binding holder for a developer settings dialog, with one public final
 * reference per widget in its layout, among them labels, buttons, two text inputs, a list and
 * several container layouts, plus a nested binding for a single photo item. Two protected
 * variables, an interpreter and a settings view model, are left for a subclass to fill and use
 * while binding. The constructor passes the binding component, root and local field count to
 * ViewDataBinding and stores every other argument in the field of the same name.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.swipe.settings.SettingsViewModel;

import com.aa.swipe.settings.dev.DevSettingsInterpreter;

public abstract class DeveloperSettingsDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView adNetworkProdStag;

  @NonNull
  public final TextView adStatusLabel;

  @NonNull
  public final TextView adStatusValue;

  @NonNull
  public final Button ageVerificationDebugCta;

  @NonNull
  public final Button corruptEncryptedPrefsCta;

  @NonNull
  public final TextView developerSettingsHashedId;

  @NonNull
  public final TextView developerSettingsHashedIdValue;

  @NonNull
  public final TextView developerSettingsHashedTrail;

  /**
   * One of the two EditText inputs in this dialog; this class reads, checks and listens to neither
   * of them.
   */
  @NonNull
  public final EditText developerSettingsHashedTrailEdittext;

  @NonNull
  public final TextView dialogDevSettingsClearBack;

  @NonNull
  public final ImageView dialogDevSettingsClearBackIcon;

  @NonNull
  public final LinearLayout dialogDevSettingsClearBackRoot;

  @NonNull
  public final TextView dialogDevSettingsDone;

  /**
   * This class sets no adapter or items on the list; it only exposes the view.
   */
  @NonNull
  public final RecyclerView dialogDevSettingsFeatureFlagsList;

  /**
   * The four containers are typed as ConstraintLayout or RelativeLayout, so layout params set on
   * their children must match those parent types.
   */
  @NonNull
  public final ConstraintLayout dialogDevSettingsGeneralOptionsRoot;

  @NonNull
  public final ConstraintLayout dialogDevSettingsInjectUserRoot;

  @NonNull
  public final ConstraintLayout dialogDevSettingsRoot;

  @NonNull
  public final TextView dialogDevSettingsTitle;

  @NonNull
  public final RelativeLayout dialogDevSettingsTitleRoot;

  @NonNull
  public final TextView experienceSwipes;

  @NonNull
  public final Button hide;

  @NonNull
  public final Button injectUserCheckCta;

  @NonNull
  public final EditText injectUserEditText;

  @NonNull
  public final Button injectUserRemoveCta;

  @NonNull
  public final TextView numSwipesLabel;

  @NonNull
  public final TextView paymentPreferenceOverride;

  @NonNull
  public final Button reset;

  @NonNull
  public final Button resetEventsCta;

  @NonNull
  public final Button showFeatureFlags;

  @NonNull
  public final Button simulateSocketExceptionCta;

  /**
   * A binding rather than a View: the photo item's views are reached through its own fields and
   * its root through getRoot().
   */
  @NonNull
  public final ItemUserFullScreenPhotoBinding singleUserPhoto;

  @NonNull
  public final TextView swipeIndicatorLabel;

  @NonNull
  public final Button userInjectCta;

  /**
   * Both variables start null and nothing in this class assigns them, so any read before a
   * subclass sets them sees null.
   */
  protected DevSettingsInterpreter mInterpreter;

  protected SettingsViewModel mDeveloperViewModel;

  /**
   * Parameters follow the field order; swapping two of the same type, such as two Buttons or two
   * TextViews, would still compile and bind the wrong view to a field.
   */
  public DeveloperSettingsDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView adNetworkProdStag, TextView adStatusLabel,
      TextView adStatusValue, Button ageVerificationDebugCta, Button corruptEncryptedPrefsCta,
      TextView developerSettingsHashedId, TextView developerSettingsHashedIdValue,
      TextView developerSettingsHashedTrail, EditText developerSettingsHashedTrailEdittext,
      TextView dialogDevSettingsClearBack, ImageView dialogDevSettingsClearBackIcon,
      LinearLayout dialogDevSettingsClearBackRoot, TextView dialogDevSettingsDone,
      RecyclerView dialogDevSettingsFeatureFlagsList,
      ConstraintLayout dialogDevSettingsGeneralOptionsRoot,
      ConstraintLayout dialogDevSettingsInjectUserRoot, ConstraintLayout dialogDevSettingsRoot,
      TextView dialogDevSettingsTitle, RelativeLayout dialogDevSettingsTitleRoot,
      TextView experienceSwipes, Button hide, Button injectUserCheckCta,
      EditText injectUserEditText, Button injectUserRemoveCta, TextView numSwipesLabel,
      TextView paymentPreferenceOverride, Button reset, Button resetEventsCta,
      Button showFeatureFlags, Button simulateSocketExceptionCta, ItemUserFullScreenPhotoBinding singleUserPhoto,
      TextView swipeIndicatorLabel, Button userInjectCta) {
    // _localFieldCount sizes ViewDataBinding's table of observed fields, so it must equal the
    // number of fields the subclass observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.adNetworkProdStag = adNetworkProdStag;
    this.adStatusLabel = adStatusLabel;
    this.adStatusValue = adStatusValue;
    this.ageVerificationDebugCta = ageVerificationDebugCta;
    this.corruptEncryptedPrefsCta = corruptEncryptedPrefsCta;
    this.developerSettingsHashedId = developerSettingsHashedId;
    this.developerSettingsHashedIdValue = developerSettingsHashedIdValue;
    this.developerSettingsHashedTrail = developerSettingsHashedTrail;
    this.developerSettingsHashedTrailEdittext = developerSettingsHashedTrailEdittext;
    this.dialogDevSettingsClearBack = dialogDevSettingsClearBack;
    this.dialogDevSettingsClearBackIcon = dialogDevSettingsClearBackIcon;
    this.dialogDevSettingsClearBackRoot = dialogDevSettingsClearBackRoot;
    this.dialogDevSettingsDone = dialogDevSettingsDone;
    this.dialogDevSettingsFeatureFlagsList = dialogDevSettingsFeatureFlagsList;
    this.dialogDevSettingsGeneralOptionsRoot = dialogDevSettingsGeneralOptionsRoot;
    this.dialogDevSettingsInjectUserRoot = dialogDevSettingsInjectUserRoot;
    this.dialogDevSettingsRoot = dialogDevSettingsRoot;
    this.dialogDevSettingsTitle = dialogDevSettingsTitle;
    this.dialogDevSettingsTitleRoot = dialogDevSettingsTitleRoot;
    this.experienceSwipes = experienceSwipes;
    this.hide = hide;
    this.injectUserCheckCta = injectUserCheckCta;
    this.injectUserEditText = injectUserEditText;
    this.injectUserRemoveCta = injectUserRemoveCta;
    this.numSwipesLabel = numSwipesLabel;
    this.paymentPreferenceOverride = paymentPreferenceOverride;
    this.reset = reset;
    this.resetEventsCta = resetEventsCta;
    this.showFeatureFlags = showFeatureFlags;
    this.simulateSocketExceptionCta = simulateSocketExceptionCta;
    this.singleUserPhoto = singleUserPhoto;
    this.swipeIndicatorLabel = swipeIndicatorLabel;
    this.userInjectCta = userInjectCta;
  }
}
