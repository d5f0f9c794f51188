/*
 * JNA callback that native code invokes with a handle to release that callback object.
 */
package uniffi.gardanor

internal interface UniffiCallbackInterfaceFree : com.sun.jna.Callback {
    public fun callback(`handle`: kotlin.Long): Unit
}
