/*
 * Wraps the highlight plugin twice, maps it through case 1 of HighlightFlowLambda, and collects
 * into a kind-0 ProgramFlowCollector bound to this fragment and scope.
 */
package app.face.highlight

import com.elrono.show.face.scanning.ui.FaceHightlightFragment
import com.facebook.internal.FlowUtils

import app.flow.FlowWrapper

import kotlinx.coroutines.CoroutineScope

internal suspend fun FaceHightlightFragment.runHighlightStart(scope: CoroutineScope) {
    val pluginFlow = FlowWrapper(highlightPlugin, 3)
    FlowUtils.transformFlow(FlowWrapper(pluginFlow, 4), HighlightFlowLambda(1))
        .collect(ProgramFlowCollector(0, this, scope))
}
