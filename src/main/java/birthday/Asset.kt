package birthday

/** The birthday step's eight digit fields. */
enum class Asset { MONTH1, MONTH2, DAY1, DAY2, YEAR1, YEAR2, YEAR3, YEAR4 }
