/*
 * Enumerates four OAuth flow kinds, with constant names written in lowercase.
 */
package io.swagger.server.auth;

public enum OAuthFlow {
    accessCode, implicit, password, application
}
