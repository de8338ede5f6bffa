package forgetpwd

public class EmailChangeHandler(
  private val viewModel: ForgetPwdViewModel
) : (String) -> Unit {
  /**
   * Every edit, including an empty string, goes straight to viewModel.onEmailChange.
   */
  override operator fun invoke(email: String): Unit {
    viewModel.onEmailChange(email)
  }
}
