/*
 * Wraps the native core's free functions as Kotlin functions. Each result is lifted by the
 * converter that matches the declared return type; a List<Float>, for example, goes through
 * FfiConverterSequenceFloat, which reads a 4-byte count and then that many floats. Functions with
 * no result use an expression body, so their type is whatever uniffiRustCallWithError yields.
 * Arguments are lowered inside the lambda, left to right in parameter order, right before the
 * native call. Implementations of AccountSessionStore, CanvasRenderService and
 * PlatformVideoDecoders, and the optional ImportProgress and ExportProgress callbacks, are lowered
 * through their own converters.
 */
package uniffi.gardanor

// The top-level functions of the gardanor core. Each lowers its arguments, calls the native
// function, turns an error status into CoreException through CoreExceptionErrorHandler and lifts
// the result.

@Throws(CoreException::class) fun accountAndroidCreditPurchasesEnabled(): kotlin.Boolean {
    // Only the status out-parameter is passed, and the Boolean result is lifted by
    // FfiConverterBoolean.
    return FfiConverterBoolean.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_account_android_credit_purchases_enabled(_status)
})
}

/**
 * The credits come back as a signed kotlin.Long through FfiConverterLong, so unlike the ULong
 * results here no unsigned reinterpretation applies.
 */
@Throws(CoreException::class) fun accountCredits(): kotlin.Long {
    return FfiConverterLong.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_account_credits(_status)
})
}

/**
 * The return type is a non-nullable AccountRecord, so a failure shows up as a CoreException rather
 * than as a null record.
 */
@Throws(CoreException::class) fun accountCurrentUser(): AccountRecord {
    return FfiConverterTypeAccountRecord.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_account_current_user(_status)
})
}

/**
 * There is no declared type: the function returns whatever uniffiRustCallWithError yields for a
 * native call that has nothing to lift.
 */
@Throws(CoreException::class) fun accountDelete() =
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_account_delete(_status)
}

/**
 * email, password and name are all Strings lowered in that order before register. A swapped pair
 * still compiles, so call sites must keep the order.
 */
@Throws(CoreException::class) fun accountEmailSignIn(email: kotlin.String, password: kotlin.String, name: kotlin.String, register: kotlin.Boolean): AccountRecord {
    return FfiConverterTypeAccountRecord.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_account_email_sign_in(FfiConverterString.lower(email), FfiConverterString.lower(password), FfiConverterString.lower(name), FfiConverterBoolean.lower(register), _status)
})
}

/**
 * Four Strings are lowered in the order code, verifier, redirectUri, nonce. As with email sign-in,
 * the compiler cannot catch a swapped pair.
 */
@Throws(CoreException::class) fun accountGoogleDesktopSignIn(code: kotlin.String, verifier: kotlin.String, redirectUri: kotlin.String, nonce: kotlin.String): AccountRecord {
    return FfiConverterTypeAccountRecord.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_account_google_desktop_sign_in(FfiConverterString.lower(code), FfiConverterString.lower(verifier), FfiConverterString.lower(redirectUri), FfiConverterString.lower(nonce), _status)
})
}

/**
 * idToken and nonce are lowered in that order, and the result is lifted into the same
 * AccountRecord type as the other sign-in functions.
 */
@Throws(CoreException::class) fun accountGoogleSignIn(idToken: kotlin.String, nonce: kotlin.String): AccountRecord {
    return FfiConverterTypeAccountRecord.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_account_google_sign_in(FfiConverterString.lower(idToken), FfiConverterString.lower(nonce), _status)
})
}

@Throws(CoreException::class) fun accountPremiumAccess(): kotlin.Boolean {
    return FfiConverterBoolean.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_account_premium_access(_status)
})
}

/**
 * Nothing is lifted back; a CoreException is the only signal that the call failed.
 */
@Throws(CoreException::class) fun accountReconcileSubscriptionCredits() =
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_account_reconcile_subscription_credits(_status)
}

/**
 * The one email String is lowered, and nothing is lifted back.
 */
