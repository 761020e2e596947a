/*
 * Two lesson kinds, each pairing a name string with a numeric code.
 */
package asd.esa.enums

enum class LessonTypeEnum(val lessonTypeName:String, val lessonType: Int){
ADULT_LESSON("AdultLesson",1),
ELLEN_LESSON("EllenLesson",2)
}
