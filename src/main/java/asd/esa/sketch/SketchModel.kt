/*
 * Response body of the sketch endpoint, carrying the list of sketches.
 */
package asd.esa.sketch

class SketchModel(
    var versionCode: Long,
    var quarter: String,
    var language: String,
    var sketchList: List<Sketch>
)
