// Stand-in for the product's native core: VideoPreview. A frame is the source frame of the video
// clip under the playhead, decoded and scaled by ffmpeg (one run per still frame; playback reads a
// running ffmpeg stream clip by clip, a speed-ramped clip piece by piece; clips::framing frames each
// clip). Overlays, subtitles, layout effects, canvas graphics and the
// subject placement are kept but not composited. Audio is a plain clock (no sound device).
use crate::codec::Bytes;
use crate::error::{fail, CoreError, Kind, R};
use crate::media::{self, Probe};
use crate::model::{self, Project};
use crate::overlays::OverlayScene;
use crate::types::*;
use std::io::Read;
use std::path::PathBuf;
use std::process::{Child, ChildStdout, Command, Stdio};
use std::sync::{Arc, Mutex, MutexGuard};
use std::time::Instant;

enum Source {
    File { path: String, probe: Probe },
    Project { dir: PathBuf, project: Project },
}

/// A stretch of the timeline shown from one source file.
struct Segment {
    path: String,
    start: f64,
    end: f64,
    source_start: f64,
    speed: f64,
    filter: String,
}

/// A running ffmpeg decoding one segment from `next_pts` on, at the preview frame rate.
struct Stream {
    child: Child,
    out: ChildStdout,
    segment: usize,
    next_pts: f64,
}

impl Drop for Stream {
    fn drop(&mut self) {
        let _ = self.child.kill();
        let _ = self.child.wait();
    }
}

pub struct State {
    source: Source,
    max_w: u32,
    max_h: u32,
    width: u32,
    height: u32,
    fps: f64,
    position: f64,
    stream: Option<Stream>,
    clock: Option<(Instant, f64)>,
    pub overlays: Vec<OverlayRecord>,
    pub subtitles: Vec<SubtitleCue>,
    pub subtitle_style: Option<SubtitleStyleRecord>,
    pub layout_effects: Vec<LayoutEffectRecord>,
    pub canvas_items: Vec<LayoutItemRecord>,
    pub placement: Option<SubjectPlacementRecord>,
}

pub struct VideoPreview {
    state: Mutex<State>,
}

impl VideoPreview {
    fn new(source: Source, max_w: u32, max_h: u32) -> VideoPreview {
        let mut s = State {
            source, max_w: max_w.max(2), max_h: max_h.max(2), width: 0, height: 0, fps: 30.0, position: 0.0,
            stream: None, clock: None, overlays: Vec::new(), subtitles: Vec::new(), subtitle_style: None,
            layout_effects: Vec::new(), canvas_items: Vec::new(), placement: None,
        };
        s.measure();
        VideoPreview { state: Mutex::new(s) }
    }

    pub fn lock(&self) -> R<MutexGuard<'_, State>> {
        self.state.lock().map_err(|_| CoreError { kind: Kind::Poisoned, message: "video preview lock poisoned".into() })
    }
}

impl State {
    /// Frame size and rate from the source.
    fn measure(&mut self) {
        let (w, h, fps) = match &self.source {
            Source::File { probe, .. } => {
                let (w, h) = probe.display();
                (w, h, probe.frame_rate)
            }
            Source::Project { project, .. } => (project.canvas_width as u32, project.canvas_height as u32, project.frame_rate),
        };
        (self.width, self.height) = media::fit(w, h, self.max_w, self.max_h);
        self.fps = if fps > 0.0 { fps.min(60.0) } else { 30.0 };
        self.stream = None;
    }

    fn duration(&self) -> f64 {
        match &self.source {
            Source::File { probe, .. } => probe.duration,
            Source::Project { project, .. } => project.duration(),
        }
    }

    fn segments(&self) -> Vec<Segment> {
        let (w, h) = (self.width, self.height);
        match &self.source {
            Source::File { path, probe } => vec![Segment {
                path: path.clone(), start: 0.0, end: probe.duration, source_start: 0.0, speed: 1.0,
                filter: format!("scale={w}:{h}"),
            }],
            Source::Project { dir, project } => project.tracks.iter()
                .filter(|t| t.kind == TrackKind::Video)
                .take(1)
                .flat_map(|t| t.clips.iter())
                .flat_map(|c| {
                    let (path, filter) = (model::source_path(dir, &c.source), crate::clips::framing(c, w, h));
                    crate::clips::pieces(c).into_iter().map(move |(start, end, source_start, speed)| Segment {
                        path: path.clone(), start, end, source_start, speed, filter: filter.clone(),
                    })
                })
                .collect(),
        }
    }

    fn segment_at(segments: &[Segment], t: f64) -> Option<usize> {
        segments.iter().position(|s| t >= s.start - 1e-6 && t < s.end)
    }

    fn still(&mut self, t: f64, keyframe: bool) -> R<Option<VideoFrame>> {
        let segments = self.segments();
        let Some(i) = Self::segment_at(&segments, t.max(0.0)) else { return Ok(None) };
        let s = &segments[i];
        let at = s.source_start + (t.max(0.0) - s.start) * s.speed;
        self.position = t;
        let data = media::frame(&s.path, at, self.width, self.height, &s.filter, keyframe)?;
        Ok(data.map(|d| VideoFrame { width: self.width, height: self.height, pts: t, data: Bytes(d) }))
    }

