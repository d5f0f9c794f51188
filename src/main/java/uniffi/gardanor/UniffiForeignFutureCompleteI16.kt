/*
 * JNA callback through which a native future delivers a 16-bit signed result for callbackData.
 */
package uniffi.gardanor

public interface UniffiForeignFutureCompleteI16 : com.sun.jna.Callback {
    public fun callback(`callbackData`: Long, `result`: UniffiForeignFutureStructI16Struct.UniffiByValue, )
}
