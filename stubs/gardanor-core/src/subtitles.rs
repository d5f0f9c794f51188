// Stand-in for the product's native core: subtitles (cues from the words, style, on/off),
// caption templates and caption fonts.
use crate::error::{fail, Kind, R};
use crate::model::Project;
use crate::session::Session;
use crate::transcript::placed;
use crate::types::*;
use std::path::{Path, PathBuf};
use std::sync::{Arc, Mutex};

/// The caption font folder named by load_caption_fonts, if any.
static FONT_DIR: Mutex<Option<PathBuf>> = Mutex::new(None);

/// A pause this long between words starts a new cue.
const CUE_PAUSE: f64 = 0.8;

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


/// Cues from the words on the timeline: `words_per_group` words each (3 when unset), a new cue
/// after a sentence end or a pause.
pub fn cues(p: &Project) -> Vec<SubtitleCue> {
    let per = p.subtitle_style.words_per_group.unwrap_or(3).max(1) as usize;
    let mut out: Vec<SubtitleCue> = Vec::new();
    let mut open = false;
    for w in placed(p) {
        let word = SubtitleCueWord { text: w.word.text.clone(), start: w.start, end: w.end };
        match out.last_mut() {
            Some(c) if open && c.words.len() < per && w.start - c.end <= CUE_PAUSE => {
                c.text.push(' ');
                c.text.push_str(&word.text);
                c.end = word.end;
                c.words.push(word);
            }
            _ => out.push(SubtitleCue { start: word.start, end: word.end, text: word.text.clone(), words: vec![word] }),
        }
        open = !w.word.text.ends_with(['.', '?', '!']);
    }
    out
}

/// The caption font folder: the one load_caption_fonts named, else `fonts` in the bundled
/// resources, else one made from the system's DejaVu fonts.
pub fn font_dir() -> Option<PathBuf> {
    let named = FONT_DIR.lock().ok()?.clone();
    named
        .or_else(|| crate::runtime::bundled_dir().map(|d| d.join("fonts")).filter(|d| d.is_dir()))
        .or_else(system_font_dir)
}

/// The system's DejaVu files linked under caption font names (`Family-Weight[Italic].ttf`:
/// `DejaVuSans.ttf` → `DejaVuSans-Regular.ttf`, `-BoldOblique` → `-BoldItalic`), in a cache folder.
fn system_font_dir() -> Option<PathBuf> {
    let system = Path::new("/usr/share/fonts/truetype/dejavu");
    let dir = std::env::temp_dir().join("gardanor-caption-fonts");
    std::fs::create_dir_all(&dir).ok()?;
    for entry in std::fs::read_dir(system).ok()?.flatten() {
        let name = entry.file_name().to_string_lossy().into_owned();
        let Some(stem) = name.strip_suffix(".ttf") else { continue };
        let (family, style) = stem.split_once('-').unwrap_or((stem, "Regular"));
        let style = match style.strip_suffix("Oblique") {
            Some("") => "Italic".to_string(),
            Some(weight) => format!("{weight}Italic"),
            None => style.to_string(),
        };
        let link = dir.join(format!("{family}-{style}.ttf"));
        if !link.exists() {
            #[cfg(unix)]
            let _ = std::os::unix::fs::symlink(entry.path(), &link);
            #[cfg(not(unix))]
            let _ = std::fs::copy(entry.path(), &link);
        }
    }
    Some(dir)
}

/// Font files of a folder as (family, weight, italic), named as the app's CaptionFonts reads them:
/// `Family-WeightItalic.ttf`, optical-size segments (`_14pt`) dropped.
fn faces(dir: &Path) -> Vec<(String, String, bool)> {
    let mut names: Vec<String> = std::fs::read_dir(dir).map(|r| r.flatten().map(|e| e.file_name().to_string_lossy().into_owned()).collect()).unwrap_or_default();
    names.sort();
    names.iter().filter_map(|n| {
        let stem = n.strip_suffix(".ttf").or_else(|| n.strip_suffix(".otf"))?;
        let (family, style) = match stem.rfind('-') {
            Some(i) if i > 0 => (&stem[..i], &stem[i + 1..]),
            _ => (stem, "Regular"),
        };
        let italic = style.ends_with("Italic");
        let weight = style.strip_suffix("Italic").unwrap_or(style);
        let weight = if weight.is_empty() { "Regular" } else { weight };
        let family: String = family.split('_').filter(|s| !(s.len() > 2 && s.ends_with("pt") && s[..s.len() - 2].chars().all(|c| c.is_ascii_digit()))).collect();
        Some((family, weight.to_string(), italic))
    }).collect()
}

