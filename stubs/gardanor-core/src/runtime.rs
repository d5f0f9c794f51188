// Stand-in for the product's native core: version, build info, folders and process-wide settings.
use crate::callbacks::PlatformVideoDecoders;
use crate::codec::Bytes;
use crate::types::*;
use std::path::PathBuf;
use std::sync::Mutex;

static BUNDLED: Mutex<Option<PathBuf>> = Mutex::new(None);
static DECODERS: Mutex<Option<PlatformVideoDecoders>> = Mutex::new(None);

/// The bundled resources folder set by the app at start (fonts, models, sounds), if any.
pub fn bundled_dir() -> Option<PathBuf> {
    BUNDLED.lock().ok()?.clone()
}

pub fn version() -> String {
    format!("gardanor-core {} (stand-in)", env!("CARGO_PKG_VERSION"))
}

pub fn home() -> PathBuf {
    std::env::var_os("HOME").or_else(|| std::env::var_os("USERPROFILE")).map(PathBuf::from).unwrap_or_else(std::env::temp_dir)
}

export! {
    fn uniffi_gardanor_fn_func_core_version() -> String {
        Ok(version())
    }
    fn uniffi_gardanor_fn_func_core_build_info() -> CoreBuildInfo {
        Ok(CoreBuildInfo {
            version: version(),
            target: format!("{}-{}", std::env::consts::ARCH, std::env::consts::OS),
            has_media_engine: crate::media::tool_available("ffmpeg"),
            has_vad: false,
        })
    }
    fn uniffi_gardanor_fn_func_default_documents_root() -> String {
        let dir = home().join("Gardanor");
        std::fs::create_dir_all(&dir)?;
        Ok(dir.to_string_lossy().into_owned())
    }
    fn uniffi_gardanor_fn_func_set_bundled_resources_directory(directory: String) -> () {
        *BUNDLED.lock().unwrap() = Some(PathBuf::from(directory));
        Ok(())
    }
    fn uniffi_gardanor_fn_func_set_platform_video_decoders(decoders: PlatformVideoDecoders) -> () {
        *DECODERS.lock().unwrap() = Some(decoders);
        Ok(())
    }
    fn uniffi_gardanor_fn_func_ffi_transfer_probe(bytes: u32) -> Bytes {
        Ok(Bytes((0..bytes).map(|i| (i % 251) as u8).collect()))
    }
}
