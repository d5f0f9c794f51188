// Stand-in for the product's native core: AI chat (a cloud model in the product). Chats and
// messages are kept per project; a reply says the stand-in makes no edit, except for a request for
// motion graphics, which gets a canvas source written from its words. A streamed reply goes word
// by word through AiChatProgress and stops when the app reports the turn cancelled.
// canvas_tool hands a motion-graphics render request to the registered CanvasRenderService.
use crate::callbacks::AiChatProgress;
use crate::codec::{json_str, to_json, Json};
use crate::error::{fail, Kind, R};
use crate::export::CANVAS_RENDERER;
use crate::model::{now_millis, stored_source, AiChat, Project, MEDIA_DIR};
use crate::session::Session;
use crate::types::*;
use std::sync::Arc;
use std::time::Duration;

pub const SOFT_MESSAGE_LIMIT: u32 = 40;
pub const HARD_MESSAGE_LIMIT: u32 = 60;
/// Pause between streamed words, so a reply takes a moment as a model's would.
const WORD_PAUSE: Duration = Duration::from_millis(60);

fn active(p: &Project) -> Option<&AiChat> {
    p.ai_chats.iter().find(|c| c.id == p.active_chat)
}

fn messages(p: &Project) -> Vec<AiChatMessageRecord> {
    active(p).map(|c| c.messages.clone()).unwrap_or_default()
}

fn sessions(p: &Project) -> Vec<AiChatSummaryRecord> {
    let mut chats: Vec<_> = p.ai_chats.iter().map(|c| AiChatSummaryRecord {
        id: c.id.clone(),
        title: c.title.clone(),
        message_count: c.messages.len() as u32,
        updated_at_millis: c.updated_at_millis,
        is_active: c.id == p.active_chat,
    }).collect();
    chats.sort_by(|a, b| b.updated_at_millis.cmp(&a.updated_at_millis));
    chats
}

fn new_chat(p: &mut Project) {
    let id = p.new_id("chat");
    p.ai_chats.push(AiChat { id: id.clone(), title: String::new(), updated_at_millis: now_millis(), messages: Vec::new() });
    p.active_chat = id;
}

/// Adds a message to the active chat (a new chat when none is open); the first user message
/// names the chat.
fn add(p: &mut Project, role: &str, text: &str, tool_results: Vec<AiToolResultRecord>) {
    if active(p).is_none() {
        new_chat(p);
    }
    let id = p.new_id("msg");
    let now = now_millis();
    let chat = p.ai_chats.iter_mut().find(|c| c.id == p.active_chat).unwrap();
    if chat.title.is_empty() && role == "user" {
        chat.title = text.chars().take(40).collect();
    }
    chat.updated_at_millis = now;
    chat.messages.push(AiChatMessageRecord { id, role: role.into(), text: text.into(), tool_results, timestamp_millis: now });
}

/// The requests the app's MotionGraphicsIntent recognises: whole words, word beginnings, and
/// phrases anywhere in the folded text.
const MOTION_WORDS: &[&str] = &[
    "motion", "graphic", "graphics", "graph", "graphs", "chart", "charts",
    "canvas", "infographic", "infographics", "diagram", "diagrams",
    "visualization", "visualizations", "visualisation",
    "grafik", "grafiken", "grafiek", "grafieken", "graphique", "graphiques",
    "grafico", "graficos", "grafica", "graficas", "grafici",
    "grafikus", "grafika", "grafiki", "grafikas", "grafiku",
    "diagrama", "diagramas", "diagramme", "diagrammi", "diagramy",
    "wykres", "wykresy", "график", "графики", "графіка", "графіки",
    "диаграмма", "диаграммы", "діаграма", "діаграми", "γραφικα", "γραφημα", "γραφηματα",
    "graf", "grafovi",
];
const MOTION_STEMS: &[&str] = &["graf", "graphiq", "liikegraf", "bevægelsesgraf", "γραφικ", "γραφημ", "график", "графік", "диаграм", "діаграм"];
const MOTION_PHRASES: &[&str] = &[
    "kinetic text", "animated text", "animated comparison", "animated statistic",
    "モーショングラフィック", "グラフ", "チャート", "모션", "그래픽", "그래프", "차트",
    "动态图形", "動態圖形", "图表", "圖表",
    "แอนิเมชัน", "กราฟ", "กราฟิก",
    "đo hoa", "do hoa", "bieu đo", "bieu do",
    "رسوم متحركة", "مخطط", "גרפיקה", "גרף", "תרשים",
    "मोशन", "ग्राफ", "चार्ट",
];
/// Accented letters and their base letter, for folding as the app does (it drops the marks that
/// Unicode decomposition splits off).
const ACCENTS: &[(&str, char)] = &[
    ("àáâãäåāăąǎạảấầẩẫậắằẳẵặ", 'a'), ("èéêëēĕėęěẹẻẽếềểễệ", 'e'), ("ìíîïĩīĭįǐỉị", 'i'),
    ("òóôõöōŏőǒơọỏốồổỗộớờởỡợ", 'o'), ("ùúûüũūŭůűųǔưụủứừửữự", 'u'), ("ýÿŷỳỵỷỹ", 'y'),
    ("çćĉċč", 'c'), ("ñńņň", 'n'), ("śŝşšș", 's'), ("źżž", 'z'),
    ("ά", 'α'), ("έ", 'ε'), ("ή", 'η'), ("ίϊΐ", 'ι'), ("ό", 'ο'), ("ύϋΰ", 'υ'), ("ώ", 'ω'),
];

