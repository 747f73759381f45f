/*
 * Resolves the deep link for an entity. When p0_2.I passes for this items state, it opens the
 * system share chooser with the link as plain text.
 */
package app.preloading

import android.content.Intent
import com.facebook.internal.p0_2
import items.ItemsState
import yoga.face.fitness.activities.preloading.PreloadingBottomSheetFragment
import yoga.face.fitness.db.yoga.entities.YogaEntity

suspend fun ItemsState.shareDeepLink(fragment:PreloadingBottomSheetFragment, entity: YogaEntity) {
  val output = fragment.viewModel.getDeepLinkFor(entity).resolve()
  if(p0_2.I(this)) {
    val sendIntent: Intent = Intent().apply {
      action = Intent.ACTION_SEND
      putExtra(Intent.EXTRA_TEXT, output)
      `type` = "text/plain"
    }
    // A null title leaves the chooser with the system's default heading.
    val shareIntent = Intent.createChooser(sendIntent, null)
    fragment.startActivity(shareIntent)
  }
}
