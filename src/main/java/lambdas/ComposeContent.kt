package lambdas

/** `lambdas.ComposeContent` is a composable lambda of no parameters: invoke(composer, changed). */
interface ComposeContent : (Any?, Any?) -> Any?
