// Stand-in for the product's native core: the sound library (built-in library.json plus imported
// sounds, copied/trimmed/scaled by ffmpeg), SoundPreview (a plain clock, no sound device), sound
// effects, voice clips and text to speech (espeak-ng).
use crate::error::not_yet;
use crate::session::Session;
use crate::types::*;
use std::sync::Arc;

/// A playing preview; the stand-in has no sound device, so it is a clock over the sound's length.
pub struct SoundPreview {
    pub started: std::time::Instant,
    pub duration: f64,
    pub stopped: std::sync::atomic::AtomicBool,
}

object!(SoundPreview, uniffi_gardanor_fn_clone_soundpreview, uniffi_gardanor_fn_free_soundpreview);

export! {
    fn uniffi_gardanor_fn_func_sound_library(documents_root: String) -> Vec<SoundLibraryRecord> {
        not_yet("sound_library")
    }
    fn uniffi_gardanor_fn_func_import_sound(documents_root: String, path: String, name: String, category: String, description: String, trim_start: f64, trim_end: f64) -> SoundLibraryRecord {
        not_yet("import_sound")
    }
    fn uniffi_gardanor_fn_func_import_sound_with_volume(documents_root: String, path: String, name: String, category: String, description: String, trim_start: f64, trim_end: f64, volume: f64) -> SoundLibraryRecord {
        not_yet("import_sound_with_volume")
    }
    fn uniffi_gardanor_fn_func_remove_sound(documents_root: String, id: String) -> () {
        not_yet("remove_sound")
    }
    fn uniffi_gardanor_fn_func_update_sound(documents_root: String, id: String, name: String, category: String, description: String) -> () {
        not_yet("update_sound")
    }
    fn uniffi_gardanor_fn_func_tts_voices() -> Vec<TtsVoiceRecord> {
        not_yet("tts_voices")
    }
    fn uniffi_gardanor_fn_func_tts_voice_preview(preview_url: String) -> Arc<SoundPreview> {
        not_yet("tts_voice_preview")
    }
    fn uniffi_gardanor_fn_constructor_soundpreview_play(documents_root: String, sound_id: String) -> Arc<SoundPreview> {
        not_yet("SoundPreview.play")
    }
    fn uniffi_gardanor_fn_constructor_soundpreview_play_source(path: String, start: f64, end: f64, volume: f64) -> Arc<SoundPreview> {
        not_yet("SoundPreview.play_source")
    }
    fn uniffi_gardanor_fn_method_soundpreview_is_finished(p: Arc<SoundPreview>) -> bool {
        not_yet("SoundPreview.is_finished")
    }
    fn uniffi_gardanor_fn_method_soundpreview_stop(p: Arc<SoundPreview>) -> () {
        not_yet("SoundPreview.stop")
    }
    fn uniffi_gardanor_fn_method_editorsession_add_sound_effect(s: Arc<Session>, sound_id: String, start_time: Option<f64>, requested_duration: Option<f64>) -> String {
        not_yet("add_sound_effect")
    }
    fn uniffi_gardanor_fn_method_editorsession_add_voice_audio(s: Arc<Session>, path: String, start_time: f64) -> EditOutcome {
        not_yet("add_voice_audio")
    }
    fn uniffi_gardanor_fn_method_editorsession_generate_tts(s: Arc<Session>, text: String, voice_id: String, start_time: f64) -> EditOutcome {
        not_yet("generate_tts")
    }
}
