/*
 * JNA callback through which a native future delivers a 32-bit unsigned result for callbackData.
 */
package uniffi.gardanor

public interface UniffiForeignFutureCompleteU32 : com.sun.jna.Callback {
    public fun callback(`callbackData`: Long, `result`: UniffiForeignFutureStructU32Struct.UniffiByValue, )
}
