/*
 * Describes a load's progress as one of four statuses; loading, success and canceled are shared
 * single instances, while each failure gets a new instance carrying its throwable.
 */
package io.wondrous.sns

class NetworkState private constructor(val status: Status, val error: Throwable? = null) {

    enum class Status {
        LOADING,
        SUCCESS,
        FAILED,
        CANCELED
    }

    companion object {
        val loadingState: NetworkState = NetworkState(Status.LOADING)
        val successState: NetworkState = NetworkState(Status.SUCCESS)
        val canceledState: NetworkState = NetworkState(Status.CANCELED)

        fun failed(throwable: Throwable) : NetworkState = NetworkState(Status.FAILED, throwable)
    }
}
