package app.face.highlight

import com.elrono.show.face.scanning.ui.FaceHightlightFragment
import com.facebook.internal.FlowUtils

/**
 * Collects the flows of the highlight plugin into the fragment's collector.
 */
internal suspend fun FaceHightlightFragment.runHighlightPlugin() {
    // Case 0 lets a missing plugin source become an empty flow instead of a failure.
    val warpParamsFlow =
        FlowUtils.transformFlow(highlightPlugin, HighlightFlowLambda(0))

    val fp = HighlightCollector(this, 0)

    warpParamsFlow.collect(fp)
}