fn motion_graphics(message: &str) -> bool {
    let folded: String = message.to_lowercase().chars().filter(|c| !('\u{300}'..='\u{36f}').contains(c))
        .map(|c| ACCENTS.iter().find(|(set, _)| set.contains(c)).map_or(c, |(_, base)| *base)).collect();
    folded.split(|c: char| !c.is_alphabetic()).any(|w| !w.is_empty() && (MOTION_WORDS.contains(&w) || MOTION_STEMS.iter().any(|s| w.starts_with(s))))
        || MOTION_PHRASES.iter().any(|p| folded.contains(p))
}

/// Draws the words of `lines` as a title that comes in word by word, over a bar per word as long
/// as the word, in colours turned from `hue`.
const TITLE_CANVAS: &str = r#"
function render(ctx, t, w, h) {
  const words = lines.flat();
  const bg = ctx.createLinearGradient(0, 0, w, h);
  bg.addColorStop(0, 'hsl(' + hue + ',55%,16%)');
  bg.addColorStop(1, 'hsl(' + (hue + 50) % 360 + ',55%,30%)');
  ctx.fillStyle = bg;
  ctx.fillRect(0, 0, w, h);
  const longest = Math.max(...lines.map(line => line.join(' ').length));
  const size = Math.min(w * 0.85 / (longest * 0.6), h * 0.5 / (lines.length * 1.2));
  ctx.font = 'bold ' + size + 'px sans-serif';
  ctx.textBaseline = 'middle';
  let n = 0;
  lines.forEach((line, row) => {
    let x = (w - ctx.measureText(line.join(' ')).width) / 2;
    const y = h * 0.32 + (row - (lines.length - 1) / 2) * size * 1.2;
    for (const word of line) {
      const shown = Math.min(1, Math.max(0, (t - n * step) / 0.4));
      ctx.globalAlpha = shown;
      ctx.fillStyle = 'hsl(' + (hue + 180 + n * 29) % 360 + ',85%,70%)';
      ctx.fillText(word, x, y + (1 - shown) * size * 0.4);
      x += ctx.measureText(word + ' ').width;
      n++;
    }
  });
  ctx.globalAlpha = 1;
  const longestWord = Math.max(...words.map(word => word.length));
  const slot = w * 0.8 / words.length;
  words.forEach((word, i) => {
    const grown = Math.min(1, Math.max(0, (t - i * step) / 0.8));
    const bar = h * 0.3 * word.length / longestWord * grown;
    ctx.fillStyle = 'hsl(' + (hue + 180 + i * 29) % 360 + ',85%,60%)';
    ctx.fillRect(w * 0.1 + slot * (i + 0.15), h * 0.92 - bar, slot * 0.7, bar);
  });
}
"#;

