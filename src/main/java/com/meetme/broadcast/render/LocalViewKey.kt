package com.meetme.broadcast.render

// View key for the local user's render view
data class LocalViewKey(val uid: Int) : ViewKey()