@Throws(CoreException::class) fun accountResendEmailVerification(email: kotlin.String) =
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_account_resend_email_verification(FfiConverterString.lower(email), _status)
}

/**
 * The session is passed as a single String, and the AccountRecord is decoded from the native
 * result.
 */
@Throws(CoreException::class) fun accountRestoreSession(session: kotlin.String): AccountRecord {
    return FfiConverterTypeAccountRecord.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_account_restore_session(FfiConverterString.lower(session), _status)
})
}

/**
 * The Kotlin AccountSessionStore implementation is lowered through
 * FfiConverterTypeAccountSessionStore before it reaches the core.
 */
@Throws(CoreException::class) fun accountSetSessionStore(store: AccountSessionStore) =
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_account_set_session_store(FfiConverterTypeAccountSessionStore.lower(store), _status)
}

/**
 * FfiConverterUInt.lift keeps the bits of the native Int, so a native -1 becomes 4294967295 rather
 * than a negative limit.
 */
@Throws(CoreException::class) fun aiHardMessageLimit(): kotlin.UInt {
    return FfiConverterUInt.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_ai_hard_message_limit(_status)
})
}

/**
 * This is lifted the same way as aiHardMessageLimit.
 */
@Throws(CoreException::class) fun aiSoftMessageLimit(): kotlin.UInt {
    return FfiConverterUInt.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_ai_soft_message_limit(_status)
})
}

/**
 * buckets keeps its bits when lowered, so 3000000000u travels as -1294967296. The result is read
 * as a 4-byte count followed by that many floats.
 */
@Throws(CoreException::class) fun audioWaveform(path: kotlin.String, buckets: kotlin.UInt): List<kotlin.Float> {
    return FfiConverterSequenceFloat.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_audio_waveform(FfiConverterString.lower(path), FfiConverterUInt.lower(buckets), _status)
})
}

@Throws(CoreException::class) fun backgroundReplacementAvailable(): kotlin.Boolean {
    return FfiConverterBoolean.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_background_replacement_available(_status)
})
}

/**
 * The result is optional, so null is a normal answer and is distinct from a CoreException.
 */
@Throws(CoreException::class) fun captionFontDir(): kotlin.String? {
    return FfiConverterOptionalString.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_caption_font_dir(_status)
})
}

/**
 * Each FontFamilyRecord in the list carries its own list of weight strings.
 */
@Throws(CoreException::class) fun captionFontFamilies(): List<FontFamilyRecord> {
    return FfiConverterSequenceTypeFontFamilyRecord.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_caption_font_families(_status)
})
}

@Throws(CoreException::class) fun captionFontWeights(): List<FontWeightRecord> {
    return FfiConverterSequenceTypeFontWeightRecord.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_caption_font_weights(_status)
})
}

/**
 * The result is decoded through FfiConverterSequenceTypeCaptionTemplateRecord.
 */
@Throws(CoreException::class) fun captionTemplates(): List<CaptionTemplateRecord> {
    return FfiConverterSequenceTypeCaptionTemplateRecord.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_caption_templates(_status)
})
}

/**
 * The native Long is lifted to ULong with its bits kept, so a native -1 reads as
 * 18446744073709551615.
 */
@Throws(CoreException::class) fun clearUnusedAssets(documentsRoot: kotlin.String): kotlin.ULong {
    return FfiConverterULong.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_clear_unused_assets(FfiConverterString.lower(documentsRoot), _status)
})
}

@Throws(CoreException::class) fun coreBuildInfo(): CoreBuildInfo {
    return FfiConverterTypeCoreBuildInfo.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_core_build_info(_status)
})
}

/**
 * The result is a plain String lifted by FfiConverterString.
 */
@Throws(CoreException::class) fun coreVersion(): kotlin.String {
    return FfiConverterString.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_core_version(_status)
})
}

/**
 * videoPaths is lowered as a count followed by each path, so two paths encode a count of 2.
 * progress may be null and goes through the optional converter.
 */
