// Stand-in for the product's native core: VideoPreview. Frames are the source frame of the clip
// under the playhead, decoded and scaled by ffmpeg; overlays, subtitles, layout and background
// settings are kept but not composited. Audio is a plain clock (no sound device).
use crate::error::not_yet;
use crate::overlays::OverlayScene;
use crate::types::*;
use std::sync::Arc;

pub struct VideoPreview {}

object!(VideoPreview, uniffi_gardanor_fn_clone_videopreview, uniffi_gardanor_fn_free_videopreview);

export! {
    fn uniffi_gardanor_fn_constructor_videopreview_open(path: String, max_width: u32, max_height: u32) -> Arc<VideoPreview> {
        not_yet("VideoPreview.open")
    }
    fn uniffi_gardanor_fn_constructor_videopreview_open_project(documents_root: String, project_id: String, max_width: u32, max_height: u32) -> Arc<VideoPreview> {
        not_yet("VideoPreview.open_project")
    }
    fn uniffi_gardanor_fn_method_videopreview_reload_project(v: Arc<VideoPreview>) -> () {
        not_yet("reload_project")
    }
    fn uniffi_gardanor_fn_method_videopreview_info(v: Arc<VideoPreview>) -> MediaInfoRecord {
        not_yet("info")
    }
    fn uniffi_gardanor_fn_method_videopreview_frame_at(v: Arc<VideoPreview>, seconds: f64) -> Option<VideoFrame> {
        not_yet("frame_at")
    }
    fn uniffi_gardanor_fn_method_videopreview_scrub_frame_at(v: Arc<VideoPreview>, seconds: f64) -> Option<VideoFrame> {
        not_yet("scrub_frame_at")
    }
    fn uniffi_gardanor_fn_method_videopreview_keyframe_at(v: Arc<VideoPreview>, seconds: f64) -> Option<VideoFrame> {
        not_yet("keyframe_at")
    }
    fn uniffi_gardanor_fn_method_videopreview_next_frame(v: Arc<VideoPreview>) -> Option<VideoFrame> {
        not_yet("next_frame")
    }
    fn uniffi_gardanor_fn_method_videopreview_next_frame_after(v: Arc<VideoPreview>, seconds: f64) -> Option<VideoFrame> {
        not_yet("next_frame_after")
    }
    fn uniffi_gardanor_fn_method_videopreview_next_frame_after_into(v: Arc<VideoPreview>, seconds: f64, slot: u64) -> Option<SlotFrame> {
        not_yet("next_frame_after_into")
    }
    fn uniffi_gardanor_fn_method_videopreview_seek(v: Arc<VideoPreview>, seconds: f64) -> () {
        not_yet("seek")
    }
    fn uniffi_gardanor_fn_method_videopreview_start_audio(v: Arc<VideoPreview>, seconds: f64) -> bool {
        not_yet("start_audio")
    }
    fn uniffi_gardanor_fn_method_videopreview_stop_audio(v: Arc<VideoPreview>) -> () {
        not_yet("stop_audio")
    }
    fn uniffi_gardanor_fn_method_videopreview_audio_position(v: Arc<VideoPreview>) -> Option<f64> {
        not_yet("audio_position")
    }
    fn uniffi_gardanor_fn_method_videopreview_background_subject_bounds(v: Arc<VideoPreview>) -> Option<SubjectBoundsRecord> {
        not_yet("background_subject_bounds")
    }
    fn uniffi_gardanor_fn_method_videopreview_set_background_subject_placement(v: Arc<VideoPreview>, placement: SubjectPlacementRecord) -> () {
        not_yet("set_background_subject_placement")
    }
    fn uniffi_gardanor_fn_method_videopreview_set_canvas_graphics(v: Arc<VideoPreview>, items: Vec<LayoutItemRecord>) -> () {
        not_yet("set_canvas_graphics")
    }
    fn uniffi_gardanor_fn_method_videopreview_set_layout_effects(v: Arc<VideoPreview>, effects: Vec<LayoutEffectRecord>) -> () {
        not_yet("set_layout_effects")
    }
    fn uniffi_gardanor_fn_method_videopreview_set_overlays(v: Arc<VideoPreview>, scene: Arc<OverlayScene>) -> () {
        not_yet("set_overlays")
    }
    fn uniffi_gardanor_fn_method_videopreview_clear_overlays(v: Arc<VideoPreview>) -> () {
        not_yet("clear_overlays")
    }
    fn uniffi_gardanor_fn_method_videopreview_set_subtitle_style(v: Arc<VideoPreview>, style: SubtitleStyleRecord) -> () {
        not_yet("set_subtitle_style")
    }
    fn uniffi_gardanor_fn_method_videopreview_set_subtitles(v: Arc<VideoPreview>, cues: Vec<SubtitleCue>) -> () {
        not_yet("set_subtitles")
    }
}
