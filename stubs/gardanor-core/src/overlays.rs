// Stand-in for the product's native core: text and image overlays, the OverlayScene handed to the
// preview, and overlay placement snapping.
use crate::error::not_yet;
use crate::session::Session;
use crate::types::*;
use std::sync::Arc;

/// The overlays a preview shows (kept, not composited by the stand-in).
pub struct OverlayScene {
    pub overlays: Vec<OverlayRecord>,
}

object!(OverlayScene, uniffi_gardanor_fn_clone_overlayscene, uniffi_gardanor_fn_free_overlayscene);

pub fn default_style() -> SubtitleStyleRecord {
    SubtitleStyleRecord {
        font_size: 64.0,
        position: CaptionPosition::Center,
        box_enabled: false,
        words_per_group: None,
        ..crate::subtitles::default_style()
    }
}

export! {
    fn uniffi_gardanor_fn_func_default_overlay_style() -> SubtitleStyleRecord {
        Ok(default_style())
    }
    fn uniffi_gardanor_fn_func_snap_overlay_position(x: f64, y: f64, preview_width: f64, preview_height: f64, threshold_points: f64) -> SnapResult {
        not_yet("snap_overlay_position")
    }
    fn uniffi_gardanor_fn_method_editorsession_add_text_overlay(s: Arc<Session>, text: String, seconds: f64) -> OverlayRecord {
        not_yet("add_text_overlay")
    }
    fn uniffi_gardanor_fn_method_editorsession_add_image_overlay(s: Arc<Session>, path: String, seconds: f64) -> OverlayRecord {
        not_yet("add_image_overlay")
    }
    fn uniffi_gardanor_fn_method_editorsession_overlays(s: Arc<Session>) -> Vec<OverlayRecord> {
        not_yet("overlays")
    }
    fn uniffi_gardanor_fn_method_editorsession_update_overlay(s: Arc<Session>, overlay: OverlayRecord) -> OverlayRecord {
        not_yet("update_overlay")
    }
    fn uniffi_gardanor_fn_method_editorsession_delete_overlay(s: Arc<Session>, overlay_id: String) -> () {
        not_yet("delete_overlay")
    }
    fn uniffi_gardanor_fn_method_editorsession_overlay_scene(s: Arc<Session>) -> Arc<OverlayScene> {
        not_yet("overlay_scene")
    }
    fn uniffi_gardanor_fn_method_editorsession_preview_overlay(s: Arc<Session>, overlay: OverlayRecord) -> Arc<OverlayScene> {
        not_yet("preview_overlay")
    }
}
