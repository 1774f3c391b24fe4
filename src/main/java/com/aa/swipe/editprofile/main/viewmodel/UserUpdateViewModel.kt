/*
 * Wraps a UserUpdateDTO for data binding in the profile editor, reading and writing its fields
 * directly so the DTO itself carries every edit. Roots and denominations text is built from the
 * DTO's lists, and rootsHint and hintColor are shown while roots is empty. The about-me and
 * faith-statement remaining counters are bindable and are recomputed from FeatureConfigManager
 * limits on each read. The setters for those two texts notify a binding change by numeric property
 * id.
 */
package com.aa.swipe.editprofile.main.viewmodel

import androidx.databinding.Bindable

import com.aa.swipe.main.FeatureConfigManager
import com.aa.swipe.model.UserUpdateDTO
import com.aa.swipe.onboarding.gender.model.Gender
import com.aa.swipe.util.DenominationsHelperUtil
import com.aa.swipe.util.RootsHelperUtil

import java.text.SimpleDateFormat
import java.util.Locale

import app.base.viewmodel.BaseViewModel

class UserUpdateViewModel(
  val user: UserUpdateDTO,
  private val rootsHint: String,
  private val selectedColor: Int,
  private val hintColor: Int
) : BaseViewModel() {

  /**
   * Occupation and education pass straight through to the DTO without notifying any binding.
   */
  var occupation: String?
    get() = user.occupation
    set(occupation) {
      user.occupation = occupation
    }

  @get:Bindable
  val aboutMeRemaining: String
    get() = remainingCharsFor(ABOUT_ME).toString()

  @get:Bindable
  val faithStatementRemaining: String
    get() = remainingCharsFor(FAITH_STATEMENT).toString()

  /**
   * Example: with a faith limit of 300 and a 120-character statement, FAITH_STATEMENT yields 180;
   * text longer than the limit gives a negative count, and a null field counts as length 0.
   */
  private fun remainingCharsFor(field: String): Int {
    val faithMax = FeatureConfigManager.getFaithStatementMaxChars().value!!.toInt()
    val aboutMeMax = FeatureConfigManager.getAboutMeMaxChars().value!!.toInt()
    // Only the two getters above call this, passing ABOUT_ME or FAITH_STATEMENT, so neither else
    // branch is reached from this class.
    val currentText = when (field) {
      FAITH_STATEMENT -> getFaithStatement()
      else            -> getAboutMe()
    }
    val currentLength = currentText?.length ?: 0
    return when (field) {
      FAITH_STATEMENT -> faithMax - currentLength
      ABOUT_ME        -> aboutMeMax - currentLength
      else            -> MAX_CHARACTERS - currentLength
    }
  }

  val roots: List<String>?
    get() = user.roots

  /**
   * Null or empty roots show rootsHint; otherwise RootsHelperUtil joins the names into one string.
   */
  fun getRootsText(): String {
    if (!roots.isNullOrEmpty()) {
      return RootsHelperUtil.joinNames(roots!!)
    } else {
      return rootsHint
    }
  }

  /**
   * Pairs with getRootsText: selectedColor when roots has entries, hintColor while the hint is
   * shown.
   */
  fun getRootsTextColor(): Int {
    if (!roots.isNullOrEmpty()) {
      return selectedColor
    } else {
      return hintColor
    }
  }

  /**
   * Unlike roots, a null or empty list gives an empty string rather than a hint.
   */
  fun getDenominationsText(): String {
    if (!getDenominations().isNullOrEmpty()) {
      return DenominationsHelperUtil.joinNames(getDenominations()!!)
    } else {
      return ""
    }
  }

  fun getAboutMe(): String? {
    return user.aboutMe
  }

  fun setAboutMe(aboutMe: String?) {
    user.aboutMe = aboutMe
    // data binding property id
    notifyPropertyChanged(75)
  }

  fun getAboutMeMaxChars(): Int {
    return FeatureConfigManager.getAboutMeMaxChars().value!!.toInt()
  }

  /**
   * A null birthdate gives an empty string, not null; the pattern puts no space after the comma
   * and takes month names from the default locale.
   */
  fun getFormattedBirthdate(): String? {
    val birthdate = user.birthdate ?: return ""
    return SimpleDateFormat("MMM dd,yyyy", Locale.getDefault()).format(birthdate)
  }

  fun getDenominations(): List<String>? {
    return user.denominations
  }

  var education: String?
    get() = user.education
    set(value) {
      user.education = value
    }

  fun getFaithStatementMaxChars(): Int {
    return FeatureConfigManager.getFaithStatementMaxChars().value!!.toInt()
  }

  fun getFaithStatement(): String? {
    return user.faithStatement
  }

  fun setFaithStatement(faithStatement: String?) {
    user.faithStatement = faithStatement
    // data binding property id
    notifyPropertyChanged(76)
  }

  /**
   * Gender and identities are set on the DTO without notifying bindings.
   */
  fun setGender(gender: Gender) {
    user.gender = gender
  }

  fun setGenderIdentities(genderIdentities: List<Int>) {
    user.genderIdentities = genderIdentities
  }

  companion object {
    /* Character limit for fields without a configured limit */
    private const val MAX_CHARACTERS = 500
    /**
     * Keys passed to remainingCharsFor to choose which limit and text to use.
     */
    private const val ABOUT_ME = "aboutMe"
    private const val FAITH_STATEMENT = "faithStatement"
  }
}
