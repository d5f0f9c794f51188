// Stand-in for the product's native core: EditorSession, the open project in memory. Every edit
// goes through `Session::edit`, which snapshots the model for undo and saves the project file.
// This file holds the editor core (timeline, undo/redo, split, trim, delete, move, reorder, mute,
// ranges); other areas add their EditorSession methods in their own files.
use crate::error::{fail, CoreError, Kind, R};
use crate::model::{self, now_millis, Project};
use crate::types::*;
use std::path::PathBuf;
use std::sync::{Arc, Mutex, MutexGuard};

const UNDO_LIMIT: usize = 100;

pub struct Session {
    pub root: String,
    pub dir: PathBuf,
    state: Mutex<State>,
}

struct State {
    project: Project,
    undo: Vec<Project>,
    redo: Vec<Project>,
}

impl Session {
    pub fn open(root: &str, project_id: &str) -> R<Session> {
        let dir = model::project_dir(root, project_id)?;
        let project = model::load(&dir)?;
        Ok(Session { root: root.into(), dir, state: Mutex::new(State { project, undo: Vec::new(), redo: Vec::new() }) })
    }

    fn lock(&self) -> R<MutexGuard<'_, State>> {
        self.state.lock().map_err(|_| CoreError { kind: Kind::Poisoned, message: "editor session lock poisoned".into() })
    }

    /// Reads the model.
    pub fn read<T>(&self, f: impl FnOnce(&Project) -> T) -> R<T> {
        Ok(f(&self.lock()?.project))
    }

    /// An undoable edit: runs on a copy; when it succeeds and changed something, the copy becomes
    /// the project, the old state goes on the undo stack and the file is saved.
    pub fn edit<T>(&self, f: impl FnOnce(&mut Project) -> R<T>) -> R<T> {
        self.change(true, f)
    }

    /// A saved change that is not an edit of the video (chats, settings): not undoable.
    pub fn update<T>(&self, f: impl FnOnce(&mut Project) -> R<T>) -> R<T> {
        self.change(false, f)
    }

    fn change<T>(&self, undoable: bool, f: impl FnOnce(&mut Project) -> R<T>) -> R<T> {
        let mut s = self.lock()?;
        let mut p = s.project.clone();
        let v = f(&mut p)?;
        if p != s.project {
            p.modified_at = now_millis();
            model::save(&self.dir, &p)?;
            let old = std::mem::replace(&mut s.project, p);
            if undoable {
                s.undo.push(old);
                if s.undo.len() > UNDO_LIMIT {
                    s.undo.remove(0);
                }
                s.redo.clear();
            }
        }
        Ok(v)
    }

    pub fn timeline(&self) -> R<TimelineSnapshot> {
        let s = self.lock()?;
        Ok(s.project.timeline(&self.dir))
    }

    pub fn outcome(&self, message: &str) -> R<EditOutcome> {
        let s = self.lock()?;
        Ok(EditOutcome {
            timeline: s.project.timeline(&self.dir),
            can_undo: !s.undo.is_empty(),
            can_redo: !s.redo.is_empty(),
            message: message.into(),
        })
    }

    /// An undoable edit answered with the resulting EditOutcome.
    pub fn edit_outcome(&self, message: &str, f: impl FnOnce(&mut Project) -> R<()>) -> R<EditOutcome> {
        self.edit(f)?;
        self.outcome(message)
    }

    fn step(&self, back: bool) -> R<EditOutcome> {
        let moved = {
            let mut guard = self.lock()?;
            let s = &mut *guard;
            let (from, to) = if back { (&mut s.undo, &mut s.redo) } else { (&mut s.redo, &mut s.undo) };
            match from.pop() {
                None => false,
                Some(mut p) => {
                    // Chats are not edits (see update): they stay as they are, and so do the ids.
                    p.ai_chats = s.project.ai_chats.clone();
                    p.active_chat = s.project.active_chat.clone();
                    p.next_id = s.project.next_id;
                    p.modified_at = now_millis();
                    model::save(&self.dir, &p)?;
                    to.push(std::mem::replace(&mut s.project, p));
                    true
                }
            }
        };
        self.outcome(match (moved, back) {
            (true, true) => "Undo",
            (true, false) => "Redo",
            (false, true) => "Nothing to undo",
            (false, false) => "Nothing to redo",
        })
    }
}

