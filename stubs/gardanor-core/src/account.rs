// Stand-in for the product's native core: sign-in, billing/licence and analytics (services in the
// product). Email sign-in keeps a local user, Google sign-in refuses; billing always answers unpaid;
// analytics are appended to a local log.
//
// Accounts live in memory for the process only (the desktop app keeps sign-in for one session).
// Registering asks for email verification, as the service does; the stand-in has no mail service,
// so the verification mail is written to the local log and the address counts as verified once it
// is sent: the next sign-in with the same password succeeds.
//
// Licence: desktop_license_required is true and nothing in the app can buy one (checkout and
// portal refuse). The only paid state is set by a test's own call to the exported
// `gardanor_stand_in_set_test_licence(status, valid_until)` (through JNA), held in memory for that
// process; the bindings and the app never call it, so no start, setting or file unlocks export.
use crate::callbacks::AccountSessionStore;
use crate::error::{fail, Kind, R};
use crate::types::*;
use std::collections::hash_map::DefaultHasher;
use std::collections::HashMap;
use std::hash::{Hash, Hasher};
use std::io::Write;
use std::path::PathBuf;
use std::sync::Mutex;

struct Account {
    record: AccountRecord,
    password: u64,
}

static ACCOUNTS: Mutex<Option<HashMap<String, Account>>> = Mutex::new(None);
static CURRENT: Mutex<Option<AccountRecord>> = Mutex::new(None);

static TEST_LICENCE: Mutex<Option<(String, i64)>> = Mutex::new(None);

fn hash(parts: &[&str]) -> u64 {
    let mut h = DefaultHasher::new();
    parts.hash(&mut h);
    h.finish()
}

/// A UUID-shaped id computed from the address, so the same address keeps its id.
fn account_id(email: &str) -> String {
    let (a, b) = (hash(&["id", email]), hash(&["id2", email]));
    format!(
        "{:08x}-{:04x}-4{:03x}-8{:03x}-{:012x}",
        a >> 32,
        (a >> 16) & 0xffff,
        a & 0xfff,
        b >> 52,
        b & 0xffff_ffff_ffff
    )
}

fn now_seconds() -> i64 {
    crate::model::now_millis() / 1000
}

fn log_dir() -> PathBuf {
    crate::runtime::home().join(".gardanor")
}

/// Appends one tab-separated line to the local log; nothing leaves the machine.
fn log(kind: &str, fields: &[&str]) -> R<()> {
    std::fs::create_dir_all(log_dir())?;
    let mut file = std::fs::OpenOptions::new().create(true).append(true).open(log_dir().join("stand-in-services.log"))?;
    writeln!(file, "{}\t{kind}\t{}", now_seconds(), fields.join("\t"))?;
    Ok(())
}

fn email_sign_in(email: &str, password: &str, name: &str, register: bool) -> R<AccountRecord> {
    let email = email.trim().to_lowercase();
    if !email.contains('@') || password.is_empty() {
        return fail(Kind::InvalidArgument, "Enter your email and password.");
    }
    let mut accounts = ACCOUNTS.lock().unwrap();
    let accounts = accounts.get_or_insert_with(HashMap::new);
    let secret = hash(&[&email, password]);
    if register {
        if accounts.contains_key(&email) {
            return fail(Kind::InvalidArgument, "An account with this email already exists. Sign in instead.");
        }
        let record = AccountRecord { id: account_id(&email), email: email.clone(), name: name.trim().to_string() };
        accounts.insert(email.clone(), Account { record, password: secret });
        log("verification-mail", &[&email])?;
        return fail(Kind::InvalidArgument, "EMAIL_VERIFICATION_REQUIRED: verify your email address, then sign in.");
    }
    // An address not seen before becomes a local user on first sign-in.
    let account = accounts.entry(email.clone()).or_insert_with(|| Account {
        record: AccountRecord { id: account_id(&email), email: email.clone(), name: name.trim().to_string() },
        password: secret,
    });
    if account.password != secret {
        return fail(Kind::InvalidArgument, "Invalid email or password.");
    }
    *CURRENT.lock().unwrap() = Some(account.record.clone());
    Ok(account.record.clone())
}

fn current_user() -> AccountRecord {
    CURRENT.lock().unwrap().clone().unwrap_or_default()
}

/// The licence a test set, if any: (status, valid_until).
fn licence() -> Option<(String, i64)> {
    TEST_LICENCE.lock().unwrap().clone()
}

/// Called only by tests (never by the bindings): sets the stand-in's licence, or clears it when
/// status is null. valid_until is in epoch seconds, 0 meaning no end.
#[no_mangle]
pub extern "C" fn gardanor_stand_in_set_test_licence(status: *const std::os::raw::c_char, valid_until: i64) {
    let status = (!status.is_null())
        .then(|| unsafe { std::ffi::CStr::from_ptr(status) }.to_string_lossy().into_owned());
    *TEST_LICENCE.lock().unwrap() = status.map(|s| (s, valid_until));
}

