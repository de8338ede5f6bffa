package lambdas

/** `lambdas.ComposeFunction3` is a composable lambda of one parameter: invoke(parameter, composer, changed). */
interface ComposeFunction3 : (Any?, Any?, Any?) -> Any?
