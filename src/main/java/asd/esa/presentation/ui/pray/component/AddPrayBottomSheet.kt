/*
 * Collects a prayer request in a modal sheet and hands the trimmed values to the caller; it saves
 * nothing itself. The caller owns visibility through showBottomSheet. Save, Cancel and a swipe or
 * outside tap only report back through onSave or onDismiss, so the caller must flip
 * showBottomSheet to close the sheet. Typed text and the chosen type live in remembered state that
 * exists only while the sheet is shown.
 */
package asd.esa.presentation.ui.pray.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import asd.esa.R
import asd.esa.presentation.util.extension.localizedStringArrayResource
import asd.esa.presentation.util.extension.localizedStringResource

/**
 * Form for a new prayer request: the name, the motive (free text) and its type, one of
 * R.array.prays_motive. Save stays disabled while the name or the motive is blank, and while
 * [isAddingPray]. The fields start empty each time the sheet is shown.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun AddPrayBottomSheet(
    showBottomSheet: Boolean,
    isAddingPray: Boolean,
    onDismiss: () -> Unit,
    onSave: (name: String, motive: String, type: String) -> Unit
) {
    // The return comes before any remember call, so hiding the sheet drops the remembered name,
    // motive and type from composition, and the next showing starts over.
    if (!showBottomSheet) return

    val types = localizedStringArrayResource(R.array.prays_motive)
    var name by remember { mutableStateOf("") }
    var motive by remember { mutableStateOf("") }
    // If the array is empty, type starts as an empty string, no chip is drawn and onSave receives
    // that empty type.
    var type by remember { mutableStateOf(types.firstOrNull().orEmpty()) }

    // skipPartiallyExpanded opens the sheet fully expanded, so it has no half-height state.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                text = localizedStringResource(R.string.add_prayer),
                style = MaterialTheme.typography.headlineSmall,
                fontWeight = FontWeight.Bold
            )
            OutlinedTextField(
                value = name,
                onValueChange = { name = it },
                label = { Text(localizedStringResource(R.string.name)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            OutlinedTextField(
                value = motive,
                onValueChange = { motive = it },
                label = { Text(localizedStringResource(R.string.prayer_motive)) },
                minLines = 3,
                modifier = Modifier.fillMaxWidth()
            )
            Text(
                text = localizedStringResource(R.string.prayer_type),
                style = MaterialTheme.typography.labelLarge
            )
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The chip whose text equals type is shown selected. Tapping a chip only replaces
                // type, so the choice can change but can never be cleared.
                types.forEach { option ->
                    FilterChip(
                        selected = option == type,
                        onClick = { type = option },
                        label = { Text(option) }
                    )
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                // Cancel stays enabled while isAddingPray, so the sheet can be dismissed during a
                // save; what happens to that save is up to the caller.
                TextButton(onClick = onDismiss) {
                    Text(localizedStringResource(R.string.cancel))
                }
                // Only name and motive are trimmed, so "  abc  " becomes "abc". The enabled check
                // uses isNotBlank, so whitespace-only input never reaches onSave as an empty
                // string. Disabling the button while isAddingPray stops a second tap from sending
                // the same request twice.
                Button(
                    onClick = { onSave(name.trim(), motive.trim(), type) },
                    enabled = !isAddingPray && name.isNotBlank() && motive.isNotBlank()
                ) {
                    // During a save the label is replaced by an 18 dp spinner inside the disabled
                    // button.
                    if (isAddingPray) {
                        CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                    } else {
                        Text(localizedStringResource(R.string.save))
                    }
                }
            }
        }
    }
}
