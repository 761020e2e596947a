/*
 * Holds the ALTER TABLE statements that AppDatabase's migration objects execute.
 */
package asd.esa.persistent

object MigrationUtils {
    var addIsValidColumn = "ALTER TABLE `pray_list` ADD COLUMN isValid INTEGER DEFAULT 1 NOT NULL"
    var addDateParamColumn = "ALTER TABLE `LessonEllen` ADD COLUMN date TEXT NOT NULL DEFAULT ''"

}
