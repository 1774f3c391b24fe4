/*
 * A Completable source that writes the repository's whole in-memory purchase list through its
 * persistence layer, synchronously on subscribe, then completes.
 */
package io.wondrous.sns.data.economy.purchases

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

internal class TmgLocalPurchaseAddPurchaseOnSubscribe(
    private val repository : TmgLocalPurchaseInfoRepository
) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        repository.persistence.save(repository.purchaseInfos)
        emitter.onComplete()
    }

}
