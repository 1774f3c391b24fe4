package analytics

/**
 * Reports the steps of the age verification check: started, verified, error, blocked, more info
 * needed, and the help link on the error screen.
 */
interface AnalyticsDelegate {
    fun trackVerificationStarted()
    fun trackVerified()
    fun trackError()
    fun trackBlocked()
    fun trackMoreInfoNeeded()
    fun trackHelpClicked()
}
