package asd.esa.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import asd.esa.data.local.entity.ConfigHelpEntity

import javax.`annotation`.processing.Generated

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class ConfigHelpInsertAdapter() : EntityInsertAdapter<ConfigHelpEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `config_help` (`id`,`configId`,`title`,`msg`,`language`,`youtubeUrl`) VALUES (?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: ConfigHelpEntity) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindLong(2, entity.configId.toLong())
    statement.bindText(3, entity.title)
    statement.bindText(4, entity.msg)
    statement.bindText(5, entity.language)
    val _tmpYoutubeUrl: String? = entity.youtubeUrl
    if (_tmpYoutubeUrl == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpYoutubeUrl)
    }
  }
}
