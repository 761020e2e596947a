package asd.esa.presentation.ui.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import asd.esa.R
import asd.esa.presentation.util.extension.localizedStringArrayResource

object BiblicalVerses {
    @Composable
    fun getRandomVerse(): BiblicalVerse {
        val verses = localizedStringArrayResource(R.array.biblical_verses)
        val references = localizedStringArrayResource(R.array.biblical_references)
        // Keyed on the verses' contents, since each call returns a new array, so recomposition
        // keeps the pick; an empty array throws.
        val randomIndex = remember(verses.toList()) { verses.indices.random() }
        // References must align index-for-index with verses.
        return BiblicalVerse(verses[randomIndex], references[randomIndex])
    }
}
