// Stand-in for the product's native core: export (ffmpeg cuts and joins the timeline's clips),
// CanvasMovieEncoder (PNG frames piped into ffmpeg) and the registered CanvasRenderService.
use crate::callbacks::{CanvasRenderService, ExportProgress};
use crate::codec::Bytes;
use crate::error::{fail, Kind, R};
use crate::model::{self, Clip, Project};
use crate::types::*;
use std::io::{BufRead, BufReader, Read, Write};
use std::path::{Path, PathBuf};
use std::process::{Command, Stdio};
use std::sync::{Arc, Mutex};

pub static CANVAS_RENDERER: Mutex<Option<CanvasRenderService>> = Mutex::new(None);

pub fn default_options() -> ExportOptions {
    ExportOptions { width: 1080, height: 1920, frame_rate: 30.0, video_bitrate: 8_000_000, include_audio: true, burn_subtitles: true }
}

/// Seconds with millisecond precision, as ffmpeg reads them.
fn secs(t: f64) -> String {
    format!("{:.3}", t.max(0.0))
}

/// atempo takes factors from 0.5 to 2, so other speeds are a chain of steps.
fn atempo(mut speed: f64) -> Vec<String> {
    let mut steps = Vec::new();
    while speed > 2.0 {
        steps.push("atempo=2".to_string());
        speed /= 2.0;
    }
    while speed < 0.5 {
        steps.push("atempo=0.5".to_string());
        speed /= 0.5;
    }
    if (speed - 1.0).abs() > 1e-6 {
        steps.push(format!("atempo={speed:.6}"));
    }
    steps
}

fn srt_time(t: f64) -> String {
    let ms = (t.max(0.0) * 1000.0).round() as u64;
    format!("{:02}:{:02}:{:02},{:03}", ms / 3_600_000, ms / 60_000 % 60, ms / 1000 % 60, ms % 1000)
}

/// "#RRGGBB" as an ASS colour (&HBBGGRR&).
fn ass_colour(hex: &str) -> String {
    let h = hex.trim_start_matches('#');
    if h.len() < 6 {
        return "&HFFFFFF&".into();
    }
    format!("&H{}{}{}&", &h[4..6], &h[2..4], &h[0..2])
}

/// The subtitles filter for the cues, written as an SRT file in `tmp`, styled from the project's
/// subtitle style (libass scales sizes to a 288-line script).
fn subtitles_filter(p: &Project, tmp: &Path) -> R<Option<String>> {
    let cues = crate::subtitles::cues(p);
    if cues.is_empty() {
        return Ok(None);
    }
    let mut srt = String::new();
    for (i, c) in cues.iter().enumerate() {
        let text = if p.subtitle_style.is_uppercase { c.text.to_uppercase() } else { c.text.clone() };
        srt += &format!("{}\n{} --> {}\n{}\n\n", i + 1, srt_time(c.start), srt_time(c.end), text);
    }
    let file = tmp.join("subtitles.srt");
    std::fs::write(&file, srt)?;
    let s = &p.subtitle_style;
    let alignment = match s.position {
        CaptionPosition::Top => 8,
        CaptionPosition::Center | CaptionPosition::Custom => 5,
        CaptionPosition::Bottom => 2,
    };
    let size = (s.font_size * 288.0 / p.canvas_height.max(1.0)).max(1.0);
    let bold = if s.font_weight.eq_ignore_ascii_case("bold") || s.font_weight.eq_ignore_ascii_case("black") { 1 } else { 0 };
    let outline = if s.stroke_enabled { s.stroke_width } else { 0.0 };
    let style = format!(
        "FontName={},FontSize={size:.1},Bold={bold},Italic={},PrimaryColour={},OutlineColour={},Outline={outline:.1},Alignment={alignment}",
        s.font_family, if s.is_italic { 1 } else { 0 }, ass_colour(&s.font_color_hex), ass_colour(&s.stroke_color_hex),
    );
    // Escaped for the option parser, then the whole filter for the filtergraph parser.
    let option = |v: &str| v.chars().flat_map(|c| if "\\':".contains(c) { vec!['\\', c] } else { vec![c] }).collect::<String>();
    let mut filter = format!("subtitles=filename={}:force_style={}", option(&file.to_string_lossy()), option(&style));
    if let Some(fonts) = crate::runtime::bundled_dir().map(|d| d.join("fonts")).filter(|d| d.is_dir()) {
        filter += &format!(":fontsdir={}", option(&fonts.to_string_lossy()));
    }
    let filter = filter.chars().flat_map(|c| if "\\',;[]".contains(c) { vec!['\\', c] } else { vec![c] }).collect();
    Ok(Some(filter))
}

