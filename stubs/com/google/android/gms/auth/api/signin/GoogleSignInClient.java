// Stand-in for Google Sign-In: GoogleSignInClient. Its sign-in intent asks for Google's sign-in
// screen, which is not on this machine; the result read back through
// GoogleSignIn.getSignedInAccountFromIntent is always a failure.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }
}
