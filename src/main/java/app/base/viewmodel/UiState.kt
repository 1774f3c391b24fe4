/*
 * Open, empty base type that every BaseViewModel state must extend.
 */
package app.base.viewmodel

open class UiState
