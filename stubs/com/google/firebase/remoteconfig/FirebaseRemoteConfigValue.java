// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served by Maven
// Central): one parameter value, as a string.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    String asString();
}
