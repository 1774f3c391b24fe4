package app.bode.dal

/** Registers the design-system (DAL) providers once at the app's start. */
interface DalRegistrar {
    fun registerAll()
}
