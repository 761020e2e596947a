package asd.esa.lesson.audio

import android.content.Context
import java.io.File

class FileUtils(private val context: Context) {

    /**
     * True when the file holds at least minSizeMb megabytes, so a cut-off download counts as invalid.
     */
    fun isValidSize(file: File, minSizeMb: Int): Boolean {
        return file.exists() && file.length() >= minSizeMb * 1024L * 1024L
    }
}