    fn start_stream(&mut self, segments: &[Segment], i: usize, from: f64) -> R<()> {
        self.stream = None;
        let s = &segments[i];
        let from = from.max(s.start);
        let src = format!("{:.3}", s.source_start + (from - s.start) * s.speed);
        let len = format!("{:.3}", (s.end - from) * s.speed);
        let vf = format!("setpts=(PTS-STARTPTS)/{},fps={},{}", s.speed, self.fps, s.filter);
        let mut child = Command::new("ffmpeg")
            .args(["-v", "error", "-nostdin", "-ss", &src, "-t", &len, "-i", &s.path, "-an", "-vf", &vf, "-f", "rawvideo", "-pix_fmt", "rgba", "-"])
            .stdin(Stdio::null())
            .stdout(Stdio::piped())
            .stderr(Stdio::null())
            .spawn()
            .or_else(|e| fail(Kind::Media, format!("cannot run ffmpeg: {e}")))?;
        let out = child.stdout.take().unwrap();
        self.stream = Some(Stream { child, out, segment: i, next_pts: from });
        Ok(())
    }

    /// The first frame whose time is not before `earliest` (within half a frame), continuing the
    /// running stream when it is already there.
    fn next_after(&mut self, earliest: f64) -> R<Option<VideoFrame>> {
        let segments = self.segments();
        let step = 1.0 / self.fps;
        let earliest = earliest.max(0.0);
        let reusable = self.stream.as_ref().is_some_and(|s| earliest >= s.next_pts - step && earliest <= s.next_pts + 1.0);
        if !reusable {
            let Some(i) = State::segment_at(&segments, earliest) else { return Ok(None) };
            self.start_stream(&segments, i, earliest)?;
        }
        let size = (self.width * self.height * 4) as usize;
        loop {
            let st = self.stream.as_mut().unwrap();
            let mut buf = vec![0; size];
            let pts = st.next_pts;
            if st.out.read_exact(&mut buf).is_ok() && pts < segments[st.segment].end - 1e-6 {
                st.next_pts += step;
                if pts + step / 2.0 < earliest {
                    continue;
                }
                self.position = pts;
                return Ok(Some(VideoFrame { width: self.width, height: self.height, pts, data: Bytes(buf) }));
            }
            // This clip is done: go on with the next one, or stop at the end of the timeline.
            let next = st.segment + 1;
            if next >= segments.len() {
                self.stream = None;
                return Ok(None);
            }
            let from = segments[next].start.max(earliest);
            self.start_stream(&segments, next, from)?;
        }
    }

    fn reload(&mut self) -> R<()> {
        if let Source::Project { dir, project } = &mut self.source {
            *project = model::load(dir)?;
        }
        self.measure();
        Ok(())
    }

    fn info(&self) -> MediaInfoRecord {
        match &self.source {
            Source::File { probe, .. } => media::media_info(probe, self.max_w, self.max_h),
            Source::Project { project, .. } => MediaInfoRecord {
                duration: project.duration(),
                width: project.canvas_width as u32,
                height: project.canvas_height as u32,
                display_width: project.canvas_width as u32,
                display_height: project.canvas_height as u32,
                frame_rate: project.frame_rate,
                has_audio: self.has_audio(),
                preview_width: self.width,
                preview_height: self.height,
                ..Default::default()
            },
        }
    }

    fn has_audio(&self) -> bool {
        match &self.source {
            Source::File { probe, .. } => probe.has_audio,
            Source::Project { project, .. } => project.tracks.iter().any(|t| !t.muted && t.clips.iter().any(|c| c.has_audio && !c.muted)),
        }
    }

    fn subject_bounds(&self) -> Option<SubjectBoundsRecord> {
        // No matting runs: when background replacement is on, the subject is the whole frame.
        match &self.source {
            Source::Project { project, .. } if project.background.enabled => {
                Some(SubjectBoundsRecord { x: 0.0, y: 0.0, width: 1.0, height: 1.0 })
            }
            _ => None,
        }
    }
}

object!(VideoPreview, uniffi_gardanor_fn_clone_videopreview, uniffi_gardanor_fn_free_videopreview);

