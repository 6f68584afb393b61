package unnamed

@JvmInline
internal value class Password(val raw: String)
