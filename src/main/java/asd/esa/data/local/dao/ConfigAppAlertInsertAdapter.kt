package asd.esa.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import asd.esa.data.local.entity.ConfigAppAlertEntity

import javax.`annotation`.processing.Generated

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class ConfigAppAlertInsertAdapter() : EntityInsertAdapter<ConfigAppAlertEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `config_app_alert` (`id`,`configId`,`language`,`title`,`subtitle`,`message`,`alertType`,`lastUpdated`) VALUES (?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: ConfigAppAlertEntity) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindLong(2, entity.configId.toLong())
    statement.bindText(3, entity.language)
    statement.bindText(4, entity.title)
    statement.bindText(5, entity.subtitle)
    statement.bindText(6, entity.message)
    statement.bindLong(7, entity.alertType.toLong())
    statement.bindLong(8, entity.lastUpdated)
  }
}
