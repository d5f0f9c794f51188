// Stand-in for the product's native core: serialization. `Codec` is the big-endian wire format the
// Kotlin FfiConverter*.kt read and write; `Txt` is a small JSON form used for the stand-in's own
// project and library files. `record!` and `enums!` declare types that speak both.

pub trait Codec: Sized {
    fn put(&self, b: &mut Vec<u8>);
    fn get(r: &mut Rd) -> Self;
}

pub struct Rd<'a>(pub &'a [u8]);

impl<'a> Rd<'a> {
    pub fn take(&mut self, n: usize) -> &'a [u8] {
        assert!(n <= self.0.len(), "buffer too short");
        let (a, rest) = self.0.split_at(n);
        self.0 = rest;
        a
    }
}

pub fn encode<T: Codec>(v: &T) -> Vec<u8> {
    let mut b = Vec::new();
    v.put(&mut b);
    b
}

pub fn decode<T: Codec>(b: &[u8]) -> T {
    T::get(&mut Rd(b))
}

macro_rules! num {
    ($($t:ty),*) => {$(
        impl Codec for $t {
            fn put(&self, b: &mut Vec<u8>) { b.extend_from_slice(&self.to_be_bytes()) }
            fn get(r: &mut Rd) -> Self { <$t>::from_be_bytes(r.take(std::mem::size_of::<$t>()).try_into().unwrap()) }
        }
        impl Txt for $t {
            fn to_json(&self, o: &mut String) { json_num(*self as f64, o) }
            fn from_json(v: &Json) -> Self { match v { Json::Num(n) => *n as $t, _ => 0 as $t } }
        }
    )*};
}
num!(i8, u8, i32, u32, i64, u64, f32, f64);

impl Codec for bool {
    fn put(&self, b: &mut Vec<u8>) {
        b.push(*self as u8)
    }
    fn get(r: &mut Rd) -> Self {
        r.take(1)[0] != 0
    }
}

impl Codec for String {
    fn put(&self, b: &mut Vec<u8>) {
        (self.len() as i32).put(b);
        b.extend_from_slice(self.as_bytes());
    }
    fn get(r: &mut Rd) -> Self {
        let n = i32::get(r) as usize;
        String::from_utf8(r.take(n).to_vec()).expect("UTF-8 string")
    }
}

impl<T: Codec> Codec for Option<T> {
    fn put(&self, b: &mut Vec<u8>) {
        match self {
            None => b.push(0),
            Some(v) => {
                b.push(1);
                v.put(b)
            }
        }
    }
    fn get(r: &mut Rd) -> Self {
        if r.take(1)[0] == 0 { None } else { Some(T::get(r)) }
    }
}

impl<T: Codec> Codec for Vec<T> {
    fn put(&self, b: &mut Vec<u8>) {
        (self.len() as i32).put(b);
        for v in self {
            v.put(b)
        }
    }
    fn get(r: &mut Rd) -> Self {
        let n = i32::get(r) as usize;
        (0..n).map(|_| T::get(r)).collect()
    }
}

/// A Kotlin ByteArray (i32 length + bytes), copied in one piece.
#[derive(Clone, Debug, Default, PartialEq)]
pub struct Bytes(pub Vec<u8>);

impl Codec for Bytes {
    fn put(&self, b: &mut Vec<u8>) {
        (self.0.len() as i32).put(b);
        b.extend_from_slice(&self.0);
    }
    fn get(r: &mut Rd) -> Self {
        let n = i32::get(r) as usize;
        Bytes(r.take(n).to_vec())
    }
}
impl Txt for Bytes {
    fn to_json(&self, o: &mut String) {
        o.push_str("null")
    }
    fn from_json(_: &Json) -> Self {
        Bytes::default()
    }
}
impl crate::ffi::Lift for Bytes {
    type Ffi = crate::ffi::RustBuffer;
    fn lift(v: crate::ffi::RustBuffer) -> Self {
        crate::ffi::lift_buf(v)
    }
}
impl crate::ffi::Lower for Bytes {
    type Ffi = crate::ffi::RustBuffer;
    fn lower(self) -> crate::ffi::RustBuffer {
        crate::ffi::lower_buf(&self)
    }
}

// ---- JSON (the stand-in's own files) ----

#[derive(Clone, Debug, PartialEq)]
pub enum Json {
    Null,
    Bool(bool),
    Num(f64),
    Str(String),
    Arr(Vec<Json>),
    Obj(Vec<(String, Json)>),
}

