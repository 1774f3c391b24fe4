/*
 * The showcase profile screen's MVI state is a single object without fields.
 */
package com.aa.swipe.piertopier.showcase

import com.aa.swipe.mvi.vm.MviState

data object ShowcaseProfileState : MviState()
