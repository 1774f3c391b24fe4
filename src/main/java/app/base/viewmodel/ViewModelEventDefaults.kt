/*
 * Open, empty subtype of MviCommand that other commands can extend.
 */
package app.base.viewmodel

import com.aa.swipe.mvi.vm.MviCommand

open class ViewModelEventDefaults : MviCommand()
