/*
 * Defines the states a screen can match exhaustively. The data-free objects extend
 * ScreenState<Nothing>, and covariance lets them stand in for any ScreenState<T>.
 */
package asd.esa.base

sealed class ScreenState<out T> {
    object Loading : ScreenState<Nothing>()
    object Refresh : ScreenState<Nothing>()
    object ErrorServer : ScreenState<Nothing>()
    object InternetError : ScreenState<Nothing>()
    class Render<T>(var renderState: T) : ScreenState<T>()
    class ShowErrorMessage<String>(var errorMessage: String) : ScreenState<String>()
    class ShowErrorBody<T>(var errorBody: T) : ScreenState<T>()

}
