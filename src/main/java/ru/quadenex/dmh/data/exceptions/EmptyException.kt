/*
 * Exception with no message or cause; only its type carries meaning.
 */
package ru.quadenex.dmh.data.exceptions

class EmptyException : Exception() {

}
