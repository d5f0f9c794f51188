// Stand-in for the product's native core: layout and zoom effects, layout items (including canvas
// motion graphics made by canvas_tool). The framing preview is in clips.rs.
use crate::error::{fail, Kind, R};
use crate::model::Project;
use crate::session::Session;
use crate::types::*;
use std::sync::Arc;

/// Zoom defaults: a 1.5× zoom on the centre, easing in and out over a second.
const ZOOM_SCALE: f64 = 1.5;

/// A zoom effect over [start, end] (clipped to the timeline).
fn add_zoom(p: &mut Project, start: f64, end: f64, scale: Option<f64>, x: Option<f64>, y: Option<f64>, ramp: Option<ZoomRampStyle>) -> R<LayoutEffectRecord> {
    let (start, end) = (start.max(0.0), end.min(p.duration()));
    if !(end > start) {
        return fail(Kind::InvalidArgument, format!("zoom range {start:.3}..{end:.3} is empty or off the timeline"));
    }
    let effect = LayoutEffectRecord {
        id: p.new_id("z"),
        start_time: start,
        end_time: end,
        zoom_scale: scale.unwrap_or(ZOOM_SCALE),
        focus_x: x.unwrap_or(0.5),
        focus_y: y.unwrap_or(0.5),
        smooth_in: true,
        smooth_out: true,
        ramp_style: ramp.unwrap_or(ZoomRampStyle::OneSecond),
    };
    p.layout_effects.push(effect.clone());
    p.layout_effects.sort_by(|a, b| a.start_time.total_cmp(&b.start_time));
    Ok(effect)
}

/// The layout items: zoom effects (kind "zoom") and the other items (canvas graphics), by start.
fn items(p: &Project) -> Vec<LayoutItemRecord> {
    let mut out: Vec<LayoutItemRecord> = p.layout_effects.iter().map(|e| LayoutItemRecord {
        id: e.id.clone(),
        kind: "zoom".into(),
        title: "Zoom".into(),
        start_time: e.start_time,
        end_time: e.end_time,
        zoom_scale: e.zoom_scale,
        focus_x: e.focus_x,
        focus_y: e.focus_y,
        smooth_in: e.smooth_in,
        smooth_out: e.smooth_out,
        ramp_style: e.ramp_style,
        ..Default::default()
    }).collect();
    out.extend(p.layout_items.iter().cloned());
    out.sort_by(|a, b| a.start_time.total_cmp(&b.start_time));
    out
}

export! {
    fn uniffi_gardanor_fn_method_editorsession_add_zoom_effect(s: Arc<Session>, start_time: f64, end_time: f64, zoom_scale: Option<f64>, focus_x: Option<f64>, focus_y: Option<f64>, ramp_style: Option<ZoomRampStyle>) -> LayoutEffectRecord {
        s.edit(|p| add_zoom(p, start_time, end_time, zoom_scale, focus_x, focus_y, ramp_style))
    }
    fn uniffi_gardanor_fn_method_editorsession_add_zoom_effects(s: Arc<Session>, ranges: Vec<TimeRange>) -> Vec<LayoutEffectRecord> {
        s.edit(|p| ranges.iter().map(|r| add_zoom(p, r.start, r.end, None, None, None, None)).collect())
    }
    fn uniffi_gardanor_fn_method_editorsession_update_zoom_effect(s: Arc<Session>, id: String, start_time: Option<f64>, end_time: Option<f64>, zoom_scale: Option<f64>, focus_x: Option<f64>, focus_y: Option<f64>, ramp_style: Option<ZoomRampStyle>) -> u32 {
        s.edit(|p| {
            let Some(e) = p.layout_effects.iter_mut().find(|e| e.id == id) else { return Ok(0) };
            e.start_time = start_time.unwrap_or(e.start_time);
            e.end_time = end_time.unwrap_or(e.end_time);
            e.zoom_scale = zoom_scale.unwrap_or(e.zoom_scale);
            e.focus_x = focus_x.unwrap_or(e.focus_x);
            e.focus_y = focus_y.unwrap_or(e.focus_y);
            e.ramp_style = ramp_style.unwrap_or(e.ramp_style);
            if !(e.end_time > e.start_time) {
                return fail(Kind::InvalidArgument, "a zoom must end after it starts");
            }
            Ok(1)
        })
    }
    fn uniffi_gardanor_fn_method_editorsession_delete_zoom_effect(s: Arc<Session>, id: String) -> u32 {
        s.edit(|p| {
            let before = p.layout_effects.len() + p.layout_items.len();
            p.layout_effects.retain(|e| e.id != id);
            p.layout_items.retain(|e| e.id != id);
            Ok((before - p.layout_effects.len() - p.layout_items.len()) as u32)
        })
    }
    fn uniffi_gardanor_fn_method_editorsession_set_zoom_effect(s: Arc<Session>, effect: LayoutEffectRecord) -> () {
        if !(effect.end_time > effect.start_time) {
            return fail(Kind::InvalidArgument, "a zoom must end after it starts");
        }
        s.edit(|p| {
            match p.layout_effects.iter_mut().find(|e| e.id == effect.id) {
                Some(e) => *e = effect,
                None => p.layout_effects.push(effect),
            }
            p.layout_effects.sort_by(|a, b| a.start_time.total_cmp(&b.start_time));
            Ok(())
        })
    }
    fn uniffi_gardanor_fn_method_editorsession_layout_effects(s: Arc<Session>) -> Vec<LayoutEffectRecord> {
        s.read(|p| p.layout_effects.clone())
    }
    fn uniffi_gardanor_fn_method_editorsession_layout_items(s: Arc<Session>) -> Vec<LayoutItemRecord> {
        s.read(items)
    }
    fn uniffi_gardanor_fn_method_editorsession_canvas_tool(s: Arc<Session>, tool_name: String, input_json: String) -> String {
        crate::ai::canvas_tool(&s, &tool_name, &input_json)
    }
}