pub fn numeric_weight(id: &str) -> u32 {
    match id.to_lowercase().as_str() {
        "thin" => 100,
        "extralight" => 200,
        "light" => 300,
        "medium" => 500,
        "semibold" => 600,
        "bold" => 700,
        "extrabold" => 800,
        "black" => 900,
        _ => 400,
    }
}

/// "ExtraBold" → "Extra Bold", "DejaVuSans" → "Deja Vu Sans".
fn spaced(id: &str) -> String {
    let mut out = String::new();
    let mut previous_lower = false;
    for c in id.chars() {
        if c.is_uppercase() && previous_lower {
            out.push(' ');
        }
        previous_lower = c.is_lowercase() || c.is_ascii_digit();
        out.push(c);
    }
    out
}

pub fn families() -> Vec<FontFamilyRecord> {
    let mut out: Vec<FontFamilyRecord> = Vec::new();
    for (family, weight, _) in font_dir().map(|d| faces(&d)).unwrap_or_default() {
        let i = match out.iter().position(|f| f.id == family) {
            Some(i) => i,
            None => {
                out.push(FontFamilyRecord { display_name: spaced(&family), id: family, weights: Vec::new() });
                out.len() - 1
            }
        };
        if !out[i].weights.contains(&weight) {
            out[i].weights.push(weight);
        }
    }
    for f in &mut out {
        f.weights.sort_by_key(|w| numeric_weight(w));
    }
    out
}

fn weights() -> Vec<FontWeightRecord> {
    let mut ids: Vec<String> = families().into_iter().flat_map(|f| f.weights).collect();
    ids.sort_by_key(|w| numeric_weight(w));
    ids.dedup();
    ids.into_iter().map(|id| FontWeightRecord { display_name: spaced(&id), id }).collect()
}

/// The first installed family among `wanted` (by family id), else the first installed one, else
/// the default style's.
fn family_for(installed: &[FontFamilyRecord], wanted: &[&str]) -> String {
    wanted.iter().find(|w| installed.iter().any(|f| f.id == **w)).map(|w| w.to_string())
        .or_else(|| installed.first().map(|f| f.id.clone()))
        .unwrap_or_else(|| default_style().font_family)
}

/// The weight of `family` nearest to `weight`.
fn weight_for(installed: &[FontFamilyRecord], family: &str, weight: &str) -> String {
    installed.iter().find(|f| f.id == family)
        .and_then(|f| f.weights.iter().min_by_key(|w| numeric_weight(w).abs_diff(numeric_weight(weight))).cloned())
        .unwrap_or_else(|| weight.into())
}

