// Stand-in for the product's native core: transcription (pocketsphinx on a 16 kHz mono WAV made by
// ffmpeg), the words and the word-based edits (delete/keep words, filler words, find words).
//
// Words are kept in source time of the media they were heard in (model::Word); they are mapped to
// the timeline through the video clips that show that part of the source. A word whose part of the
// source is no longer on the timeline (cut) is left out of the transcript.
use crate::codec::json_str;
use crate::error::{fail, Kind, R};
use crate::media::run;
use crate::model::{source_path, Project, Word};
use crate::session::{delete_ranges, Session};
use crate::types::*;
use std::sync::atomic::{AtomicU64, Ordering};
use std::sync::Arc;

/// Hesitation words (compared lower-case, without punctuation).
const FILLERS: &[&str] = &["um", "umm", "uh", "uhm", "uhh", "er", "erm", "ah", "ahh", "hmm", "hm", "mm", "mhm"];

/// A word as it lies on the timeline.
pub struct Placed<'a> {
    pub word: &'a Word,
    pub start: f64,
    pub end: f64,
}

/// The words on the timeline, in timeline order: each word belongs to the video clip that shows
/// its start.
pub fn placed(p: &Project) -> Vec<Placed<'_>> {
    let mut out = Vec::new();
    for t in p.tracks.iter().filter(|t| t.kind == TrackKind::Video) {
        for c in &t.clips {
            for w in p.words.iter().filter(|w| w.source == c.source && w.start >= c.source_start - 1e-6 && w.start < c.source_end) {
                out.push(Placed { word: w, start: c.timeline_at(w.start), end: c.timeline_at(w.end.min(c.source_end)) });
            }
        }
    }
    out.sort_by(|a, b| a.start.total_cmp(&b.start));
    out
}

pub fn plain(text: &str) -> String {
    text.chars().filter(|c| c.is_alphanumeric() || *c == '\'').collect::<String>().to_lowercase()
}

pub fn transcript(p: &Project) -> Option<TranscriptRecord> {
    if !p.transcribed {
        return None;
    }
    let words: Vec<WordRecord> = placed(p).iter().map(|w| WordRecord {
        id: w.word.id.clone(),
        text: w.word.text.clone(),
        start: w.word.start,
        end: w.word.end,
        timeline_start: Some(w.start),
    }).collect();
    let text = words.iter().map(|w| w.text.as_str()).collect::<Vec<_>>().join(" ");
    Some(TranscriptRecord { text, language: p.transcript_language.clone(), words })
}

/// Timeline ranges of the chosen words; words next to each other in the transcript make one range
/// (with the pause between them).
fn word_ranges(p: &Project, ids: &[String]) -> Vec<TimeRange> {
    let mut ranges: Vec<TimeRange> = Vec::new();
    let mut previous = usize::MAX - 1;
    for (i, w) in placed(p).iter().enumerate() {
        if !ids.contains(&w.word.id) {
            continue;
        }
        match ranges.last_mut() {
            Some(r) if i == previous + 1 => r.end = r.end.max(w.end),
            _ => ranges.push(TimeRange { start: w.start, end: w.end }),
        }
        previous = i;
    }
    ranges
}

fn delete_words(p: &mut Project, ids: &[String]) -> R<()> {
    let ranges = word_ranges(p, ids);
    if ranges.is_empty() {
        return fail(Kind::InvalidArgument, "none of these words is on the timeline");
    }
    delete_ranges(p, &ranges)
}

fn keep_only_words(p: &mut Project, ids: &[String]) -> R<()> {
    let kept = word_ranges(p, ids);
    if kept.is_empty() {
        return fail(Kind::InvalidArgument, "none of these words is on the timeline");
    }
    let mut gone = Vec::new();
    let mut at = 0.0;
    for r in &kept {
        if r.start > at {
            gone.push(TimeRange { start: at, end: r.start });
        }
        at = r.end;
    }
    let end = p.duration();
    if end > at {
        gone.push(TimeRange { start: at, end });
    }
    if gone.iter().all(|r| r.end - r.start < 1e-3) {
        return Ok(());
    }
    delete_ranges(p, &gone)
}

