/*
 * Holds the two checkbox flags and exposes LiveData for the screen: the button is enabled only
 * when both flags are true, the terms URL comes from the repository config, and email results
 * arrive as single events. A failure while loading the config becomes a loadTermsFailed event, and
 * the URL stream then ends empty. Email-send subscriptions are collected in disposables and
 * disposed in onCleared.
 */
package io.wondrous.sns.verification.terms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import io.reactivex.rxkotlin.plusAssign
import com.selvetor.verification.VerificationRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.util.SingleLiveEvent
import javax.inject.Inject

class VerificationTermsViewModel @Inject constructor(
    private val repository: VerificationRepository
) : ViewModel() {

    private val disposables = CompositeDisposable()

    private var termsChecked = false
    private var consentsChecked = false

    private val buttonEnabled = MutableLiveData<Boolean>()
    private val emailSent = SingleLiveEvent<Boolean>()
    private val errors = SingleLiveEvent<Throwable>()
    private val loadTermsFailed = SingleLiveEvent<Boolean>()

    fun getButtonEnabled() = buttonEnabled as LiveData<Boolean>
    fun getErrors() = errors as LiveData<Throwable>
    fun getEmailSent() = emailSent as LiveData<Boolean>
    fun getLoadTermsFailed() = loadTermsFailed as LiveData<Boolean>

    /**
     * The config is mapped to its termsUrl and empty strings are dropped. A config whose termsUrl
     * is "" therefore emits nothing, and the WebView never loads. On error, loadTermsFailed is
     * posted and the stream completes without a value.
     */
    val termsUrl: LiveData<String> =
        LiveDataUtils.toLiveDataStreamFromObservable(
            repository.run {
                getConfig()
                    .map { it.termsUrl }
                    .filter { it.isNotEmpty() }
                    .onErrorResumeNext { _: Throwable ->
                        loadTermsFailed.postValue(true)
                        Observable.empty<String>()
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }
        )

    /**
     * Posts false && false = false, so the button starts disabled. postValue delivers
     * asynchronously on the main thread.
     */
    init {
        updateButtonState()
    }

    private fun updateButtonState() {
        buttonEnabled.postValue(termsChecked && consentsChecked)
    }

    /**
     * Each call adds a new subscription, so repeated taps send repeated requests. Success goes to
     * emailSent and failure goes to errors, both set on the main thread.
     */
    fun sendConfirmationEmail(email: String?) {
        disposables += repository.sendBiometricsConfirmationEmail(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { emailSent.value = it },
                    { errors.value = it }
                )
    }

    fun setConsentsChecked(isChecked: Boolean) {
        consentsChecked = isChecked
        updateButtonState()
    }

    fun setTermsChecked(isChecked: Boolean) {
        termsChecked = isChecked
        updateButtonState()
    }

    /**
     * Disposes any email sends still pending when the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
