/*
 * JNA callback through which a native future delivers a 64-bit unsigned result for callbackData.
 */
package uniffi.gardanor

public interface UniffiForeignFutureCompleteU64 : com.sun.jna.Callback {
    public fun callback(`callbackData`: Long, `result`: UniffiForeignFutureStructU64Struct.UniffiByValue, )
}
