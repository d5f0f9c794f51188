// Stand-in for the product's native core: silence detection (ffmpeg silencedetect with the
// SilenceSettings values) and AI Cut (removing the silent parts).
use crate::error::not_yet;
use crate::session::Session;
use crate::types::*;
use std::sync::Arc;

pub fn default_settings() -> SilenceSettings {
    SilenceSettings { threshold: 0.5, min_speech_duration: 0.25, min_silence_duration: 0.5, leading_padding: 0.1, trailing_padding: 0.15 }
}

export! {
    fn uniffi_gardanor_fn_func_default_silence_settings() -> SilenceSettings {
        Ok(default_settings())
    }
    fn uniffi_gardanor_fn_func_detect_silence(media_path: String, settings: SilenceSettings) -> SilenceResult {
        not_yet("detect_silence")
    }
    fn uniffi_gardanor_fn_func_remove_silence(documents_root: String, project_id: String, settings: SilenceSettings) -> SilenceResult {
        not_yet("remove_silence")
    }
    fn uniffi_gardanor_fn_method_editorsession_remove_silence(s: Arc<Session>, settings: SilenceSettings, clip_id: Option<String>) -> EditOutcome {
        not_yet("remove_silence")
    }
}
