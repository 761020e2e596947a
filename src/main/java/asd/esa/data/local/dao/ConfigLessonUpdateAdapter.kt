package asd.esa.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import asd.esa.data.local.entity.ConfigLessonEntity

import javax.`annotation`.processing.Generated

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class ConfigLessonUpdateAdapter() : EntityDeleteOrUpdateAdapter<ConfigLessonEntity>() {
  protected override fun createQuery(): String =
      "UPDATE OR ABORT `config_lesson` SET `id` = ?,`configId` = ?,`date` = ?,`lessonNumber` = ?,`remoteColor` = ?,`title` = ?,`versionCode` = ?,`lessonType` = ? WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: ConfigLessonEntity) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindLong(2, entity.configId)
    statement.bindText(3, entity.date)
    statement.bindText(4, entity.lessonNumber)
    val _tmpRemoteColor: String? = entity.remoteColor
    if (_tmpRemoteColor == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpRemoteColor)
    }
    statement.bindText(6, entity.title)
    statement.bindLong(7, entity.versionCode.toLong())
    statement.bindLong(8, entity.lessonType.toLong())
    statement.bindLong(9, entity.id.toLong())
  }
}
