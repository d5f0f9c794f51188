// Stand-in for the product's native core: media probing and decoding through ffprobe/ffmpeg
// (Debian ffmpeg): probe_media, probe_audio_duration, thumbnails (RGBA frames), waveforms (PCM →
// peaks) and TimelineThumbnails (frames cached on disk).
use crate::codec::{Bytes, Json};
use crate::error::{fail, Kind, R};
use crate::types::*;
use std::collections::hash_map::DefaultHasher;
use std::hash::{Hash, Hasher};
use std::path::{Path, PathBuf};
use std::process::{Command, Stdio};
use std::sync::Arc;

/// Envelope resolution: PCM is decoded at this rate, one peak per this many samples.
pub const PCM_RATE: u32 = 8000;
pub const SAMPLES_PER_PEAK: u32 = 160;

pub fn tool_available(tool: &str) -> bool {
    Command::new(tool).arg("-version").stdin(Stdio::null()).stdout(Stdio::null()).stderr(Stdio::null()).status().map(|s| s.success()).unwrap_or(false)
}

/// Runs a tool and returns its stdout; a failed run is a Media error carrying its stderr.
pub fn run(tool: &str, args: &[&str]) -> R<Vec<u8>> {
    let out = Command::new(tool).args(args).stdin(Stdio::null()).output()
        .or_else(|e| fail(Kind::Media, format!("cannot run {tool}: {e}")))?;
    if !out.status.success() {
        let err = String::from_utf8_lossy(&out.stderr);
        return fail(Kind::Media, format!("{tool} failed: {}", err.trim()));
    }
    Ok(out.stdout)
}

pub fn require_file(path: &str) -> R<()> {
    if Path::new(path).is_file() { Ok(()) } else { fail(Kind::NotFound, format!("no such file: {path}")) }
}

#[derive(Clone, Debug, Default)]
pub struct Probe {
    pub duration: f64,
    pub width: u32,
    pub height: u32,
    pub rotation: i32,
    pub frame_rate: f64,
    pub video_bitrate: u32,
    pub has_video: bool,
    pub has_audio: bool,
}

impl Probe {
    /// Size as shown (rotation applied), as ffmpeg decodes it.
    pub fn display(&self) -> (u32, u32) {
        if self.rotation.rem_euclid(180) == 90 { (self.height, self.width) } else { (self.width, self.height) }
    }
}

fn num(v: Option<&Json>) -> Option<f64> {
    match v? {
        Json::Num(n) => Some(*n),
        Json::Str(s) => match s.split_once('/') {
            Some((a, b)) => Some(a.trim().parse::<f64>().ok()? / b.trim().parse::<f64>().ok().filter(|d| *d != 0.0)?),
            None => s.trim().parse().ok(),
        },
        _ => None,
    }
}

/// ffprobe of a file: NotFound when missing, UnsupportedMedia when ffprobe cannot read it.
pub fn probe(path: &str) -> R<Probe> {
    require_file(path)?;
    let out = run("ffprobe", &["-v", "error", "-print_format", "json", "-show_format", "-show_streams", path])
        .map_err(|e| crate::error::CoreError { kind: Kind::UnsupportedMedia, message: e.message.lines().last().unwrap_or_default().into() })?;
    let j = Json::parse(&String::from_utf8_lossy(&out)).unwrap_or(Json::Null);
    let mut p = Probe { duration: num(j.get("format").and_then(|f| f.get("duration"))).unwrap_or(0.0), ..Default::default() };
    let format_rate = num(j.get("format").and_then(|f| f.get("bit_rate"))).unwrap_or(0.0);
    if let Some(Json::Arr(streams)) = j.get("streams") {
        for s in streams {
            match s.get("codec_type") {
                Some(Json::Str(t)) if t == "audio" => p.has_audio = true,
                Some(Json::Str(t)) if t == "video" && !p.has_video => {
                    let attached = matches!(s.get("disposition").and_then(|d| d.get("attached_pic")), Some(Json::Num(n)) if *n != 0.0);
                    if attached {
                        continue;
                    }
                    p.has_video = true;
                    p.width = num(s.get("width")).unwrap_or(0.0) as u32;
                    p.height = num(s.get("height")).unwrap_or(0.0) as u32;
                    p.frame_rate = num(s.get("avg_frame_rate")).filter(|r| *r > 0.0).or(num(s.get("r_frame_rate"))).unwrap_or(0.0);
                    p.video_bitrate = num(s.get("bit_rate")).unwrap_or(format_rate) as u32;
                    let side = match s.get("side_data_list") {
                        Some(Json::Arr(a)) => a.iter().find_map(|d| num(d.get("rotation"))),
                        _ => None,
                    };
                    p.rotation = side.or(num(s.get("tags").and_then(|t| t.get("rotate")))).unwrap_or(0.0) as i32;
                    if p.duration <= 0.0 {
                        p.duration = num(s.get("duration")).unwrap_or(0.0);
                    }
                }
                _ => {}
            }
        }
    }
    if !p.has_video && !p.has_audio {
        return fail(Kind::UnsupportedMedia, format!("no audio or video in {path}"));
    }
    Ok(p)
}

