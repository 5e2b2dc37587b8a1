// Stand-in for the missing parts of the Fenteno paywall SDK (io.fenteno): called members only. It sells nothing: every user is unpaid.
package io.fenteno.ext

enum class LogLevel { DEBUG, INFO, WARN, ERROR }
