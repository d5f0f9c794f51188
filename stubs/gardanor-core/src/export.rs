// Stand-in for the product's native core: export (ffmpeg cuts and joins the timeline's clips),
// CanvasMovieEncoder (PNG frames piped into ffmpeg) and the registered CanvasRenderService.
use crate::callbacks::{CanvasRenderService, ExportProgress};
use crate::codec::Bytes;
use crate::error::not_yet;
use crate::types::*;
use std::sync::{Arc, Mutex};

pub static CANVAS_RENDERER: Mutex<Option<CanvasRenderService>> = Mutex::new(None);

pub fn default_options() -> ExportOptions {
    ExportOptions { width: 1080, height: 1920, frame_rate: 30.0, video_bitrate: 8_000_000, include_audio: true, burn_subtitles: true }
}

/// An ffmpeg process fed PNG frames on its stdin.
pub struct CanvasMovieEncoder {
    pub state: Mutex<Option<std::process::Child>>,
}

object!(CanvasMovieEncoder, uniffi_gardanor_fn_clone_canvasmovieencoder, uniffi_gardanor_fn_free_canvasmovieencoder);

export! {
    fn uniffi_gardanor_fn_func_default_export_options() -> ExportOptions {
        Ok(default_options())
    }
    fn uniffi_gardanor_fn_func_export_project(documents_root: String, project_id: String, output_path: String, options: ExportOptions, progress: Option<ExportProgress>) -> ExportResult {
        not_yet("export_project")
    }
    fn uniffi_gardanor_fn_func_register_canvas_renderer(renderer: CanvasRenderService) -> () {
        *CANVAS_RENDERER.lock().unwrap() = Some(renderer);
        Ok(())
    }
    fn uniffi_gardanor_fn_constructor_canvasmovieencoder_create(path: String, width: u32, height: u32, fps: u32) -> Arc<CanvasMovieEncoder> {
        not_yet("CanvasMovieEncoder.create")
    }
    fn uniffi_gardanor_fn_method_canvasmovieencoder_push_png(e: Arc<CanvasMovieEncoder>, png: Bytes) -> () {
        not_yet("CanvasMovieEncoder.push_png")
    }
    fn uniffi_gardanor_fn_method_canvasmovieencoder_finish(e: Arc<CanvasMovieEncoder>) -> () {
        not_yet("CanvasMovieEncoder.finish")
    }
}