/// Fits (w, h) inside (max_w, max_h) keeping the aspect ratio, never enlarging.
pub fn fit(w: u32, h: u32, max_w: u32, max_h: u32) -> (u32, u32) {
    if w == 0 || h == 0 {
        return (max_w.max(1), max_h.max(1));
    }
    let s = (max_w as f64 / w as f64).min(max_h as f64 / h as f64).min(1.0);
    (((w as f64 * s).round() as u32).max(1), ((h as f64 * s).round() as u32).max(1))
}

pub fn media_info(p: &Probe, max_w: u32, max_h: u32) -> MediaInfoRecord {
    let (dw, dh) = p.display();
    let (pw, ph) = fit(dw, dh, max_w, max_h);
    MediaInfoRecord {
        duration: p.duration,
        width: p.width,
        height: p.height,
        display_width: dw,
        display_height: dh,
        frame_rate: p.frame_rate,
        video_bitrate: p.video_bitrate,
        rotation: p.rotation,
        has_audio: p.has_audio,
        preview_width: pw,
        preview_height: ph,
    }
}

/// One RGBA frame of `path` at source time `at`, scaled to `w`×`h` (the filter may add more, e.g.
/// padding or flips, before the final size is reached). `keyframe` takes the nearest earlier
/// keyframe (fast). None when no frame is there (past the end).
pub fn frame(path: &str, at: f64, w: u32, h: u32, filter: &str, keyframe: bool) -> R<Option<Vec<u8>>> {
    let at = format!("{:.3}", at.max(0.0));
    let vf = if filter.is_empty() { format!("scale={w}:{h}") } else { filter.to_string() };
    let mut args = vec!["-v", "error", "-nostdin"];
    if keyframe {
        args.push("-noaccurate_seek");
    }
    args.extend(["-ss", &at, "-i", path, "-an", "-frames:v", "1", "-vf", &vf, "-f", "rawvideo", "-pix_fmt", "rgba", "-"]);
    let data = run("ffmpeg", &args)?;
    Ok((data.len() == (w * h * 4) as usize).then_some(data))
}

/// A thumbnail fitted inside width×height.
pub fn thumbnail(path: &str, width: u32, height: u32, at: f64) -> R<Option<VideoFrame>> {
    let p = probe(path)?;
    if !p.has_video {
        return Ok(None);
    }
    let (dw, dh) = p.display();
    let (w, h) = fit(dw, dh, width.max(1), height.max(1));
    let at = if p.duration > 0.0 { at.min((p.duration - 0.05).max(0.0)) } else { at };
    Ok(frame(path, at, w, h, "", false)?.map(|d| VideoFrame { width: w, height: h, pts: at, data: Bytes(d) }))
}

/// Mono 16-bit PCM at `rate`; empty when the file has no audio.
pub fn pcm(path: &str, rate: u32) -> R<Vec<i16>> {
    let p = probe(path)?;
    if !p.has_audio {
        return Ok(Vec::new());
    }
    let r = rate.to_string();
    let raw = run("ffmpeg", &["-v", "error", "-nostdin", "-i", path, "-vn", "-ac", "1", "-ar", &r, "-f", "s16le", "-"])?;
    Ok(raw.chunks_exact(2).map(|b| i16::from_le_bytes([b[0], b[1]])).collect())
}

/// Largest absolute sample of each of `buckets` equal slices, 0..1.
pub fn peaks(samples: &[i16], buckets: usize) -> Vec<f32> {
    if samples.is_empty() || buckets == 0 {
        return Vec::new();
    }
    (0..buckets)
        .map(|i| {
            let a = i * samples.len() / buckets;
            let b = ((i + 1) * samples.len() / buckets).max(a + 1).min(samples.len());
            samples[a..b].iter().map(|s| s.unsigned_abs()).max().unwrap_or(0) as f32 / 32768.0
        })
        .collect()
}

