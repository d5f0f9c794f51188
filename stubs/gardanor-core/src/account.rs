// Stand-in for the product's native core: sign-in, billing/licence and analytics (services in the
// product). Email sign-in keeps a local user, Google sign-in refuses; billing always answers unpaid;
// analytics are appended to a local log.
use crate::callbacks::AccountSessionStore;
use crate::error::not_yet;
use crate::types::*;

export! {
    fn uniffi_gardanor_fn_func_account_android_credit_purchases_enabled() -> bool {
        not_yet("account_android_credit_purchases_enabled")
    }
    fn uniffi_gardanor_fn_func_account_credits() -> i64 {
        not_yet("account_credits")
    }
    fn uniffi_gardanor_fn_func_account_current_user() -> AccountRecord {
        not_yet("account_current_user")
    }
    fn uniffi_gardanor_fn_func_account_delete() -> () {
        not_yet("account_delete")
    }
    fn uniffi_gardanor_fn_func_account_email_sign_in(email: String, password: String, name: String, register: bool) -> AccountRecord {
        not_yet("account_email_sign_in")
    }
    fn uniffi_gardanor_fn_func_account_google_desktop_sign_in(code: String, verifier: String, redirect_uri: String, nonce: String) -> AccountRecord {
        not_yet("account_google_desktop_sign_in")
    }
    fn uniffi_gardanor_fn_func_account_google_sign_in(id_token: String, nonce: String) -> AccountRecord {
        not_yet("account_google_sign_in")
    }
    fn uniffi_gardanor_fn_func_account_premium_access() -> bool {
        not_yet("account_premium_access")
    }
    fn uniffi_gardanor_fn_func_account_reconcile_subscription_credits() -> () {
        not_yet("account_reconcile_subscription_credits")
    }
    fn uniffi_gardanor_fn_func_account_resend_email_verification(email: String) -> () {
        not_yet("account_resend_email_verification")
    }
    fn uniffi_gardanor_fn_func_account_restore_session(session: String) -> AccountRecord {
        not_yet("account_restore_session")
    }
    fn uniffi_gardanor_fn_func_account_set_session_store(store: AccountSessionStore) -> () {
        not_yet("account_set_session_store")
    }
    fn uniffi_gardanor_fn_func_desktop_billing_checkout(analytics_identity: String, analytics_consent: bool) -> String {
        not_yet("desktop_billing_checkout")
    }
    fn uniffi_gardanor_fn_func_desktop_billing_portal() -> String {
        not_yet("desktop_billing_portal")
    }
    fn uniffi_gardanor_fn_func_desktop_billing_sign_in(email: String, password: String, register: bool) -> DesktopLicenseRecord {
        not_yet("desktop_billing_sign_in")
    }
    fn uniffi_gardanor_fn_func_desktop_billing_sign_out() -> () {
        not_yet("desktop_billing_sign_out")
    }
    fn uniffi_gardanor_fn_func_desktop_billing_status() -> DesktopLicenseRecord {
        not_yet("desktop_billing_status")
    }
    fn uniffi_gardanor_fn_func_desktop_license_required() -> bool {
        not_yet("desktop_license_required")
    }
    fn uniffi_gardanor_fn_func_send_analytics_consent(identity: String, enabled: bool, google_enabled: Option<bool>, app_instance_id: String) -> bool {
        not_yet("send_analytics_consent")
    }
    fn uniffi_gardanor_fn_func_send_desktop_analytics(identity: String, name: String, event_id: String) -> bool {
        not_yet("send_desktop_analytics")
    }
}

/// Whether the licence allows export (always unpaid here). Placeholder until the billing stand-in lands.
pub fn can_export() -> bool {
    false
}
