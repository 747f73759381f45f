/*
 * Extends Glide's AppGlideModule without overriding anything, so Glide's defaults apply.
 */
package yoga.face.fitness.base;

import com.bumptech.glide.module.AppGlideModule;

public class YogaAppGlideModule extends AppGlideModule {
}
