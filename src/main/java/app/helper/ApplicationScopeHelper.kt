package app.helper

import analytics.ProfileVerifierLogger
import kotlinx.coroutines.CoroutineScope

/** The profile verifier logger on the app-wide scope, as the graph builds it for the application. */
class ApplicationScopeHelper(scope: CoroutineScope) : ProfileVerifierLogger(scope)
