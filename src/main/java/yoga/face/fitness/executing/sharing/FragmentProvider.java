/*
 * Zero-argument Kotlin function that returns the fragment given to its constructor.
 * SharingFinishedFragment uses it as the owner producer for its ViewModel store.
 */
package yoga.face.fitness.executing.sharing;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
	public final Fragment fragment;
	@Override
	public final Fragment invoke() {
		return this.fragment;
	}

	public FragmentProvider(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}
}
