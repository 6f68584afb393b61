/*
 * Checked exception that carries only a message string to Exception.
 */
package ru.quadenex.videocomfort.network;

public class ErrorMessageException extends Exception{
    public ErrorMessageException(String message) {
        super(message);
    }
}
