// Stand-in for the product's native core: layout and zoom effects, layout items (including canvas
// motion graphics made by canvas_tool) and the framing preview.
use crate::error::not_yet;
use crate::session::Session;
use crate::types::*;
use std::sync::Arc;

export! {
    fn uniffi_gardanor_fn_method_editorsession_add_zoom_effect(s: Arc<Session>, start_time: f64, end_time: f64, zoom_scale: Option<f64>, focus_x: Option<f64>, focus_y: Option<f64>, ramp_style: Option<ZoomRampStyle>) -> LayoutEffectRecord {
        not_yet("add_zoom_effect")
    }
    fn uniffi_gardanor_fn_method_editorsession_add_zoom_effects(s: Arc<Session>, ranges: Vec<TimeRange>) -> Vec<LayoutEffectRecord> {
        not_yet("add_zoom_effects")
    }
    fn uniffi_gardanor_fn_method_editorsession_update_zoom_effect(s: Arc<Session>, id: String, start_time: Option<f64>, end_time: Option<f64>, zoom_scale: Option<f64>, focus_x: Option<f64>, focus_y: Option<f64>, ramp_style: Option<ZoomRampStyle>) -> u32 {
        not_yet("update_zoom_effect")
    }
    fn uniffi_gardanor_fn_method_editorsession_delete_zoom_effect(s: Arc<Session>, id: String) -> u32 {
        not_yet("delete_zoom_effect")
    }
    fn uniffi_gardanor_fn_method_editorsession_set_zoom_effect(s: Arc<Session>, effect: LayoutEffectRecord) -> () {
        not_yet("set_zoom_effect")
    }
    fn uniffi_gardanor_fn_method_editorsession_layout_effects(s: Arc<Session>) -> Vec<LayoutEffectRecord> {
        not_yet("layout_effects")
    }
    fn uniffi_gardanor_fn_method_editorsession_layout_items(s: Arc<Session>) -> Vec<LayoutItemRecord> {
        not_yet("layout_items")
    }
    fn uniffi_gardanor_fn_method_editorsession_framing_preview(s: Arc<Session>, clip_id: String) -> VideoFrame {
        not_yet("framing_preview")
    }
    fn uniffi_gardanor_fn_method_editorsession_canvas_tool(s: Arc<Session>, tool_name: String, input_json: String) -> String {
        crate::ai::canvas_tool(&s, &tool_name, &input_json)
    }
}