/// Motion graphics as the editor's model makes them: a canvas source written from the request
/// (its words as an animated title in lines about twice the square root of its length, colours
/// from a hash of its text) rendered through canvas_tool. Answers the reply and the tool's result.
fn motion_graphic(s: &Session, message: &str) -> R<(String, AiToolResultRecord)> {
    let words: Vec<&str> = message.split_whitespace().take(12).collect();
    let width = ((message.chars().count() as f64).sqrt() * 2.0).max(8.0) as usize;
    let mut lines: Vec<Vec<String>> = Vec::new();
    for word in &words {
        match lines.last_mut() {
            Some(line) if line.iter().map(|w| w.chars().count() + 1).sum::<usize>() + word.chars().count() <= width => line.push(word.to_string()),
            _ => lines.push(vec![word.to_string()]),
        }
    }
    let hue = message.chars().fold(0u32, |h, c| h.wrapping_mul(31).wrapping_add(c as u32)) % 360;
    let step = 0.25;
    let duration = 1.5 + step * words.len() as f64;
    let title = words.join(" ");
    let source = format!("const lines = {};\nconst hue = {hue};\nconst step = {step};\n{TITLE_CANVAS}", to_json(&lines));
    let input = format!("{{\"source\":{},\"duration\":{duration},\"title\":{}}}", to_json(&source), to_json(&title));
    let content = canvas_tool(s, "motion_graphics", &input)?;
    let error = match Json::parse(&content).as_ref().and_then(|j| j.get("error")) {
        Some(Json::Str(e)) => Some(e.clone()),
        _ => None,
    };
    let text = match &error {
        Some(e) => format!("I wrote a motion graphic for \"{title}\", but it could not be rendered, so **no edit** was made: {e}"),
        None => format!(
            "Added a **motion graphic** to the timeline at 0:00: \"{title}\" as an animated title over {} bars (one per word), {duration:.2} s long.\n\nThis stand-in's preview and export leave canvas items out.",
            words.len()
        ),
    };
    let id = s.update(|p| Ok(p.new_id("tool")))?;
    Ok((text, AiToolResultRecord { id, tool_name: "motion_graphics".into(), content, is_error: error.is_some() }))
}

/// The stand-in's answer, from the request and the project: it asks for AI Cut when the request is
/// about silence, and otherwise says it makes no edit.
fn answer(p: &Project, message: &str, brainrot_mode: bool) -> (String, bool) {
    let lower = message.to_lowercase();
    if brainrot_mode {
        return (format!("No cap, \"{message}\" is not getting edited today. Brainrot Mode is on, so this stand-in refuses every edit."), false);
    }
    if ["silence", "pause", "dead air"].iter().any(|w| lower.contains(w)) {
        return ("Opening **AI Cut**: choose the noise level, padding and scope, then start processing.".into(), true);
    }
    let clips = p.tracks.iter().filter(|t| t.kind == TrackKind::Video).map(|t| t.clips.len()).sum::<usize>();
    (
        format!(
            "This is the stand-in for the AI editor, so I made **no edit**.\n\nYou asked: \"{message}\"\n\n- Clips on the timeline: {clips}\n- Length: {:.1} s",
            p.duration()
        ),
        false,
    )
}

fn reply(s: &Session, open_ai_cut: bool, cancelled: bool) -> R<AiEditReply> {
    let outcome = s.outcome("")?;
    let (msgs, transcript, style, subtitles) = s.read(|p| (messages(p), crate::transcript::transcript(p), p.subtitle_style.clone(), p.subtitles_enabled))?;
    Ok(AiEditReply {
        messages: msgs,
        timeline: outcome.timeline,
        can_undo: outcome.can_undo,
        can_redo: outcome.can_redo,
        open_ai_cut,
        out_of_credits: false,
        context_compressed: false,
        transcript,
        subtitle_style: style,
        subtitles_enabled: subtitles,
        cancelled,
    })
}

/// One turn. With `progress`, the reply streams word by word; when the app reports the turn
/// cancelled, the words so far are kept and the reply says it was cancelled.
fn send(s: &Session, message: &str, brainrot_mode: bool, progress: Option<&AiChatProgress>) -> R<AiEditReply> {
    if message.trim().is_empty() {
        return fail(Kind::InvalidArgument, "empty message");
    }
    let (mut text, open_ai_cut) = s.update(|p| {
        add(p, "user", message, Vec::new());
        Ok(answer(p, message, brainrot_mode))
    })?;
    let mut tool_results = Vec::new();
    if !brainrot_mode && motion_graphics(message) {
        let (said, result) = motion_graphic(s, message)?;
        text = said;
        tool_results.push(result);
    }
    let mut said = String::new();
    let mut cancelled = false;
    if let Some(progress) = progress {
        let first = s.read(messages)?;
        for (i, word) in text.split_inclusive(' ').enumerate() {
            if progress.is_cancelled()? {
                cancelled = true;
                break;
            }
            said.push_str(word);
            let update = AiChatUpdate {
                messages: (i == 0).then(|| first.clone()),
                streaming_text: said.clone(),
                tool_status: None,
                context_compressed: false,
            };
            progress.on_update(&update)?;
            std::thread::sleep(WORD_PAUSE);
        }
    } else {
        said = text;
    }
    if !said.trim().is_empty() {
        s.update(|p| Ok(add(p, "assistant", said.trim_end(), tool_results)))?;
    }
    reply(s, open_ai_cut && !cancelled, cancelled)
}

fn num(j: &Json, key: &str) -> Option<f64> {
    match j.get(key) {
        Some(Json::Num(n)) => Some(*n),
        _ => None,
    }
}

