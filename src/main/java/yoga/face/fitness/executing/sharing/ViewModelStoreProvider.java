/*
 * Zero-argument function that returns the ViewModelStore of whatever owner its producer gives.
 * SharingFinishedFragment passes it to createViewModelLazy as the store producer.
 */
package yoga.face.fitness.executing.sharing;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
	public final Function0 ownerProducer;

	@Override
	public final ViewModelStore invoke() {
		// The producer is called on every invoke and must return a ViewModelStoreOwner, otherwise
		// the cast throws ClassCastException.
		ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
		return viewModelStore;
	}

	public ViewModelStoreProvider(Function0 ownerProducer) {
		super(0);
		this.ownerProducer = ownerProducer;
	}
}
