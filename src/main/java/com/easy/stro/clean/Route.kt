/*
 * Holds an OkHttp Address, a Proxy and a socket address as one value.
 */
package com.easy.stro.clean

import okhttp3.Address
import java.net.InetSocketAddress
import java.net.Proxy

class Route(
    val address: Address,
    val proxy: Proxy,
    val socketAddress: InetSocketAddress
) {
    override fun equals(other: Any?): Boolean {
        // Two routes are equal only when all three parts match.
        return (other is Route &&
                other.address == address &&
                other.proxy == proxy &&
                other.socketAddress == socketAddress)
    }

    override fun hashCode(): Int {
        // Seeds with 17 and folds in the same three parts that equals compares.
        var result = 17
        result = 31 * result + address.hashCode()
        result = 31 * result + proxy.hashCode()
        result = 31 * result + socketAddress.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints only the socket address, so routes that differ only in address or proxy look the
        // same.
        return "Route{" + socketAddress + "}"
    }
}