@Throws(CoreException::class) fun createProject(documentsRoot: kotlin.String, name: kotlin.String, videoPaths: List<kotlin.String>, progress: ImportProgress?): ProjectSummary {
    return FfiConverterTypeProjectSummary.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_create_project(FfiConverterString.lower(documentsRoot), FfiConverterString.lower(name), FfiConverterSequenceString.lower(videoPaths), FfiConverterOptionalTypeImportProgress.lower(progress), _status)
})
}

/**
 * Unlike most project and sound functions here, this takes no documentsRoot.
 */
@Throws(CoreException::class) fun defaultDocumentsRoot(): kotlin.String {
    return FfiConverterString.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_default_documents_root(_status)
})
}

/**
 * The result has the same ExportOptions type that exportProject accepts.
 */
@Throws(CoreException::class) fun defaultExportOptions(): ExportOptions {
    return FfiConverterTypeExportOptions.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_default_export_options(_status)
})
}

/**
 * defaultOverlayStyle and defaultSubtitleStyle share the SubtitleStyleRecord converter but call
 * separate native functions.
 */
@Throws(CoreException::class) fun defaultOverlayStyle(): SubtitleStyleRecord {
    return FfiConverterTypeSubtitleStyleRecord.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_default_overlay_style(_status)
})
}

/**
 * The result has the SilenceSettings type that detectSilence and removeSilence take.
 */
@Throws(CoreException::class) fun defaultSilenceSettings(): SilenceSettings {
    return FfiConverterTypeSilenceSettings.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_default_silence_settings(_status)
})
}

@Throws(CoreException::class) fun defaultSubtitleStyle(): SubtitleStyleRecord {
    return FfiConverterTypeSubtitleStyleRecord.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_default_subtitle_style(_status)
})
}

/**
 * documentsRoot and projectId are lowered in that order, and nothing is lifted back.
 */
@Throws(CoreException::class) fun deleteProject(documentsRoot: kotlin.String, projectId: kotlin.String) =
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_delete_project(FfiConverterString.lower(documentsRoot), FfiConverterString.lower(projectId), _status)
}

/**
 * A String and a Boolean are lowered, and a String is lifted by FfiConverterString.
 */
@Throws(CoreException::class) fun desktopBillingCheckout(analyticsIdentity: kotlin.String, analyticsConsent: kotlin.Boolean): kotlin.String {
    return FfiConverterString.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_desktop_billing_checkout(FfiConverterString.lower(analyticsIdentity), FfiConverterBoolean.lower(analyticsConsent), _status)
})
}

@Throws(CoreException::class) fun desktopBillingPortal(): kotlin.String {
    return FfiConverterString.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_desktop_billing_portal(_status)
})
}

/**
 * Unlike accountEmailSignIn, this takes no name and returns a DesktopLicenseRecord instead of an
 * AccountRecord.
 */
@Throws(CoreException::class) fun desktopBillingSignIn(email: kotlin.String, password: kotlin.String, register: kotlin.Boolean): DesktopLicenseRecord {
    return FfiConverterTypeDesktopLicenseRecord.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_desktop_billing_sign_in(FfiConverterString.lower(email), FfiConverterString.lower(password), FfiConverterBoolean.lower(register), _status)
})
}

/**
 * It takes no inputs and lifts no result.
 */
@Throws(CoreException::class) fun desktopBillingSignOut() =
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_desktop_billing_sign_out(_status)
}

/**
 * The result has the same DesktopLicenseRecord type as desktopBillingSignIn.
 */
@Throws(CoreException::class) fun desktopBillingStatus(): DesktopLicenseRecord {
    return FfiConverterTypeDesktopLicenseRecord.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_desktop_billing_status(_status)
})
}

@Throws(CoreException::class) fun desktopLicenseRequired(): kotlin.Boolean {
    return FfiConverterBoolean.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_desktop_license_required(_status)
})
}

/**
 * It works on a media path rather than a project, and the settings record is lowered by
 * FfiConverterTypeSilenceSettings.
 */
