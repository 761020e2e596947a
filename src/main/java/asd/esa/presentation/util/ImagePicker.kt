/*
 * Lets the user pick several images or videos in the system photo picker and lists each chosen
 * item. The launcher's result replaces the held URI list, which recomposes the column; the picker
 * is launched from an effect, not during composition.
 */
package asd.esa.presentation.util

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import coil.compose.AsyncImage

@Composable
fun ImagePicker() {
    // Starts empty, so the column shows no rows until a pick returns, and each new result replaces
    // the whole list rather than adding to it.
    var state by remember { mutableStateOf(listOf<Uri?>()) }

    val launcher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.PickMultipleVisualMedia(),
            onResult = { state = it }
        )

    LazyColumn(modifier = Modifier.fillMaxSize()) {
        items(state.size) { index ->
            val bitmap = state[index]

            // A null entry gets a row with no content.
            bitmap?.let {
                AsyncImage(
                    model = it,
                    contentDescription = "Selected Image",
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }

    // Opens the picker once when the composable first enters composition
    LaunchedEffect(true) {
        launcher.launch(
            PickVisualMediaRequest(
                mediaType = ActivityResultContracts.PickVisualMedia.ImageAndVideo
            )
        )
    }
}
