package com.aa.swipe.capturebirthday.viewmodel

import android.content.Context
import com.aa.swipe.R
import com.aa.swipe.capturebirthday.model.CaptureBirthdayAction
import com.aa.swipe.capturebirthday.model.CaptureBirthdayState
import com.aa.swipe.createuser.model.CreateUserState
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.registeruser.usecase.RegisterUserUseCase
import java.time.DateTimeException
import java.time.LocalDate
import java.time.Period
import java.time.ZoneOffset

/**
 * The create-user flow's birthday step: the eight digits typed, then continue checks the date (a real day, not in
 * the future, at least [MINIMUM_AGE] years ago) and puts it into the registration as an ISO instant (midnight UTC).
 */
class CaptureBirthdayViewModel(
    private val context: Context,
    private val accountRegistrationUseCase: RegisterUserUseCase,
) : MviViewModel<CaptureBirthdayState>(CaptureBirthdayState.Loading(false)) {
    companion object {
        const val MINIMUM_AGE = 18
    }

    private val digits = arrayOfNulls<String>(8)

    /** Sets the digits given (null leaves one as it is); false when a value is not a single digit (the field drops it). */
    fun updateBirthday(
        month1: String? = null, month2: String? = null, day1: String? = null, day2: String? = null,
        year1: String? = null, year2: String? = null, year3: String? = null, year4: String? = null,
    ): Boolean {
        var valid = true
        listOf(month1, month2, day1, day2, year1, year2, year3, year4).forEachIndexed { i, value ->
            if (value != null) {
                valid = valid && (value.isEmpty() || (value.length == 1 && value[0].isDigit()))
                digits[i] = value.takeIf { valid && it.isNotEmpty() }
            }
        }
        return valid
    }

    fun isBirthdayFilled(): Boolean = digits.all { it != null }

    /** The step is shown: its digits start empty. */
    fun applyBirthdayState(state: CreateUserState.BirthdayState) {
        updateState(CaptureBirthdayState.Loaded(false))
    }

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            CaptureBirthdayAction.BirthdayFilled -> updateState(CaptureBirthdayState.Filled(false))
            CaptureBirthdayAction.BirthdayEmpty -> updateState(CaptureBirthdayState.Loaded(false))
            CaptureBirthdayAction.ContinueTapped -> submit()
        }
    }

    private fun submit() {
        if (!isBirthdayFilled()) {
            updateState(CaptureBirthdayState.InsufficientBirthday(false))
            return
        }
        fun number(from: Int, to: Int) = digits.sliceArray(from until to).joinToString("").toInt()
        val birthday = try {
            LocalDate.of(number(4, 8), number(0, 2), number(2, 4))
        } catch (e: DateTimeException) {
            null
        }
        val today = LocalDate.now()
        val error = when {
            birthday == null || birthday.isAfter(today) -> R.string.capture_gender_birthday_invalid_birthday
            Period.between(birthday, today).years < MINIMUM_AGE -> R.string.capture_gender_birthday_inappropriate_birthday
            else -> null
        }
        if (error != null) {
            updateState(CaptureBirthdayState.InvalidBirthday(context.getString(error), false))
            return
        }
        accountRegistrationUseCase.updateRegistrationDetails(birthday = birthday!!.atStartOfDay(ZoneOffset.UTC).toInstant().toString())
        updateState(CaptureBirthdayState.Success(false))
    }
}
