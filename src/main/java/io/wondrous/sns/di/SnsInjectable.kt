/*
 * Interface for classes exposing a replaceable injector, whose setter is marked for test use.
 */
package io.wondrous.sns.di

import androidx.annotation.VisibleForTesting

interface SnsInjectable<T : Any> {

    @set:VisibleForTesting
    var injector: SnsInjector<T>
}
