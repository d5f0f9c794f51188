/*
 * Describes, for JNA, a native function table holding a render callback and a free callback. The
 * no-argument constructor leaves both slots null, and the by-value subclass makes JNA pass the
 * table by value.
 */
package uniffi.gardanor

import com.sun.jna.Structure

@Structure.FieldOrder("render", "uniffiFree")
internal open class UniffiVTableCallbackInterfaceCanvasRenderServiceStruct(
    @JvmField internal var `render`: UniffiCallbackInterfaceCanvasRenderServiceMethod0?,
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree?,
) : Structure() {
    constructor() : this(
        null,
        null,
    )

    class UniffiByValue(
        `render`: UniffiCallbackInterfaceCanvasRenderServiceMethod0?,
        `uniffiFree`: UniffiCallbackInterfaceFree?,
    ) : UniffiVTableCallbackInterfaceCanvasRenderServiceStruct(
            `render`,
            `uniffiFree`,
        ),
        Structure.ByValue
}
