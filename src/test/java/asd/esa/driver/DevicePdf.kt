package asd.esa.driver

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.pdf.LoadParams
import android.graphics.pdf.RenderParams
import android.os.ParcelFileDescriptor
import java.io.FileInputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The device's PDF engine (a shadow for runs and tests: `@Config(shadows = [DevicePdf::class])`): Android's
 * PdfRenderer hands its work to PdfProcessor, which a phone runs on its native pdfium library; Robolectric has none.
 * This one reads plain PDF files (uncompressed content streams): the pages with their MediaBox, and on each page
 * the text its content stream shows (Tf, Td, Tj), in black on white.
 */
@Implements(className = "android.graphics.pdf.PdfProcessor", isInAndroidSdk = false)
class DevicePdf {
    private class Page(val width: Int, val height: Int, val content: String)

    private var pages = emptyList<Page>()

    @Implementation
    protected fun __constructor__() {
    }

    @Implementation
    protected fun create(input: ParcelFileDescriptor, params: LoadParams?) {
        // the descriptor stays the renderer's: read it without closing it
        val pdf = FileInputStream(input.fileDescriptor).readBytes().toString(Charsets.ISO_8859_1)
        val objects = Regex("""(\d+)\s+0\s+obj(.*?)endobj""", RegexOption.DOT_MATCHES_ALL).findAll(pdf)
            .associate { it.groupValues[1] to it.groupValues[2] }
        pages = objects.values.filter { Regex("""/Type\s*/Page\b(?!s)""").containsMatchIn(it) }.map { page ->
            val box = Regex("""/MediaBox\s*\[([^\]]*)]""").find(page)?.groupValues?.get(1)?.trim()?.split(Regex("\\s+"))
                ?.map { it.toFloat() } ?: listOf(0f, 0f, 612f, 792f)
            val contents = Regex("""/Contents\s+(\d+)\s+0\s+R""").find(page)?.groupValues?.get(1)
            val stream = objects[contents]?.substringAfter("stream", "")?.substringBefore("endstream") ?: ""
            Page((box[2] - box[0]).toInt(), (box[3] - box[1]).toInt(), stream)
        }
        if (pages.isEmpty()) throw java.io.IOException("not a PDF document with pages")
    }

    @Implementation
    protected fun getNumPages(): Int = pages.size

    @Implementation
    protected fun getPageWidth(index: Int): Int = pages[index].width

    @Implementation
    protected fun getPageHeight(index: Int): Int = pages[index].height

    @Implementation
    protected fun retainPage(index: Int) {
    }

    @Implementation
    protected fun releasePage(index: Int) {
    }

    @Implementation
    protected fun ensurePdfDestroyed() {
        pages = emptyList()
    }

    /** Draws the page's text into [bitmap]: the page fills the bitmap unless a [transform] places it. */
    @Implementation
    protected fun renderPage(index: Int, bitmap: Bitmap, clip: Rect?, transform: Matrix?, params: RenderParams, forms: Boolean) {
        val page = pages[index]
        val canvas = Canvas(bitmap)
        clip?.let { canvas.clipRect(it) }
        if (transform != null) canvas.concat(transform)
        else canvas.scale(bitmap.width.toFloat() / page.width, bitmap.height.toFloat() / page.height)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }
        var x = 0f
        var y = 0f
        val operands = mutableListOf<String>()
        for (token in Regex("""\((?:\\.|[^\\)])*\)|[^\s()]+""").findAll(page.content).map { it.value }) {
            when (token) {
                "BT" -> { x = 0f; y = 0f }
                "Tf" -> paint.textSize = operands.last().toFloat()
                "Td" -> { x += operands[operands.size - 2].toFloat(); y += operands.last().toFloat() }
                "Tj" -> canvas.drawText(operands.last().removeSurrounding("(", ")").replace(Regex("""\\(.)"""), "$1"), x, page.height - y, paint)
            }
            if (token.first().isLetter()) operands.clear() else operands += token
        }
    }
}
