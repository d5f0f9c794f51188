// Stand-in for the product's native core: per-clip settings (speed and speed ramps, volume, fades,
// rotation/flip, zoom/offset, audio clip timing).
use crate::error::not_yet;
use crate::session::Session;
use crate::types::*;
use std::sync::Arc;

export! {
    fn uniffi_gardanor_fn_method_editorsession_clip_settings(s: Arc<Session>, clip_id: String) -> ClipSettingsRecord {
        not_yet("clip_settings")
    }
    fn uniffi_gardanor_fn_method_editorsession_update_clip_settings(s: Arc<Session>, clip_id: String, settings: ClipSettingsRecord) -> EditOutcome {
        not_yet("update_clip_settings")
    }
    fn uniffi_gardanor_fn_method_editorsession_advanced_clip_settings(s: Arc<Session>, clip_id: String) -> AdvancedClipRecord {
        not_yet("advanced_clip_settings")
    }
    fn uniffi_gardanor_fn_method_editorsession_update_advanced_clip(s: Arc<Session>, clip_id: String, settings: AdvancedClipRecord) -> EditOutcome {
        not_yet("update_advanced_clip")
    }
    fn uniffi_gardanor_fn_method_editorsession_apply_speed(s: Arc<Session>, clip_ids: Vec<String>, multiplier: f64, points: Vec<SpeedPointRecord>) -> EditOutcome {
        not_yet("apply_speed")
    }
    fn uniffi_gardanor_fn_method_editorsession_audio_clip_settings(s: Arc<Session>, clip_id: String) -> AudioClipSettingsRecord {
        not_yet("audio_clip_settings")
    }
    fn uniffi_gardanor_fn_method_editorsession_update_audio_clip(s: Arc<Session>, clip_id: String, settings: AudioClipSettingsRecord) -> EditOutcome {
        not_yet("update_audio_clip")
    }
    fn uniffi_gardanor_fn_method_editorsession_set_source_audio_options(s: Arc<Session>, clip_id: String, volume: f64, muted: bool, fade_in: f64, fade_out: f64) -> EditOutcome {
        not_yet("set_source_audio_options")
    }
}
