/*
 * Room relation pairing a key entity with every device row whose id_key column equals the key's id
 * column.
 */
package unnamed

import androidx.room.Embedded
import androidx.room.Relation
import ru.quadenex.dmh.data.persistence.entities.KeyEntity

data class KeyWithDevices(
    @Embedded
    val key: KeyEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "id_key"
    )
    val devices: List<DeviceEntity>
)
