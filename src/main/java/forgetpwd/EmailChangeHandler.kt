package forgetpwd

public class EmailChangeHandler(
  private val viewModel: ForgetPwdViewModel
) : (String) -> Unit {
  /**
   * Every edit, including an empty string, goes straight to viewModel.updateEmail.
   */
  override operator fun invoke(email: String): Unit {
    viewModel.updateEmail(email)
  }
}
