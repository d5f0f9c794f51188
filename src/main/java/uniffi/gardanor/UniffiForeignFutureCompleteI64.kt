/*
 * JNA callback through which a native future delivers a 64-bit signed result for callbackData.
 */
package uniffi.gardanor

public interface UniffiForeignFutureCompleteI64 : com.sun.jna.Callback {
    public fun callback(`callbackData`: Long, `result`: UniffiForeignFutureStructI64Struct.UniffiByValue, )
}
