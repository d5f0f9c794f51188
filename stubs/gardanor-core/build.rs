// Stand-in for the product's native core: generates the contract version and the API checksum
// functions from the Kotlin bindings (IntegrityCheckingUniffiLib.kt), so no value is copied by hand.
use std::{env, fs, path::Path};

fn main() {
    let kt = "../../src/main/java/uniffi/gardanor/IntegrityCheckingUniffiLib.kt";
    println!("cargo:rerun-if-changed={kt}");
    let src = fs::read_to_string(kt).expect("IntegrityCheckingUniffiLib.kt");
    let version: u32 = src
        .split("val bindingsContractVersion = ").nth(1).expect("contract version")
        .split(|c: char| !c.is_ascii_digit()).next().unwrap().parse().unwrap();
    let mut out = format!(
        "#[no_mangle]\npub extern \"C\" fn ffi_gardanor_uniffi_contract_version() -> u32 {{ {version} }}\n");
    let mut n = 0;
    // Each check reads: if (uniffi_gardanor_checksum_<item>() != <value>.toShort())
    for part in src.split("if (").skip(1) {
        let Some((name, rest)) = part.split_once("() != ") else { continue };
        if !name.starts_with("uniffi_gardanor_checksum_") { continue }
        let value: u16 = rest.split('.').next().unwrap().trim().parse().unwrap();
        out += &format!("#[no_mangle]\npub extern \"C\" fn {name}() -> u16 {{ {value} }}\n");
        n += 1;
    }
    let declared = src.matches("external fun uniffi_gardanor_checksum_").count();
    assert_eq!(n, declared, "every declared checksum needs its expected value");
    fs::write(Path::new(&env::var("OUT_DIR").unwrap()).join("checksums.rs"), out).unwrap();
}
