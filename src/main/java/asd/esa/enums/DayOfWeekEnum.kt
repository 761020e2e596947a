/*
 * Week days numbered from Saturday (1) to Friday (7); toString yields the three-letter dayName.
 */
package asd.esa.enums

enum class DayOfWeekEnum(val dayNumber:Int,val dayName:String){
    SATURDAY(1,"SAB"),
    SUNDAY(2,"DOM"),
    MONDAY(3,"LUN"),
    TUESDAY(4,"MAR"),
    WEDNESDAY(5,"MIE"),
    THURSDAY(6,"JUE"),
    FRIDAY(7, "VIE");

    override fun toString(): String {
        return dayName
    }

}
