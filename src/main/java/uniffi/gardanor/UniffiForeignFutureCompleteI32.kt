/*
 * JNA callback through which a native future delivers a 32-bit signed result for callbackData.
 */
package uniffi.gardanor

public interface UniffiForeignFutureCompleteI32 : com.sun.jna.Callback {
    public fun callback(`callbackData`: Long, `result`: UniffiForeignFutureStructI32Struct.UniffiByValue, )
}
