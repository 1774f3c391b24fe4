/*
 * Empty holder that RenveVan composables extend as a namespace.
 */
package app.renvevan

internal object RenveVanDefaults
