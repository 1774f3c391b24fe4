/*
 * Memberless marker type implemented by the showcase repository holders.
 */
package app.showcase

interface ShowcaseContext
