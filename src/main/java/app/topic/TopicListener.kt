package app.topic

/**
 * Overrides only the topic hook, leaving other client behaviour as inherited.
 */
class TopicListener : StorageClient() {
    override fun onTopic(topic: String) {
        // Topic notifications are ignored.
    }
}
