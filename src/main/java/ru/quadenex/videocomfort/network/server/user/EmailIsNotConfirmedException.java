/*
 * Declares a checked exception that carries no message or cause.
 */
package ru.quadenex.videocomfort.network.server.user;

public class EmailIsNotConfirmedException extends Exception {
    public EmailIsNotConfirmedException() {
        super();
    }
}
