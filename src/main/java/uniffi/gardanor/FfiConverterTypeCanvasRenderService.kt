/*
 * Converts CanvasRenderService callback objects through the generic callback-interface converter.
 */
package uniffi.gardanor

public object FfiConverterTypeCanvasRenderService : FfiConverterCallbackInterface<CanvasRenderService>()
