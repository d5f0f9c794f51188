/*
 * Returns the component name unchanged as the library name.
 */
package uniffi.gardanor

internal fun findLibraryName(componentName: String): String = componentName
