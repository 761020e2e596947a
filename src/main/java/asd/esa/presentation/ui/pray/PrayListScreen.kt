/*
 * Shows a prayer list screen whose state, user actions and one-off events all go through a view
 * model. State comes in as UiStatePray, user input goes out as UiActionPray through
 * dispatchUiAction, and single EffectPray events are handled in a LaunchedEffect (back navigation,
 * snackbars, a share sheet or a toast). PrayListScreen connects the model and these side effects,
 * then passes state and an action callback to PrayListContent. PrayListContent builds the
 * scaffold, the add button and the bottom sheet, and PrayScreenContent chooses the body from the
 * network and local-data flags.
 */
package asd.esa.presentation.ui.pray

import android.content.Context
import android.content.Intent
import android.widget.Toast

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import asd.esa.R
import asd.esa.presentation.ui.components.LoadingWithMessage
import asd.esa.presentation.ui.components.NoInternetState
import asd.esa.presentation.ui.pray.component.AddPrayBottomSheet
import asd.esa.presentation.ui.pray.component.NoPrayState
import asd.esa.presentation.ui.pray.component.PrayItem
import asd.esa.presentation.ui.pray.effect.EffectPray
import asd.esa.presentation.ui.pray.effect.UiActionPray
import asd.esa.presentation.ui.pray.effect.UiStatePray
import asd.esa.presentation.util.extension.getLocalizedString
import asd.esa.presentation.util.extension.localizedStringResource

import kotlinx.coroutines.launch

@Composable
fun PrayListScreen(
  model: PrayViewModel = hiltViewModel(),
  onResult: (Int) -> Unit = {},
  onBackPress: () -> Unit = {},
) {
  // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the
  // screen does not take state updates in the background.
  val uiState by model.state.collectAsStateWithLifecycle()
  // Starts at null until the model emits. Each new value changes the key of the LaunchedEffect
  // below, which restarts it.
  val effect by model.effect.collectAsState(null)
  // Keyed on model, so children get the same function reference across recompositions. A new
  // reference is made only if the model instance changes.
  val onUiAction = remember(model) {
    model::dispatchUiAction
  }

  // Resolved during composition because the LaunchedEffect block is not composable and cannot look
  // up resources itself.
  val successMessage = localizedStringResource(R.string.add_pray_successfully)
  val context = LocalContext.current
  val snackbarHostState = remember { SnackbarHostState() }
  val coroutineScope = rememberCoroutineScope()

  // A new effect value cancels the previous run of this block before the when runs again.
  LaunchedEffect(effect) {
    when (effect) {
      is EffectPray.OnBack -> {
        onBackPress()
      }

      is EffectPray.OnPrayAdded -> {
        // showSnackbar suspends until the snackbar is dismissed. Launching it in the remembered
        // scope keeps it alive when the next effect cancels the LaunchedEffect coroutine.
        coroutineScope.launch {
          snackbarHostState.showSnackbar(successMessage)
        }
      }

      is EffectPray.OnError -> {
        // An explicit cast is needed because effect is a delegated property, so the when branch
        // cannot smart-cast it.
        val message = (effect as EffectPray.OnError).message
        coroutineScope.launch {
          snackbarHostState.showSnackbar(message)
        }
      }

      is EffectPray.OnSharePray -> {
        // Only the share text comes from the model. Building and starting the intent happens here,
        // since it needs the Android context.
        val prayText = (effect as EffectPray.OnSharePray).shareText
        sharePray(context, prayText)
      }

      is EffectPray.OnNoInternet -> {
        // Uses uiState as it is when the effect runs, passing its language together with the
        // string id.
        Toast.makeText(
          context,
          context.getLocalizedString(
            uiState.language,
            R.string.no_internet_title
          ),
          Toast.LENGTH_SHORT
        ).show()
      }

      // null is the starting value before any effect. OnShowAddPrayModal needs no handling here
      // because the sheet's visibility comes from uiState.showAddPrayBottomSheet.
      null -> {}
      is EffectPray.OnShowAddPrayModal -> {}
    }
  }

  PrayListContent(
    uiState = uiState,
    uiAction = onUiAction,
    snackbarHostState = snackbarHostState,
    onBackClick = onBackPress
  )
}

/**
 * Builds a plain-text ACTION_SEND intent and wraps it in a chooser with no title.
 * FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an Activity.
 */
private fun sharePray(context: android.content.Context, prayText: String) {
  val shareIntent = Intent(Intent.ACTION_SEND).apply {
    type = "text/plain"
    putExtra(Intent.EXTRA_TEXT, prayText)
  }

  val chooser = Intent.createChooser(shareIntent, null).apply {
    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
  }

  context.startActivity(chooser)
}

