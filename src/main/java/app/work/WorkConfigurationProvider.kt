/*
 * A single-method interface, so a lambda can supply the WorkManager Configuration.
 */
package app.work

import androidx.work.Configuration

fun interface WorkConfigurationProvider {
    fun getWorkConfiguration(): Configuration
}
