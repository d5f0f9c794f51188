/*
 * JNA callback that native code calls to free the future identified by handle.
 */
package uniffi.gardanor

public interface UniffiForeignFutureFree : com.sun.jna.Callback {
    public fun callback(`handle`: Long, )
}
