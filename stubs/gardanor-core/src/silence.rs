// Stand-in for the product's native core: silence detection (ffmpeg silencedetect with the
// SilenceSettings values) and AI Cut (removing the silent parts).
//
// The settings' threshold is a speech-probability threshold (0.5 for a clean room up to 0.8 for
// heavy noise); it becomes silencedetect's noise floor, so the noisier the room, the louder a
// stretch may be and still count as silence. Speech shorter than min_speech_duration counts as
// silence; each kept stretch of speech keeps leading_padding before it and trailing_padding after.
use crate::error::{fail, Kind, R};
use crate::media::{probe, require_file};
use crate::model::{source_path, Project};
use crate::session::{delete_ranges, Session};
use crate::types::*;
use std::process::{Command, Stdio};
use std::sync::Arc;

pub fn default_settings() -> SilenceSettings {
    SilenceSettings { threshold: 0.5, min_speech_duration: 0.25, min_silence_duration: 0.5, leading_padding: 0.1, trailing_padding: 0.15 }
}

/// Noise floor in dB: threshold 0.5 gives -35 dB, 0.8 gives -20 dB.
fn noise_db(threshold: f32) -> f64 {
    -60.0 + 50.0 * threshold.clamp(0.0, 1.0) as f64
}

/// Silent stretches of `path` between source times `from` and `from + len`, relative to `from`.
fn silences(path: &str, from: f64, len: f64, s: &SilenceSettings) -> R<Vec<(f64, f64)>> {
    require_file(path)?;
    let filter = format!("silencedetect=noise={:.1}dB:d={:.3}", noise_db(s.threshold), s.min_silence_duration.max(0.01));
    let (from, len) = (format!("{from:.3}"), format!("{len:.3}"));
    let out = Command::new("ffmpeg")
        .args(["-hide_banner", "-nostdin", "-ss", &from, "-t", &len, "-i", path, "-vn", "-af", &filter, "-f", "null", "-"])
        .stdin(Stdio::null())
        .output()
        .or_else(|e| fail(Kind::Media, format!("cannot run ffmpeg: {e}")))?;
    let log = String::from_utf8_lossy(&out.stderr);
    if !out.status.success() {
        return fail(Kind::Media, format!("ffmpeg failed: {}", log.trim()));
    }
    let value = |line: &str, key: &str| -> Option<f64> {
        let rest = &line[line.find(key)? + key.len()..];
        rest.split_whitespace().next()?.parse().ok()
    };
    let mut found = Vec::new();
    let mut start = None;
    for line in log.lines() {
        if let Some(t) = value(line, "silence_start:") {
            start = Some(t.max(0.0));
        } else if let Some(t) = value(line, "silence_end:") {
            found.push((start.take().unwrap_or(0.0), t));
        }
    }
    // A silence still open at the end runs to the end.
    if let Some(a) = start {
        found.push((a, f64::MAX));
    }
    Ok(found)
}

/// A stretch of speech kept, with the padding kept before (`head`) and after (`tail`) it.
#[derive(Clone, Copy)]
struct Kept {
    a: f64,
    b: f64,
    head: f64,
    tail: f64,
}

/// The speech kept within [0, len]: the gaps between silences, without speech shorter than the
/// minimum, widened by the padding and merged where they meet.
fn speech(silent: &[(f64, f64)], len: f64, s: &SilenceSettings) -> Vec<Kept> {
    let mut spoken = Vec::new();
    let mut at = 0.0;
    for &(a, b) in silent {
        if a > at {
            spoken.push((at, a.min(len)));
        }
        at = at.max(b);
    }
    if len > at {
        spoken.push((at, len));
    }
    let mut kept: Vec<Kept> = Vec::new();
    for (a, b) in spoken.into_iter().filter(|(a, b)| b - a >= s.min_speech_duration as f64) {
        let (pa, pb) = ((a - s.leading_padding.max(0.0)).max(0.0), (b + s.trailing_padding.max(0.0)).min(len));
        match kept.last_mut() {
            Some(last) if pa <= last.b => {
                last.b = pb;
                last.tail = pb - b;
            }
            _ => kept.push(Kept { a: pa, b: pb, head: a - pa, tail: pb - b }),
        }
    }
    kept
}

/// What is cut from [0, len] when `kept` is kept.
fn gaps(kept: &[Kept], len: f64) -> Vec<(f64, f64)> {
    let mut cuts = Vec::new();
    let mut at = 0.0;
    for k in kept {
        if k.a > at + 1e-3 {
            cuts.push((at, k.a));
        }
        at = k.b;
    }
    if len > at + 1e-3 {
        cuts.push((at, len));
    }
    cuts
}

