// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel (not served by Maven Central): the
// @ViewModelInject marker on a view model's constructor. The component builds those view models
// itself (app.core.DaggerApplicationComponent), so the marker carries no behaviour.
package androidx.hilt.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.CONSTRUCTOR)
@Retention(RetentionPolicy.CLASS)
public @interface ViewModelInject {
}
