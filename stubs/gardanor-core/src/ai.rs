// Stand-in for the product's native core: AI chat (a cloud model in the product). Chats and
// messages are kept per project; a reply says the stand-in makes no edit.
use crate::error::not_yet;
use crate::callbacks::AiChatProgress;
use crate::session::Session;
use crate::types::*;
use std::sync::Arc;

pub const SOFT_MESSAGE_LIMIT: u32 = 40;
pub const HARD_MESSAGE_LIMIT: u32 = 60;

export! {
    fn uniffi_gardanor_fn_func_ai_soft_message_limit() -> u32 {
        Ok(SOFT_MESSAGE_LIMIT)
    }
    fn uniffi_gardanor_fn_func_ai_hard_message_limit() -> u32 {
        Ok(HARD_MESSAGE_LIMIT)
    }
    fn uniffi_gardanor_fn_method_editorsession_ai_chat_messages(s: Arc<Session>) -> Vec<AiChatMessageRecord> {
        not_yet("ai_chat_messages")
    }
    fn uniffi_gardanor_fn_method_editorsession_ai_chat_sessions(s: Arc<Session>) -> Vec<AiChatSummaryRecord> {
        not_yet("ai_chat_sessions")
    }
    fn uniffi_gardanor_fn_method_editorsession_new_ai_chat(s: Arc<Session>) -> Vec<AiChatMessageRecord> {
        not_yet("new_ai_chat")
    }
    fn uniffi_gardanor_fn_method_editorsession_select_ai_chat(s: Arc<Session>, session_id: String) -> Vec<AiChatMessageRecord> {
        not_yet("select_ai_chat")
    }
    fn uniffi_gardanor_fn_method_editorsession_send_ai_message(s: Arc<Session>, message: String, auth_token: Option<String>, brainrot_mode: bool, retake_policy: String) -> AiEditReply {
        not_yet("send_ai_message")
    }
    fn uniffi_gardanor_fn_method_editorsession_send_ai_message_streaming(s: Arc<Session>, message: String, auth_token: Option<String>, brainrot_mode: bool, retake_policy: String, progress: AiChatProgress) -> AiEditReply {
        not_yet("send_ai_message_streaming")
    }
}