fn filler_words(p: &Project) -> Vec<String> {
    placed(p).iter().filter(|w| FILLERS.contains(&plain(&w.word.text).as_str())).map(|w| w.word.id.clone()).collect()
}

/// Runs of words matching the query's words (case and punctuation ignored), as a JSON array of
/// {ids, text, start, end} in timeline time.
fn find_words(p: &Project, query: &str) -> String {
    let wanted: Vec<String> = query.split_whitespace().map(plain).filter(|w| !w.is_empty()).collect();
    let words = placed(p);
    let mut out = String::from("[");
    if !wanted.is_empty() && words.len() >= wanted.len() {
        for i in 0..=words.len() - wanted.len() {
            let run = &words[i..i + wanted.len()];
            if run.iter().zip(&wanted).all(|(w, q)| plain(&w.word.text) == *q) {
                if out.len() > 1 {
                    out.push(',');
                }
                out.push_str("{\"ids\":[");
                for (k, w) in run.iter().enumerate() {
                    if k > 0 {
                        out.push(',');
                    }
                    json_str(&w.word.id, &mut out);
                }
                out.push_str("],\"text\":");
                json_str(&run.iter().map(|w| w.word.text.as_str()).collect::<Vec<_>>().join(" "), &mut out);
                out.push_str(&format!(",\"start\":{:.3},\"end\":{:.3}}}", run[0].start, run[run.len() - 1].end));
            }
        }
    }
    out.push(']');
    out
}

/// One piece of a video clip's sound, in the order the timeline plays it.
struct Piece {
    path: String,
    source: String,
    from: f64,
    len: f64,
}

/// Recognised words of a 16 kHz mono WAV: (text, start, end), each utterance ending with a full
/// stop and starting with a capital.
fn recognise(wav: &str) -> R<Vec<(String, f64, f64)>> {
    let out = run("pocketsphinx_continuous", &["-infile", wav, "-time", "yes", "-logfn", "/dev/null"])?;
    let mut words: Vec<(String, f64, f64)> = Vec::new();
    let mut new_utterance = true;
    for line in String::from_utf8_lossy(&out).lines() {
        let f: Vec<&str> = line.split_whitespace().collect();
        if f.len() != 4 || f[1].parse::<f64>().is_err() || f[2].parse::<f64>().is_err() || f[3].parse::<f64>().is_err() {
            continue;
        }
        let token = f[0];
        if token == "</s>" {
            if let Some(last) = words.last_mut().filter(|_| !new_utterance) {
                last.0.push('.');
            }
            new_utterance = true;
            continue;
        }
        if token.starts_with('<') || token.starts_with('[') || token.starts_with('+') {
            continue;
        }
        let mut text = token.split('(').next().unwrap_or(token).to_string();
        if new_utterance {
            let mut c = text.chars();
            text = c.next().map(|f| f.to_uppercase().chain(c).collect()).unwrap_or_default();
            new_utterance = false;
        }
        words.push((text, f[1].parse().unwrap(), f[2].parse().unwrap()));
    }
    if let Some(last) = words.last_mut().filter(|w| !w.0.ends_with('.')) {
        last.0.push('.');
    }
    Ok(words)
}

static RUNS: AtomicU64 = AtomicU64::new(0);

