/*
 * Holds the PDF screen's single render case, which carries the loaded study list.
 */
package asd.esa.pdfmaterial

import asd.esa.pdfmaterial.model.PdfStudy

sealed class PdfState {
    class LoadPdfList(var pdfList: List<PdfStudy>) : PdfState()
}