/// The primary (first) video track, whose clips play in order.
fn video_track(p: &mut Project) -> R<&mut model::Track> {
    match p.tracks.iter_mut().find(|t| t.kind == TrackKind::Video) {
        Some(t) => Ok(t),
        None => fail(Kind::InvalidArgument, "the project has no video track"),
    }
}

/// A linked audio clip is edited through its video.
fn video_of(p: &Project, clip_id: &str) -> R<String> {
    let (t, c) = p.find(clip_id)?;
    let clip = &p.tracks[t].clips[c];
    Ok(if p.tracks[t].kind == TrackKind::Audio && !clip.link.is_empty() { clip.link.clone() } else { clip_id.into() })
}

fn split_at(p: &mut Project, t: f64) -> R<()> {
    let ids: Vec<String> = p.tracks.iter()
        .flat_map(|tr| tr.clips.iter().filter(move |c| tr.kind == TrackKind::Video || c.link.is_empty()))
        .filter(|c| t > c.start + 1e-3 && t < c.end() - 1e-3)
        .map(|c| c.id.clone())
        .collect();
    if ids.is_empty() {
        return fail(Kind::InvalidArgument, format!("no clip to split at {t:.3}s"));
    }
    for id in ids {
        let right = p.split_clip(&id, t)?;
        p.link_split(&id, Some(&right), t);
    }
    p.repack();
    Ok(())
}

fn trim(p: &mut Project, clip_id: &str, from: f64, to: f64) -> R<()> {
    let id = video_of(p, clip_id)?;
    if !(to > from) {
        return fail(Kind::InvalidArgument, format!("trim range {from}..{to} is empty"));
    }
    let c = p.clip_mut(&id)?;
    let (s0, s1) = (c.source_at(from).max(0.0), c.source_at(to).min(c.source_duration.max(c.source_end)));
    if s1 - s0 < 1e-3 {
        return fail(Kind::InvalidArgument, "trimmed clip would be empty");
    }
    c.start = c.timeline_at(s0);
    c.source_start = s0;
    c.source_end = s1;
    p.repack();
    Ok(())
}

fn move_clip(p: &mut Project, clip_id: &str, direction: i32) -> R<()> {
    let id = video_of(p, clip_id)?;
    let track = video_track(p)?;
    let Some(i) = track.clips.iter().position(|c| c.id == id) else {
        return fail(Kind::InvalidArgument, format!("clip {clip_id} is not on the video track"));
    };
    let j = i as i64 + direction.signum() as i64;
    if direction == 0 || j < 0 || j >= track.clips.len() as i64 {
        return fail(Kind::InvalidArgument, "the clip cannot move further");
    }
    track.clips.swap(i, j as usize);
    p.repack();
    Ok(())
}

fn reorder(p: &mut Project, ids: &[String]) -> R<()> {
    let track = video_track(p)?;
    let mut rest = std::mem::take(&mut track.clips);
    let mut ordered = Vec::new();
    for id in ids {
        match rest.iter().position(|c| &c.id == id) {
            Some(i) => ordered.push(rest.remove(i)),
            None => return fail(Kind::NotFound, format!("no video clip {id}")),
        }
    }
    ordered.append(&mut rest);
    track.clips = ordered;
    p.repack();
    Ok(())
}

/// Removes ranges latest first, so earlier ranges keep their times.
pub fn delete_ranges(p: &mut Project, ranges: &[TimeRange]) -> R<()> {
    let mut rs: Vec<(f64, f64)> = ranges.iter().filter(|r| r.end > r.start).map(|r| (r.start.max(0.0), r.end)).collect();
    if rs.is_empty() {
        return fail(Kind::InvalidArgument, "no range to delete");
    }
    rs.sort_by(|a, b| a.0.total_cmp(&b.0));
    let mut merged: Vec<(f64, f64)> = Vec::new();
    for r in rs {
        match merged.last_mut() {
            Some(m) if r.0 <= m.1 => m.1 = m.1.max(r.1),
            _ => merged.push(r),
        }
    }
    for (a, b) in merged.into_iter().rev() {
        p.remove_range(a, b);
    }
    Ok(())
}

