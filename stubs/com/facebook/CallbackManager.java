// Stand-in for the Facebook SDK: CallbackManager, which routes activity results of Facebook
// screens to the callbacks registered for them. Facebook's screens can't run here, so no result
// of theirs ever arrives and onActivityResult reports that it handled nothing.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    return false;
                }
            };
        }
    }
}
