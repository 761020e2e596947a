/*
 * LoadVerseList, the only declared state, carries the loaded verses.
 */
package asd.esa.verses

import asd.esa.verses.model.Verse

sealed class VerseState {
    class LoadVerseList(var verseList: List<Verse>) : VerseState()
}
