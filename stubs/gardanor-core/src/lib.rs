// Stand-in for the product's native core (libgardanor): a plain Rust library, standard library
// only, behind the uniffi.gardanor Kotlin bindings. It computes its answers from its inputs and
// hands media work to Debian packages (ffmpeg, espeak-ng, pocketsphinx).
//
// Layout: plumbing (ffi, codec, callbacks, error, types), the model and its storage (model), and
// one file per area, each exporting its own FFI functions and EditorSession methods.
#![allow(improper_ctypes_definitions, unused_variables, dead_code, clippy::missing_safety_doc)]

#[macro_use]
pub mod codec;
#[macro_use]
pub mod ffi;
pub mod callbacks;
pub mod error;
pub mod types;

pub mod model;

pub mod account;
pub mod ai;
pub mod background;
pub mod clips;
pub mod export;
pub mod layout;
pub mod media;
pub mod overlays;
pub mod preview;
pub mod projects;
pub mod runtime;
pub mod session;
pub mod silence;
pub mod sounds;
pub mod subtitles;
pub mod transcript;

// ffi_gardanor_uniffi_contract_version and the uniffi_gardanor_checksum_* functions (build.rs).
include!(concat!(env!("OUT_DIR"), "/checksums.rs"));
