package clickactions

/**
 * A click in the live module that the host may take over through ClickActionInterceptor (written
 * from its one caller; no member of it is read).
 */
interface ClickAction
