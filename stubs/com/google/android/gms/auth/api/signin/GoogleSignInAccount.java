// Stand-in for Google Sign-In: GoogleSignInAccount, a signed-in Google account. No account can
// sign in here, so none is ever made.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
    private GoogleSignInAccount() {
    }
}
