package unnamed;

/**
 * Arguments of the dialog shown when a delete fails (UserFragment sets the message): the error
 * dialog's arguments.
 */
public class DeleteErrorArgsBuilder extends ErrorMessageBuilder {
}
