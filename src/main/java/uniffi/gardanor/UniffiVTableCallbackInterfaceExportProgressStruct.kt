/*
 * Describes, for JNA, a native function table of three callbacks: a progress handler, a
 * cancellation check and a free routine.
 */
package uniffi.gardanor

import com.sun.jna.Structure

/**
 * The listed order fixes the memory layout JNA builds, so it must match the native table.
 */
@Structure.FieldOrder("onProgress", "isCancelled", "uniffiFree")
internal open class UniffiVTableCallbackInterfaceExportProgressStruct(
    @JvmField internal var `onProgress`: UniffiCallbackInterfaceExportProgressMethod0?,
    @JvmField internal var `isCancelled`: UniffiCallbackInterfaceExportProgressMethod1?,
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
        `onProgress`: UniffiCallbackInterfaceExportProgressMethod0?,
        `isCancelled`: UniffiCallbackInterfaceExportProgressMethod1?,
        `uniffiFree`: UniffiCallbackInterfaceFree?,
    ) : UniffiVTableCallbackInterfaceExportProgressStruct(
            `onProgress`,
            `isCancelled`,
            `uniffiFree`,
        ),
        Structure.ByValue
}
