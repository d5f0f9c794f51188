// Stand-in for the product's native core: CoreError, serialized as the Kotlin
// FfiConverterTypeCoreError reads it (i32 variant, then the message string).
use crate::codec::{Codec, Rd};

#[derive(Clone, Copy, Debug, PartialEq, Eq)]
pub enum Kind {
    License = 1,
    NotFound,
    UnsupportedMedia,
    Media,
    InvalidArgument,
    Store,
    Poisoned,
}

#[derive(Clone, Debug)]
pub struct CoreError {
    pub kind: Kind,
    pub message: String,
}

pub type R<T> = Result<T, CoreError>;

pub fn fail<T>(kind: Kind, message: impl Into<String>) -> R<T> {
    Err(CoreError { kind, message: message.into() })
}

/// For calls the stand-in does not answer yet.
pub fn not_yet<T>(what: &str) -> R<T> {
    fail(Kind::Media, format!("{what}: the native core stand-in does not do that yet"))
}

impl From<std::io::Error> for CoreError {
    fn from(e: std::io::Error) -> Self {
        let kind = if e.kind() == std::io::ErrorKind::NotFound { Kind::NotFound } else { Kind::Store };
        CoreError { kind, message: e.to_string() }
    }
}

impl Codec for CoreError {
    fn put(&self, b: &mut Vec<u8>) {
        (self.kind as i32).put(b);
        self.message.put(b);
    }
    fn get(r: &mut Rd) -> Self {
        let k = i32::get(r);
        let kind = [Kind::License, Kind::NotFound, Kind::UnsupportedMedia, Kind::Media, Kind::InvalidArgument, Kind::Store, Kind::Poisoned]
            [(k - 1) as usize];
        CoreError { kind, message: String::get(r) }
    }
}
