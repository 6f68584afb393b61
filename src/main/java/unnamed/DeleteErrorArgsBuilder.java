package unnamed;

/**
 * Arguments of the dialog shown when a delete fails (written from its caller, UserFragment, which
 * sets the message): the error dialog's arguments.
 */
public class DeleteErrorArgsBuilder extends ErrorMessageBuilder {
}
