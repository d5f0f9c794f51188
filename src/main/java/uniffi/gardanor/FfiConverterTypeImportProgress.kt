package uniffi.gardanor

/**
 * @suppress
 */
public object FfiConverterTypeImportProgress: FfiConverterCallbackInterface<ImportProgress>()
