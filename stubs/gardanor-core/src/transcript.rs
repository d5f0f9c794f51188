// Stand-in for the product's native core: transcription (pocketsphinx on a 16 kHz mono WAV made by
// ffmpeg), the words and the word-based edits (delete/keep words, filler words, find words).
use crate::error::not_yet;
use crate::session::Session;
use crate::types::*;
use std::sync::Arc;

export! {
    fn uniffi_gardanor_fn_method_editorsession_transcribe(s: Arc<Session>, language: Option<String>) -> TranscriptRecord {
        not_yet("transcribe")
    }
    fn uniffi_gardanor_fn_method_editorsession_transcript(s: Arc<Session>) -> Option<TranscriptRecord> {
        not_yet("transcript")
    }
    fn uniffi_gardanor_fn_method_editorsession_delete_words(s: Arc<Session>, word_ids: Vec<String>) -> EditOutcome {
        not_yet("delete_words")
    }
    fn uniffi_gardanor_fn_method_editorsession_keep_only_words(s: Arc<Session>, word_ids: Vec<String>) -> EditOutcome {
        not_yet("keep_only_words")
    }
    fn uniffi_gardanor_fn_method_editorsession_detect_filler_words(s: Arc<Session>) -> Vec<String> {
        not_yet("detect_filler_words")
    }
    fn uniffi_gardanor_fn_method_editorsession_find_words(s: Arc<Session>, query: String) -> String {
        not_yet("find_words")
    }
}
