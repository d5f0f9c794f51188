package uniffi.gardanor

// The Kotlin wrapper for an FFI interface.
interface ExportProgress {
    
    /**
     * Declares no exceptions, unlike the session methods. Nothing here restricts fraction to a
     * range.
     */
    fun `onProgress`(`fraction`: kotlin.Double)
    
    fun `isCancelled`(): kotlin.Boolean
    
    companion object
}
