package app.welveto

/** The attributes put on a performance trace; [attributeKey] is the name Firebase stores. */
enum class TraceAttribute(private val key: String) {
    Path("path"),
    PhoenixPhase0("phoenix_phase0"),
    PhoenixPhase1("phoenix_phase1"),
    IsReturningUser("is_returning_user"),
    HttpMethod("http_method"),
    Endpoint("endpoint"),
    HttpStatus("http_status"),
    IsSuccess("is_success"),
    ErrorClass("error_class"),
    PhotoCount("photo_count"),
    MediaSource("media_source"),
    Result("result");

    fun attributeKey(): String = key
}
