package app.platform

import app.core.Clock2
import java.time.Instant
import java.time.Period
import java.time.ZoneId

/**
 * [AgeFactory] counting the full years between the birth date and the clock's now, both taken as dates in the
 * device's time zone.
 */
class ClockAgeFactory(
    private val clock: Clock2,
) : AgeFactory {
    override fun calculateAge(birthDate: Instant): Int {
        val zone = ZoneId.systemDefault()
        return Period.between(birthDate.atZone(zone).toLocalDate(), clock.now().atZone(zone).toLocalDate()).years
    }
}