@Throws(CoreException::class) fun detectSilence(mediaPath: kotlin.String, settings: SilenceSettings): SilenceResult {
    return FfiConverterTypeSilenceResult.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_detect_silence(FfiConverterString.lower(mediaPath), FfiConverterTypeSilenceSettings.lower(settings), _status)
})
}

/**
 * Three Strings are lowered in the order documentsRoot, projectId, outputPath. progress may be
 * null and goes through FfiConverterOptionalTypeExportProgress.
 */
@Throws(CoreException::class) fun exportProject(documentsRoot: kotlin.String, projectId: kotlin.String, outputPath: kotlin.String, options: ExportOptions, progress: ExportProgress?): ExportResult {
    return FfiConverterTypeExportResult.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_export_project(FfiConverterString.lower(documentsRoot), FfiConverterString.lower(projectId), FfiConverterString.lower(outputPath), FfiConverterTypeExportOptions.lower(options), FfiConverterOptionalTypeExportProgress.lower(progress), _status)
})
}

/**
 * bytes is lowered as a UInt, and the result is lifted into a ByteArray by FfiConverterByteArray.
 */
@Throws(CoreException::class) fun ffiTransferProbe(bytes: kotlin.UInt): kotlin.ByteArray {
    return FfiConverterByteArray.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_ffi_transfer_probe(FfiConverterUInt.lower(bytes), _status)
})
}

/**
 * Five Strings, starting with documentsRoot and ending with description, are followed by trimStart
 * and trimEnd, all lowered in declaration order.
 */
@Throws(CoreException::class) fun importSound(documentsRoot: kotlin.String, path: kotlin.String, name: kotlin.String, category: kotlin.String, description: kotlin.String, trimStart: kotlin.Double, trimEnd: kotlin.Double): SoundLibraryRecord {
    return FfiConverterTypeSoundLibraryRecord.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_import_sound(FfiConverterString.lower(documentsRoot), FfiConverterString.lower(path), FfiConverterString.lower(name), FfiConverterString.lower(category), FfiConverterString.lower(description), FfiConverterDouble.lower(trimStart), FfiConverterDouble.lower(trimEnd), _status)
})
}

/**
 * This matches importSound except for the trailing volume Double, and it calls a separate native
 * function.
 */
@Throws(CoreException::class) fun importSoundWithVolume(documentsRoot: kotlin.String, path: kotlin.String, name: kotlin.String, category: kotlin.String, description: kotlin.String, trimStart: kotlin.Double, trimEnd: kotlin.Double, volume: kotlin.Double): SoundLibraryRecord {
    return FfiConverterTypeSoundLibraryRecord.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_import_sound_with_volume(FfiConverterString.lower(documentsRoot), FfiConverterString.lower(path), FfiConverterString.lower(name), FfiConverterString.lower(category), FfiConverterString.lower(description), FfiConverterDouble.lower(trimStart), FfiConverterDouble.lower(trimEnd), FfiConverterDouble.lower(volume), _status)
})
}

/**
 * The result is lifted to ULong the same way as in clearUnusedAssets.
 */
@Throws(CoreException::class) fun librarySizeBytes(documentsRoot: kotlin.String): kotlin.ULong {
    return FfiConverterULong.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_library_size_bytes(FfiConverterString.lower(documentsRoot), _status)
})
}

/**
 * The result is a non-nullable list decoded by FfiConverterSequenceTypeProjectSummary.
 */
@Throws(CoreException::class) fun listProjects(documentsRoot: kotlin.String): List<ProjectSummary> {
    return FfiConverterSequenceTypeProjectSummary.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_list_projects(FfiConverterString.lower(documentsRoot), _status)
})
}

/**
 * A directory String goes in, and a UInt comes back lifted from the native Int with its bits kept.
 */
@Throws(CoreException::class) fun loadCaptionFonts(dir: kotlin.String): kotlin.UInt {
    return FfiConverterUInt.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_load_caption_fonts(FfiConverterString.lower(dir), _status)
})
}

