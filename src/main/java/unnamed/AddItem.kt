package unnamed

/** The add-camera button row of the Cameras list (MyCamerasAdapter). */
object AddItem : DiffItem() {
    override val itemType: Int
        get() = AddItem::class.java.hashCode()
}
