/*
 * JNA callback through which a native future delivers an 8-bit signed result for callbackData.
 */
package uniffi.gardanor

public interface UniffiForeignFutureCompleteI8 : com.sun.jna.Callback {
    public fun callback(`callbackData`: Long, `result`: UniffiForeignFutureStructI8Struct.UniffiByValue, )
}
