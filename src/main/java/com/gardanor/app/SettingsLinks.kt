/*
 * Gathers fixed link strings in one object: policy, pricing and account pages, a support mail
 * address, and social profiles. As const values they are inlined at each use, so changing one
 * means recompiling every caller.
 */
package com.gardanor.app

internal object SettingsLinks {
    const val Pricing: String = "https://vendor.example/pricing"
    const val DeleteAccount: String = "https://vendor.example/delete-account"
    const val Eula: String = "https://vendor.example/eula"
    const val Privacy: String = "https://vendor.example/privacy-policy"
    const val Email: String = "mailto:support@vendor.example"
    const val LinkedIn: String = "https://www.linkedin.com/in/example-profile"
    const val Instagram: String = "https://www.instagram.com/example-account/"
    const val YouTube: String = "https://www.youtube.com/@example-account"
    const val TikTok: String = "https://www.tiktok.com/@example-account"
    const val Discord: String = "https://discord.gg/EXAMPLE_INVITE"
}
