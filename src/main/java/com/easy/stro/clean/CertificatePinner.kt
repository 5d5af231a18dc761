/*
 * Holds a set of pins and an optional chain cleaner, and compares by both fields. Every Pin equals
 * every other and hashes to 0, so a pin set holds at most one element. The DEFAULT instance has an
 * empty set and no cleaner.
 */
package com.easy.stro.clean

import okhttp3.internal.tls.CertificateChainCleaner
import java.security.cert.X509Certificate

class CertificatePinner(val pins: Set<Pin>, val cleaner: CertificateChainCleaner?) {
    // A pin carries no data, so any two pins are equal.
    class Pin {
        override fun equals(other: Any?): Boolean {
            when {
                this === other -> {
                    return true
                }

                else -> {
                    return other is Pin
                }
            }
        }

        override fun hashCode(): Int {
            return 0
        }

        override fun toString(): String {
            throw NullPointerException()
        }
    }

    /**
     * With an empty set, as in DEFAULT, this returns at once and never invokes the
     * peerCertificates supplier.
     */
    fun check(hostname: String, peerCertificates: () -> List<X509Certificate>) {
        val iterator = pins.iterator()
        if (iterator.hasNext()) {
            iterator.next()
            // A pin has no host pattern to match against, so any pin fails here.
            throw NullPointerException()
        }
    }

    override fun equals(other: Any?): Boolean {
        when {
            other === this -> {
                return true
            }

            else -> {
                return (other is CertificatePinner
                        && other.pins == pins
                        && other.cleaner == cleaner)
            }
        }
    }

    /**
     * Kotlin's hashCode on a null cleaner gives 0, and an empty set hashes to 0, so DEFAULT hashes
     * to 41 * (41 * 37) = 62197.
     */
    override fun hashCode(): Int {
        var result = 37
        result = 41 * result + pins.hashCode()
        result = 41 * result + cleaner.hashCode()
        return result
    }

    companion object {
        val DEFAULT = CertificatePinner(
            ArrayList<Pin>().toSet(),
            null,
        )
    }
}
