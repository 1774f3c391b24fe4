package app.pushhistory

// Presentation model for push history items
data class PushHistoryItemModel(
    val id: Int,
    val formattedDateTime: String,
    val wasAppInForeground: String,
    val formattedPayload: String,
)
