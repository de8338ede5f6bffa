package i1

/** Adapter: `i1.j4_2` is Updater; its value is the composer itself (a constructor, c set). */
object j4_2 {
    @JvmStatic
    fun a(composer: l_2): l_2 = composer

    @JvmStatic
    fun <T, V> c(updater: l_2, value: V, block: T.(V) -> Unit) {
        val composer = updater.c
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }
}
