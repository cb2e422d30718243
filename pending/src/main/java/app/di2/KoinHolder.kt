package app.di2

object KoinHolder {
    private var koinInstance: wa.a_2? = null

    /**
     * Holding the lock makes creation and module loading one step, so concurrent starts share a
     * single instance.
     */
    private fun initWith(modules: List<(wa.b_2) -> gb.a_2>): wa.a_2 {
        synchronized(this) {
            if (koinInstance == null) {
                koinInstance = wa.a_2.b()
            }
            // Modules are loaded on every call, including when the instance already existed.
            koinInstance?.j(modules)
            return requireKoin()
        }
    }

    /**
     * Throws if no start call has run yet.
     */
    fun requireKoin(): wa.a_2 =
        koinInstance ?: error("StandAloneContext Koin instance is null")

    fun startKoinWith(modules: List<(wa.b_2) -> gb.a_2>): wa.a_2 =
        startKoinWithModules(*modules.toTypedArray())

    fun startKoinWithModules(vararg modules: (wa.b_2) -> gb.a_2): wa.a_2 =
        initWith(modules.toList())
}
