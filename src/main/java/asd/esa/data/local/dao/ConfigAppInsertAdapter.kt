package asd.esa.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import asd.esa.data.local.entity.ConfigAppEntity

import javax.`annotation`.processing.Generated

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class ConfigAppInsertAdapter() : EntityInsertAdapter<ConfigAppEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `config_app` (`idEs`,`id`,`language`,`title`,`color`,`quarterText`,`quarterNumber`,`cover`,`quarter`,`latestVersionName`,`latestVersionCode`,`forceUpdate`,`flexibleUpdate`,`googleUpdate`,`helpVideos`,`mission`,`published`,`year`,`appHasAlert`,`egwHasAlert`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: ConfigAppEntity) {
    statement.bindLong(1, entity.idEs)
    statement.bindLong(2, entity.id.toLong())
    statement.bindText(3, entity.language)
    statement.bindText(4, entity.title)
    statement.bindText(5, entity.color)
    statement.bindText(6, entity.quarterText)
    statement.bindLong(7, entity.quarterNumber.toLong())
    val _tmpCover: String? = entity.cover
    if (_tmpCover == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpCover)
    }
    statement.bindText(9, entity.quarter)
    statement.bindText(10, entity.latestVersionName)
    statement.bindLong(11, entity.latestVersionCode.toLong())
    val _tmp: Int = if (entity.forceUpdate) 1 else 0
    statement.bindLong(12, _tmp.toLong())
    val _tmp_1: Int = if (entity.flexibleUpdate) 1 else 0
    statement.bindLong(13, _tmp_1.toLong())
    val _tmp_2: Int = if (entity.googleUpdate) 1 else 0
    statement.bindLong(14, _tmp_2.toLong())
    statement.bindText(15, entity.helpVideos)
    statement.bindText(16, entity.mission)
    val _tmp_3: Int = if (entity.published) 1 else 0
    statement.bindLong(17, _tmp_3.toLong())
    statement.bindLong(18, entity.year.toLong())
    val _tmp_4: Int = if (entity.appHasAlert) 1 else 0
    statement.bindLong(19, _tmp_4.toLong())
    val _tmp_5: Int = if (entity.egwHasAlert) 1 else 0
    statement.bindLong(20, _tmp_5.toLong())
  }
}