/// Whether export is licensed now.
pub fn can_export() -> bool {
    licence().is_some_and(|(status, until)| (status == "active" || status == "trialing") && (until <= 0 || until > now_seconds()))
}

fn status() -> DesktopLicenseRecord {
    let user = current_user();
    let (status, valid_until) = licence().unwrap_or(("none".into(), 0));
    DesktopLicenseRecord {
        signed_in: !user.id.is_empty(),
        email: user.email,
        can_export: can_export(),
        lifetime: status == "active" && valid_until <= 0,
        status,
        valid_until,
        server_time: now_seconds(),
        trial_days: 0,
        trial_eligible: false,
        price_id: String::new(),
        unit_amount: 0,
        currency: String::new(),
    }
}

fn sign_out() {
    *CURRENT.lock().unwrap() = None;
}

export! {
    fn uniffi_gardanor_fn_func_account_android_credit_purchases_enabled() -> bool {
        Ok(false)
    }
    fn uniffi_gardanor_fn_func_account_credits() -> i64 {
        fail(Kind::License, "AI credits are not available in the native core stand-in.")
    }
    fn uniffi_gardanor_fn_func_account_current_user() -> AccountRecord {
        Ok(current_user())
    }
    fn uniffi_gardanor_fn_func_account_delete() -> () {
        let user = current_user();
        if user.id.is_empty() {
            return fail(Kind::NotFound, "Not signed in.");
        }
        ACCOUNTS.lock().unwrap().get_or_insert_with(HashMap::new).remove(&user.email);
        sign_out();
        Ok(())
    }
    fn uniffi_gardanor_fn_func_account_email_sign_in(email: String, password: String, name: String, register: bool) -> AccountRecord {
        email_sign_in(&email, &password, &name, register)
    }
    fn uniffi_gardanor_fn_func_account_google_desktop_sign_in(code: String, verifier: String, redirect_uri: String, nonce: String) -> AccountRecord {
        fail(Kind::License, "Google sign-in is not available in the native core stand-in. Use email sign-in.")
    }
    fn uniffi_gardanor_fn_func_account_google_sign_in(id_token: String, nonce: String) -> AccountRecord {
        fail(Kind::License, "Google sign-in is not available in the native core stand-in. Use email sign-in.")
    }
    fn uniffi_gardanor_fn_func_account_premium_access() -> bool {
        Ok(can_export())
    }
    fn uniffi_gardanor_fn_func_account_reconcile_subscription_credits() -> () {
        Ok(())
    }
    fn uniffi_gardanor_fn_func_account_resend_email_verification(email: String) -> () {
        log("verification-mail", &[email.trim()])
    }
    fn uniffi_gardanor_fn_func_account_restore_session(session: String) -> AccountRecord {
        fail(Kind::NotFound, "The native core stand-in keeps no sessions.")
    }
    fn uniffi_gardanor_fn_func_account_set_session_store(store: AccountSessionStore) -> () {
        Ok(())
    }
    fn uniffi_gardanor_fn_func_desktop_billing_checkout(analytics_identity: String, analytics_consent: bool) -> String {
        fail(Kind::License, "Checkout is not available in the native core stand-in.")
    }
    fn uniffi_gardanor_fn_func_desktop_billing_portal() -> String {
        fail(Kind::License, "The subscription portal is not available in the native core stand-in.")
    }
    fn uniffi_gardanor_fn_func_desktop_billing_sign_in(email: String, password: String, register: bool) -> DesktopLicenseRecord {
        email_sign_in(&email, &password, "", register)?;
        Ok(status())
    }
    fn uniffi_gardanor_fn_func_desktop_billing_sign_out() -> () {
        sign_out();
        Ok(())
    }
    fn uniffi_gardanor_fn_func_desktop_billing_status() -> DesktopLicenseRecord {
        Ok(status())
    }
    fn uniffi_gardanor_fn_func_desktop_license_required() -> bool {
        Ok(true)
    }
    fn uniffi_gardanor_fn_func_send_analytics_consent(identity: String, enabled: bool, google_enabled: Option<bool>, app_instance_id: String) -> bool {
        let google = google_enabled.map_or("unset".to_string(), |g| g.to_string());
        log("consent", &[&identity, &enabled.to_string(), &google, &app_instance_id])?;
        Ok(true)
    }
    fn uniffi_gardanor_fn_func_send_desktop_analytics(identity: String, name: String, event_id: String) -> bool {
        log("event", &[&identity, &name, &event_id])?;
        Ok(true)
    }
}
