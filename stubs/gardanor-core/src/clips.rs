// Stand-in for the product's native core: per-clip settings (speed and speed ramps, volume, fades,
// rotation/flip, zoom/offset, audio clip timing) and the framing preview.
//
// A video and its own audio (a linked clip) share speed and sound settings: a change to one is
// made to both. A speed ramp is kept in source time: `Clip::speed_points` hold (source seconds,
// factor), and the records hand the positions out as fractions (0..1) of the clip's source span.
// The speed at a source time is the clip's speed times the factor interpolated between the points
// (flat before the first and after the last), so a trim or a split keeps the ramp on the footage.
use crate::codec::Bytes;
use crate::error::{fail, Kind, R};
use crate::media;
use crate::model::{self, Clip, Project};
use crate::session::Session;
use crate::types::*;
use std::sync::Arc;

/// The ramp factor at source time `s`.
fn factor(points: &[SpeedPointRecord], s: f64) -> f64 {
    let (Some(first), Some(last)) = (points.first(), points.last()) else { return 1.0 };
    if s <= first.position {
        return first.speed;
    }
    if s >= last.position {
        return last.speed;
    }
    let i = points.partition_point(|p| p.position <= s);
    let (a, b) = (&points[i - 1], &points[i]);
    a.speed + (b.speed - a.speed) * (s - a.position) / (b.position - a.position)
}

/// Timeline seconds a ramped clip takes to play its source from `a` to `b` (negative when b < a).
/// Between two points the factor is linear, so each stretch integrates exactly.
pub fn ramp_time(c: &Clip, a: f64, b: f64) -> f64 {
    if b < a {
        return -ramp_time(c, b, a);
    }
    let mut cuts = vec![a];
    cuts.extend(c.speed_points.iter().map(|p| p.position).filter(|&x| x > a && x < b));
    cuts.push(b);
    cuts.windows(2).map(|w| {
        let (ra, rb) = (factor(&c.speed_points, w[0]), factor(&c.speed_points, w[1]));
        if (rb - ra).abs() < 1e-9 {
            (w[1] - w[0]) / (c.speed() * ra)
        } else {
            (w[1] - w[0]) * (rb / ra).ln() / (c.speed() * (rb - ra))
        }
    }).sum()
}

/// Source time of a ramped clip at timeline time `t`: the timeline time grows with the source
/// time, so a bracket around the answer is widened, then halved.
pub fn ramp_source_at(c: &Clip, t: f64) -> f64 {
    let (mut lo, mut hi) = (c.source_start - 1.0, c.source_end + 1.0);
    while c.timeline_at(lo) > t {
        lo -= hi - lo;
    }
    while c.timeline_at(hi) < t {
        hi += hi - lo;
    }
    for _ in 0..60 {
        let mid = (lo + hi) / 2.0;
        if c.timeline_at(mid) < t { lo = mid } else { hi = mid }
    }
    (lo + hi) / 2.0
}

/// The clip as stretches of constant speed (timeline start, timeline end, source start, speed):
/// the whole clip, or a ramped clip cut into pieces of about half a second.
pub fn pieces(c: &Clip) -> Vec<(f64, f64, f64, f64)> {
    let (start, end) = (c.start, c.end());
    if c.speed_points.is_empty() {
        return vec![(start, end, c.source_start, c.speed())];
    }
    let n = ((end - start) / 0.5).ceil().clamp(1.0, 64.0) as usize;
    (0..n).map(|i| {
        let (a, b) = (start + (end - start) * i as f64 / n as f64, start + (end - start) * (i + 1) as f64 / n as f64);
        let (sa, sb) = (c.source_at(a), c.source_at(b));
        (a, b, sa, (sb - sa) / (b - a).max(1e-9))
    }).collect()
}

/// The clip's picture as ffmpeg filters: rotation and flips, the zoom on its offset point, then
/// fitted into w×h on black.
pub fn framing(c: &Clip, w: u32, h: u32) -> String {
    let mut f = String::new();
    match c.rotation.rem_euclid(360) {
        90 => f += "transpose=1,",
        180 => f += "hflip,vflip,",
        270 => f += "transpose=2,",
        _ => {}
    }
    if c.flip_horizontal {
        f += "hflip,";
    }
    if c.flip_vertical {
        f += "vflip,";
    }
    if c.zoom > 1.0 {
        let (z, x, y) = (c.zoom, (1.0 + c.offset_x.clamp(-1.0, 1.0)) / 2.0, (1.0 + c.offset_y.clamp(-1.0, 1.0)) / 2.0);
        f += &format!("crop=iw/{z:.4}:ih/{z:.4}:(iw-iw/{z:.4})*{x:.4}:(ih-ih/{z:.4})*{y:.4},");
    }
    f + &format!("scale={w}:{h}:force_original_aspect_ratio=decrease,pad={w}:{h}:(ow-iw)/2:(oh-ih)/2:color=black,setsar=1")
}

