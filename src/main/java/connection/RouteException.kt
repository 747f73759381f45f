/*
 * Carries the first connect failure as the cause and keeps it fixed, while lastConnectException
 * starts equal to it and can be replaced.
 */
package connection

import java.io.IOException

class RouteException(firstConnectException: IOException) : RuntimeException(firstConnectException) {

    val firstConnectException: IOException = firstConnectException
    var lastConnectException: IOException = firstConnectException
}