export! {
    fn uniffi_gardanor_fn_constructor_videopreview_open(path: String, max_width: u32, max_height: u32) -> Arc<VideoPreview> {
        let probe = media::probe(&path)?;
        if !probe.has_video {
            return fail(Kind::UnsupportedMedia, format!("no video in {path}"));
        }
        Ok(Arc::new(VideoPreview::new(Source::File { path, probe }, max_width, max_height)))
    }
    fn uniffi_gardanor_fn_constructor_videopreview_open_project(documents_root: String, project_id: String, max_width: u32, max_height: u32) -> Arc<VideoPreview> {
        let dir = model::project_dir(&documents_root, &project_id)?;
        let project = model::load(&dir)?;
        Ok(Arc::new(VideoPreview::new(Source::Project { dir, project }, max_width, max_height)))
    }
    fn uniffi_gardanor_fn_method_videopreview_reload_project(v: Arc<VideoPreview>) -> () {
        v.lock()?.reload()
    }
    fn uniffi_gardanor_fn_method_videopreview_info(v: Arc<VideoPreview>) -> MediaInfoRecord {
        Ok(v.lock()?.info())
    }
    fn uniffi_gardanor_fn_method_videopreview_frame_at(v: Arc<VideoPreview>, seconds: f64) -> Option<VideoFrame> {
        v.lock()?.still(seconds, false)
    }
    fn uniffi_gardanor_fn_method_videopreview_scrub_frame_at(v: Arc<VideoPreview>, seconds: f64) -> Option<VideoFrame> {
        v.lock()?.still(seconds, false)
    }
    fn uniffi_gardanor_fn_method_videopreview_keyframe_at(v: Arc<VideoPreview>, seconds: f64) -> Option<VideoFrame> {
        v.lock()?.still(seconds, true)
    }
    fn uniffi_gardanor_fn_method_videopreview_next_frame(v: Arc<VideoPreview>) -> Option<VideoFrame> {
        let mut s = v.lock()?;
        let at = s.stream.as_ref().map(|st| st.next_pts).unwrap_or(s.position);
        s.next_after(at)
    }
    fn uniffi_gardanor_fn_method_videopreview_next_frame_after(v: Arc<VideoPreview>, seconds: f64) -> Option<VideoFrame> {
        v.lock()?.next_after(seconds)
    }
    fn uniffi_gardanor_fn_method_videopreview_next_frame_after_into(v: Arc<VideoPreview>, seconds: f64, slot: u64) -> Option<SlotFrame> {
        // The frame is decoded and described; the stand-in has no shared frame slots to fill.
        Ok(v.lock()?.next_after(seconds)?.map(|f| SlotFrame { width: f.width, height: f.height, pts: f.pts }))
    }
    fn uniffi_gardanor_fn_method_videopreview_seek(v: Arc<VideoPreview>, seconds: f64) -> () {
        let mut s = v.lock()?;
        s.stream = None;
        s.position = seconds.max(0.0);
        Ok(())
    }
    fn uniffi_gardanor_fn_method_videopreview_start_audio(v: Arc<VideoPreview>, seconds: f64) -> bool {
        let mut s = v.lock()?;
        s.clock = Some((Instant::now(), seconds.max(0.0)));
        Ok(s.has_audio())
    }
    fn uniffi_gardanor_fn_method_videopreview_stop_audio(v: Arc<VideoPreview>) -> () {
        v.lock()?.clock = None;
        Ok(())
    }
    fn uniffi_gardanor_fn_method_videopreview_audio_position(v: Arc<VideoPreview>) -> Option<f64> {
        let s = v.lock()?;
        Ok(s.clock.map(|(started, from)| (from + started.elapsed().as_secs_f64()).min(s.duration().max(from))))
    }
    fn uniffi_gardanor_fn_method_videopreview_background_subject_bounds(v: Arc<VideoPreview>) -> Option<SubjectBoundsRecord> {
        Ok(v.lock()?.subject_bounds())
    }
    fn uniffi_gardanor_fn_method_videopreview_set_background_subject_placement(v: Arc<VideoPreview>, placement: SubjectPlacementRecord) -> () {
        v.lock()?.placement = Some(placement);
        Ok(())
    }
    fn uniffi_gardanor_fn_method_videopreview_set_canvas_graphics(v: Arc<VideoPreview>, items: Vec<LayoutItemRecord>) -> () {
        v.lock()?.canvas_items = items;
        Ok(())
    }
    fn uniffi_gardanor_fn_method_videopreview_set_layout_effects(v: Arc<VideoPreview>, effects: Vec<LayoutEffectRecord>) -> () {
        v.lock()?.layout_effects = effects;
        Ok(())
    }
    fn uniffi_gardanor_fn_method_videopreview_set_overlays(v: Arc<VideoPreview>, scene: Arc<OverlayScene>) -> () {
        v.lock()?.overlays = scene.overlays.clone();
        Ok(())
    }
    fn uniffi_gardanor_fn_method_videopreview_clear_overlays(v: Arc<VideoPreview>) -> () {
        v.lock()?.overlays.clear();
        Ok(())
    }
    fn uniffi_gardanor_fn_method_videopreview_set_subtitle_style(v: Arc<VideoPreview>, style: SubtitleStyleRecord) -> () {
        v.lock()?.subtitle_style = Some(style);
        Ok(())
    }
    fn uniffi_gardanor_fn_method_videopreview_set_subtitles(v: Arc<VideoPreview>, cues: Vec<SubtitleCue>) -> () {
        v.lock()?.subtitles = cues;
        Ok(())
    }
}
