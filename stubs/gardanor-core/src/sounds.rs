// Stand-in for the product's native core: the sound library (built-in library.json plus imported
// sounds, copied/trimmed/scaled by ffmpeg), SoundPreview (a plain clock, no sound device), sound
// effects, voice clips and text to speech (espeak-ng).
//
// Library files: `<root>/BuiltInSounds/library.json` (installed by the app at start) and
// `<root>/SoundLibrary/library.json` (imported sounds, their WAV files next to it; removed ones go
// to `<root>/SoundLibrary/Trash`). Both are a JSON array of entries whose `permanentURL` is the
// sound's file name in that folder.
use crate::error::{fail, Kind, R};
use crate::media;
use crate::model::{self, Clip, Project, MEDIA_DIR};
use crate::session::Session;
use crate::types::*;
use std::path::{Path, PathBuf};
use std::sync::atomic::{AtomicBool, AtomicU64, Ordering};
use std::sync::{Arc, Mutex};

const BUILT_IN: &str = "BuiltInSounds";
const IMPORTED: &str = "SoundLibrary";
const MANIFEST: &str = "library.json";

#[allow(non_snake_case)]
mod entry {
    record! {
        Entry { id: String, name: String, category: String, description: String, duration: f64, permanentURL: String }
    }
}
use entry::Entry;

static COUNTER: AtomicU64 = AtomicU64::new(0);
static LIBRARY: Mutex<()> = Mutex::new(());

fn unique(prefix: &str) -> String {
    format!("{prefix}-{:x}{:x}", model::now_millis(), COUNTER.fetch_add(1, Ordering::SeqCst))
}

fn read_manifest(dir: &Path) -> Vec<Entry> {
    std::fs::read_to_string(dir.join(MANIFEST)).ok().and_then(|t| crate::codec::from_json(&t)).unwrap_or_default()
}

fn write_manifest(dir: &Path, entries: &Vec<Entry>) -> R<()> {
    std::fs::create_dir_all(dir)?;
    let tmp = dir.join(format!("{MANIFEST}.tmp"));
    std::fs::write(&tmp, crate::codec::to_json(entries))?;
    std::fs::rename(&tmp, dir.join(MANIFEST))?;
    Ok(())
}

fn record(dir: &Path, e: &Entry) -> SoundLibraryRecord {
    SoundLibraryRecord {
        id: e.id.clone(), name: e.name.clone(), category: e.category.clone(), description: e.description.clone(),
        duration: e.duration, available: dir.join(&e.permanentURL).is_file(),
    }
}

/// A sound of the library: (is built in, its entry, its file).
fn find(root: &str, id: &str) -> R<(bool, Entry, PathBuf)> {
    for (built_in, folder) in [(true, BUILT_IN), (false, IMPORTED)] {
        let dir = Path::new(root).join(folder);
        if let Some(e) = read_manifest(&dir).into_iter().find(|e| e.id == id) {
            let file = dir.join(&e.permanentURL);
            return Ok((built_in, e, file));
        }
    }
    fail(Kind::NotFound, format!("no sound {id} in the library"))
}

fn imported_only(root: &str, id: &str) -> R<Vec<Entry>> {
    if find(root, id)?.0 {
        return fail(Kind::InvalidArgument, "Built-in sounds cannot be changed.");
    }
    Ok(read_manifest(&Path::new(root).join(IMPORTED)))
}

