/*
 * Open, empty subtype of UiAction that other actions can extend.
 */
package app.base.viewmodel

import app.ui.action.UiAction

open class ViewModelDefaults : UiAction()
