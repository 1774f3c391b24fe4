/*
 * Supplies a VerificationUiComponent to code that needs verification UI injection.
 */
package io.wondrous.sns.verification

interface VerificationUiComponentProvider {

    fun provideVerificationUi(): VerificationUiComponent

}
