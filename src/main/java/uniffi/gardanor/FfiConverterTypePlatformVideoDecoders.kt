/*
 * Converter for the PlatformVideoDecoders callback interface, using inherited behaviour only.
 */
package uniffi.gardanor

internal object FfiConverterTypePlatformVideoDecoders: FfiConverterCallbackInterface<PlatformVideoDecoders>()