/// A motion graphic the AI wrote: `input_json` holds the canvas `source` (and optionally width,
/// height, fps, duration, start_time, title). The registered CanvasRenderService renders it into
/// the project's media folder, and the movie becomes a canvas layout item. Answers JSON for the
/// model: the item's id and path, or the renderer's error.
pub fn canvas_tool(s: &Session, tool_name: &str, input_json: &str) -> R<String> {
    let Some(input) = Json::parse(input_json) else {
        return fail(Kind::InvalidArgument, format!("{tool_name}: the input is not JSON"));
    };
    let Some(Json::Str(source)) = input.get("source") else {
        return fail(Kind::InvalidArgument, format!("{tool_name}: no canvas source"));
    };
    let (width, height) = s.read(|p| (p.canvas_width, p.canvas_height))?;
    let width = num(&input, "width").unwrap_or(width) as u32;
    let height = num(&input, "height").unwrap_or(height) as u32;
    let fps = num(&input, "fps").unwrap_or(30.0) as u32;
    let duration = num(&input, "duration").unwrap_or(3.0);
    let start = num(&input, "start_time").unwrap_or(0.0);
    let title = match input.get("title") {
        Some(Json::Str(t)) => t.clone(),
        _ => tool_name.to_string(),
    };
    let id = s.update(|p| Ok(p.new_id("canvas")))?;
    let media = s.dir.join(MEDIA_DIR);
    std::fs::create_dir_all(&media)?;
    let output = media.join(format!("{id}.mp4"));
    let request = CanvasRenderRequest { source: source.clone(), width, height, fps, duration, output_path: output.to_string_lossy().into_owned() };
    let rendered = match CANVAS_RENDERER.lock().unwrap().as_ref() {
        Some(renderer) => renderer.render(&request)?,
        None => return fail(Kind::Media, "no canvas renderer is registered"),
    };
    let mut answer = String::from("{");
    if let Some(error) = rendered.error {
        answer.push_str("\"error\":");
        json_str(&error, &mut answer);
        return Ok(answer + "}");
    }
    let item = LayoutItemRecord {
        id: id.clone(), kind: "canvas".into(), title, start_time: start, end_time: start + duration,
        zoom_scale: 1.0, focus_x: 0.5, focus_y: 0.5, panel_position: "full".into(),
        source: stored_source(&s.dir, &output), source_duration: duration, width, height, fps,
        ..Default::default()
    };
    s.edit(|p| {
        p.layout_items.push(item);
        Ok(())
    })?;
    answer.push_str("\"id\":");
    json_str(&id, &mut answer);
    answer.push_str(",\"path\":");
    json_str(&request.output_path, &mut answer);
    Ok(answer + "}")
}

export! {
    fn uniffi_gardanor_fn_func_ai_soft_message_limit() -> u32 {
        Ok(SOFT_MESSAGE_LIMIT)
    }
    fn uniffi_gardanor_fn_func_ai_hard_message_limit() -> u32 {
        Ok(HARD_MESSAGE_LIMIT)
    }
    fn uniffi_gardanor_fn_method_editorsession_ai_chat_messages(s: Arc<Session>) -> Vec<AiChatMessageRecord> {
        s.read(messages)
    }
    fn uniffi_gardanor_fn_method_editorsession_ai_chat_sessions(s: Arc<Session>) -> Vec<AiChatSummaryRecord> {
        s.read(sessions)
    }
    fn uniffi_gardanor_fn_method_editorsession_new_ai_chat(s: Arc<Session>) -> Vec<AiChatMessageRecord> {
        s.update(|p| {
            new_chat(p);
            Ok(messages(p))
        })
    }
    fn uniffi_gardanor_fn_method_editorsession_select_ai_chat(s: Arc<Session>, session_id: String) -> Vec<AiChatMessageRecord> {
        s.update(|p| {
            if !p.ai_chats.iter().any(|c| c.id == session_id) {
                return fail(Kind::NotFound, format!("no AI chat {session_id}"));
            }
            p.active_chat = session_id.clone();
            Ok(messages(p))
        })
    }
    fn uniffi_gardanor_fn_method_editorsession_send_ai_message(s: Arc<Session>, message: String, auth_token: Option<String>, brainrot_mode: bool, retake_policy: String) -> AiEditReply {
        send(&s, &message, brainrot_mode, None)
    }
    fn uniffi_gardanor_fn_method_editorsession_send_ai_message_streaming(s: Arc<Session>, message: String, auth_token: Option<String>, brainrot_mode: bool, retake_policy: String, progress: AiChatProgress) -> AiEditReply {
        send(&s, &message, brainrot_mode, Some(&progress))
    }
}