/// Copies the range [start, end) of `path`'s audio, scaled by `volume`, into the library.
fn import(root: &str, path: &str, name: &str, category: &str, description: &str, start: f64, end: f64, volume: f64) -> R<SoundLibraryRecord> {
    let probe = media::probe(path)?;
    if !probe.has_audio {
        return fail(Kind::UnsupportedMedia, "That file has no audio this app can read.");
    }
    let (start, end) = (start.max(0.0), if probe.duration > 0.0 { end.min(probe.duration) } else { end });
    if !(end > start) {
        return fail(Kind::InvalidArgument, format!("the trim range {start:.2}–{end:.2} s is empty"));
    }
    if !(volume >= 0.0) {
        return fail(Kind::InvalidArgument, format!("bad volume {volume}"));
    }
    let dir = Path::new(root).join(IMPORTED);
    std::fs::create_dir_all(&dir)?;
    let id = unique("sound");
    let file = format!("{id}.wav");
    let target = dir.join(&file);
    let (ss, t, vol) = (format!("{start:.3}"), format!("{:.3}", end - start), format!("volume={volume:.3}"));
    let target_s = target.to_string_lossy().into_owned();
    media::run("ffmpeg", &["-v", "error", "-nostdin", "-y", "-ss", &ss, "-i", path, "-t", &t, "-vn", "-af", &vol, "-c:a", "pcm_s16le", &target_s])?;
    let duration = match media::probe(&target_s) {
        Ok(p) => p.duration,
        Err(e) => {
            let _ = std::fs::remove_file(&target);
            return Err(e);
        }
    };
    let stem = Path::new(path).file_stem().map(|s| s.to_string_lossy().into_owned()).unwrap_or_default();
    let e = Entry {
        id, name: if name.trim().is_empty() { stem } else { name.trim().into() },
        category: category.trim().into(), description: description.trim().into(), duration, permanentURL: file,
    };
    let _guard = LIBRARY.lock().unwrap_or_else(|p| p.into_inner());
    let mut entries = read_manifest(&dir);
    entries.push(e.clone());
    write_manifest(&dir, &entries)?;
    Ok(record(&dir, &e))
}

/// A playing preview; the stand-in has no sound device, so it is a clock over the sound's length.
pub struct SoundPreview {
    pub started: std::time::Instant,
    pub duration: f64,
    pub stopped: AtomicBool,
}

impl SoundPreview {
    fn start(duration: f64) -> Arc<SoundPreview> {
        Arc::new(SoundPreview { started: std::time::Instant::now(), duration: duration.max(0.0), stopped: AtomicBool::new(false) })
    }
}

object!(SoundPreview, uniffi_gardanor_fn_clone_soundpreview, uniffi_gardanor_fn_free_soundpreview);

/// Speaks `text` in `voice` into a WAV file with espeak-ng.
fn speak(text: &str, voice: &str, out: &Path) -> R<f64> {
    if text.trim().is_empty() {
        return fail(Kind::InvalidArgument, "there is no text to speak");
    }
    let text_file = std::env::temp_dir().join(format!("{}.txt", unique("gardanor-tts")));
    std::fs::write(&text_file, text)?;
    let out_s = out.to_string_lossy().into_owned();
    let spoken = media::run("espeak-ng", &["-v", voice, "-f", &text_file.to_string_lossy(), "-w", &out_s]);
    let _ = std::fs::remove_file(&text_file);
    spoken?;
    media::probe(&out_s).map(|p| p.duration)
}

/// End of the video on the timeline: audio that is added is fitted to it.
fn video_end(p: &Project) -> f64 {
    p.tracks.iter().filter(|t| t.kind == TrackKind::Video).flat_map(|t| t.clips.iter()).map(Clip::end).fold(0.0, f64::max)
}

/// Puts an audio clip made from `file` (already in the project's media folder) at `start`, cut to
/// `length` and to the rest of the video, on the first audio track where it overlaps nothing.
fn place(p: &mut Project, dir: &Path, file: &Path, role: &str, name: &str, start: f64, length: f64) -> R<()> {
    let probe = media::probe(&file.to_string_lossy())?;
    let start = start.max(0.0);
    let room = video_end(p) - start;
    if room <= 1e-3 {
        return fail(Kind::InvalidArgument, "Move the playhead inside the video to add a sound.");
    }
    let mut clip = Clip::new(p.new_id("c"), role, model::stored_source(dir, file), probe.duration);
    (clip.name, clip.has_audio, clip.start) = (name.into(), true, start);
    clip.source_end = probe.duration.min(length).min(room);
    let free = |t: &model::Track| t.clips.iter().all(|c| c.link.is_empty() && (c.end() <= clip.start + 1e-6 || c.start >= clip.end() - 1e-6));
    let audio = || p.tracks.iter().filter(|t| t.kind == TrackKind::Audio);
    let index = audio().position(|t| free(t)).unwrap_or_else(|| audio().count());
    p.track_mut(TrackKind::Audio, index).clips.push(clip);
    p.repack();
    Ok(())
}