/**
 * It needs both documentsRoot and projectId, and the snapshot is decoded by
 * FfiConverterTypeTimelineSnapshot.
 */
@Throws(CoreException::class) fun loadTimeline(documentsRoot: kotlin.String, projectId: kotlin.String): TimelineSnapshot {
    return FfiConverterTypeTimelineSnapshot.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_load_timeline(FfiConverterString.lower(documentsRoot), FfiConverterString.lower(projectId), _status)
})
}

/**
 * The Double result is lifted by FfiConverterDouble.
 */
@Throws(CoreException::class) fun probeAudioDuration(path: kotlin.String): kotlin.Double {
    return FfiConverterDouble.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_probe_audio_duration(FfiConverterString.lower(path), _status)
})
}

@Throws(CoreException::class) fun probeMedia(path: kotlin.String): MediaInfoRecord {
    return FfiConverterTypeMediaInfoRecord.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_probe_media(FfiConverterString.lower(path), _status)
})
}

/**
 * A CanvasRenderService implementation is lowered through its converter, and nothing is lifted
 * back.
 */
@Throws(CoreException::class) fun registerCanvasRenderer(renderer: CanvasRenderService) =
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_register_canvas_renderer(FfiConverterTypeCanvasRenderService.lower(renderer), _status)
}

/**
 * This mirrors detectSilence, with the same settings and result types, but it addresses a project
 * by documentsRoot and projectId.
 */
@Throws(CoreException::class) fun removeSilence(documentsRoot: kotlin.String, projectId: kotlin.String, settings: SilenceSettings): SilenceResult {
    return FfiConverterTypeSilenceResult.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_remove_silence(FfiConverterString.lower(documentsRoot), FfiConverterString.lower(projectId), FfiConverterTypeSilenceSettings.lower(settings), _status)
})
}

/**
 * documentsRoot is lowered first and then id, and nothing is lifted.
 */
@Throws(CoreException::class) fun removeSound(documentsRoot: kotlin.String, id: kotlin.String) =
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_remove_sound(FfiConverterString.lower(documentsRoot), FfiConverterString.lower(id), _status)
}

/**
 * Three Strings are lowered in the order documentsRoot, projectId, newName, and a swap still
 * compiles.
 */
@Throws(CoreException::class) fun renameProject(documentsRoot: kotlin.String, projectId: kotlin.String, newName: kotlin.String) =
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_rename_project(FfiConverterString.lower(documentsRoot), FfiConverterString.lower(projectId), FfiConverterString.lower(newName), _status)
}

/**
 * enabled is a plain Boolean, but googleEnabled is nullable and goes through
 * FfiConverterOptionalBoolean, so null is encoded apart from true and false.
 */
@Throws(CoreException::class) fun sendAnalyticsConsent(identity: kotlin.String, enabled: kotlin.Boolean, googleEnabled: kotlin.Boolean?, appInstanceId: kotlin.String): kotlin.Boolean {
    return FfiConverterBoolean.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_send_analytics_consent(FfiConverterString.lower(identity), FfiConverterBoolean.lower(enabled), FfiConverterOptionalBoolean.lower(googleEnabled), FfiConverterString.lower(appInstanceId), _status)
})
}

/**
 * Three Strings are lowered in the order identity, name, eventId.
 */
@Throws(CoreException::class) fun sendDesktopAnalytics(identity: kotlin.String, name: kotlin.String, eventId: kotlin.String): kotlin.Boolean {
    return FfiConverterBoolean.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_send_desktop_analytics(FfiConverterString.lower(identity), FfiConverterString.lower(name), FfiConverterString.lower(eventId), _status)
})
}

@Throws(CoreException::class) fun setBundledResourcesDirectory(directory: kotlin.String) =
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_set_bundled_resources_directory(FfiConverterString.lower(directory), _status)
}

/**
 * The PlatformVideoDecoders implementation is lowered; its methods exchange ULong handles.
 */
