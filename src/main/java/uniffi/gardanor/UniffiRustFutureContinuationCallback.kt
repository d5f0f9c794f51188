/*
 * JNA callback signature that receives a long data value and a byte poll result.
 */
package uniffi.gardanor

import com.sun.jna.Callback

internal interface UniffiRustFutureContinuationCallback : Callback {
    fun callback(
        `data`: Long,
        `pollResult`: Byte,
    )
}
