/*
 * JNA callback through which a native future delivers an 8-bit unsigned result for callbackData.
 */
package uniffi.gardanor

public interface UniffiForeignFutureCompleteU8 : com.sun.jna.Callback {
    public fun callback(`callbackData`: Long, `result`: UniffiForeignFutureStructU8Struct.UniffiByValue, )
}
