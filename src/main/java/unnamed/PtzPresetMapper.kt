/*
 * Maps a PTZ position to a preset item, dating it dd.MM.yyyy and putting the CDN token into its
 * screenshot URL.
 */
package unnamed

import io.swagger.server.network.models.PtzPosition
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

fun PtzPosition.mapToPreset(cdnToken: String): PtzPresetItem {
  val formatter =  DateTimeFormat.forPattern("dd.MM.yyyy")
  // updatedAt is read as seconds, so multiplying by 1000 gives the milliseconds DateTime takes.
  val dateModified =  formatter.print(DateTime(this.updatedAt.toLong() * 1000))
  return PtzPresetItem(
      this.id!!,
      this.name,
      dateModified,
      this.screenshotUrlTemplate.replace(
          "{cdn_token}",
          cdnToken
      ))
}
