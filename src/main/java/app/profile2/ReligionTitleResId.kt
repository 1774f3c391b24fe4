package app.profile2

/**
 * Always yields the same string resource and holds no state.
 */
internal class ReligionTitleResId : ResIdProvider {
    override fun invoke(): Int {
        return R.string.profile_setting_religion_states_prefix
    }
}
