package uniffi.gardanor

// The Kotlin wrapper for an FFI interface.
interface PlatformVideoDecoders {
    
    fun `open`(`source`: PlatformVideoSource): kotlin.ULong?
    
    fun `seek`(`handle`: kotlin.ULong, `seconds`: kotlin.Double): kotlin.Boolean
    
    fun `next`(`handle`: kotlin.ULong, `earliest`: kotlin.Double): kotlin.Double?
    
    fun `close`(`handle`: kotlin.ULong)
    
    companion object
}
