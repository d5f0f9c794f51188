// Stand-in for the product's native core: the projects under the documents root (create with
// import, list, rename, delete, library size, unused assets) and load_timeline.
use crate::callbacks::ImportProgress;
use crate::error::{fail, Kind, R};
use crate::media;
use crate::model::{self, Clip, Project, MEDIA_DIR};
use crate::types::*;
use std::fs;
use std::path::Path;
use std::sync::atomic::{AtomicU64, Ordering};

static COUNTER: AtomicU64 = AtomicU64::new(0);

fn new_project_id(root: &Path) -> String {
    loop {
        let id = format!("p{:x}{:x}", model::now_millis(), COUNTER.fetch_add(1, Ordering::SeqCst));
        if !root.join(&id).exists() {
            return id;
        }
    }
}

fn file_name(path: &str) -> String {
    Path::new(path).file_name().map(|n| n.to_string_lossy().into_owned()).unwrap_or_else(|| path.into())
}

/// Builds a project: each video is copied into the project's media folder and becomes one clip on
/// the video track, with its sound as a linked clip on an audio track.
fn create(root: &str, name: &str, videos: &[String], progress: Option<&ImportProgress>) -> R<ProjectSummary> {
    let probes = videos.iter().map(|v| {
        let p = media::probe(v)?;
        if p.has_video { Ok(p) } else { fail(Kind::UnsupportedMedia, format!("no video in {v}")) }
    }).collect::<R<Vec<_>>>()?;
    let root_dir = Path::new(root);
    fs::create_dir_all(root_dir)?;
    let id = new_project_id(root_dir);
    let dir = root_dir.join(&id);
    let name = if name.trim().is_empty() { "Untitled project" } else { name.trim() };
    let result = (|| {
        fs::create_dir_all(dir.join(MEDIA_DIR))?;
        let mut p = Project::new(&id, name);
        p.track_mut(TrackKind::Video, 0);
        for (i, (video, probe)) in videos.iter().zip(&probes).enumerate() {
            let base = file_name(video);
            if let Some(progress) = progress {
                progress.on_file(i as u32, videos.len() as u32, &base)?;
            }
            let target = dir.join(MEDIA_DIR).join(format!("{}-{base}", i + 1));
            fs::copy(video, &target)?;
            let source = model::stored_source(&dir, &target);
            if i == 0 {
                let (w, h) = probe.display();
                p.canvas_width = w as f64;
                p.canvas_height = h as f64;
                if probe.frame_rate > 0.0 {
                    p.frame_rate = probe.frame_rate;
                }
            }
            let vid = p.new_id("c");
            let mut v = Clip::new(vid.clone(), "video", source.clone(), probe.duration);
            (v.name, v.width, v.height, v.has_audio) = (base.clone(), probe.width, probe.height, probe.has_audio);
            if probe.has_audio {
                let aid = p.new_id("c");
                let mut a = Clip::new(aid.clone(), "audio", source, probe.duration);
                (a.name, a.has_audio, a.link) = (base, true, vid);
                v.link = aid;
                p.track_mut(TrackKind::Audio, 0).clips.push(a);
            }
            p.track_mut(TrackKind::Video, 0).clips.push(v);
        }
        p.repack();
        model::save(&dir, &p)?;
        Ok(p.summary(&dir))
    })();
    if result.is_err() {
        let _ = fs::remove_dir_all(&dir);
    }
    result
}

fn list(root: &str) -> R<Vec<ProjectSummary>> {
    let Ok(entries) = fs::read_dir(root) else { return Ok(Vec::new()) };
    let mut all: Vec<ProjectSummary> = entries
        .flatten()
        .filter_map(|e| model::load(&e.path()).ok().map(|p| p.summary(&e.path())))
        .collect();
    all.sort_by(|a, b| b.modified_at_epoch.cmp(&a.modified_at_epoch).then(a.name.cmp(&b.name)));
    Ok(all)
}

fn dir_size(path: &Path) -> u64 {
    match fs::symlink_metadata(path) {
        Ok(m) if m.is_dir() => fs::read_dir(path).map(|d| d.flatten().map(|e| dir_size(&e.path())).sum()).unwrap_or(0),
        Ok(m) => m.len(),
        Err(_) => 0,
    }
}

/// Deletes media files no part of their project's file refers to; returns the bytes freed.
fn clear_unused(root: &str) -> R<u64> {
    let mut freed = 0;
    let Ok(entries) = fs::read_dir(root) else { return Ok(0) };
    for e in entries.flatten() {
        let dir = e.path();
        let Ok(text) = fs::read_to_string(dir.join(model::PROJECT_FILE)) else { continue };
        let Ok(files) = fs::read_dir(dir.join(MEDIA_DIR)) else { continue };
        for f in files.flatten() {
            let path = f.path();
            let used = [model::stored_source(&dir, &path), path.to_string_lossy().into_owned()].iter().any(|s| {
                let mut quoted = String::new();
                crate::codec::json_str(s, &mut quoted);
                text.contains(quoted.trim_matches('"'))
            });
            if !used && path.is_file() {
                freed += dir_size(&path);
                fs::remove_file(&path)?;
            }
        }
    }
    Ok(freed)
}

export! {
    fn uniffi_gardanor_fn_func_create_project(documents_root: String, name: String, video_paths: Vec<String>, progress: Option<ImportProgress>) -> ProjectSummary {
        create(&documents_root, &name, &video_paths, progress.as_ref())
    }
    fn uniffi_gardanor_fn_func_list_projects(documents_root: String) -> Vec<ProjectSummary> {
        list(&documents_root)
    }
    fn uniffi_gardanor_fn_func_rename_project(documents_root: String, project_id: String, new_name: String) -> () {
        let dir = model::project_dir(&documents_root, &project_id)?;
        let mut p = model::load(&dir)?;
        if new_name.trim().is_empty() {
            return fail(Kind::InvalidArgument, "a project name cannot be empty");
        }
        p.name = new_name.trim().into();
        p.modified_at = model::now_millis();
        model::save(&dir, &p)
    }
    fn uniffi_gardanor_fn_func_delete_project(documents_root: String, project_id: String) -> () {
        let dir = model::project_dir(&documents_root, &project_id)?;
        if !dir.join(model::PROJECT_FILE).is_file() {
            return fail(Kind::NotFound, format!("no project {project_id}"));
        }
        Ok(fs::remove_dir_all(dir)?)
    }
    fn uniffi_gardanor_fn_func_library_size_bytes(documents_root: String) -> u64 {
        Ok(dir_size(Path::new(&documents_root)))
    }
    fn uniffi_gardanor_fn_func_clear_unused_assets(documents_root: String) -> u64 {
        clear_unused(&documents_root)
    }
    fn uniffi_gardanor_fn_func_load_timeline(documents_root: String, project_id: String) -> TimelineSnapshot {
        let dir = model::project_dir(&documents_root, &project_id)?;
        Ok(model::load(&dir)?.timeline(&dir))
    }
}
