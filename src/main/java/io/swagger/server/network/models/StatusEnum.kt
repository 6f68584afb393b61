/*
 * A two-value result status for network models: OK or ERROR.
 */
package io.swagger.server.network.models

enum class StatusEnum {
    OK, ERROR
}
