/*
 * Dagger subcomponent that injects SafetyPledgeFragment using SafetyPledgeModule's bindings.
 */
package com.selvetor.safety

import dagger.Subcomponent

@Subcomponent(modules = [SafetyPledgeModule::class])
interface SafetyPledgeComponent {
    fun inject(pledge: SafetyPledgeFragment)
}
