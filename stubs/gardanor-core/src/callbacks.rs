// Stand-in for the product's native core: the callback interfaces the Kotlin side implements.
// init_callback_vtable_* store the vtable; a call goes method(handle, args…, &mut out, &mut status);
// dropping a handle calls the vtable's free so the Kotlin handle map lets go of the object.
use crate::codec::{decode, encode, Codec, Rd};
use crate::error::{fail, Kind, R};
use crate::ffi::{Lift, RustBuffer, RustCallStatus};
use crate::types::*;
use std::ffi::c_void;
use std::sync::atomic::{AtomicPtr, Ordering::SeqCst};

type St<'a> = &'a mut RustCallStatus;
type Free = extern "C" fn(u64);

#[repr(C)]
pub struct ImportProgressVt {
    on_file: extern "C" fn(u64, u32, u32, RustBuffer, *mut c_void, St),
    free: Free,
}
#[repr(C)]
pub struct ExportProgressVt {
    on_progress: extern "C" fn(u64, f64, *mut c_void, St),
    is_cancelled: extern "C" fn(u64, *mut i8, St),
    free: Free,
}
#[repr(C)]
pub struct AiChatProgressVt {
    on_update: extern "C" fn(u64, RustBuffer, *mut c_void, St),
    is_cancelled: extern "C" fn(u64, *mut i8, St),
    free: Free,
}
#[repr(C)]
pub struct CanvasRenderServiceVt {
    render: extern "C" fn(u64, RustBuffer, *mut RustBuffer, St),
    free: Free,
}
#[repr(C)]
pub struct AccountSessionStoreVt {
    save: extern "C" fn(u64, RustBuffer, *mut c_void, St),
    free: Free,
}
#[repr(C)]
pub struct PlatformVideoDecodersVt {
    open: extern "C" fn(u64, RustBuffer, *mut RustBuffer, St),
    seek: extern "C" fn(u64, u64, f64, *mut i8, St),
    next: extern "C" fn(u64, u64, f64, *mut RustBuffer, St),
    close: extern "C" fn(u64, u64, *mut c_void, St),
    free: Free,
}

fn vt<T>(slot: &AtomicPtr<T>) -> R<&'static T> {
    let p = slot.load(SeqCst);
    if p.is_null() {
        return fail(Kind::Media, "callback interface not registered");
    }
    Ok(unsafe { &*p })
}

/// Runs one foreign call with a fresh status; a failure on the Kotlin side becomes a CoreError.
fn run(f: impl FnOnce(&mut RustCallStatus)) -> R<()> {
    let mut st = RustCallStatus::new();
    f(&mut st);
    if st.code == 0 {
        return Ok(());
    }
    let msg = String::from_utf8_lossy(&st.error_buf.into_vec()).into_owned();
    fail(Kind::Media, format!("callback failed: {msg}"))
}

macro_rules! callback {
    ($name:ident, $vt:ident, $slot:ident, $init:ident) => {
        static $slot: AtomicPtr<$vt> = AtomicPtr::new(std::ptr::null_mut());
        #[no_mangle]
        pub extern "C" fn $init(vtable: *const $vt) {
            $slot.store(vtable as *mut $vt, SeqCst)
        }
        /// A handle to a Kotlin object; dropping it releases the object on the Kotlin side.
        pub struct $name(pub u64);
        impl $name {
            fn vt(&self) -> R<&'static $vt> {
                vt(&$slot)
            }
        }
        impl Drop for $name {
            fn drop(&mut self) {
                if let Ok(v) = vt(&$slot) {
                    (v.free)(self.0)
                }
            }
        }
        impl Lift for $name {
            type Ffi = u64;
            fn lift(h: u64) -> Self {
                $name(h)
            }
        }
        impl Codec for $name {
            fn put(&self, b: &mut Vec<u8>) {
                (self.0 as i64).put(b)
            }
            fn get(r: &mut Rd) -> Self {
                $name(i64::get(r) as u64)
            }
        }
    };
}

