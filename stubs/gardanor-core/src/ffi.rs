// Stand-in for the product's native core: the UniFFI ABI plumbing the Kotlin bindings call through
// (RustBuffer, call status, argument lifting/lowering, object handles, rustbuffer_* and the unused
// rust_future_* entry points).
use crate::codec::{decode, encode, Codec};
use crate::error::R;
use std::panic::{catch_unwind, AssertUnwindSafe};
use std::sync::Arc;

#[repr(C)]
pub struct RustBuffer {
    pub capacity: u64,
    pub len: u64,
    pub data: *mut u8,
}

impl RustBuffer {
    pub fn from_vec(v: Vec<u8>) -> Self {
        let mut v = std::mem::ManuallyDrop::new(v);
        RustBuffer { capacity: v.capacity() as u64, len: v.len() as u64, data: v.as_mut_ptr() }
    }
    pub fn into_vec(self) -> Vec<u8> {
        if self.data.is_null() {
            return Vec::new();
        }
        unsafe { Vec::from_raw_parts(self.data, self.len as usize, self.capacity as usize) }
    }
}

#[repr(C)]
pub struct RustCallStatus {
    pub code: i8,
    pub error_buf: RustBuffer,
}

impl RustCallStatus {
    pub fn new() -> Self {
        RustCallStatus { code: 0, error_buf: RustBuffer::from_vec(Vec::new()) }
    }
}

#[repr(C)]
pub struct ForeignBytes {
    pub len: i32,
    pub data: *const u8,
}

/// The value an FFI function returns when its status says error or panic.
pub trait Zero {
    fn zero() -> Self;
}
/// An argument as it arrives over the FFI.
pub trait Lift: Sized {
    type Ffi;
    fn lift(v: Self::Ffi) -> Self;
}
/// A result as it leaves over the FFI.
pub trait Lower {
    type Ffi: Zero;
    fn lower(self) -> Self::Ffi;
}

macro_rules! prim {
    ($($t:ty),*) => {$(
        impl Zero for $t { fn zero() -> Self { 0 as $t } }
        impl Lift for $t { type Ffi = $t; fn lift(v: $t) -> $t { v } }
        impl Lower for $t { type Ffi = $t; fn lower(self) -> $t { self } }
    )*};
}
prim!(i8, i32, u32, i64, u64, f32, f64);

impl Zero for () {
    fn zero() {}
}
impl Lower for () {
    type Ffi = ();
    fn lower(self) {}
}
impl Zero for RustBuffer {
    fn zero() -> Self {
        RustBuffer { capacity: 0, len: 0, data: std::ptr::null_mut() }
    }
}
impl<T> Zero for *const T {
    fn zero() -> Self {
        std::ptr::null()
    }
}
impl Lift for bool {
    type Ffi = i8;
    fn lift(v: i8) -> bool {
        v != 0
    }
}
impl Lower for bool {
    type Ffi = i8;
    fn lower(self) -> i8 {
        self as i8
    }
}
/// A top-level String is a buffer holding only its UTF-8 bytes.
impl Lift for String {
    type Ffi = RustBuffer;
    fn lift(v: RustBuffer) -> String {
        String::from_utf8(v.into_vec()).expect("UTF-8 string argument")
    }
}
impl Lower for String {
    type Ffi = RustBuffer;
    fn lower(self) -> RustBuffer {
        RustBuffer::from_vec(self.into_bytes())
    }
}
/// Buffers holding a serialized value (records, sequences, optionals, byte arrays).
pub fn lift_buf<T: Codec>(v: RustBuffer) -> T {
    decode(&v.into_vec())
}
pub fn lower_buf<T: Codec>(v: &T) -> RustBuffer {
    RustBuffer::from_vec(encode(v))
}
impl<T: Codec> Lift for Vec<T> {
    type Ffi = RustBuffer;
    fn lift(v: RustBuffer) -> Self {
        lift_buf(v)
    }
}
impl<T: Codec> Lower for Vec<T> {
    type Ffi = RustBuffer;
    fn lower(self) -> RustBuffer {
        lower_buf(&self)
    }
}
impl<T: Codec> Lift for Option<T> {
    type Ffi = RustBuffer;
    fn lift(v: RustBuffer) -> Self {
        lift_buf(v)
    }
}
impl<T: Codec> Lower for Option<T> {
    type Ffi = RustBuffer;
    fn lower(self) -> RustBuffer {
        lower_buf(&self)
    }
}
/// Objects travel as pointers to reference-counted values. A method receives a fresh clone and
/// takes over that reference; a returned object hands one reference to the caller.
impl<T> Lift for Arc<T> {
    type Ffi = *const T;
    fn lift(v: *const T) -> Self {
        assert!(!v.is_null(), "null object pointer");
        unsafe { Arc::from_raw(v) }
    }
}
impl<T> Lower for Arc<T> {
    type Ffi = *const T;
    fn lower(self) -> *const T {
        Arc::into_raw(self)
    }
}

