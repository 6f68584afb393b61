package unnamed

/**
 *     Value for Login field. Can be used everywhere where we use login as parameter for some functions
 *
 * @property raw raw string value
 */
@JvmInline value class Login(val raw: String)
