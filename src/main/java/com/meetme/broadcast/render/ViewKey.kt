package com.meetme.broadcast.render

// Key identifying a render view
sealed class ViewKey
