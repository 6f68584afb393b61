package unnamed

/**
 * Inline wrapper that keeps a password string distinct by type.
 */
@JvmInline
value class Password(val raw: String)