impl Json {
    pub fn get(&self, key: &str) -> Option<&Json> {
        match self {
            Json::Obj(m) => m.iter().find(|(k, _)| k == key).map(|(_, v)| v),
            _ => None,
        }
    }

    pub fn parse(s: &str) -> Option<Json> {
        let mut p = Parser { s: s.as_bytes(), i: 0 };
        let v = p.value()?;
        p.ws();
        (p.i == p.s.len()).then_some(v)
    }
}

pub trait Txt: Sized {
    fn to_json(&self, o: &mut String);
    fn from_json(v: &Json) -> Self;
}

pub fn to_json<T: Txt>(v: &T) -> String {
    let mut o = String::new();
    v.to_json(&mut o);
    o
}

pub fn from_json<T: Txt>(s: &str) -> Option<T> {
    Json::parse(s).map(|j| T::from_json(&j))
}

fn json_num(n: f64, o: &mut String) {
    if n.is_finite() { o.push_str(&format!("{n}")) } else { o.push_str("null") }
}

pub fn json_str(s: &str, o: &mut String) {
    o.push('"');
    for c in s.chars() {
        match c {
            '"' => o.push_str("\\\""),
            '\\' => o.push_str("\\\\"),
            '\n' => o.push_str("\\n"),
            '\r' => o.push_str("\\r"),
            '\t' => o.push_str("\\t"),
            c if (c as u32) < 0x20 => o.push_str(&format!("\\u{:04x}", c as u32)),
            c => o.push(c),
        }
    }
    o.push('"');
}

impl Txt for bool {
    fn to_json(&self, o: &mut String) {
        o.push_str(if *self { "true" } else { "false" })
    }
    fn from_json(v: &Json) -> Self {
        matches!(v, Json::Bool(true))
    }
}
impl Txt for String {
    fn to_json(&self, o: &mut String) {
        json_str(self, o)
    }
    fn from_json(v: &Json) -> Self {
        match v {
            Json::Str(s) => s.clone(),
            _ => String::new(),
        }
    }
}
impl<T: Txt> Txt for Option<T> {
    fn to_json(&self, o: &mut String) {
        match self {
            None => o.push_str("null"),
            Some(v) => v.to_json(o),
        }
    }
    fn from_json(v: &Json) -> Self {
        match v {
            Json::Null => None,
            v => Some(T::from_json(v)),
        }
    }
}
impl<T: Txt> Txt for Vec<T> {
    fn to_json(&self, o: &mut String) {
        o.push('[');
        for (i, v) in self.iter().enumerate() {
            if i > 0 {
                o.push(',');
            }
            v.to_json(o);
        }
        o.push(']');
    }
    fn from_json(v: &Json) -> Self {
        match v {
            Json::Arr(a) => a.iter().map(T::from_json).collect(),
            _ => Vec::new(),
        }
    }
}

struct Parser<'a> {
    s: &'a [u8],
    i: usize,
}

impl Parser<'_> {
    fn ws(&mut self) {
        while self.i < self.s.len() && self.s[self.i].is_ascii_whitespace() {
            self.i += 1;
        }
    }
    fn eat(&mut self, c: u8) -> bool {
        self.ws();
        let ok = self.s.get(self.i) == Some(&c);
        if ok {
            self.i += 1;
        }
        ok
    }
    fn lit(&mut self, w: &str, v: Json) -> Option<Json> {
        self.s[self.i..].starts_with(w.as_bytes()).then(|| {
            self.i += w.len();
            v
        })
    }
    fn value(&mut self) -> Option<Json> {
        self.ws();
        match *self.s.get(self.i)? {
            b'{' => {
                self.i += 1;
                let mut m = Vec::new();
                if self.eat(b'}') {
                    return Some(Json::Obj(m));
                }
                loop {
                    self.ws();
                    let k = self.string()?;
                    if !self.eat(b':') {
                        return None;
                    }
                    m.push((k, self.value()?));
                    if self.eat(b'}') {
                        return Some(Json::Obj(m));
                    }
                    if !self.eat(b',') {
                        return None;
                    }
                }
            }
            b'[' => {
                self.i += 1;
                let mut a = Vec::new();
                if self.eat(b']') {
                    return Some(Json::Arr(a));
                }
                loop {
                    a.push(self.value()?);
                    if self.eat(b']') {
                        return Some(Json::Arr(a));
                    }
                    if !self.eat(b',') {
                        return None;
                    }
                }
            }
            b'"' => self.string().map(Json::Str),
            b't' => self.lit("true", Json::Bool(true)),
            b'f' => self.lit("false", Json::Bool(false)),
            b'n' => self.lit("null", Json::Null),
            _ => {
                let start = self.i;
                while self.i < self.s.len() && matches!(self.s[self.i], b'-' | b'+' | b'.' | b'e' | b'E' | b'0'..=b'9') {
                    self.i += 1;
                }
                std::str::from_utf8(&self.s[start..self.i]).ok()?.parse().ok().map(Json::Num)
            }
        }
    }
    fn string(&mut self) -> Option<String> {
        if self.s.get(self.i) != Some(&b'"') {
            return None;
        }
        self.i += 1;
        let mut out = Vec::new();
        loop {
            let c = *self.s.get(self.i)?;
            self.i += 1;
            match c {
                b'"' => return String::from_utf8(out).ok(),
                b'\\' => {
                    let e = *self.s.get(self.i)?;
                    self.i += 1;
                    match e {
                        b'n' => out.push(b'\n'),
                        b'r' => out.push(b'\r'),
                        b't' => out.push(b'\t'),
                        b'b' => out.push(8),
                        b'f' => out.push(12),
                        b'u' => {
                            let h = std::str::from_utf8(self.s.get(self.i..self.i + 4)?).ok()?;
                            self.i += 4;
                            let ch = char::from_u32(u32::from_str_radix(h, 16).ok()?).unwrap_or('\u{fffd}');
                            out.extend_from_slice(ch.to_string().as_bytes());
                        }
                        e => out.push(e),
                    }
                }
                c => out.push(c),
            }
        }
    }
}

