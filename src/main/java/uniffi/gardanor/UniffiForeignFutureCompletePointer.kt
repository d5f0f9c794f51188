/*
 * JNA callback through which a native future delivers a pointer result, tagged with callbackData.
 */
package uniffi.gardanor

public interface UniffiForeignFutureCompletePointer : com.sun.jna.Callback {
    public fun callback(`callbackData`: Long, `result`: UniffiForeignFutureStructPointerStruct.UniffiByValue, )
}
