// Stand-in for the product's native core: the project model and its storage.
//
// A project is a folder under the documents root: `<root>/<id>/project.json` (the stand-in's own
// JSON file, written by `codec::Txt`) plus `<root>/<id>/media/` holding the imported files. Clip
// sources inside the folder are stored relative to it.
//
// Timeline rules: video tracks are magnetic (their clips follow each other from 0, in order);
// a video's own audio is a clip on an audio track linked to it (`link`) that mirrors its timing;
// other audio clips (sounds, voice, speech) keep their own start.
use crate::codec::{from_json, to_json};
use crate::error::{fail, Kind, R};
use crate::types::*;
use std::fs;
use std::path::{Path, PathBuf};

pub const PROJECT_FILE: &str = "project.json";
pub const MEDIA_DIR: &str = "media";
pub const FORMAT: u32 = 1;

record! {
    Project {
        format: u32, id: String, name: String, created_at: i64, modified_at: i64,
        canvas_width: f64, canvas_height: f64, frame_rate: f64,
        tracks: Vec<Track>,
        // Transcript: words in source time of the media they were heard in.
        words: Vec<Word>, transcript_language: String, transcribed: bool,
        overlays: Vec<OverlayRecord>, overlay_images: Vec<String>,
        layout_effects: Vec<LayoutEffectRecord>, layout_items: Vec<LayoutItemRecord>,
        subtitles_enabled: bool, subtitle_style: SubtitleStyleRecord,
        background: BackgroundSettingsRecord, background_video: Option<String>,
        subject_placement: SubjectPlacementRecord,
        ai_chats: Vec<AiChat>, active_chat: String,
        next_id: u64,
    }
    Track { id: String, kind: TrackKind, muted: bool, clips: Vec<Clip> }
    Clip {
        id: String,
        // "video", "audio" (a video's own sound), "sound", "voice", "tts"
        role: String, name: String,
        source: String, source_duration: f64, source_start: f64, source_end: f64,
        // timeline position
        start: f64,
        // speed_points: (source seconds, factor), see clips.rs
        speed: f64, speed_points: Vec<SpeedPointRecord>,
        volume: f64, muted: bool, fade_in: f64, fade_out: f64,
        rotation: i32, flip_horizontal: bool, flip_vertical: bool, zoom: f64, offset_x: f64, offset_y: f64,
        width: u32, height: u32, has_audio: bool,
        // id of the linked clip (a video and its own audio), or empty
        link: String,
    }
    Word { id: String, text: String, source: String, start: f64, end: f64 }
    AiChat { id: String, title: String, updated_at_millis: i64, messages: Vec<AiChatMessageRecord> }
}

pub fn now_millis() -> i64 {
    std::time::SystemTime::now().duration_since(std::time::UNIX_EPOCH).map(|d| d.as_millis() as i64).unwrap_or(0)
}

impl Clip {
    pub fn new(id: String, role: &str, source: String, source_duration: f64) -> Clip {
        Clip {
            id, role: role.into(), source, source_duration, source_end: source_duration,
            speed: 1.0, volume: 1.0, zoom: 1.0, ..Default::default()
        }
    }
    pub fn speed(&self) -> f64 {
        if self.speed > 0.0 { self.speed } else { 1.0 }
    }
    /// Length on the timeline.
    pub fn duration(&self) -> f64 {
        if !self.speed_points.is_empty() {
            return crate::clips::ramp_time(self, self.source_start, self.source_end).max(0.0);
        }
        ((self.source_end - self.source_start) / self.speed()).max(0.0)
    }
    pub fn end(&self) -> f64 {
        self.start + self.duration()
    }
    /// Source time heard/seen at timeline time `t`.
    pub fn source_at(&self, t: f64) -> f64 {
        if !self.speed_points.is_empty() {
            return crate::clips::ramp_source_at(self, t);
        }
        self.source_start + (t - self.start) * self.speed()
    }
    /// Timeline time of source time `s` (may lie outside the clip).
    pub fn timeline_at(&self, s: f64) -> f64 {
        if !self.speed_points.is_empty() {
            return self.start + crate::clips::ramp_time(self, self.source_start, s);
        }
        self.start + (s - self.source_start) / self.speed()
    }
}

impl Project {
    pub fn new(id: &str, name: &str) -> Project {
        let now = now_millis();
        Project {
            format: FORMAT, id: id.into(), name: name.into(), created_at: now, modified_at: now,
            canvas_width: 1920.0, canvas_height: 1080.0, frame_rate: 30.0,
            subtitle_style: crate::subtitles::default_style(),
            subject_placement: SubjectPlacementRecord { x: 0.0, y: 0.0, scale: 1.0 },
            ..Default::default()
        }
    }

    pub fn new_id(&mut self, prefix: &str) -> String {
        self.next_id += 1;
        format!("{prefix}{}", self.next_id)
    }

