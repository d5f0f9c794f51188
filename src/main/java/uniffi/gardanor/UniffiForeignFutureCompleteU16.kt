/*
 * JNA callback through which a native future delivers a 16-bit unsigned result for callbackData.
 */
package uniffi.gardanor

public interface UniffiForeignFutureCompleteU16 : com.sun.jna.Callback {
    public fun callback(`callbackData`: Long, `result`: UniffiForeignFutureStructU16Struct.UniffiByValue, )
}