/// A scratch folder removed when dropped.
struct Scratch(PathBuf);

impl Drop for Scratch {
    fn drop(&mut self) {
        let _ = std::fs::remove_dir_all(&self.0);
    }
}

fn export_project(root: &str, project_id: &str, output: &str, o: &ExportOptions, progress: Option<&ExportProgress>) -> R<ExportResult> {
    if !crate::account::can_export() {
        return fail(Kind::License, "An active licence is required to export.");
    }
    let dir = model::project_dir(root, project_id)?;
    let p = model::load(&dir)?;
    let video: Vec<Clip> = p.tracks.iter().filter(|t| t.kind == TrackKind::Video).flat_map(|t| t.clips.iter())
        .filter(|c| c.duration() > 0.0).cloned().collect();
    if video.is_empty() {
        return fail(Kind::InvalidArgument, "The timeline has no video to export.");
    }
    let duration = video.iter().map(Clip::end).fold(0.0, f64::max);
    let (w, h) = ((o.width.max(2) / 2) * 2, (o.height.max(2) / 2) * 2);
    let fps = if o.frame_rate > 0.0 { o.frame_rate } else { p.frame_rate.max(1.0) };
    let tmp = Scratch(std::env::temp_dir().join(format!("gardanor-export-{}-{}", std::process::id(), model::now_millis())));
    std::fs::create_dir_all(&tmp.0)?;

    let mut args: Vec<String> = ["-v", "error", "-nostdin", "-y"].iter().map(|s| s.to_string()).collect();
    let mut graph = Vec::new();
    let mut input = 0;
    // One input per piece of constant speed (clips::pieces): timeline start and end, source start, speed.
    let mut add_input = |args: &mut Vec<String>, c: &Clip, (a, b, from, speed): (f64, f64, f64, f64)| {
        let src = model::source_path(&dir, &c.source);
        args.extend(["-ss".into(), secs(from), "-t".into(), secs((b - a) * speed), "-i".into(), src]);
        input += 1;
        input - 1
    };
    let mut segments = 0;
    for c in &video {
        for piece in crate::clips::pieces(c) {
            let n = add_input(&mut args, c, piece);
            graph.push(format!("[{n}:v]setpts=(PTS-STARTPTS)/{:.6},{},fps={fps},format=yuv420p[v{segments}]", piece.3, crate::clips::framing(c, w, h)));
            segments += 1;
        }
    }
    let labels: String = (0..segments).map(|i| format!("[v{i}]")).collect();
    let mut last = "vc".to_string();
    graph.push(format!("{labels}concat=n={segments}:v=1:a=0[vc]"));
    if o.burn_subtitles && p.subtitles_enabled {
        if let Some(filter) = subtitles_filter(&p, &tmp.0)? {
            graph.push(format!("[vc]{filter}[vs]"));
            last = "vs".into();
        }
    }
    let mut maps = vec!["-map".to_string(), format!("[{last}]")];
    if o.include_audio {
        let sounds: Vec<Clip> = p.tracks.iter().filter(|t| t.kind == TrackKind::Audio && !t.muted).flat_map(|t| t.clips.iter())
            .filter(|c| !c.muted && c.volume > 0.0 && c.duration() > 0.0 && c.start < duration)
            .filter(|c| crate::media::probe(&model::source_path(&dir, &c.source)).map(|m| m.has_audio).unwrap_or(false))
            .cloned().collect();
        for (k, c) in sounds.iter().enumerate() {
            let pieces = crate::clips::pieces(c);
            for (j, &piece) in pieces.iter().enumerate() {
                let n = add_input(&mut args, c, piece);
                graph.push(format!("[{n}:a]{}[a{k}p{j}]", [vec!["asetpts=PTS-STARTPTS".to_string()], atempo(piece.3)].concat().join(",")));
            }
            let labels: String = (0..pieces.len()).map(|j| format!("[a{k}p{j}]")).collect();
            let mut chain = vec![format!("{labels}concat=n={}:v=0:a=1", pieces.len())];
            if c.fade_in > 0.0 {
                chain.push(format!("afade=t=in:st=0:d={}", secs(c.fade_in)));
            }
            if c.fade_out > 0.0 {
                chain.push(format!("afade=t=out:st={}:d={}", secs(c.duration() - c.fade_out), secs(c.fade_out)));
            }
            chain.push(format!("volume={:.4}", c.volume));
            chain.push(format!("adelay={}:all=1", (c.start * 1000.0).round() as i64));
            graph.push(format!("{}[a{k}]", chain.join(",")));
        }
        if !sounds.is_empty() {
            let labels: String = (0..sounds.len()).map(|k| format!("[a{k}]")).collect();
            graph.push(format!("{labels}amix=inputs={}:normalize=0:duration=longest,apad[ac]", sounds.len()));
            maps.extend(["-map".to_string(), "[ac]".to_string(), "-c:a".into(), "aac".into(), "-b:a".into(), "192k".into()]);
        }
    }
    args.extend(["-filter_complex".into(), graph.join(";")]);
    args.extend(maps);
    args.extend([
        "-c:v".into(), "libx264".into(), "-preset".into(), "veryfast".into(), "-b:v".into(), o.video_bitrate.max(100_000).to_string(),
        "-pix_fmt".into(), "yuv420p".into(), "-t".into(), secs(duration), "-movflags".into(), "+faststart".into(),
        "-progress".into(), "pipe:1".into(), "-nostats".into(), output.into(),
    ]);
    run_export(&args, duration, output, progress)?;
    let bytes = std::fs::metadata(output)?.len();
    let made = crate::media::probe(output)?;
    Ok(ExportResult { path: output.into(), duration: made.duration, frames: (made.duration * fps).round() as u32, width: w, height: h, bytes })
}

