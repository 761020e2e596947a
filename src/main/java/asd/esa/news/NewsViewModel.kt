/*
 * Loads news for the activity and publishes the outcome as LiveData of ScreenState.
 */
package asd.esa.news

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import asd.esa.base.ScreenState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NewsViewModel @Inject constructor(
  private val repository: NewsRepository
) : ViewModel() {

  /** STATE **/
  private val _state: MutableLiveData<ScreenState<NewsState>> = MutableLiveData()
  val state: LiveData<ScreenState<NewsState>> = _state

  //Load list of news
  fun fetchList() {
    // Posts Loading first, then fetches on the IO dispatcher. A non-null body becomes
    // Render(LoadList), while a null response or body, including repository errors, becomes
    // ErrorServer.
    updateState(ScreenState.Loading)
    viewModelScope.launch(Dispatchers.IO) {
      repository.getNews()?.body()?.let {
        updateState(
          ScreenState.Render(
            NewsState.LoadList(
              it
            )
          )
        )
      } ?: run {
        updateState(ScreenState.ErrorServer)
      }
    }
  }

  /** PRIVATE FUNCTIONS **/
  private fun updateState(newState: ScreenState<NewsState>): Job = viewModelScope.launch(Dispatchers.Main) {
    _state.value = newState
  }
}
