/*
 * Builds the top bar's navigation icon content. On each call it reuses a stored back handler that
 * calls navigateToGraph with Back, or stores a new one when composer.S(navigateToGraph) is true or
 * the slot holds i1.l_2.a.a(). It then passes that handler and backIconLambda to u0_2.c.
 */
package forgetpwd

import e1.u0_2

public class TopBarNavIcon(
  public val navigateToGraph: (ForgetPwdScreenRoute.ForgetPwdNavAction) -> Unit
) : (i1.l_2, Int) -> Unit {
  override operator fun invoke(composer: i1.l_2, changed: Int): Unit {
    // The body is skipped only when the low two bits of changed equal 2 and composer.u() holds.
    if ((changed and 3) == 2 && composer.u()) {
      composer.A()
      return
    }
    if (i1.o_2.M()) {
      i1.o_2.U(
        1161360026,
        changed,
        -1,
        """com.jalbetro.compose.feature.page.forgetpwd.ForgetPwdScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ForgetPwdScreen.kt:69)"""
      )
    }
    composer.T(5004770)
    val navigatorChanged = composer.S(navigateToGraph)
    val navigate = navigateToGraph
    var backHandler = composer.h()
    if (navigatorChanged || backHandler == i1.l_2.a.a()) {
      backHandler = { navigate(ForgetPwdScreenRoute.ForgetPwdNavAction.Back) }
      composer.J(backHandler)
    }
    val onBack = backHandler as () -> Unit
    composer.I()
    u0_2.c(
      onBack,
      null,
      false,
      null,
      null,
      `ComposableSingletons$ForgetPwdScreenKt`.backIconLambda,
      composer,
      196608,
      30
    )
    if (i1.o_2.M()) {
      i1.o_2.T()
    }
  }
}
