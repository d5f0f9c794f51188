/*
 * A callback whose onFile method receives a UInt index, a UInt total and a String name.
 */
package uniffi.gardanor

// The Kotlin wrapper for an FFI interface.
interface ImportProgress {
    
    fun `onFile`(`index`: kotlin.UInt, `total`: kotlin.UInt, `name`: kotlin.String)
    
    companion object
}
