/*
 * Makes the fragment's ready state a state flow and combines it with the highlight plugin through
 * HighlightCombineLambda case 0. Each combined value goes to the fragment's kind-1
 * HighlightCollector.
 */
package app.face.highlight

import com.elrono.show.face.scanning.ui.FaceHightlightFragment
import com.facebook.internal.FlowUtils

import app.flow.FlowWrapper

import kotlinx.coroutines.flow.combine

internal suspend fun FaceHightlightFragment.runReadyState() {
    val isReadyFlow = FlowWrapper(readyState, 2)
    val isReadyStateFlow = FlowUtils.toStateFlow(isReadyFlow)

    val fnp = HighlightCollector(this, 1)

    isReadyStateFlow.combine(highlightPlugin, HighlightCombineLambda(0)).collect(fnp)

}