pub fn templates() -> Vec<CaptionTemplateRecord> {
    let installed = families();
    let sans = family_for(&installed, &["Inter", "Montserrat", "DejaVuSans"]);
    let serif = family_for(&installed, &["Georgia", "DejaVuSerif"]);
    let make = |id: &str, name: &str, sample: &str, family: &str, weight: &str, f: &dyn Fn(&mut SubtitleStyleRecord)| {
        let mut style = default_style();
        style.font_family = family.into();
        style.font_weight = weight_for(&installed, family, weight);
        f(&mut style);
        style.applied_template_id = Some(id.into());
        CaptionTemplateRecord { id: id.into(), display_name: name.into(), sample_text: sample.into(), style }
    };
    vec![
        make("classic", "Classic", "Every word counts", &sans, "Bold", &|_| {}),
        make("karaoke", "Karaoke", "Follow the voice", &sans, "ExtraBold", &|s| {
            s.is_uppercase = true;
            s.enable_karaoke = true;
            s.word_animation = CaptionWordAnimation::Pop;
        }),
        make("boxed", "Boxed", "Clear on any picture", &sans, "Medium", &|s| {
            s.box_enabled = true;
            s.stroke_enabled = false;
            s.font_size = 40.0;
        }),
        make("pop", "Pop", "Big and loud", &sans, "Black", &|s| {
            s.is_uppercase = true;
            s.font_size = 64.0;
            s.font_color_hex = "#FFE14D".into();
            s.stroke_width = 4.0;
            s.animation = CaptionAnimation::Bounce;
            s.words_per_group = Some(1);
            s.highlight_palette_hex = Some(vec!["#FFE14D".into(), "#4DFF88".into(), "#4DC3FF".into()]);
        }),
        make("serif", "Serif", "A quieter line", &serif, "Regular", &|s| {
            s.stroke_enabled = false;
            s.shadow_enabled = true;
            s.font_size = 40.0;
            s.words_per_group = Some(6);
            s.animation = CaptionAnimation::FadeIn;
        }),
    ]
}

/// The template's look, keeping where the captions are and how wide they are.
fn apply_template(p: &mut Project, id: &str) -> R<SubtitleStyleRecord> {
    let Some(t) = templates().into_iter().find(|t| t.id == id) else {
        return fail(Kind::NotFound, format!("no caption template {id}"));
    };
    let old = &p.subtitle_style;
    let style = SubtitleStyleRecord { position: old.position, position_x: old.position_x, position_y: old.position_y, box_width: old.box_width, ..t.style };
    p.subtitle_style = style.clone();
    Ok(style)
}

export! {
    fn uniffi_gardanor_fn_func_default_subtitle_style() -> SubtitleStyleRecord {
        Ok(default_style())
    }
    fn uniffi_gardanor_fn_func_caption_font_dir() -> Option<String> {
        Ok(font_dir().map(|d| d.to_string_lossy().into_owned()))
    }
    fn uniffi_gardanor_fn_func_caption_font_families() -> Vec<FontFamilyRecord> {
        Ok(families())
    }
    fn uniffi_gardanor_fn_func_caption_font_weights() -> Vec<FontWeightRecord> {
        Ok(weights())
    }
    fn uniffi_gardanor_fn_func_caption_templates() -> Vec<CaptionTemplateRecord> {
        Ok(templates())
    }
    fn uniffi_gardanor_fn_func_load_caption_fonts(dir: String) -> u32 {
        let path = PathBuf::from(&dir);
        if !path.is_dir() {
            return fail(Kind::NotFound, format!("no font folder {dir}"));
        }
        let count = faces(&path).len() as u32;
        *FONT_DIR.lock().unwrap() = Some(path);
        Ok(count)
    }
    fn uniffi_gardanor_fn_method_editorsession_subtitle_cues(s: Arc<Session>) -> Vec<SubtitleCue> {
        s.read(cues)
    }
    fn uniffi_gardanor_fn_method_editorsession_subtitle_style(s: Arc<Session>) -> SubtitleStyleRecord {
        s.read(|p| p.subtitle_style.clone())
    }
    fn uniffi_gardanor_fn_method_editorsession_set_subtitle_style(s: Arc<Session>, style: SubtitleStyleRecord) -> SubtitleStyleRecord {
        s.update(|p| {
            p.subtitle_style = style;
            Ok(p.subtitle_style.clone())
        })
    }
    fn uniffi_gardanor_fn_method_editorsession_subtitles_enabled(s: Arc<Session>) -> bool {
        s.read(|p| p.subtitles_enabled)
    }
    fn uniffi_gardanor_fn_method_editorsession_set_subtitles_enabled(s: Arc<Session>, enabled: bool) -> () {
        s.update(|p| {
            p.subtitles_enabled = enabled;
            Ok(())
        })
    }
    fn uniffi_gardanor_fn_method_editorsession_apply_caption_template(s: Arc<Session>, template_id: String) -> SubtitleStyleRecord {
        s.update(|p| apply_template(p, &template_id))
    }
}
