// Stand-in for the product's native core: background replacement settings, background video and
// subject placement (kept; no matting model runs).
//
// The background applies to the clips in `clip_ids`, or to every video clip when the list is empty.
// An imported background video is copied into the project's media folder and becomes the
// background (`image_path` names the copy).
use crate::error::{fail, Kind, R};
use crate::media;
use crate::model::{self, Project};
use crate::session::Session;
use crate::types::*;
use std::sync::Arc;

/// The matting model the real core runs, looked for in the bundled resources folder.
const MODEL: &str = "models/rvm_mobilenetv3.onnx";

/// Never produced by the bindings' calls; exists for clone/free.
pub struct BackgroundScene;

object!(BackgroundScene, uniffi_gardanor_fn_clone_backgroundscene, uniffi_gardanor_fn_free_backgroundscene);

fn check_clips(p: &Project, ids: &[String]) -> R<()> {
    for id in ids {
        if !p.tracks.iter().any(|t| t.kind == TrackKind::Video && t.clips.iter().any(|c| &c.id == id)) {
            return fail(Kind::NotFound, format!("no video clip {id}"));
        }
    }
    Ok(())
}

export! {
    fn uniffi_gardanor_fn_func_background_replacement_available() -> bool {
        Ok(crate::runtime::bundled_dir().is_some_and(|d| d.join(MODEL).is_file()))
    }
    fn uniffi_gardanor_fn_method_editorsession_background_settings(s: Arc<Session>) -> BackgroundSettingsRecord {
        s.read(|p| p.background.clone())
    }
    fn uniffi_gardanor_fn_method_editorsession_set_background(s: Arc<Session>, settings: BackgroundSettingsRecord) -> EditOutcome {
        if let Some(path) = &settings.image_path {
            media::require_file(path)?;
        }
        s.edit_outcome("Updated background", |p| {
            check_clips(p, &settings.clip_ids)?;
            // A background that is no longer the imported video drops it.
            let video = p.background_video.as_ref().map(|v| model::source_path(&s.dir, v));
            if video.is_some() && video != settings.image_path {
                p.background_video = None;
            }
            p.background = settings;
            Ok(())
        })
    }
    fn uniffi_gardanor_fn_method_editorsession_background_subject_placement(s: Arc<Session>) -> SubjectPlacementRecord {
        s.read(|p| p.subject_placement.clone())
    }
    fn uniffi_gardanor_fn_method_editorsession_set_background_subject_placement(s: Arc<Session>, placement: SubjectPlacementRecord) -> EditOutcome {
        if !(placement.scale > 0.0) || !placement.x.is_finite() || !placement.y.is_finite() {
            return fail(Kind::InvalidArgument, format!("bad subject placement {placement:?}"));
        }
        s.edit_outcome("Updated subject placement", |p| {
            p.subject_placement = placement;
            Ok(())
        })
    }
    fn uniffi_gardanor_fn_method_editorsession_import_background_video(s: Arc<Session>, path: String, clip_ids: Vec<String>) -> EditOutcome {
        let probe = media::probe(&path)?;
        if !probe.has_video {
            return fail(Kind::UnsupportedMedia, format!("no video in {path}"));
        }
        s.edit_outcome("Imported video background", |p| {
            check_clips(p, &clip_ids)?;
            let id = p.new_id("bg");
            let copy = crate::overlays::copy_in(&s.dir, &path, &id)?;
            p.background_video = Some(model::stored_source(&s.dir, &copy));
            p.background = BackgroundSettingsRecord {
                enabled: true,
                image_path: Some(copy.to_string_lossy().into_owned()),
                clip_ids,
            };
            Ok(())
        })
    }
}
