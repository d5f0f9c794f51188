/*
 * Declares the AiChatProgress callback converter, inheriting all behaviour from
 * FfiConverterCallbackInterface.
 */
package uniffi.gardanor

@Suppress("INLINE_FROM_HIGHER_PLATFORM")
object FfiConverterTypeAiChatProgress : FfiConverterCallbackInterface<AiChatProgress>()
