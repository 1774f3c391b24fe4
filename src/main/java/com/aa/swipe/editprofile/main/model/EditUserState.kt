/*
 * Models the edit-profile screen as one of three states that all carry the same field set, so a
 * view can read any state the same way. Each text field has a value, a remaining-character count
 * stored as a string and a maximum length as an Int. Faith statement, company and hometown also
 * carry an Android View visibility value.
 */
package com.aa.swipe.editprofile.main.model

import android.view.View
import com.aa.swipe.mvi.vm.MviState

/**
 * Each field group follows the order value, remaining count, max length, with visibility first
 * where present. The subclass and objects below pass their arguments by position, so they must
 * follow this order.
 */
sealed class EditUserState(
    val birthday: String,
    val aboutMe: String,
    val aboutMeRemainingCharacters: String,
    val aboutMeMaxCharacterLength: Int,
    val occupation: String,
    val occupationRemainingCharacters: String,
    val occupationMaxCharacterLength: Int,
    val education: String,
    val educationRemainingCharacters: String,
    val educationMaxCharacterLength: Int,
    val faithStatementVisibility: Int,
    val faithStatement: String,
    val faithStatementRemainingCharacters: String,
    val faithStatementMaxCharacterLength: Int,
    val companyVisibility: Int,
    val company: String,
    val companyRemainingCharacters: String,
    val companyMaxCharacterLength: Int,
    val hometownVisibility: Int,
    val hometown: String,
    val hometownRemainingCharacters: String,
    val hometownMaxCharacterLength: Int,
) : MviState() {

    /**
     * Takes remaining counts as Int and converts each with toString, so 12 becomes "12" and a
     * negative count such as -3 passes through as "-3".
     */
    class Loaded(
        birthday: String,
        aboutMe: String,
        aboutMeRemainingCharacters: Int,
        aboutMeMaxCharacterLength: Int,
        occupation: String,
        occupationRemainingCharacters: Int,
        occupationMaxCharacterLength: Int,
        education: String,
        educationRemainingCharacters: Int,
        educationMaxCharacterLength: Int,
        faithStatementVisibility: Int,
        faithStatement: String,
        faithStatementRemainingCharacters: Int,
        faithStatementMaxCharacterLength: Int,
        companyVisibility: Int,
        company: String,
        companyRemainingCharacters: Int,
        companyMaxCharacterLength: Int,
        hometownVisibility: Int,
        hometown: String,
        hometownRemainingCharacters: Int,
        hometownMaxCharacterLength: Int,
    ) : EditUserState(
        birthday, aboutMe, aboutMeRemainingCharacters.toString(), aboutMeMaxCharacterLength,
        occupation, occupationRemainingCharacters.toString(), occupationMaxCharacterLength,
        education, educationRemainingCharacters.toString(), educationMaxCharacterLength,
        faithStatementVisibility, faithStatement, faithStatementRemainingCharacters.toString(), faithStatementMaxCharacterLength,
        companyVisibility, company, companyRemainingCharacters.toString(), companyMaxCharacterLength,
        hometownVisibility, hometown, hometownRemainingCharacters.toString(), hometownMaxCharacterLength,
    )

    /**
     * Placeholder values: every text is empty, every count is "0" and max length 0, and all three
     * optional sections are View.GONE.
     */
    data object Loading : EditUserState(
        "", "", "0", 0,
        "", "0", 0,
        "", "0", 0,
        View.GONE, "", "0", 0,
        View.GONE, "", "0", 0,
        View.GONE, "", "0", 0,
    )

    /**
     * Uses the same blank defaults as Loading, so only its type tells the two apart.
     */
    data object Error : EditUserState(
        "", "", "0", 0,
        "", "0", 0,
        "", "0", 0,
        View.GONE, "", "0", 0,
        View.GONE, "", "0", 0,
        View.GONE, "", "0", 0,
    )

}
