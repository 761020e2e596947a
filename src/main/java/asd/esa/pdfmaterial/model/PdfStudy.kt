/*
 * Read-only data holder for one PDF study, one per element of the fetched list.
 */
package asd.esa.pdfmaterial.model

class PdfStudy(
    val id: Int,
    val name: String,
    val age: String,
    val type: String,
    val quarter: String,
    val isCurrentQuarter: Boolean,
    val quarterDate: String,
    val pdfUrl: String,
    val language: String,
    val image: String,
    val author: String,
)