callback!(ImportProgress, ImportProgressVt, IMPORT_PROGRESS, uniffi_gardanor_fn_init_callback_vtable_importprogress);
callback!(ExportProgress, ExportProgressVt, EXPORT_PROGRESS, uniffi_gardanor_fn_init_callback_vtable_exportprogress);
callback!(AiChatProgress, AiChatProgressVt, AI_CHAT_PROGRESS, uniffi_gardanor_fn_init_callback_vtable_aichatprogress);
callback!(CanvasRenderService, CanvasRenderServiceVt, CANVAS_RENDER, uniffi_gardanor_fn_init_callback_vtable_canvasrenderservice);
callback!(AccountSessionStore, AccountSessionStoreVt, SESSION_STORE, uniffi_gardanor_fn_init_callback_vtable_accountsessionstore);
callback!(PlatformVideoDecoders, PlatformVideoDecodersVt, VIDEO_DECODERS, uniffi_gardanor_fn_init_callback_vtable_platformvideodecoders);

/// The out-slot of a method returning nothing: Kotlin declares it as a non-null Pointer, so it must
/// point somewhere even though nothing is written.
fn void_out() -> *mut c_void {
    static mut SLOT: u64 = 0;
    std::ptr::addr_of_mut!(SLOT) as *mut c_void
}

fn flag(f: extern "C" fn(u64, *mut i8, St), h: u64) -> R<bool> {
    let mut out = 0i8;
    run(|st| f(h, &mut out, st))?;
    Ok(out != 0)
}

impl ImportProgress {
    pub fn on_file(&self, index: u32, total: u32, name: &str) -> R<()> {
        let v = self.vt()?;
        let name = RustBuffer::from_vec(name.as_bytes().to_vec());
        run(|st| (v.on_file)(self.0, index, total, name, void_out(), st))
    }
}

impl ExportProgress {
    pub fn on_progress(&self, fraction: f64) -> R<()> {
        let v = self.vt()?;
        run(|st| (v.on_progress)(self.0, fraction, void_out(), st))
    }
    pub fn is_cancelled(&self) -> R<bool> {
        flag(self.vt()?.is_cancelled, self.0)
    }
}

impl AiChatProgress {
    pub fn on_update(&self, update: &AiChatUpdate) -> R<()> {
        let v = self.vt()?;
        let buf = RustBuffer::from_vec(encode(update));
        run(|st| (v.on_update)(self.0, buf, void_out(), st))
    }
    pub fn is_cancelled(&self) -> R<bool> {
        flag(self.vt()?.is_cancelled, self.0)
    }
}

impl CanvasRenderService {
    pub fn render(&self, request: &CanvasRenderRequest) -> R<CanvasRenderResult> {
        let v = self.vt()?;
        let mut out = crate::ffi::Zero::zero();
        let buf = RustBuffer::from_vec(encode(request));
        run(|st| (v.render)(self.0, buf, &mut out, st))?;
        Ok(decode(&RustBuffer::into_vec(out)))
    }
}

impl AccountSessionStore {
    pub fn save(&self, session: Option<String>) -> R<()> {
        let v = self.vt()?;
        let buf = RustBuffer::from_vec(encode(&session));
        run(|st| (v.save)(self.0, buf, void_out(), st))
    }
}

impl PlatformVideoDecoders {
    pub fn open(&self, source: &PlatformVideoSource) -> R<Option<u64>> {
        let v = self.vt()?;
        let mut out = crate::ffi::Zero::zero();
        let buf = RustBuffer::from_vec(encode(source));
        run(|st| (v.open)(self.0, buf, &mut out, st))?;
        Ok(decode(&RustBuffer::into_vec(out)))
    }
    pub fn seek(&self, handle: u64, seconds: f64) -> R<bool> {
        let v = self.vt()?;
        let mut out = 0i8;
        run(|st| (v.seek)(self.0, handle, seconds, &mut out, st))?;
        Ok(out != 0)
    }
    pub fn next(&self, handle: u64, earliest: f64) -> R<Option<f64>> {
        let v = self.vt()?;
        let mut out = crate::ffi::Zero::zero();
        run(|st| (v.next)(self.0, handle, earliest, &mut out, st))?;
        Ok(decode(&RustBuffer::into_vec(out)))
    }
    pub fn close(&self, handle: u64) -> R<()> {
        let v = self.vt()?;
        run(|st| (v.close)(self.0, handle, void_out(), st))
    }
}