pub fn waveform_peaks(path: &str, buckets: u32) -> R<Vec<f32>> {
    Ok(peaks(&pcm(path, PCM_RATE)?, buckets as usize))
}

pub fn envelope(path: &str) -> R<WaveformEnvelope> {
    let samples = pcm(path, PCM_RATE)?;
    let n = samples.len().div_ceil(SAMPLES_PER_PEAK as usize);
    Ok(WaveformEnvelope {
        peaks: samples.chunks(SAMPLES_PER_PEAK as usize).map(|c| c.iter().map(|s| s.unsigned_abs()).max().unwrap_or(0) as f32 / 32768.0).collect(),
        samples_per_peak: SAMPLES_PER_PEAK,
        sample_rate: PCM_RATE,
        duration: if n > 0 { samples.len() as f64 / PCM_RATE as f64 } else { probe(path)?.duration },
    })
}

/// Timeline filmstrip frames, cached as raw RGBA files in the cache folder.
pub struct TimelineThumbnails {
    pub cache_dir: PathBuf,
}

impl TimelineThumbnails {
    fn frame(&self, path: &str, width: u32, height: u32, at: f64) -> R<Option<VideoFrame>> {
        require_file(path)?;
        let meta = std::fs::metadata(path)?;
        let mut hasher = DefaultHasher::new();
        (path, meta.len(), meta.modified().ok(), width, height, (at * 1000.0).round() as i64).hash(&mut hasher);
        let file = self.cache_dir.join(format!("{:016x}.rgba", hasher.finish()));
        if let Ok(b) = std::fs::read(&file) {
            if b.len() >= 8 {
                let w = u32::from_be_bytes(b[0..4].try_into().unwrap());
                let h = u32::from_be_bytes(b[4..8].try_into().unwrap());
                if b.len() == 8 + (w * h * 4) as usize {
                    return Ok(Some(VideoFrame { width: w, height: h, pts: at, data: Bytes(b[8..].to_vec()) }));
                }
            }
        }
        let f = thumbnail(path, width, height, at)?;
        if let Some(f) = &f {
            if std::fs::create_dir_all(&self.cache_dir).is_ok() {
                let mut b = Vec::with_capacity(8 + f.data.0.len());
                b.extend_from_slice(&f.width.to_be_bytes());
                b.extend_from_slice(&f.height.to_be_bytes());
                b.extend_from_slice(&f.data.0);
                let _ = std::fs::write(&file, b);
            }
        }
        Ok(f)
    }
}

object!(TimelineThumbnails, uniffi_gardanor_fn_clone_timelinethumbnails, uniffi_gardanor_fn_free_timelinethumbnails);

export! {
    fn uniffi_gardanor_fn_func_probe_media(path: String) -> MediaInfoRecord {
        Ok(media_info(&probe(&path)?, 1280, 1280))
    }
    fn uniffi_gardanor_fn_func_probe_audio_duration(path: String) -> f64 {
        let p = probe(&path)?;
        if !p.has_audio {
            return fail(Kind::UnsupportedMedia, format!("no audio in {path}"));
        }
        Ok(p.duration)
    }
    fn uniffi_gardanor_fn_func_thumbnail(path: String, width: u32, height: u32, at_seconds: f64) -> Option<VideoFrame> {
        thumbnail(&path, width, height, at_seconds)
    }
    fn uniffi_gardanor_fn_func_waveform_peaks(path: String, buckets: u32) -> Vec<f32> {
        waveform_peaks(&path, buckets)
    }
    fn uniffi_gardanor_fn_func_audio_waveform(path: String, buckets: u32) -> Vec<f32> {
        waveform_peaks(&path, buckets)
    }
    fn uniffi_gardanor_fn_func_waveform_envelope(path: String) -> WaveformEnvelope {
        envelope(&path)
    }
    fn uniffi_gardanor_fn_constructor_timelinethumbnails_new(cache_directory: String) -> Arc<TimelineThumbnails> {
        Ok(Arc::new(TimelineThumbnails { cache_dir: cache_directory.into() }))
    }
    fn uniffi_gardanor_fn_method_timelinethumbnails_frame(t: Arc<TimelineThumbnails>, path: String, width: u32, height: u32, at_seconds: f64) -> Option<VideoFrame> {
        t.frame(&path, width, height, at_seconds)
    }
    fn uniffi_gardanor_fn_method_timelinethumbnails_release_decoders(t: Arc<TimelineThumbnails>) -> () {
        // Each frame is decoded by its own ffmpeg run, so no decoder stays open.
        Ok(())
    }
}
