/*
 * JNA callback that signals completion of a native future with no value, carrying only its call
 * status.
 */
package uniffi.gardanor

public interface UniffiForeignFutureCompleteVoid : com.sun.jna.Callback {
    public fun callback(`callbackData`: Long, `result`: UniffiForeignFutureStructVoidStruct.UniffiByValue, )
}
