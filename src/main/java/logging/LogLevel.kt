package logging

/**
 * How severe a log message is; loggers map it to the platform's priority.
 */
enum class LogLevel {
    Verbose,
    Debug,
    Info,
    Warning,
    Error
}