@Throws(CoreException::class) fun setPlatformVideoDecoders(decoders: PlatformVideoDecoders) =
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_set_platform_video_decoders(FfiConverterTypePlatformVideoDecoders.lower(decoders), _status)
}

/**
 * All five parameters are Doubles lowered in the order x, y, previewWidth, previewHeight,
 * thresholdPoints, so a misordered call still compiles.
 */
@Throws(CoreException::class) fun snapOverlayPosition(x: kotlin.Double, y: kotlin.Double, previewWidth: kotlin.Double, previewHeight: kotlin.Double, thresholdPoints: kotlin.Double): SnapResult {
    return FfiConverterTypeSnapResult.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_snap_overlay_position(FfiConverterDouble.lower(x), FfiConverterDouble.lower(y), FfiConverterDouble.lower(previewWidth), FfiConverterDouble.lower(previewHeight), FfiConverterDouble.lower(thresholdPoints), _status)
})
}

/**
 * The elements have the same SoundLibraryRecord type that importSound returns.
 */
@Throws(CoreException::class) fun soundLibrary(documentsRoot: kotlin.String): List<SoundLibraryRecord> {
    return FfiConverterSequenceTypeSoundLibraryRecord.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_sound_library(FfiConverterString.lower(documentsRoot), _status)
})
}

/**
 * width and height are UInts, and the nullable result makes null a normal outcome, distinct from a
 * CoreException.
 */
@Throws(CoreException::class) fun thumbnail(path: kotlin.String, width: kotlin.UInt, height: kotlin.UInt, atSeconds: kotlin.Double): VideoFrame? {
    return FfiConverterOptionalTypeVideoFrame.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_thumbnail(FfiConverterString.lower(path), FfiConverterUInt.lower(width), FfiConverterUInt.lower(height), FfiConverterDouble.lower(atSeconds), _status)
})
}

/**
 * The !! applies to the native result before lifting, so a null pointer throws
 * NullPointerException. The returned SoundPreview keeps its native object until it is cleaned.
 */
@Throws(CoreException::class) fun ttsVoicePreview(previewUrl: kotlin.String): SoundPreview {
    return FfiConverterTypeSoundPreview.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_tts_voice_preview(FfiConverterString.lower(previewUrl), _status)
}!!)
}

/**
 * The result is decoded by FfiConverterSequenceTypeTtsVoiceRecord.
 */
@Throws(CoreException::class) fun ttsVoices(): List<TtsVoiceRecord> {
    return FfiConverterSequenceTypeTtsVoiceRecord.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_tts_voices(_status)
})
}

/**
 * Five Strings are lowered in the order documentsRoot, id, name, category, description, with no
 * trim or volume as in importSound.
 */
@Throws(CoreException::class) fun updateSound(documentsRoot: kotlin.String, id: kotlin.String, name: kotlin.String, category: kotlin.String, description: kotlin.String) =
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_update_sound(FfiConverterString.lower(documentsRoot), FfiConverterString.lower(id), FfiConverterString.lower(name), FfiConverterString.lower(category), FfiConverterString.lower(description), _status)
}

/**
 * It takes only a path, with no bucket count, and returns a single WaveformEnvelope.
 */
@Throws(CoreException::class) fun waveformEnvelope(path: kotlin.String): WaveformEnvelope {
    return FfiConverterTypeWaveformEnvelope.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_waveform_envelope(FfiConverterString.lower(path), _status)
})
}

/**
 * It has the same argument and result shapes as audioWaveform but calls a different native
 * function.
 */
@Throws(CoreException::class) fun waveformPeaks(path: kotlin.String, buckets: kotlin.UInt): List<kotlin.Float> {
    return FfiConverterSequenceFloat.lift(
    uniffiRustCallWithError(CoreExceptionErrorHandler) { _status ->
    UniffiLib.uniffi_gardanor_fn_func_waveform_peaks(FfiConverterString.lower(path), FfiConverterUInt.lower(buckets), _status)
})
}
