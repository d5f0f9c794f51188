/*
 * Describes, for JNA, a native function table holding a save callback and a free callback. The
 * no-argument constructor leaves both slots null until they are assigned, and the by-value
 * subclass makes JNA pass the whole table by value.
 */
package uniffi.gardanor

import com.sun.jna.Structure

@Structure.FieldOrder("save", "uniffiFree")
internal open class UniffiVTableCallbackInterfaceAccountSessionStoreStruct(
    @JvmField internal var `save`: UniffiCallbackInterfaceAccountSessionStoreMethod0?,
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree?,
) : Structure() {
    constructor() : this(
        null,
        null,
    )

    class UniffiByValue(
        `save`: UniffiCallbackInterfaceAccountSessionStoreMethod0?,
        `uniffiFree`: UniffiCallbackInterfaceFree?,
    ) : UniffiVTableCallbackInterfaceAccountSessionStoreStruct(
            `save`,
            `uniffiFree`,
        ),
        Structure.ByValue
}
