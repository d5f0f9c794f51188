/*
 * Describes, for JNA, a native function table of three callbacks: an update handler, a
 * cancellation check and a free routine.
 */
package uniffi.gardanor

import com.sun.jna.Structure

/**
 * The listed order fixes the memory layout JNA builds, so it must match the native table.
 */
@Structure.FieldOrder("onUpdate", "isCancelled", "uniffiFree")
internal open class UniffiVTableCallbackInterfaceAiChatProgressStruct(
    @JvmField internal var `onUpdate`: UniffiCallbackInterfaceAiChatProgressMethod0?,
    @JvmField internal var `isCancelled`: UniffiCallbackInterfaceAiChatProgressMethod1?,
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree?,
) : Structure() {
    /**
     * Leaves every slot null until the callbacks are assigned.
     */
    constructor() : this(
        null,
        null,
        null,
    )

    /**
     * The ByValue marker makes JNA copy the table into calls rather than passing a pointer.
     */
    class UniffiByValue(
        `onUpdate`: UniffiCallbackInterfaceAiChatProgressMethod0?,
        `isCancelled`: UniffiCallbackInterfaceAiChatProgressMethod1?,
        `uniffiFree`: UniffiCallbackInterfaceFree?,
    ) : UniffiVTableCallbackInterfaceAiChatProgressStruct(
            `onUpdate`,
            `isCancelled`,
            `uniffiFree`,
        ),
        Structure.ByValue
}
