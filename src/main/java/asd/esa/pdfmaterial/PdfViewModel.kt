/*
 * Drives the PDF screen by posting Loading, fetching the list on the IO dispatcher, then posting
 * either the rendered list or a server error through LiveData.
 */
package asd.esa.pdfmaterial

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import asd.esa.base.ScreenState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PdfViewModel @Inject constructor(
    private val repository: PdfRepository
) : ViewModel() {

    private val _state = MutableLiveData<ScreenState<PdfState>>()
    val state: LiveData<ScreenState<PdfState>> = _state

    /**
     * Runs on Main because LiveData.value may only be set on the main thread, so the IO coroutine
     * posts its results through here.
     */
    private fun updateState(newState: ScreenState<PdfState>): Job = viewModelScope.launch(Dispatchers.Main) {
        _state.value = newState
    }

    fun fetchPdfList() {
        updateState(ScreenState.Loading)

        viewModelScope.launch(Dispatchers.IO) {

            val attributes = repository.fetchPdfs()
            val attributesList = attributes?.body()

            // A null response from a caught error and an unsuccessful response with no body both
            // lead to ErrorServer.
            if (attributesList != null) {
                updateState(ScreenState.Render(PdfState.LoadPdfList(attributesList)))
            }
            else {
                updateState(ScreenState.ErrorServer)
            }
        }

    }
}
