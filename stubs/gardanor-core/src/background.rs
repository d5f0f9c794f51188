// Stand-in for the product's native core: background replacement settings, background video and
// subject placement (kept; no matting model runs).
use crate::error::not_yet;
use crate::session::Session;
use crate::types::*;
use std::sync::Arc;

/// Never produced by the bindings' calls; exists for clone/free.
pub struct BackgroundScene;

object!(BackgroundScene, uniffi_gardanor_fn_clone_backgroundscene, uniffi_gardanor_fn_free_backgroundscene);

export! {
    fn uniffi_gardanor_fn_func_background_replacement_available() -> bool {
        not_yet("background_replacement_available")
    }
    fn uniffi_gardanor_fn_method_editorsession_background_settings(s: Arc<Session>) -> BackgroundSettingsRecord {
        not_yet("background_settings")
    }
    fn uniffi_gardanor_fn_method_editorsession_set_background(s: Arc<Session>, settings: BackgroundSettingsRecord) -> EditOutcome {
        not_yet("set_background")
    }
    fn uniffi_gardanor_fn_method_editorsession_background_subject_placement(s: Arc<Session>) -> SubjectPlacementRecord {
        not_yet("background_subject_placement")
    }
    fn uniffi_gardanor_fn_method_editorsession_set_background_subject_placement(s: Arc<Session>, placement: SubjectPlacementRecord) -> EditOutcome {
        not_yet("set_background_subject_placement")
    }
    fn uniffi_gardanor_fn_method_editorsession_import_background_video(s: Arc<Session>, path: String, clip_ids: Vec<String>) -> EditOutcome {
        not_yet("import_background_video")
    }
}