/// Copies an audio file into the project's media folder under a new name.
fn copy_in(dir: &Path, from: &Path, prefix: &str) -> R<PathBuf> {
    media::require_file(&from.to_string_lossy())?;
    let ext = from.extension().map(|e| e.to_string_lossy().into_owned()).unwrap_or_else(|| "wav".into());
    let target = dir.join(MEDIA_DIR).join(format!("{}.{ext}", unique(prefix)));
    std::fs::create_dir_all(dir.join(MEDIA_DIR))?;
    std::fs::copy(from, &target)?;
    Ok(target)
}

/// Runs an edit that uses a new media file, removing the file when the edit fails.
fn with_file<T>(file: &Path, edit: impl FnOnce() -> R<T>) -> R<T> {
    let r = edit();
    if r.is_err() {
        let _ = std::fs::remove_file(file);
    }
    r
}

fn voices() -> R<Vec<TtsVoiceRecord>> {
    let out = media::run("espeak-ng", &["--voices"])?;
    Ok(String::from_utf8_lossy(&out)
        .lines()
        .skip(1)
        .filter_map(|line| {
            let cols: Vec<&str> = line.split_whitespace().collect();
            let (language, gender, name) = (*cols.get(1)?, *cols.get(2)?, *cols.get(3)?);
            let category = match gender.rsplit('/').next() {
                Some("F") => "Female",
                Some("M") => "Male",
                _ => "Voice",
            };
            Some(TtsVoiceRecord {
                voice_id: language.into(),
                name: name.replace('_', " ").trim().into(),
                category: category.into(),
                preview_url: Some(format!("espeak-ng:{language}")),
            })
        })
        .collect())
}

