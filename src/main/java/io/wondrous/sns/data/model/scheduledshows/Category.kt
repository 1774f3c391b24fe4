package io.wondrous.sns.data.model.scheduledshows

/** The signed-in user's part in a scheduled show: its host, or attending it. */
enum class Category { HOSTED, ATTENDING }
