/*
 * Describes, for JNA, a native function table of five callbacks (open, seek, next, close and a
 * free routine) that are filled in before the table is handed over.
 */
package uniffi.gardanor

import com.sun.jna.Structure

/**
 * JNA builds the struct's memory in this listed order, so reordering the names would shift every
 * slot and misalign it against the native table.
 */
@Structure.FieldOrder("open", "seek", "next", "close", "uniffiFree")
internal open class UniffiVTableCallbackInterfacePlatformVideoDecodersStruct(
    @JvmField internal var `open`: UniffiCallbackInterfacePlatformVideoDecodersMethod0?,
    @JvmField internal var `seek`: UniffiCallbackInterfacePlatformVideoDecodersMethod1?,
    @JvmField internal var `next`: UniffiCallbackInterfacePlatformVideoDecodersMethod2?,
    @JvmField internal var `close`: UniffiCallbackInterfacePlatformVideoDecodersMethod3?,
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree?,
) : Structure() {
    /**
     * All five slots start null, so each must be assigned before native code calls through it.
     */
    constructor() : this(
        null,
        null,
        null,
        null,
        null,
    )

    /**
     * The ByValue marker makes JNA copy the whole table into a native call instead of passing a
     * pointer to it.
     */
    class UniffiByValue(
        `open`: UniffiCallbackInterfacePlatformVideoDecodersMethod0?,
        `seek`: UniffiCallbackInterfacePlatformVideoDecodersMethod1?,
        `next`: UniffiCallbackInterfacePlatformVideoDecodersMethod2?,
        `close`: UniffiCallbackInterfacePlatformVideoDecodersMethod3?,
        `uniffiFree`: UniffiCallbackInterfaceFree?,
    ) : UniffiVTableCallbackInterfacePlatformVideoDecodersStruct(
            `open`,
            `seek`,
            `next`,
            `close`,
            `uniffiFree`,
        ),
        Structure.ByValue
}