    /// The track of `kind` at position `n` among tracks of that kind, created when missing.
    pub fn track_mut(&mut self, kind: TrackKind, n: usize) -> &mut Track {
        while self.tracks.iter().filter(|t| t.kind == kind).count() <= n {
            let prefix = if kind == TrackKind::Video { "v" } else { "a" };
            let id = self.new_id(prefix);
            self.tracks.push(Track { id, kind, muted: false, clips: Vec::new() });
        }
        self.tracks.iter_mut().filter(|t| t.kind == kind).nth(n).unwrap()
    }

    pub fn clips(&self) -> impl Iterator<Item = &Clip> {
        self.tracks.iter().flat_map(|t| t.clips.iter())
    }

    /// (track index, clip index) of a clip.
    pub fn find(&self, clip_id: &str) -> R<(usize, usize)> {
        for (ti, t) in self.tracks.iter().enumerate() {
            if let Some(ci) = t.clips.iter().position(|c| c.id == clip_id) {
                return Ok((ti, ci));
            }
        }
        fail(Kind::NotFound, format!("no clip {clip_id}"))
    }

    pub fn clip(&self, clip_id: &str) -> R<&Clip> {
        let (t, c) = self.find(clip_id)?;
        Ok(&self.tracks[t].clips[c])
    }

    pub fn clip_mut(&mut self, clip_id: &str) -> R<&mut Clip> {
        let (t, c) = self.find(clip_id)?;
        Ok(&mut self.tracks[t].clips[c])
    }

    pub fn duration(&self) -> f64 {
        self.clips().map(Clip::end).fold(0.0, f64::max)
    }

    /// Lays video clips end to end and makes linked audio follow its video.
    pub fn repack(&mut self) {
        let mut timing = Vec::new();
        for t in self.tracks.iter_mut().filter(|t| t.kind == TrackKind::Video) {
            let mut at = 0.0;
            for c in &mut t.clips {
                c.start = at;
                at = c.end();
                timing.push(c.clone());
            }
        }
        for t in self.tracks.iter_mut().filter(|t| t.kind == TrackKind::Audio) {
            for c in &mut t.clips {
                if let Some(v) = timing.iter().find(|v| v.id == c.link && !c.link.is_empty()) {
                    c.start = v.start;
                    c.source_start = v.source_start;
                    c.source_end = v.source_end;
                    c.speed = v.speed;
                    c.speed_points = v.speed_points.clone();
                }
            }
        }
        for t in self.tracks.iter_mut().filter(|t| t.kind == TrackKind::Audio) {
            t.clips.sort_by(|a, b| a.start.total_cmp(&b.start));
        }
    }

    /// Splits the clip at timeline time `t`; returns the id of the new right half.
    pub fn split_clip(&mut self, clip_id: &str, t: f64) -> R<String> {
        let (ti, ci) = self.find(clip_id)?;
        let c = &self.tracks[ti].clips[ci];
        if t <= c.start + 1e-3 || t >= c.end() - 1e-3 {
            return fail(Kind::InvalidArgument, format!("{t:.3}s is not inside clip {clip_id}"));
        }
        let mut right = c.clone();
        let cut = c.source_at(t);
        right.id = self.new_id("c");
        right.start = t;
        right.source_start = cut;
        right.link.clear();
        let left = &mut self.tracks[ti].clips[ci];
        left.source_end = cut;
        right.fade_in = 0.0;
        left.fade_out = 0.0;
        let id = right.id.clone();
        self.tracks[ti].clips.insert(ci + 1, right);
        Ok(id)
    }

    /// Removes the timeline range [a, b) from every track: video closes the gap, linked audio
    /// follows, other audio, overlays and effects after the range move back.
    pub fn remove_range(&mut self, a: f64, b: f64) {
        if b <= a {
            return;
        }
        let cut = b - a;
        for ti in 0..self.tracks.len() {
            let ids: Vec<String> = self.tracks[ti].clips.iter().map(|c| c.id.clone()).collect();
            for id in ids {
                let Ok(c) = self.clip(&id) else { continue };
                let (start, end, linked) = (c.start, c.end(), self.tracks[ti].kind == TrackKind::Audio && !c.link.is_empty());
                if linked || end <= a + 1e-6 {
                    continue;
                }
                if start >= b - 1e-6 {
                    if self.tracks[ti].kind == TrackKind::Audio {
                        self.clip_mut(&id).unwrap().start -= cut;
                    }
                    continue;
                }
                // The part before a stays; the part after b is split off and kept.
                let mut keep_after = None;
                if end > b + 1e-3 {
                    keep_after = self.split_clip(&id, b).ok();
                    self.link_split(&id, keep_after.as_deref(), b);
                }
                if start < a - 1e-3 {
                    let mid = self.split_clip(&id, a).unwrap();
                    self.link_split(&id, Some(&mid), a);
                    self.remove_clip(&mid, true);
                } else {
                    self.remove_clip(&id, true);
                }
                if let (Some(after), TrackKind::Audio) = (keep_after, self.tracks[ti].kind) {
                    self.clip_mut(&after).unwrap().start = a;
                }
            }
        }
        let shift = |s: &mut f64, e: &mut f64| {
            let f = |x: f64| if x >= b { x - cut } else if x > a { a } else { x };
            *s = f(*s);
            *e = f(*e);
        };
        for o in &mut self.overlays {
            shift(&mut o.start_time, &mut o.end_time);
        }
        self.overlays.retain(|o| o.end_time > o.start_time);
        for l in &mut self.layout_effects {
            shift(&mut l.start_time, &mut l.end_time);
        }
        self.layout_effects.retain(|l| l.end_time > l.start_time);
        for l in &mut self.layout_items {
            shift(&mut l.start_time, &mut l.end_time);
        }
        self.layout_items.retain(|l| l.end_time > l.start_time);
        self.repack();
    }