/// Runs `f` on the clip and on its linked clip.
fn with_link(p: &mut Project, clip_id: &str, f: impl Fn(&mut Clip)) -> R<()> {
    let link = p.clip(clip_id)?.link.clone();
    f(p.clip_mut(clip_id)?);
    if let Ok(other) = p.clip_mut(&link) {
        f(other);
    }
    Ok(())
}

fn check_speed(speed: f64) -> R<()> {
    if speed.is_finite() && speed > 0.0 { Ok(()) } else { fail(Kind::InvalidArgument, format!("speed {speed} must be above 0")) }
}

/// Ramp points given as fractions of the clip's source span, as source seconds.
fn ramp_points(c: &Clip, points: &[SpeedPointRecord]) -> R<Vec<SpeedPointRecord>> {
    let span = c.source_end - c.source_start;
    let mut out = Vec::new();
    for p in points {
        check_speed(p.speed)?;
        out.push(SpeedPointRecord { position: c.source_start + p.position.clamp(0.0, 1.0) * span, speed: p.speed });
    }
    out.sort_by(|a, b| a.position.total_cmp(&b.position));
    out.dedup_by(|a, b| (a.position - b.position).abs() < 1e-6);
    // A ramp flat at 1× keeps the clip's speed: no ramp.
    if out.iter().all(|p| p.speed == 1.0) {
        out.clear();
    }
    Ok(out)
}

fn set_audio(c: &mut Clip, volume: f64, muted: bool, fade_in: f64, fade_out: f64) {
    (c.volume, c.muted, c.fade_in, c.fade_out) = (volume.max(0.0), muted, fade_in.max(0.0), fade_out.max(0.0));
}

fn clip_settings(c: &Clip) -> ClipSettingsRecord {
    ClipSettingsRecord {
        speed: c.speed(), volume: c.volume, muted: c.muted, fade_in: c.fade_in, fade_out: c.fade_out,
        rotation: c.rotation, flip_horizontal: c.flip_horizontal, flip_vertical: c.flip_vertical,
    }
}

fn update_clip_settings(p: &mut Project, clip_id: &str, s: &ClipSettingsRecord) -> R<()> {
    check_speed(s.speed)?;
    with_link(p, clip_id, |c| {
        c.speed = s.speed;
        set_audio(c, s.volume, s.muted, s.fade_in, s.fade_out);
    })?;
    let c = p.clip_mut(clip_id)?;
    (c.rotation, c.flip_horizontal, c.flip_vertical) = (s.rotation.rem_euclid(360), s.flip_horizontal, s.flip_vertical);
    p.repack();
    Ok(())
}

/// Speed and ramp for the clips named, or for every video clip when none is named.
fn apply_speed(p: &mut Project, clip_ids: &[String], speed: f64, points: &[SpeedPointRecord]) -> R<()> {
    check_speed(speed)?;
    let ids: Vec<String> = if clip_ids.is_empty() {
        p.tracks.iter().filter(|t| t.kind == TrackKind::Video).flat_map(|t| t.clips.iter().map(|c| c.id.clone())).collect()
    } else {
        clip_ids.to_vec()
    };
    for id in ids {
        let ramp = ramp_points(p.clip(&id)?, points)?;
        with_link(p, &id, |c| (c.speed, c.speed_points) = (speed, ramp.clone()))?;
    }
    p.repack();
    Ok(())
}

fn advanced_settings(c: &Clip) -> AdvancedClipRecord {
    let span = (c.source_end - c.source_start).max(1e-9);
    AdvancedClipRecord {
        points: c.speed_points.iter().map(|s| SpeedPointRecord { position: (s.position - c.source_start) / span, speed: s.speed }).collect(),
        zoom: c.zoom,
        offset_x: c.offset_x,
        offset_y: c.offset_y,
    }
}

fn update_advanced(p: &mut Project, clip_id: &str, s: &AdvancedClipRecord) -> R<()> {
    check_speed(s.zoom).or_else(|_| fail(Kind::InvalidArgument, format!("zoom {} must be above 0", s.zoom)))?;
    let ramp = ramp_points(p.clip(clip_id)?, &s.points)?;
    with_link(p, clip_id, |c| c.speed_points = ramp.clone())?;
    let c = p.clip_mut(clip_id)?;
    (c.zoom, c.offset_x, c.offset_y) = (s.zoom, s.offset_x.clamp(-1.0, 1.0), s.offset_y.clamp(-1.0, 1.0));
    p.repack();
    Ok(())
}

fn audio_settings(c: &Clip) -> AudioClipSettingsRecord {
    AudioClipSettingsRecord {
        start_time: c.start, source_start: c.source_start, source_end: c.source_end,
        volume: c.volume, muted: c.muted, fade_in: c.fade_in, fade_out: c.fade_out,
    }
}

