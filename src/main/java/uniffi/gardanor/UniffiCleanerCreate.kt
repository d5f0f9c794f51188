/*
 * Picks a cleaner by probing at run time for the JDK Cleaner class, and falls back to the JNA one
 * when that class is absent.
 */
package uniffi.gardanor

/**
 * java.lang.ref.Cleaner where the JVM has it, else JNA's cleaner.
 */
internal fun UniffiCleaner.Companion.create(): UniffiCleaner =
    try {
        Class.forName("java.lang.ref.Cleaner")
        JavaLangRefCleaner()
    } catch (e: ClassNotFoundException) {
        UniffiJnaCleaner()
    }
