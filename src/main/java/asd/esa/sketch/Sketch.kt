/*
 * Holds one sketch entry; SketchItem shows it only when updated is true.
 */
package asd.esa.sketch

class Sketch(

        var lessonId: String,
        var title: String,
        var url: String,
        var creator: String,
        var updated: Boolean,
        var type: String,
        var img: String
)