    /// After a video clip was split at `t`, splits its linked audio the same way and links the
    /// new halves.
    pub fn link_split(&mut self, left_id: &str, right_id: Option<&str>, t: f64) {
        let Some(right_id) = right_id else { return };
        let link = match self.clip(left_id) {
            Ok(c) if !c.link.is_empty() => c.link.clone(),
            _ => return,
        };
        if let Ok(audio_right) = self.split_clip(&link, t) {
            self.clip_mut(&audio_right).unwrap().link = right_id.into();
            self.clip_mut(right_id).unwrap().link = audio_right;
        }
    }

    /// Deletes a clip, and its linked clip when `linked`, closing the gap on video tracks.
    pub fn delete_clip(&mut self, clip_id: &str, linked: bool) {
        self.remove_clip(clip_id, linked);
        self.repack();
    }

    fn remove_clip(&mut self, clip_id: &str, linked: bool) {
        let link = self.clip(clip_id).map(|c| c.link.clone()).unwrap_or_default();
        let gone = |id: &str| id == clip_id || (linked && !link.is_empty() && id == link);
        for t in &mut self.tracks {
            t.clips.retain(|c| !gone(&c.id));
            for c in &mut t.clips {
                if gone(&c.link) {
                    c.link.clear();
                }
            }
        }
    }

    pub fn timeline(&self, dir: &Path) -> TimelineSnapshot {
        let tracks = self.tracks.iter().map(|t| TrackSnapshot {
            id: t.id.clone(),
            kind: t.kind,
            is_muted: t.muted,
            clips: t.clips.iter().map(|c| ClipSnapshot {
                id: c.id.clone(),
                start_time: c.start,
                duration: c.duration(),
                trim_start_time: c.source_start,
                source_timing: vec![ClipSourceTiming {
                    source_start: c.source_start,
                    source_duration: c.source_end - c.source_start,
                    duration: c.duration(),
                }],
                source_path: (!c.source.is_empty()).then(|| source_path(dir, &c.source)),
                min_trim_start: c.timeline_at(0.0),
                max_trim_end: c.timeline_at(c.source_duration),
            }).collect(),
        }).collect();
        TimelineSnapshot {
            project_id: self.id.clone(),
            name: self.name.clone(),
            duration: self.duration(),
            frame_rate: self.frame_rate,
            canvas_width: self.canvas_width,
            canvas_height: self.canvas_height,
            tracks,
        }
    }

    pub fn summary(&self, dir: &Path) -> ProjectSummary {
        let first = self.tracks.iter().filter(|t| t.kind == TrackKind::Video).flat_map(|t| t.clips.first()).next();
        ProjectSummary {
            id: self.id.clone(),
            name: self.name.clone(),
            modified_at_epoch: self.modified_at / 1000,
            duration: self.duration(),
            clip_count: self.tracks.iter().filter(|t| t.kind == TrackKind::Video).map(|t| t.clips.len() as u32).sum(),
            thumbnail_source: first.map(|c| source_path(dir, &c.source)),
        }
    }
}

/// Absolute path of a clip source (sources inside the project folder are stored relative).
pub fn source_path(dir: &Path, source: &str) -> String {
    dir.join(source).to_string_lossy().into_owned()
}

/// How a file path is stored in a clip: relative when inside the project folder.
pub fn stored_source(dir: &Path, path: &Path) -> String {
    path.strip_prefix(dir).unwrap_or(path).to_string_lossy().into_owned()
}

pub fn project_dir(root: &str, id: &str) -> R<PathBuf> {
    if id.is_empty() || id.contains(['/', '\\']) || id == "." || id == ".." {
        return fail(Kind::InvalidArgument, format!("bad project id {id:?}"));
    }
    Ok(Path::new(root).join(id))
}

pub fn load(dir: &Path) -> R<Project> {
    let file = dir.join(PROJECT_FILE);
    let text = fs::read_to_string(&file).map_err(|e| {
        let kind = if e.kind() == std::io::ErrorKind::NotFound { Kind::NotFound } else { Kind::Store };
        crate::error::CoreError { kind, message: format!("{}: {e}", file.display()) }
    })?;
    from_json(&text).ok_or_else(|| crate::error::CoreError { kind: Kind::Store, message: format!("{}: unreadable project file", file.display()) })
}

pub fn save(dir: &Path, p: &Project) -> R<()> {
    fs::create_dir_all(dir)?;
    let tmp = dir.join(format!("{PROJECT_FILE}.tmp"));
    fs::write(&tmp, to_json(p))?;
    fs::rename(&tmp, dir.join(PROJECT_FILE))?;
    Ok(())
}
