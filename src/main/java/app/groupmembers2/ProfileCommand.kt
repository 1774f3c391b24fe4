package app.groupmembers2

import user.summary.Command

sealed class ProfileCommand : Command() {
    /**
     * Carries the same String userId as GroupMemberTapped.
     */
    data class GoToProfileCommand(val userId: String) : ProfileCommand()
}
