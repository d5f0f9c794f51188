/*
 * Describes, for JNA, a native function table holding a per-file callback and a free callback. The
 * no-argument constructor leaves both slots null, and the by-value subclass passes the table by
 * value.
 */
package uniffi.gardanor

import com.sun.jna.Structure

@Structure.FieldOrder("onFile", "uniffiFree")
internal open class UniffiVTableCallbackInterfaceImportProgressStruct(
    @JvmField internal var `onFile`: UniffiCallbackInterfaceImportProgressMethod0?,
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree?,
) : Structure() {
    constructor() : this(
        null,
        null,
    )

    class UniffiByValue(
        `onFile`: UniffiCallbackInterfaceImportProgressMethod0?,
        `uniffiFree`: UniffiCallbackInterfaceFree?,
    ) : UniffiVTableCallbackInterfaceImportProgressStruct(
            `onFile`,
            `uniffiFree`,
        ),
        Structure.ByValue
}