/// Sound settings of an audio clip; its timing too, unless it follows a video (linked audio, or a
/// clip on a video track).
fn update_audio(p: &mut Project, clip_id: &str, s: &AudioClipSettingsRecord) -> R<()> {
    with_link(p, clip_id, |c| set_audio(c, s.volume, s.muted, s.fade_in, s.fade_out))?;
    let (t, i) = p.find(clip_id)?;
    if p.tracks[t].kind == TrackKind::Audio && p.tracks[t].clips[i].link.is_empty() {
        let c = &mut p.tracks[t].clips[i];
        let limit = if c.source_duration > 0.0 { c.source_duration } else { f64::MAX };
        let (a, b) = (s.source_start.clamp(0.0, limit), s.source_end.clamp(0.0, limit));
        if b - a < 1e-3 {
            return fail(Kind::InvalidArgument, format!("audio range {a:.3}..{b:.3} is empty"));
        }
        (c.start, c.source_start, c.source_end) = (s.start_time.max(0.0), a, b);
    }
    p.repack();
    Ok(())
}

/// One frame from the middle of a video clip as its settings frame it, fitted inside 640×640 at
/// the canvas's shape.
fn framing_preview(s: &Session, clip_id: &str) -> R<VideoFrame> {
    let (c, cw, ch) = s.read(|p| p.clip(clip_id).map(|c| (c.clone(), p.canvas_width, p.canvas_height)))??;
    if c.role != "video" {
        return fail(Kind::UnsupportedMedia, format!("clip {clip_id} has no picture"));
    }
    let (w, h) = media::fit(cw.max(2.0) as u32, ch.max(2.0) as u32, 640, 640);
    let at = c.source_at(c.start + c.duration() / 2.0);
    match media::frame(&model::source_path(&s.dir, &c.source), at, w, h, &framing(&c, w, h), false)? {
        Some(data) => Ok(VideoFrame { width: w, height: h, pts: c.start + c.duration() / 2.0, data: Bytes(data) }),
        None => fail(Kind::Media, format!("no frame in clip {clip_id}")),
    }
}

fn speed_label(speed: f64) -> String {
    format!("Speed {}×", format!("{speed:.2}").trim_end_matches('0').trim_end_matches('.'))
}

export! {
    fn uniffi_gardanor_fn_method_editorsession_clip_settings(s: Arc<Session>, clip_id: String) -> ClipSettingsRecord {
        s.read(|p| p.clip(&clip_id).map(clip_settings))?
    }
    fn uniffi_gardanor_fn_method_editorsession_update_clip_settings(s: Arc<Session>, clip_id: String, settings: ClipSettingsRecord) -> EditOutcome {
        s.edit_outcome("Clip settings applied", |p| update_clip_settings(p, &clip_id, &settings))
    }
    fn uniffi_gardanor_fn_method_editorsession_advanced_clip_settings(s: Arc<Session>, clip_id: String) -> AdvancedClipRecord {
        s.read(|p| p.clip(&clip_id).map(advanced_settings))?
    }
    fn uniffi_gardanor_fn_method_editorsession_update_advanced_clip(s: Arc<Session>, clip_id: String, settings: AdvancedClipRecord) -> EditOutcome {
        s.edit_outcome("Advanced clip settings applied", |p| update_advanced(p, &clip_id, &settings))
    }
    fn uniffi_gardanor_fn_method_editorsession_apply_speed(s: Arc<Session>, clip_ids: Vec<String>, multiplier: f64, points: Vec<SpeedPointRecord>) -> EditOutcome {
        s.edit_outcome(&speed_label(multiplier), |p| apply_speed(p, &clip_ids, multiplier, &points))
    }
    fn uniffi_gardanor_fn_method_editorsession_audio_clip_settings(s: Arc<Session>, clip_id: String) -> AudioClipSettingsRecord {
        s.read(|p| p.clip(&clip_id).map(audio_settings))?
    }
    fn uniffi_gardanor_fn_method_editorsession_update_audio_clip(s: Arc<Session>, clip_id: String, settings: AudioClipSettingsRecord) -> EditOutcome {
        s.edit_outcome("Audio settings applied", |p| update_audio(p, &clip_id, &settings))
    }
    fn uniffi_gardanor_fn_method_editorsession_set_source_audio_options(s: Arc<Session>, clip_id: String, volume: f64, muted: bool, fade_in: f64, fade_out: f64) -> EditOutcome {
        s.edit_outcome("Audio settings applied", |p| {
            with_link(p, &clip_id, |c| set_audio(c, volume, muted, fade_in, fade_out))?;
            p.repack();
            Ok(())
        })
    }
    fn uniffi_gardanor_fn_method_editorsession_framing_preview(s: Arc<Session>, clip_id: String) -> VideoFrame {
        framing_preview(&s, &clip_id)
    }
}
