// Stand-in for the Facebook SDK: AccessToken of a logged-in Facebook user. Nobody can log in to
// Facebook here, so none is made.
package com.facebook;

public final class AccessToken {
    private AccessToken() {
    }
}
