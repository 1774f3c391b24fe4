/*
 * Injection qualifier annotation; source retention keeps it visible only to compile-time
 * processing.
 */
package io.wondrous.sns.data.model.userids

import java.lang.annotation.Inherited
import javax.inject.Qualifier

@Inherited
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
annotation class TmgUserId
