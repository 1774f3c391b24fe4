package io.wondrous.sns.videocalling

import com.meetme.broadcast.service.StreamingViewModel

import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import io.reactivex.Completable

internal class MaybeLeaveFunction(
    private val model: StreamingViewModel
) : Function<Boolean, CompletableSource> {

    /**
     * Leaves only when a channel exists; with none, Completable.h() is returned instead.
     */
    override fun apply(hasChannel: Boolean): CompletableSource {
        return when (hasChannel) {
            true -> model.leaveCurrentChannel().C()
            else -> Completable.h()
        }
    }
}
