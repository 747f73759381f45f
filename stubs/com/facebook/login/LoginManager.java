// Stand-in for Facebook Login: LoginManager. Facebook's login screen and servers can't be reached
// here and no Facebook app id is set, so a login attempt ends at once with onError on the
// callbacks registered for it.
package com.facebook.login;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LoginManager {
    private static LoginManager instance;

    private final Map<CallbackManager, FacebookCallback<LoginResult>> callbacks = new LinkedHashMap<>();

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbacks.put(callbackManager, callback);
    }

    public void unregisterCallback(CallbackManager callbackManager) {
        callbacks.remove(callbackManager);
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        List<FacebookCallback<LoginResult>> registered = new ArrayList<>(callbacks.values());
        for (FacebookCallback<LoginResult> callback : registered) {
            callback.onError(new FacebookException("Facebook login is not available"));
        }
    }
}
