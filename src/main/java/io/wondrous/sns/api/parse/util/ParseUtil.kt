/*
 * A shared Bolts task that has already completed with a null result.
 */
package io.wondrous.sns.api.parse.util

import bolts.Task

val completedTask: Task<Void> = Task.forResult<Void>(null)
