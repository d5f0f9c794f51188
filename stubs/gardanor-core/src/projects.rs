// Stand-in for the product's native core: the projects under the documents root (create with
// import, list, rename, delete, library size, unused assets) and load_timeline.
use crate::callbacks::ImportProgress;
use crate::error::not_yet;
use crate::types::*;

export! {
    fn uniffi_gardanor_fn_func_create_project(documents_root: String, name: String, video_paths: Vec<String>, progress: Option<ImportProgress>) -> ProjectSummary {
        not_yet("create_project")
    }
    fn uniffi_gardanor_fn_func_list_projects(documents_root: String) -> Vec<ProjectSummary> {
        not_yet("list_projects")
    }
    fn uniffi_gardanor_fn_func_rename_project(documents_root: String, project_id: String, new_name: String) -> () {
        not_yet("rename_project")
    }
    fn uniffi_gardanor_fn_func_delete_project(documents_root: String, project_id: String) -> () {
        not_yet("delete_project")
    }
    fn uniffi_gardanor_fn_func_library_size_bytes(documents_root: String) -> u64 {
        not_yet("library_size_bytes")
    }
    fn uniffi_gardanor_fn_func_clear_unused_assets(documents_root: String) -> u64 {
        not_yet("clear_unused_assets")
    }
    fn uniffi_gardanor_fn_func_load_timeline(documents_root: String, project_id: String) -> TimelineSnapshot {
        not_yet("load_timeline")
    }
}
