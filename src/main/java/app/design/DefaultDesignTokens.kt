/*
 * Takes every token group from the DesignTokens interface defaults unchanged.
 */
package app.design

class DefaultDesignTokens : DesignTokens
