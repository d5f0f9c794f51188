// Stand-in for the product's native core: subtitles (cues from the words, style, on/off),
// caption templates and caption fonts.
use crate::error::not_yet;
use crate::session::Session;
use crate::types::*;
use std::sync::Arc;

pub fn default_style() -> SubtitleStyleRecord {
    SubtitleStyleRecord {
        font_family: "Inter".into(),
        font_weight: "Bold".into(),
        font_size: 48.0,
        text_align: CaptionTextAlign::Center,
        vertical_align: CaptionVerticalAlign::Center,
        font_color_hex: "#FFFFFF".into(),
        position: CaptionPosition::Bottom,
        corner_radius: 8.0,
        karaoke_color_hex: "#FFD400".into(),
        box_color_hex: "#000000".into(),
        box_opacity: 0.6,
        stroke_enabled: true,
        stroke_width: 2.0,
        stroke_color_hex: "#000000".into(),
        shadow_color_hex: "#000000".into(),
        shadow_offset_y: 2.0,
        shadow_radius: 4.0,
        shadow_opacity: 0.5,
        words_per_group: Some(3),
        ..Default::default()
    }
}

export! {
    fn uniffi_gardanor_fn_func_default_subtitle_style() -> SubtitleStyleRecord {
        Ok(default_style())
    }
    fn uniffi_gardanor_fn_func_caption_font_dir() -> Option<String> {
        not_yet("caption_font_dir")
    }
    fn uniffi_gardanor_fn_func_caption_font_families() -> Vec<FontFamilyRecord> {
        not_yet("caption_font_families")
    }
    fn uniffi_gardanor_fn_func_caption_font_weights() -> Vec<FontWeightRecord> {
        not_yet("caption_font_weights")
    }
    fn uniffi_gardanor_fn_func_caption_templates() -> Vec<CaptionTemplateRecord> {
        not_yet("caption_templates")
    }
    fn uniffi_gardanor_fn_func_load_caption_fonts(dir: String) -> u32 {
        not_yet("load_caption_fonts")
    }
    fn uniffi_gardanor_fn_method_editorsession_subtitle_cues(s: Arc<Session>) -> Vec<SubtitleCue> {
        not_yet("subtitle_cues")
    }
    fn uniffi_gardanor_fn_method_editorsession_subtitle_style(s: Arc<Session>) -> SubtitleStyleRecord {
        not_yet("subtitle_style")
    }
    fn uniffi_gardanor_fn_method_editorsession_set_subtitle_style(s: Arc<Session>, style: SubtitleStyleRecord) -> SubtitleStyleRecord {
        not_yet("set_subtitle_style")
    }
    fn uniffi_gardanor_fn_method_editorsession_subtitles_enabled(s: Arc<Session>) -> bool {
        not_yet("subtitles_enabled")
    }
    fn uniffi_gardanor_fn_method_editorsession_set_subtitles_enabled(s: Arc<Session>, enabled: bool) -> () {
        not_yet("set_subtitles_enabled")
    }
    fn uniffi_gardanor_fn_method_editorsession_apply_caption_template(s: Arc<Session>, template_id: String) -> SubtitleStyleRecord {
        not_yet("apply_caption_template")
    }
}
