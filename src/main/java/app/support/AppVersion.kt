package app.support

/**
 * The installed app's version code and name.
 */
internal interface AppVersion {
    val versionCode: Long
    val versionName: String?
}
