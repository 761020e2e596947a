/*
 * Screen content states; ShowSketchList carries the sketches to display.
 */
package asd.esa.sketch

sealed class SketchState {
    class ShowSketchList(var sketchList: List<Sketch>) : SketchState()
}
