package com.meetme.broadcast.render

// View key for a remote user's render view in a given channel
data class RemoteViewKey(val uid: Int, val channel: String) : ViewKey()