/// Runs ffmpeg, reporting its progress as a fraction of `duration` and stopping it when the
/// listener says the export is cancelled. A stopped or failed run leaves no output file.
fn run_export(args: &[String], duration: f64, output: &str, progress: Option<&ExportProgress>) -> R<()> {
    let cancelled = || progress.map(|p| p.is_cancelled()).transpose().map(|c| c.unwrap_or(false));
    if cancelled()? {
        return fail(Kind::Media, "Export cancelled.");
    }
    let mut child = Command::new("ffmpeg").args(args).stdin(Stdio::null()).stdout(Stdio::piped()).stderr(Stdio::piped()).spawn()
        .or_else(|e| fail(Kind::Media, format!("cannot run ffmpeg: {e}")))?;
    let mut stderr = child.stderr.take().unwrap();
    let errors = std::thread::spawn(move || {
        let mut s = String::new();
        let _ = stderr.read_to_string(&mut s);
        s
    });
    let mut stopped: R<()> = Ok(());
    for line in BufReader::new(child.stdout.take().unwrap()).lines() {
        let Ok(line) = line else { break };
        if let Some(us) = line.strip_prefix("out_time_us=").and_then(|v| v.trim().parse::<f64>().ok()) {
            if let Some(p) = progress {
                stopped = p.on_progress((us / 1e6 / duration.max(1e-3)).clamp(0.0, 1.0));
            }
        }
        if line.starts_with("progress=") {
            stopped = stopped.and_then(|_| match cancelled() {
                Ok(true) => fail(Kind::Media, "Export cancelled."),
                other => other.map(|_| ()),
            });
        }
        if stopped.is_err() {
            let _ = child.kill();
            break;
        }
    }
    let status = child.wait()?;
    let errors = errors.join().unwrap_or_default();
    if stopped.is_ok() && !status.success() {
        stopped = fail(Kind::Media, format!("ffmpeg failed: {}", errors.trim()));
    }
    if stopped.is_err() {
        let _ = std::fs::remove_file(output);
        return stopped;
    }
    if let Some(p) = progress {
        p.on_progress(1.0)?;
    }
    Ok(())
}

