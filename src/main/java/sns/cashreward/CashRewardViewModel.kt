/*
 * Turns the live config stream into a URL stream and an error stream that split one shared
 * upstream subscription by result type.
 */
package sns.cashreward

import androidx.lifecycle.ViewModel
import io.wondrous.sns.data.ConfigRepository
import javax.inject.Inject
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class CashRewardViewModel @Inject constructor(
    config: ConfigRepository
) : ViewModel() {

    /**
     * Upstream failure becomes a single Error item that ends the stream, and share() lets url and
     * error reuse one liveConfig subscription.
     */
    private val urlResource: Observable<Resource> = config.liveConfig
        .map<Resource> { Resource.Success(it.cashRewardUrl) }
        .onErrorReturnItem(Resource.Error(ErrorCause.UNKNOWN))
        .share()
        .subscribeOn(Schedulers.io())

    val url: Observable<String> = urlResource.ofType(Resource.Success::class.java).map { it.url }

    val error: Observable<ErrorCause> = urlResource.ofType(Resource.Error::class.java).map { it.cause }

    sealed class Resource {
        data class Error(val cause: ErrorCause): Resource()
        data class Success(val url: String) : Resource()
    }

    enum class ErrorCause {
        UNKNOWN
    }
}
