/*
 * Holds a SampleSizeTable given at construction and declares no members.
 */
package app.network.nat

import app.util2.SampleSizeTable

class NatConnectionsHolder(
    private val natConnectionsManager: SampleSizeTable
)
