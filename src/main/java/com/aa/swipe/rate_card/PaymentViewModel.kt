/*
 * Holds the payment form as observable card fields plus a one-click eligibility flag, each a
 * MutableLiveData that is created without a value, so it reads null until something sets it.
 */
package com.aa.swipe.rate_card

import androidx.lifecycle.MutableLiveData

import app.base.viewmodel.BaseViewModel

class PaymentViewModel : BaseViewModel() {
    val ccNumber = MutableLiveData<String>()
    val ccName = MutableLiveData<String>()
    val ccExp = MutableLiveData<String>()
    val ccCVN = MutableLiveData<String>()
    val ccZipcode = MutableLiveData<String>()
    val oneClickEligible = MutableLiveData<Boolean>()
}
