package unnamed

object DefaultKeyObject : DiffItem() {
  /**
   * The type comes from the class, so every call returns the same value.
   */
  override fun getItemType(): Int = this::class.java.hashCode()
}
