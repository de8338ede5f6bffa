package app.ui

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.robolectric.Shadows.shadowOf

/** [rule], a compose rule, after declaring the plain ComponentActivity it starts, which the app's manifest doesn't. */
fun withComponentActivity(rule: TestRule): RuleChain = RuleChain.outerRule { base, _ ->
    val context = ApplicationProvider.getApplicationContext<Application>()
    shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
    base
}.around(rule)
