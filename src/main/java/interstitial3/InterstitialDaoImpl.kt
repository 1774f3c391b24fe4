package interstitial3

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import interstitialentity.InterstitialConfigEntity
import interstitialentity.SurveyInterstitialEntity
import kotlin.reflect.KClass

/**
 * Room DAO implementation for both interstitial tables. Each adapter's bind order must match the
 * column list in its query exactly.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION")
public class InterstitialDaoImpl(
  __db: RoomDatabase,
) : InterstitialsDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfInterstitialConfigEntity: EntityInsertAdapter<InterstitialConfigEntity>

  private val __insertAdapterOfSurveyInterstitialEntity: EntityInsertAdapter<SurveyInterstitialEntity>

  private val __deleteAdapterOfSurveyInterstitialEntity: EntityDeleteOrUpdateAdapter<SurveyInterstitialEntity>

  private val __deleteAdapterOfInterstitialConfigEntity: EntityDeleteOrUpdateAdapter<InterstitialConfigEntity>

  init {
    this.__db = __db
    // OR REPLACE overwrites a row that conflicts on a key or unique constraint instead of failing
    // the insert.
    this.__insertAdapterOfInterstitialConfigEntity = object : EntityInsertAdapter<InterstitialConfigEntity>() {
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `interstitial_config` (`publicUserId`,`timeToLiveInMinutes`,`lastModifiedInMilli`) VALUES (?,?,?)"

      override fun bind(statement: SQLiteStatement, entity: InterstitialConfigEntity) {
        // Parameter indices are 1-based and follow the column order written in the query above.
        statement.bindText(1, entity.publicUserId)
        statement.bindLong(2, entity.timeToLiveInMinutes)
        statement.bindLong(3, entity.lastModifiedInMilli)
      }
    }
    // nullif(?, 0) turns an id of 0 into NULL, so SQLite generates the key for a new entity. Any
    // other id replaces the row with that id.
    this.__insertAdapterOfSurveyInterstitialEntity = object : EntityInsertAdapter<SurveyInterstitialEntity>() {
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `survey_interstitials` (`id`,`publicUserId`,`surveyId`,`header`,`subtext`,`ctaText`,`imageUrl`,`ctaUrl`,`type`,`startDate`,`endDate`,`ctaType`,`templateId`,`swipeInterval`,`backgroundColor`,`surfaceColor`,`headerColor`,`subtextColor`,`ctaButtonColor`,`ctaTextColor`,`negativeTextColor`,`frequencyType`,`startHour`,`endHour`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      override fun bind(statement: SQLiteStatement, entity: SurveyInterstitialEntity) {
        // Bound as-is. An id of 0 becomes NULL through the nullif in the query.
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.publicUserId)
        statement.bindText(3, entity.surveyId)
        statement.bindText(4, entity.header)
        statement.bindText(5, entity.subtext)
        statement.bindText(6, entity.ctaText)
        // Optional fields bind SQL NULL when absent, because bindText and bindLong accept only
        // non-null values.
        val _tmpImageUrl: String? = entity.imageUrl
        if (_tmpImageUrl == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpImageUrl)
        }
        val _tmpCtaUrl: String? = entity.ctaUrl
        if (_tmpCtaUrl == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpCtaUrl)
        }
        statement.bindText(9, entity.type)
        val _tmpStartDate: Long? = entity.startDate
        if (_tmpStartDate == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpStartDate)
        }
        val _tmpEndDate: Long? = entity.endDate
        if (_tmpEndDate == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpEndDate)
        }
        statement.bindText(12, entity.ctaType)
        val _tmpTemplateId: String? = entity.templateId
        if (_tmpTemplateId == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpTemplateId)
        }
        // Int fields are widened to Long because SQLite integers are bound as 64-bit values.
        val _tmpSwipeInterval: Int? = entity.swipeInterval
        if (_tmpSwipeInterval == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpSwipeInterval.toLong())
        }
        val _tmpBackgroundColor: String? = entity.backgroundColor
        if (_tmpBackgroundColor == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpBackgroundColor)
        }
        val _tmpSurfaceColor: String? = entity.surfaceColor
        if (_tmpSurfaceColor == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpSurfaceColor)
        }
        val _tmpHeaderColor: String? = entity.headerColor
        if (_tmpHeaderColor == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpHeaderColor)
        }
        val _tmpSubtextColor: String? = entity.subtextColor
        if (_tmpSubtextColor == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpSubtextColor)
        }
        val _tmpCtaButtonColor: String? = entity.ctaButtonColor
        if (_tmpCtaButtonColor == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpCtaButtonColor)
        }
        val _tmpCtaTextColor: String? = entity.ctaTextColor
        if (_tmpCtaTextColor == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpCtaTextColor)
        }
        val _tmpNegativeTextColor: String? = entity.negativeTextColor
        if (_tmpNegativeTextColor == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpNegativeTextColor)
        }
        val _tmpFrequencyType: String? = entity.frequencyType
        if (_tmpFrequencyType == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpFrequencyType)
        }
        val _tmpStartHour: Int? = entity.startHour
        if (_tmpStartHour == null) {
          statement.bindNull(23)
        } else {
          statement.bindLong(23, _tmpStartHour.toLong())
        }
        val _tmpEndHour: Int? = entity.endHour
        if (_tmpEndHour == null) {
          statement.bindNull(24)
        } else {
          statement.bindLong(24, _tmpEndHour.toLong())
        }
      }
    }
    // Rows are matched on id alone. The entity's other fields are ignored.
    this.__deleteAdapterOfSurveyInterstitialEntity = object : EntityDeleteOrUpdateAdapter<SurveyInterstitialEntity>() {
      override fun createQuery(): String = "DELETE FROM `survey_interstitials` WHERE `id` = ?"

      override fun bind(statement: SQLiteStatement, entity: SurveyInterstitialEntity) {
        statement.bindLong(1, entity.id)
      }
    }
    // Rows are matched on publicUserId alone. timeToLiveInMinutes and lastModifiedInMilli are
    // ignored.
    this.__deleteAdapterOfInterstitialConfigEntity = object : EntityDeleteOrUpdateAdapter<InterstitialConfigEntity>() {
      override fun createQuery(): String = "DELETE FROM `interstitial_config` WHERE `publicUserId` = ?"

      override fun bind(statement: SQLiteStatement, entity: InterstitialConfigEntity) {
        statement.bindText(1, entity.publicUserId)
      }
    }
  }

  public companion object {
    /**
     * Empty because every column maps directly to text or integer, so no type converter is needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