/// An ffmpeg process fed PNG frames on its stdin.
pub struct CanvasMovieEncoder {
    pub state: Mutex<Option<std::process::Child>>,
    pub path: String,
}

impl CanvasMovieEncoder {
    fn create(path: &str, width: u32, height: u32, fps: u32) -> R<CanvasMovieEncoder> {
        if width == 0 || height == 0 || fps == 0 {
            return fail(Kind::InvalidArgument, format!("bad movie size {width}x{height} at {fps} fps"));
        }
        let (fps, scale) = (fps.to_string(), "scale=trunc(iw/2)*2:trunc(ih/2)*2,format=yuv420p".to_string());
        let child = Command::new("ffmpeg")
            .args(["-v", "error", "-y", "-f", "image2pipe", "-c:v", "png", "-framerate", &fps, "-i", "-", "-vf", &scale, "-c:v", "libx264", "-preset", "veryfast", path])
            .stdin(Stdio::piped()).stdout(Stdio::null()).stderr(Stdio::piped()).spawn()
            .or_else(|e| fail(Kind::Media, format!("cannot run ffmpeg: {e}")))?;
        Ok(CanvasMovieEncoder { state: Mutex::new(Some(child)), path: path.into() })
    }

    fn push_png(&self, png: &[u8]) -> R<()> {
        let mut state = self.state.lock().map_err(|_| crate::error::CoreError { kind: Kind::Poisoned, message: "encoder lock poisoned".into() })?;
        let Some(child) = state.as_mut() else {
            return fail(Kind::InvalidArgument, "the movie is already finished");
        };
        let stdin = child.stdin.as_mut().unwrap();
        stdin.write_all(png).or_else(|e| fail(Kind::Media, format!("ffmpeg stopped taking frames: {e}")))
    }

    fn finish(&self) -> R<()> {
        let Some(mut child) = self.state.lock().ok().and_then(|mut s| s.take()) else {
            return fail(Kind::InvalidArgument, "the movie is already finished");
        };
        drop(child.stdin.take());
        let out = child.wait_with_output()?;
        if !out.status.success() {
            let _ = std::fs::remove_file(&self.path);
            return fail(Kind::Media, format!("ffmpeg failed: {}", String::from_utf8_lossy(&out.stderr).trim()));
        }
        Ok(())
    }
}

/// A movie dropped before finish is stopped and its partial file removed.
impl Drop for CanvasMovieEncoder {
    fn drop(&mut self) {
        if let Some(mut child) = self.state.lock().ok().and_then(|mut s| s.take()) {
            let _ = child.kill();
            let _ = child.wait();
            let _ = std::fs::remove_file(&self.path);
        }
    }
}

object!(CanvasMovieEncoder, uniffi_gardanor_fn_clone_canvasmovieencoder, uniffi_gardanor_fn_free_canvasmovieencoder);

export! {
    fn uniffi_gardanor_fn_func_default_export_options() -> ExportOptions {
        Ok(default_options())
    }
    fn uniffi_gardanor_fn_func_export_project(documents_root: String, project_id: String, output_path: String, options: ExportOptions, progress: Option<ExportProgress>) -> ExportResult {
        export_project(&documents_root, &project_id, &output_path, &options, progress.as_ref())
    }
    fn uniffi_gardanor_fn_func_register_canvas_renderer(renderer: CanvasRenderService) -> () {
        *CANVAS_RENDERER.lock().unwrap() = Some(renderer);
        Ok(())
    }
    fn uniffi_gardanor_fn_constructor_canvasmovieencoder_create(path: String, width: u32, height: u32, fps: u32) -> Arc<CanvasMovieEncoder> {
        Ok(Arc::new(CanvasMovieEncoder::create(&path, width, height, fps)?))
    }
    fn uniffi_gardanor_fn_method_canvasmovieencoder_push_png(e: Arc<CanvasMovieEncoder>, png: Bytes) -> () {
        e.push_png(&png.0)
    }
    fn uniffi_gardanor_fn_method_canvasmovieencoder_finish(e: Arc<CanvasMovieEncoder>) -> () {
        e.finish()
    }
}