/**
 * Holds no view model, so the preview and other callers can render it from a plain UiStatePray and
 * a callback.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PrayListContent(
  uiState: UiStatePray,
  uiAction: (UiActionPray) -> Unit,
  snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
  onBackClick: () -> Unit = {}
) {
  // The query is held here and forwarded to the model on each change. rememberSaveable keeps it
  // when the activity is recreated, as the model keeps the query it filters by.
  var searchQuery by rememberSaveable { mutableStateOf("") }

  Scaffold(
    modifier = Modifier.fillMaxSize(),
    topBar = {
      CenterAlignedTopAppBar(
        title = { },
        navigationIcon = {
          IconButton(onClick = onBackClick) {
            // Color.Unspecified leaves the drawable's own colors in place instead of tinting it.
            Icon(
              painter = painterResource(id = R.drawable.ic_arrow_back),
              contentDescription = "Back",
              tint = Color.Unspecified
            )
          }
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
          containerColor = MaterialTheme.colorScheme.surface
        ),
        windowInsets = WindowInsets(0.dp),
      )
    },
    snackbarHost = {
      SnackbarHost(snackbarHostState)
    },
    floatingActionButton = {
      if (uiState.hasNetworkConnection || uiState.hasLocalData) {
        // Appears only when network or local data is present. That is the exact opposite of
        // showNoInternet in PrayScreenContent, so the add button never sits over the no-internet
        // state.
        FloatingActionButton(
          onClick = {
            uiAction(UiActionPray.OnAddPrayClick)
          },
          shape = RoundedCornerShape(16.dp),
          containerColor = MaterialTheme.colorScheme.primary,
          contentColor = MaterialTheme.colorScheme.onPrimary,
        ) {
          Icon(
            painter = painterResource(id = R.drawable.ic_pray_leading_icon),
            contentDescription = stringResource(id = R.string.action_add_pray),
            tint = Color.Unspecified,
            modifier = Modifier.size(24.dp)
          )
        }
      }
    }
  ) { paddingValues ->
    PrayScreenContent(
      uiState = uiState,
      onUiAction = uiAction,
      searchQuery = searchQuery,
      onSearchQueryChanged = {
        searchQuery = it
        uiAction(UiActionPray.OnSearchQueryChanged(it))
      },
      modifier = Modifier.padding(paddingValues)
    )

    val showAddPrayBottomSheet = uiState.showAddPrayBottomSheet
    val isAddingPray = uiState.isAddingPray

    // Always composed, and the showBottomSheet flag decides whether it is visible. Saving sends
    // OnAddPraySubmit with the name, motive and type. Success comes back as an OnPrayAdded effect,
    // which shows the snackbar.
    AddPrayBottomSheet(
      showBottomSheet = showAddPrayBottomSheet,
      isAddingPray = isAddingPray,
      onDismiss = {
        uiAction(UiActionPray.OnDismissAddPrayBottomSheet)
      },
      onSave = { name, motive, type ->
        uiAction(
          UiActionPray.OnAddPraySubmit(name, motive, type)
        )
      },
    )
  }
}

@Composable
private fun PrayScreenContent(
  uiState: UiStatePray,
  onUiAction: (UiActionPray) -> Unit,
  searchQuery: String,
  onSearchQueryChanged: (String) -> Unit,
  modifier: Modifier = Modifier
) {
  // The first matching branch wins. Offline with no local data shows the no-internet state. Online
  // with no local data shows NoPrayState. Local data shows the list whatever the connection.
  val showNoInternet = !uiState.hasNetworkConnection && !uiState.hasLocalData
  // Because it is checked after showNoInternet, this branch is only reached when there is a
  // network connection and no local data.
  val showNoPrays = !uiState.hasLocalData

  when {
    showNoInternet -> {
      NoInternetState(
        onRetryClick = {
          onUiAction(UiActionPray.OnRetryClick)
        },
        modifier = modifier,
        messageId = R.string.no_internet_message_prays
      )
    }

    showNoPrays -> {
      // Its click sends the same OnAddPrayClick action as the floating button.
      NoPrayState(onClick = { onUiAction(UiActionPray.OnAddPrayClick) })
    }

    else -> {
      Column(
        modifier = modifier
      ) {
        // Search Bar
        Card(
          modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
          shape = RoundedCornerShape(12.dp),
          elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
        ) {
          // The text comes from the hoisted searchQuery. Each keystroke updates that state and
          // dispatches OnSearchQueryChanged to the model.
          OutlinedTextField(
            value = searchQuery,
            onValueChange = onSearchQueryChanged,
            modifier = Modifier.fillMaxWidth(),
            placeholder = {
              Text(text = stringResource(id = R.string.search_prays))
            },
            leadingIcon = {
              Icon(
                imageVector = Icons.Default.Search,
                contentDescription = null
              )
            },
            singleLine = true,
            shape = RoundedCornerShape(12.dp),
            colors = OutlinedTextFieldDefaults.colors(
              focusedContainerColor = MaterialTheme.colorScheme.surface,
              unfocusedContainerColor = MaterialTheme.colorScheme.surface,
              focusedBorderColor = MaterialTheme.colorScheme.primary,
              unfocusedBorderColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.3f)
            )
          )
        }

        // Takes only the isLoading flag. The search bar and list are still composed below it while
        // loading.
        LoadingWithMessage(isLoading = uiState.isLoading)

        LazyColumn(
          modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background)
        ) {
          // Renders filteredPrays, not prays, so the search result drives what is shown.
          // Keyed by id, so an item's "prayed" state stays with its prayer when the list changes.
          items(
            count = uiState.filteredPrays.size,
            key = { uiState.filteredPrays[it].id },
          ) { index ->
            val pray = uiState.filteredPrays[index]
            // Each item gets the same dispatcher, so actions raised inside an item reach the one
            // view model.
            PrayItem(
              pray = pray,
              onUiAction = onUiAction
            )
          }
        }
      }
    }
  }
}

@Preview(name = "Pray List Screen - Items", showBackground = true)
@Composable
fun PrayListScreenPreview() {
  // Both flags are true, so PrayScreenContent takes the list branch and not either empty state.
  // uiAction is a no-op, so no view model is needed.
  val uiState = UiStatePray(
    hasNetworkConnection = true,
    prays = FakeData.fakePrayList,
    hasLocalData = true,
  )

  PrayListContent(
    uiState = uiState,
    uiAction = {},
  )
}