fn panic_message(p: Box<dyn std::any::Any + Send>) -> String {
    match p.downcast::<String>() {
        Ok(s) => *s,
        Err(p) => p.downcast_ref::<&str>().map(|s| s.to_string()).unwrap_or_else(|| "panic".into()),
    }
}

/// Runs one exported call: 0 ok, 1 CoreError (serialized), 2 panic (bare message).
pub fn call<T: Lower>(status: &mut RustCallStatus, f: impl FnOnce() -> R<T>) -> T::Ffi {
    match catch_unwind(AssertUnwindSafe(|| f().map(Lower::lower))) {
        Ok(Ok(v)) => v,
        Ok(Err(e)) => {
            status.code = 1;
            status.error_buf = RustBuffer::from_vec(encode(&e));
            Zero::zero()
        }
        Err(p) => {
            status.code = 2;
            status.error_buf = RustBuffer::from_vec(panic_message(p).into_bytes());
            Zero::zero()
        }
    }
}

/// Declares exported functions: each argument is lifted from its FFI form, the body returns
/// `R<result type>`, and the status is filled by `call`.
#[macro_export]
macro_rules! export {
    ($(fn $name:ident($($a:ident: $t:ty),* $(,)?) -> $r:ty $body:block)*) => {$(
        #[no_mangle]
        pub extern "C" fn $name(
            $($a: <$t as $crate::ffi::Lift>::Ffi,)*
            status: &mut $crate::ffi::RustCallStatus,
        ) -> <$r as $crate::ffi::Lower>::Ffi {
            $crate::ffi::call(status, move || -> $crate::error::R<$r> {
                $(let $a = <$t as $crate::ffi::Lift>::lift($a);)*
                let result: $crate::error::R<$r> = $body;
                result
            })
        }
    )*};
}

/// clone/free of an object type (an Arc behind the pointer).
#[macro_export]
macro_rules! object {
    ($t:ty, $clone:ident, $free:ident) => {
        #[no_mangle]
        pub extern "C" fn $clone(ptr: *const $t, _status: &mut $crate::ffi::RustCallStatus) -> *const $t {
            unsafe { std::sync::Arc::increment_strong_count(ptr) };
            ptr
        }
        #[no_mangle]
        pub extern "C" fn $free(ptr: *const $t, _status: &mut $crate::ffi::RustCallStatus) {
            if !ptr.is_null() {
                unsafe { std::sync::Arc::decrement_strong_count(ptr) }
            }
        }
    };
}

#[no_mangle]
pub extern "C" fn ffi_gardanor_rustbuffer_alloc(size: u64, _status: &mut RustCallStatus) -> RustBuffer {
    RustBuffer::from_vec(vec![0; size as usize])
}

#[no_mangle]
pub extern "C" fn ffi_gardanor_rustbuffer_from_bytes(bytes: ForeignBytes, _status: &mut RustCallStatus) -> RustBuffer {
    let v = if bytes.data.is_null() {
        Vec::new()
    } else {
        unsafe { std::slice::from_raw_parts(bytes.data, bytes.len as usize) }.to_vec()
    };
    RustBuffer::from_vec(v)
}

#[no_mangle]
pub extern "C" fn ffi_gardanor_rustbuffer_free(buf: RustBuffer, _status: &mut RustCallStatus) {
    drop(buf.into_vec())
}

#[no_mangle]
pub extern "C" fn ffi_gardanor_rustbuffer_reserve(buf: RustBuffer, additional: u64, _status: &mut RustCallStatus) -> RustBuffer {
    let mut v = buf.into_vec();
    v.reserve(additional as usize);
    RustBuffer::from_vec(v)
}

/// The bindings declare the async protocol but never call it (no suspend functions): these
/// entry points exist so that registration binds, and do nothing.
macro_rules! futures {
    ($($suffix:ident: $t:ty = $zero:expr;)*) => {$(
        const _: () = {
            #[export_name = concat!("ffi_gardanor_rust_future_poll_", stringify!($suffix))]
            pub extern "C" fn poll(_handle: u64, _callback: *const std::ffi::c_void, _data: u64) {}
            #[export_name = concat!("ffi_gardanor_rust_future_cancel_", stringify!($suffix))]
            pub extern "C" fn cancel(_handle: u64) {}
            #[export_name = concat!("ffi_gardanor_rust_future_free_", stringify!($suffix))]
            pub extern "C" fn free(_handle: u64) {}
            #[export_name = concat!("ffi_gardanor_rust_future_complete_", stringify!($suffix))]
            pub extern "C" fn complete(_handle: u64, _status: &mut RustCallStatus) -> $t { $zero }
        };
    )*};
}
futures! {
    u8: u8 = 0; i8: i8 = 0; u16: u16 = 0; i16: i16 = 0; u32: u32 = 0; i32: i32 = 0;
    u64: u64 = 0; i64: i64 = 0; f32: f32 = 0.0; f64: f64 = 0.0;
    pointer: *const u8 = std::ptr::null(); rust_buffer: RustBuffer = Zero::zero(); void: () = ();
}
