/*
 * Supplies a new random UUID string each time it is invoked.
 */
package sns.rewards

import java.util.UUID

internal object UserIdGenerator: () -> String {

    override fun invoke(): String = UUID.randomUUID().toString()
}
