/*
 * Render payload for the news screen. LoadList carries the fetched items.
 */
package asd.esa.news

sealed class NewsState {
    class LoadList(var list: List<NewModel>) : NewsState()
}