export! {
    fn uniffi_gardanor_fn_func_sound_library(documents_root: String) -> Vec<SoundLibraryRecord> {
        let mut all = Vec::new();
        for folder in [BUILT_IN, IMPORTED] {
            let dir = Path::new(&documents_root).join(folder);
            all.extend(read_manifest(&dir).iter().map(|e| record(&dir, e)));
        }
        Ok(all)
    }
    fn uniffi_gardanor_fn_func_import_sound(documents_root: String, path: String, name: String, category: String, description: String, trim_start: f64, trim_end: f64) -> SoundLibraryRecord {
        import(&documents_root, &path, &name, &category, &description, trim_start, trim_end, 1.0)
    }
    fn uniffi_gardanor_fn_func_import_sound_with_volume(documents_root: String, path: String, name: String, category: String, description: String, trim_start: f64, trim_end: f64, volume: f64) -> SoundLibraryRecord {
        import(&documents_root, &path, &name, &category, &description, trim_start, trim_end, volume)
    }
    fn uniffi_gardanor_fn_func_remove_sound(documents_root: String, id: String) -> () {
        let _guard = LIBRARY.lock().unwrap_or_else(|p| p.into_inner());
        let mut entries = imported_only(&documents_root, &id)?;
        let dir = Path::new(&documents_root).join(IMPORTED);
        if let Some(i) = entries.iter().position(|e| e.id == id) {
            let e = entries.remove(i);
            let file = dir.join(&e.permanentURL);
            if file.is_file() {
                std::fs::create_dir_all(dir.join("Trash"))?;
                std::fs::rename(&file, dir.join("Trash").join(&e.permanentURL))?;
            }
            write_manifest(&dir, &entries)?;
        }
        Ok(())
    }
    fn uniffi_gardanor_fn_func_update_sound(documents_root: String, id: String, name: String, category: String, description: String) -> () {
        let _guard = LIBRARY.lock().unwrap_or_else(|p| p.into_inner());
        let mut entries = imported_only(&documents_root, &id)?;
        if name.trim().is_empty() {
            return fail(Kind::InvalidArgument, "a sound needs a name");
        }
        for e in entries.iter_mut().filter(|e| e.id == id) {
            (e.name, e.category, e.description) = (name.trim().into(), category.trim().into(), description.trim().into());
        }
        write_manifest(&Path::new(&documents_root).join(IMPORTED), &entries)
    }
    fn uniffi_gardanor_fn_func_tts_voices() -> Vec<TtsVoiceRecord> {
        voices()
    }
    fn uniffi_gardanor_fn_func_tts_voice_preview(preview_url: String) -> Arc<SoundPreview> {
        let Some(voice) = preview_url.strip_prefix("espeak-ng:") else {
            return fail(Kind::InvalidArgument, format!("unknown voice preview {preview_url}"));
        };
        let wav = std::env::temp_dir().join(format!("{}.wav", unique("gardanor-voice")));
        let spoken = speak("Hello! This is how this voice sounds.", voice, &wav);
        let _ = std::fs::remove_file(&wav);
        Ok(SoundPreview::start(spoken?))
    }
    fn uniffi_gardanor_fn_constructor_soundpreview_play(documents_root: String, sound_id: String) -> Arc<SoundPreview> {
        let (_, e, file) = find(&documents_root, &sound_id)?;
        media::require_file(&file.to_string_lossy())?;
        Ok(SoundPreview::start(e.duration))
    }
    fn uniffi_gardanor_fn_constructor_soundpreview_play_source(path: String, start: f64, end: f64, _volume: f64) -> Arc<SoundPreview> {
        let probe = media::probe(&path)?;
        if !probe.has_audio {
            return fail(Kind::UnsupportedMedia, "That file has no audio this app can read.");
        }
        Ok(SoundPreview::start(end.min(probe.duration) - start.max(0.0)))
    }
    fn uniffi_gardanor_fn_method_soundpreview_is_finished(p: Arc<SoundPreview>) -> bool {
        Ok(p.stopped.load(Ordering::SeqCst) || p.started.elapsed().as_secs_f64() >= p.duration)
    }
    fn uniffi_gardanor_fn_method_soundpreview_stop(p: Arc<SoundPreview>) -> () {
        p.stopped.store(true, Ordering::SeqCst);
        Ok(())
    }
    fn uniffi_gardanor_fn_method_editorsession_add_sound_effect(s: Arc<Session>, sound_id: String, start_time: Option<f64>, requested_duration: Option<f64>) -> String {
        let (_, e, file) = find(&s.root, &sound_id)?;
        let copy = copy_in(&s.dir, &file, "sound")?;
        let at = start_time.unwrap_or(0.0);
        with_file(&copy, || s.edit(|p| place(p, &s.dir, &copy, "sound", &e.name, at, requested_duration.unwrap_or(f64::INFINITY))))?;
        Ok(format!("Added {}", e.name))
    }
    fn uniffi_gardanor_fn_method_editorsession_add_voice_audio(s: Arc<Session>, path: String, start_time: f64) -> EditOutcome {
        let copy = copy_in(&s.dir, Path::new(&path), "voice")?;
        with_file(&copy, || s.edit_outcome("Added voice-over", |p| place(p, &s.dir, &copy, "voice", "Voice-over", start_time, f64::INFINITY)))
    }
    fn uniffi_gardanor_fn_method_editorsession_generate_tts(s: Arc<Session>, text: String, voice_id: String, start_time: f64) -> EditOutcome {
        let wav = s.dir.join(MEDIA_DIR).join(format!("{}.wav", unique("tts")));
        std::fs::create_dir_all(s.dir.join(MEDIA_DIR))?;
        with_file(&wav, || {
            speak(&text, &voice_id, &wav)?;
            let name: String = text.trim().chars().take(40).collect();
            s.edit_outcome("Added speech", |p| place(p, &s.dir, &wav, "tts", &name, start_time, f64::INFINITY))
        })
    }
}
