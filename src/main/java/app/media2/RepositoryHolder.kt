/*
 * Holds one VideoRepository as an immutable property and adds no behavior.
 */
package app.media2

import app.download.VideoRepository

class RepositoryHolder(val repository: VideoRepository)