/// Records: fields in wire order. Also usable as top-level FFI arguments and results.
#[macro_export]
macro_rules! record {
    ($($name:ident { $($f:ident: $t:ty),* $(,)? })*) => {$(
        #[derive(Clone, Debug, Default, PartialEq)]
        pub struct $name { $(pub $f: $t),* }
        impl $crate::codec::Codec for $name {
            fn put(&self, _b: &mut Vec<u8>) { $($crate::codec::Codec::put(&self.$f, _b);)* }
            fn get(_r: &mut $crate::codec::Rd) -> Self { $name { $($f: $crate::codec::Codec::get(_r)),* } }
        }
        impl $crate::codec::Txt for $name {
            fn to_json(&self, o: &mut String) {
                o.push('{');
                let mut _first = true;
                $(
                    if !_first { o.push(','); }
                    _first = false;
                    $crate::codec::json_str(stringify!($f), o);
                    o.push(':');
                    $crate::codec::Txt::to_json(&self.$f, o);
                )*
                o.push('}');
            }
            fn from_json(_v: &$crate::codec::Json) -> Self {
                let mut r = $name::default();
                $(if let Some(x) = _v.get(stringify!($f)) { r.$f = $crate::codec::Txt::from_json(x); })*
                r
            }
        }
        impl $crate::ffi::Lift for $name {
            type Ffi = $crate::ffi::RustBuffer;
            fn lift(v: $crate::ffi::RustBuffer) -> Self { $crate::ffi::lift_buf(v) }
        }
        impl $crate::ffi::Lower for $name {
            type Ffi = $crate::ffi::RustBuffer;
            fn lower(self) -> $crate::ffi::RustBuffer { $crate::ffi::lower_buf(&self) }
        }
    )*};
}

/// Enums: on the wire an i32 of ordinal + 1; in JSON the variant name.
#[macro_export]
macro_rules! enums {
    ($($name:ident { $first:ident $(, $v:ident)* $(,)? })*) => {$(
        #[derive(Clone, Copy, Debug, Default, PartialEq, Eq)]
        pub enum $name { #[default] $first $(, $v)* }
        impl $name {
            pub const ALL: &'static [$name] = &[$name::$first $(, $name::$v)*];
        }
        impl $crate::codec::Codec for $name {
            fn put(&self, b: &mut Vec<u8>) { $crate::codec::Codec::put(&(*self as i32 + 1), b) }
            fn get(r: &mut $crate::codec::Rd) -> Self {
                let i = <i32 as $crate::codec::Codec>::get(r);
                *$name::ALL.get((i - 1) as usize).expect("invalid enum value")
            }
        }
        impl $crate::codec::Txt for $name {
            fn to_json(&self, o: &mut String) { $crate::codec::json_str(&format!("{:?}", self), o) }
            fn from_json(v: &$crate::codec::Json) -> Self {
                let s = <String as $crate::codec::Txt>::from_json(v);
                $name::ALL.iter().copied().find(|e| format!("{:?}", e) == s).unwrap_or_default()
            }
        }
    )*};
}
