/*
 * Claims a code by sending a request with its name. The response is paired with the assets base
 * URL from the first live config and converted to ClaimCodeInfo. Errors are translated on the way
 * out. An HttpException with status 404 becomes ApiNotFoundException, and 410 or 429 becomes
 * ClaimCodeNoLongerAvailableException. All other errors, including other statuses, pass through
 * unchanged. The result is exposed as an Observable that emits at most one item.
 */
package io.wondrous.sns.data

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.wondrous.sns.api.tmg.claimcode.TmgClaimCodeApi
import io.wondrous.sns.api.tmg.claimcode.model.TmgClaimCodeRequest
import io.wondrous.sns.api.tmg.claimcode.model.TmgClaimCodeResponse
import io.wondrous.sns.data.config.ClaimCodeConfig
import io.wondrous.sns.data.exception.ApiNotFoundException
import io.wondrous.sns.data.exception.claimcode.ClaimCodeNoLongerAvailableException
import io.wondrous.sns.data.model.claimcode.ClaimCodeInfo
import io.wondrous.sns.data.tmg.converter.TmgConverter
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.HttpException

@Singleton
class TmgClaimCodeRepository @Inject constructor(
        private val tmgConverter: TmgConverter,
        private val claimCodeApi: TmgClaimCodeApi,
        configRepository: ConfigRepository
) : ClaimCodeRepository {

    /**
     * firstOrError takes only the first live config and fails if liveConfig completes without
     * emitting.
     */
    private val claimCodeConfig: Single<ClaimCodeConfig> = configRepository
            .liveConfig
            .map { it.claimCodeConfig }
            .firstOrError()

    /**
     * zipWith fails if either the API call or the config Single fails. Either error then goes
     * through translateError.
     */
    override fun claimCode(codeName: String): Observable<ClaimCodeInfo> =
        claimCodeApi
            .claimCode(TmgClaimCodeRequest(codeName))
            .zipWith(
                claimCodeConfig,
                BiFunction { codeInfo: TmgClaimCodeResponse, config: ClaimCodeConfig ->
                    tmgConverter.toClaimCodeInfo(codeInfo, config.assetsBaseUrl)
                }
            )
            .onErrorResumeNext(Function { throwable: Throwable ->
                Single.error<ClaimCodeInfo>(throwable.translateError())
            })
            .toObservable()

    /**
     * Only HttpException is remapped; any other Throwable is returned as is.
     */
    private fun Throwable.translateError(): Throwable {
        return when (this) {
            is HttpException -> mapHttpError()
            else -> this
        }
    }

    /**
     * For example, code 429 yields ClaimCodeNoLongerAvailableException, while 500 returns this
     * same HttpException.
     */
    private fun HttpException.mapHttpError(): Throwable {
        return when (code()) {
            404 -> ApiNotFoundException()
            410, 429 -> ClaimCodeNoLongerAvailableException()
            else -> this
        }
    }

    companion object
}
