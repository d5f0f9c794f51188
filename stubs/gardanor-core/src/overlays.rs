// Stand-in for the product's native core: text and image overlays, the OverlayScene handed to the
// preview, and overlay placement snapping.
//
// An overlay's position is the centre of its box and its size the box's, both as fractions of the
// canvas (0..1). An image overlay's picture is copied into the project's media folder as
// `<overlay id>-<name>` and listed in the project's `overlay_images`.
use crate::error::{fail, Kind, R};
use crate::model::{Project, MEDIA_DIR};
use crate::session::Session;
use crate::types::*;
use std::fs;
use std::path::{Path, PathBuf};
use std::sync::Arc;

/// How long a new overlay stays on screen, in seconds.
const DEFAULT_LENGTH: f64 = 3.0;
/// A new image's width as a fraction of the canvas width.
const IMAGE_WIDTH: f64 = 0.4;

/// The overlays a preview shows (kept, not composited by the stand-in).
pub struct OverlayScene {
    pub overlays: Vec<OverlayRecord>,
}

object!(OverlayScene, uniffi_gardanor_fn_clone_overlayscene, uniffi_gardanor_fn_free_overlayscene);

pub fn default_style() -> SubtitleStyleRecord {
    SubtitleStyleRecord {
        font_size: 64.0,
        position: CaptionPosition::Center,
        box_enabled: false,
        words_per_group: None,
        ..crate::subtitles::default_style()
    }
}

/// Copies a file into the project's media folder as `<prefix>-<name>`; returns the copy's path.
pub fn copy_in(dir: &Path, path: &str, prefix: &str) -> R<PathBuf> {
    let name = Path::new(path).file_name().map(|n| n.to_string_lossy().into_owned()).unwrap_or_default();
    let target = dir.join(MEDIA_DIR).join(format!("{prefix}-{name}"));
    fs::create_dir_all(dir.join(MEDIA_DIR))?;
    fs::copy(path, &target)?;
    Ok(target)
}

fn new_overlay(p: &mut Project, kind: OverlayKind, text: String, seconds: f64) -> OverlayRecord {
    let start = seconds.clamp(0.0, p.duration().max(0.0));
    OverlayRecord {
        id: p.new_id("o"),
        kind,
        start_time: start,
        end_time: start + DEFAULT_LENGTH,
        position_x: 0.5,
        position_y: 0.5,
        width: 0.6,
        height: 0.15,
        opacity: 1.0,
        is_visible: true,
        text,
        style: default_style(),
        ..Default::default()
    }
}

fn add(p: &mut Project, o: OverlayRecord) -> OverlayRecord {
    p.overlays.push(o.clone());
    p.overlays.sort_by(|a, b| a.start_time.total_cmp(&b.start_time));
    o
}

fn check(o: &OverlayRecord) -> R<()> {
    if !(o.end_time > o.start_time) || o.start_time < 0.0 {
        return fail(Kind::InvalidArgument, format!("overlay time {}..{} is empty", o.start_time, o.end_time));
    }
    if !(o.width > 0.0 && o.height > 0.0) {
        return fail(Kind::InvalidArgument, "overlay size must be positive");
    }
    Ok(())
}

fn replace(p: &mut Project, o: OverlayRecord) -> R<OverlayRecord> {
    check(&o)?;
    let Some(i) = p.overlays.iter().position(|x| x.id == o.id) else {
        return fail(Kind::NotFound, format!("no overlay {}", o.id));
    };
    p.overlays[i] = OverlayRecord { opacity: o.opacity.clamp(0.0, 1.0), ..o };
    let o = p.overlays[i].clone();
    p.overlays.sort_by(|a, b| a.start_time.total_cmp(&b.start_time));
    Ok(o)
}

/// Moves a coordinate to the centre (0.5) when it lies within `threshold` points of it.
fn snap(v: f64, extent: f64, threshold: f64) -> (f64, bool) {
    if extent > 0.0 && ((v - 0.5) * extent).abs() <= threshold { (0.5, true) } else { (v, false) }
}

export! {
    fn uniffi_gardanor_fn_func_default_overlay_style() -> SubtitleStyleRecord {
        Ok(default_style())
    }
    fn uniffi_gardanor_fn_func_snap_overlay_position(x: f64, y: f64, preview_width: f64, preview_height: f64, threshold_points: f64) -> SnapResult {
        let (x, snapped_x) = snap(x, preview_width, threshold_points);
        let (y, snapped_y) = snap(y, preview_height, threshold_points);
        Ok(SnapResult { x, y, snapped_x, snapped_y })
    }
    fn uniffi_gardanor_fn_method_editorsession_add_text_overlay(s: Arc<Session>, text: String, seconds: f64) -> OverlayRecord {
        if text.trim().is_empty() {
            return fail(Kind::InvalidArgument, "overlay text is empty");
        }
        s.edit(|p| {
            let o = new_overlay(p, OverlayKind::Text, text, seconds);
            Ok(add(p, o))
        })
    }
    fn uniffi_gardanor_fn_method_editorsession_add_image_overlay(s: Arc<Session>, path: String, seconds: f64) -> OverlayRecord {
        let probe = crate::media::probe(&path)?;
        let (w, h) = probe.display();
        if !probe.has_video || w == 0 || h == 0 {
            return fail(Kind::UnsupportedMedia, format!("{path} is not an image"));
        }
        s.edit(|p| {
            let mut o = new_overlay(p, OverlayKind::Image, String::new(), seconds);
            let copy = copy_in(&s.dir, &path, &o.id)?;
            p.overlay_images.push(crate::model::stored_source(&s.dir, &copy));
            o.image_width = w as f64;
            o.image_height = h as f64;
            o.width = IMAGE_WIDTH;
            o.height = IMAGE_WIDTH * (h as f64 / w as f64) * (p.canvas_width / p.canvas_height.max(1.0));
            o.maintain_aspect_ratio = true;
            Ok(add(p, o))
        })
    }
    fn uniffi_gardanor_fn_method_editorsession_overlays(s: Arc<Session>) -> Vec<OverlayRecord> {
        s.read(|p| p.overlays.clone())
    }
    fn uniffi_gardanor_fn_method_editorsession_update_overlay(s: Arc<Session>, overlay: OverlayRecord) -> OverlayRecord {
        s.edit(|p| replace(p, overlay))
    }
    fn uniffi_gardanor_fn_method_editorsession_delete_overlay(s: Arc<Session>, overlay_id: String) -> () {
        s.edit(|p| {
            let before = p.overlays.len();
            p.overlays.retain(|o| o.id != overlay_id);
            if p.overlays.len() == before {
                return fail(Kind::NotFound, format!("no overlay {overlay_id}"));
            }
            let prefix = format!("{MEDIA_DIR}/{overlay_id}-");
            p.overlay_images.retain(|i| !i.starts_with(&prefix));
            Ok(())
        })
    }
    fn uniffi_gardanor_fn_method_editorsession_overlay_scene(s: Arc<Session>) -> Arc<OverlayScene> {
        let overlays = s.read(|p| p.overlays.iter().filter(|o| o.is_visible).cloned().collect())?;
        Ok(Arc::new(OverlayScene { overlays }))
    }
    fn uniffi_gardanor_fn_method_editorsession_preview_overlay(s: Arc<Session>, overlay: OverlayRecord) -> Arc<OverlayScene> {
        // The scene as it would be with the overlay replaced, without saving it.
        let mut p = s.read(|p| p.clone())?;
        replace(&mut p, overlay)?;
        Ok(Arc::new(OverlayScene { overlays: p.overlays.into_iter().filter(|o| o.is_visible).collect() }))
    }
}
