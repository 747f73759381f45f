/*
 * Wraps a mutable list of item results; equality compares the lists' contents element by element.
 */
package app.download

data class BatchResult(val result: ArrayList<BatchItemResult>)