fn median_ms(mut v: Vec<f64>) -> f64 {
    if v.is_empty() {
        return 0.0;
    }
    v.sort_by(f64::total_cmp);
    let n = v.len();
    1000.0 * if n % 2 == 1 { v[n / 2] } else { (v[n / 2 - 1] + v[n / 2]) / 2.0 }
}

/// A result for speech `kept` (in the caller's time) out of `original` seconds; the latencies are
/// the medians of the padding kept before and after each stretch of speech.
fn result(kept: Vec<Kept>, original: f64) -> SilenceResult {
    let new_duration: f64 = kept.iter().map(|k| k.b - k.a).sum();
    SilenceResult {
        clip_count: kept.len() as u32,
        median_head_latency_ms: median_ms(kept.iter().map(|k| k.head).collect()),
        median_tail_latency_ms: median_ms(kept.iter().map(|k| k.tail).collect()),
        speech_segments: kept.into_iter().map(|k| DetectedSegment { start: k.a, end: k.b }).collect(),
        original_duration: original,
        new_duration,
        removed_duration: (original - new_duration).max(0.0),
    }
}

pub fn detect(path: &str, s: &SilenceSettings) -> R<SilenceResult> {
    let len = probe(path)?.duration;
    Ok(result(speech(&silences(path, 0.0, len, s)?, len, s), len))
}

/// The timeline ranges AI Cut removes: per clip in scope (one clip, or every video clip), the
/// silence in its source range. A clip with no audio or no speech at all is left whole.
struct Plan {
    cuts: Vec<TimeRange>,
    kept: Vec<Kept>,
    original: f64,
}

fn plan(s: &Session, settings: &SilenceSettings, clip_id: Option<&str>) -> R<Plan> {
    let (clips, original) = s.read(|p: &Project| -> R<_> {
        let ids: Vec<String> = match clip_id {
            Some(id) => vec![id.to_string()],
            None => p.tracks.iter().filter(|t| t.kind == TrackKind::Video).flat_map(|t| t.clips.iter().map(|c| c.id.clone())).collect(),
        };
        let mut clips = Vec::new();
        for id in ids {
            let c = p.clip(&id)?.clone();
            if c.has_audio && !c.source.is_empty() {
                clips.push((source_path(&s.dir, &c.source), c));
            }
        }
        Ok((clips, p.duration()))
    })??;
    let mut plan = Plan { cuts: Vec::new(), kept: Vec::new(), original };
    for (path, c) in clips {
        let len = c.source_end - c.source_start;
        let kept = speech(&silences(&path, c.source_start, len, settings)?, len, settings);
        if kept.is_empty() {
            continue;
        }
        let at = |offset: f64| c.timeline_at(c.source_start + offset);
        plan.cuts.extend(gaps(&kept, len).into_iter().map(|(a, b)| TimeRange { start: at(a), end: at(b) }));
        plan.kept.extend(kept.into_iter().map(|k| Kept { a: at(k.a), b: at(k.b), ..k }));
    }
    Ok(plan)
}

fn remove(s: &Session, settings: &SilenceSettings, clip_id: Option<&str>) -> R<(Plan, EditOutcome)> {
    let plan = plan(s, settings, clip_id)?;
    let removed: f64 = plan.cuts.iter().map(|r| r.end - r.start).sum();
    let outcome = if plan.cuts.is_empty() {
        s.outcome("No silence found")?
    } else {
        s.edit_outcome(&format!("Removed {removed:.1}s of silence"), |p| delete_ranges(p, &plan.cuts))?
    };
    Ok((plan, outcome))
}

export! {
    fn uniffi_gardanor_fn_func_default_silence_settings() -> SilenceSettings {
        Ok(default_settings())
    }
    fn uniffi_gardanor_fn_func_detect_silence(media_path: String, settings: SilenceSettings) -> SilenceResult {
        detect(&media_path, &settings)
    }
    fn uniffi_gardanor_fn_func_remove_silence(documents_root: String, project_id: String, settings: SilenceSettings) -> SilenceResult {
        let s = Session::open(&documents_root, &project_id)?;
        let (plan, outcome) = remove(&s, &settings, None)?;
        Ok(SilenceResult { new_duration: outcome.timeline.duration, removed_duration: plan.original - outcome.timeline.duration, ..result(plan.kept, plan.original) })
    }
    fn uniffi_gardanor_fn_method_editorsession_remove_silence(s: Arc<Session>, settings: SilenceSettings, clip_id: Option<String>) -> EditOutcome {
        Ok(remove(&s, &settings, clip_id.as_deref())?.1)
    }
}
