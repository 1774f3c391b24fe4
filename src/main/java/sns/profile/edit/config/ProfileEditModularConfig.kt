/*
 * Returns a whole ProfileEditConfig for a source string, which callers may pass as null.
 */
package sns.profile.edit.config

interface ProfileEditModularConfig {
    fun getBySource(source: String?): ProfileEditConfig
}
