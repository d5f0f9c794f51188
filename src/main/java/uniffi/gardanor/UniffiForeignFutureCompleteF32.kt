/*
 * JNA callback through which a native future delivers its Float result, tagged with callbackData.
 */
package uniffi.gardanor

public interface UniffiForeignFutureCompleteF32 : com.sun.jna.Callback {
    public fun callback(`callbackData`: Long, `result`: UniffiForeignFutureStructF32Struct.UniffiByValue, )
}