/// Transcribes the sound of the timeline's video clips (not sounds, voice-over or speech tracks)
/// and keeps the words, replacing the old transcript; undoable.
fn transcribe(s: &Session, language: Option<String>) -> R<TranscriptRecord> {
    let language = language.filter(|l| !l.is_empty());
    if let Some(l) = &language {
        if !l.to_lowercase().starts_with("en") {
            return fail(Kind::InvalidArgument, format!("speech in {l:?} cannot be transcribed here: only English (pocketsphinx en-us) is installed"));
        }
    }
    let pieces: Vec<Piece> = s.read(|p| {
        p.tracks.iter().filter(|t| t.kind == TrackKind::Video).flat_map(|t| t.clips.iter())
            .filter(|c| c.has_audio && c.source_end > c.source_start)
            .map(|c| Piece { path: source_path(&s.dir, &c.source), source: c.source.clone(), from: c.source_start, len: c.source_end - c.source_start })
            .collect()
    })?;
    if pieces.is_empty() {
        return fail(Kind::InvalidArgument, "there is no video clip with sound to transcribe");
    }
    // The pieces joined into one WAV, each exactly as long as its clip.
    let wav = std::env::temp_dir().join(format!("gardanor-transcribe-{}-{}.wav", std::process::id(), RUNS.fetch_add(1, Ordering::Relaxed)));
    let wav_path = wav.to_string_lossy().into_owned();
    let mut args: Vec<String> = vec!["-v".into(), "error".into(), "-nostdin".into(), "-y".into()];
    let mut filter = String::new();
    for (i, piece) in pieces.iter().enumerate() {
        args.extend(["-ss".into(), format!("{:.3}", piece.from), "-t".into(), format!("{:.3}", piece.len), "-i".into(), piece.path.clone()]);
        filter.push_str(&format!("[{i}:a]aresample=16000,apad=whole_dur={l:.3},atrim=0:{l:.3}[a{i}];", l = piece.len));
    }
    for i in 0..pieces.len() {
        filter.push_str(&format!("[a{i}]"));
    }
    filter.push_str(&format!("concat=n={}:v=0:a=1[out]", pieces.len()));
    args.extend(["-filter_complex".into(), filter, "-map".into(), "[out]".into(), "-ac".into(), "1".into(), "-ar".into(), "16000".into(), wav_path.clone()]);
    let made = run("ffmpeg", &args.iter().map(String::as_str).collect::<Vec<_>>());
    let heard = made.and_then(|_| recognise(&wav_path));
    let _ = std::fs::remove_file(&wav);
    let heard = heard?;
    s.edit(|p| {
        let mut words = Vec::new();
        for (text, a, b) in heard {
            // The piece the word starts in, by its offset in the joined sound.
            let mut at = 0.0;
            for piece in &pieces {
                if a < at + piece.len || std::ptr::eq(piece, pieces.last().unwrap()) {
                    let start = piece.from + (a - at).max(0.0);
                    let end = piece.from + (b - at).min(piece.len);
                    words.push(Word { id: p.new_id("w"), text, source: piece.source.clone(), start, end: end.max(start) });
                    break;
                }
                at += piece.len;
            }
        }
        p.words = words;
        p.transcript_language = language.clone().unwrap_or_else(|| "en".into());
        p.transcribed = true;
        Ok(())
    })?;
    Ok(s.read(transcript)?.unwrap_or_default())
}

export! {
    fn uniffi_gardanor_fn_method_editorsession_transcribe(s: Arc<Session>, language: Option<String>) -> TranscriptRecord {
        transcribe(&s, language)
    }
    fn uniffi_gardanor_fn_method_editorsession_transcript(s: Arc<Session>) -> Option<TranscriptRecord> {
        s.read(transcript)
    }
    fn uniffi_gardanor_fn_method_editorsession_delete_words(s: Arc<Session>, word_ids: Vec<String>) -> EditOutcome {
        s.edit_outcome(&format!("Cut {} words", word_ids.len()), |p| delete_words(p, &word_ids))
    }
    fn uniffi_gardanor_fn_method_editorsession_keep_only_words(s: Arc<Session>, word_ids: Vec<String>) -> EditOutcome {
        s.edit_outcome(&format!("Kept {} words", word_ids.len()), |p| keep_only_words(p, &word_ids))
    }
    fn uniffi_gardanor_fn_method_editorsession_detect_filler_words(s: Arc<Session>) -> Vec<String> {
        s.read(filler_words)
    }
    fn uniffi_gardanor_fn_method_editorsession_find_words(s: Arc<Session>, query: String) -> String {
        s.read(|p| find_words(p, &query))
    }
}
