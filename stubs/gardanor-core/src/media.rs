// Stand-in for the product's native core: media probing and decoding through ffprobe/ffmpeg
// (Debian ffmpeg): probe_media, probe_audio_duration, thumbnails, waveforms, TimelineThumbnails.
use crate::error::not_yet;
use crate::types::*;
use std::process::{Command, Stdio};
use std::sync::Arc;

pub fn tool_available(tool: &str) -> bool {
    Command::new(tool).arg("-version").stdout(Stdio::null()).stderr(Stdio::null()).status().map(|s| s.success()).unwrap_or(false)
}

pub struct TimelineThumbnails {
    pub cache_dir: std::path::PathBuf,
}

object!(TimelineThumbnails, uniffi_gardanor_fn_clone_timelinethumbnails, uniffi_gardanor_fn_free_timelinethumbnails);

export! {
    fn uniffi_gardanor_fn_func_probe_media(path: String) -> MediaInfoRecord {
        not_yet("probe_media")
    }
    fn uniffi_gardanor_fn_func_probe_audio_duration(path: String) -> f64 {
        not_yet("probe_audio_duration")
    }
    fn uniffi_gardanor_fn_func_thumbnail(path: String, width: u32, height: u32, at_seconds: f64) -> Option<VideoFrame> {
        not_yet("thumbnail")
    }
    fn uniffi_gardanor_fn_func_waveform_peaks(path: String, buckets: u32) -> Vec<f32> {
        not_yet("waveform_peaks")
    }
    fn uniffi_gardanor_fn_func_audio_waveform(path: String, buckets: u32) -> Vec<f32> {
        not_yet("audio_waveform")
    }
    fn uniffi_gardanor_fn_func_waveform_envelope(path: String) -> WaveformEnvelope {
        not_yet("waveform_envelope")
    }
    fn uniffi_gardanor_fn_constructor_timelinethumbnails_new(cache_directory: String) -> Arc<TimelineThumbnails> {
        Ok(Arc::new(TimelineThumbnails { cache_dir: cache_directory.into() }))
    }
    fn uniffi_gardanor_fn_method_timelinethumbnails_frame(t: Arc<TimelineThumbnails>, path: String, width: u32, height: u32, at_seconds: f64) -> Option<VideoFrame> {
        not_yet("TimelineThumbnails.frame")
    }
    fn uniffi_gardanor_fn_method_timelinethumbnails_release_decoders(t: Arc<TimelineThumbnails>) -> () {
        Ok(())
    }
}