object!(Session, uniffi_gardanor_fn_clone_editorsession, uniffi_gardanor_fn_free_editorsession);

export! {
    fn uniffi_gardanor_fn_constructor_editorsession_open(documents_root: String, project_id: String) -> Arc<Session> {
        Ok(Arc::new(Session::open(&documents_root, &project_id)?))
    }
    fn uniffi_gardanor_fn_method_editorsession_timeline(s: Arc<Session>) -> TimelineSnapshot {
        s.timeline()
    }
    fn uniffi_gardanor_fn_method_editorsession_can_undo(s: Arc<Session>) -> bool {
        let can = !s.lock()?.undo.is_empty();
        Ok(can)
    }
    fn uniffi_gardanor_fn_method_editorsession_can_redo(s: Arc<Session>) -> bool {
        let can = !s.lock()?.redo.is_empty();
        Ok(can)
    }
    fn uniffi_gardanor_fn_method_editorsession_undo(s: Arc<Session>) -> EditOutcome {
        s.step(true)
    }
    fn uniffi_gardanor_fn_method_editorsession_redo(s: Arc<Session>) -> EditOutcome {
        s.step(false)
    }
    fn uniffi_gardanor_fn_method_editorsession_split_at(s: Arc<Session>, seconds: f64) -> EditOutcome {
        s.edit_outcome("Split clip", |p| split_at(p, seconds))
    }
    fn uniffi_gardanor_fn_method_editorsession_trim_clip(s: Arc<Session>, clip_id: String, from: f64, to: f64) -> EditOutcome {
        s.edit_outcome("Trimmed clip", |p| trim(p, &clip_id, from, to))
    }
    fn uniffi_gardanor_fn_method_editorsession_delete_clip(s: Arc<Session>, clip_id: String) -> EditOutcome {
        s.edit_outcome("Deleted clip", |p| {
            p.find(&clip_id)?;
            p.delete_clip(&clip_id, true);
            Ok(())
        })
    }
    fn uniffi_gardanor_fn_method_editorsession_delete_clip_with_linking(s: Arc<Session>, clip_id: String, linked: bool) -> EditOutcome {
        s.edit_outcome("Deleted clip", |p| {
            p.find(&clip_id)?;
            p.delete_clip(&clip_id, linked);
            Ok(())
        })
    }
    fn uniffi_gardanor_fn_method_editorsession_move_clip(s: Arc<Session>, clip_id: String, direction: i32) -> EditOutcome {
        s.edit_outcome("Moved clip", |p| move_clip(p, &clip_id, direction))
    }
    fn uniffi_gardanor_fn_method_editorsession_reorder_video_clips(s: Arc<Session>, clip_ids: Vec<String>) -> EditOutcome {
        s.edit_outcome("Reordered clips", |p| reorder(p, &clip_ids))
    }
    fn uniffi_gardanor_fn_method_editorsession_toggle_track_mute(s: Arc<Session>, track_id: String) -> EditOutcome {
        s.edit_outcome("Toggled track mute", |p| match p.tracks.iter_mut().find(|t| t.id == track_id) {
            Some(t) => {
                t.muted = !t.muted;
                Ok(())
            }
            None => fail(Kind::NotFound, format!("no track {track_id}")),
        })
    }
    fn uniffi_gardanor_fn_method_editorsession_delete_range(s: Arc<Session>, start: f64, end: f64) -> EditOutcome {
        s.edit_outcome("Deleted range", |p| delete_ranges(p, &[TimeRange { start, end }]))
    }
    fn uniffi_gardanor_fn_method_editorsession_delete_ranges(s: Arc<Session>, ranges: Vec<TimeRange>) -> EditOutcome {
        s.edit_outcome("Deleted ranges", |p| delete_ranges(p, &ranges))
    }
}
