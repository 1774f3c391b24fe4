package binding.builder

interface ComponentBuilder {
    /**
     * Each call returns a Component; whether it is new depends on implementers.
     */
    fun build(): Component
}
