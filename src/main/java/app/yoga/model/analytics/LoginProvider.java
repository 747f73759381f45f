/*
 * Login methods a user can have, each with the lowercase string reported to analytics.
 */
package app.yoga.model.analytics;

public enum LoginProvider {
    FACEBOOK("facebook"),
    GOOGLE("google"),
    NO_LOGGED("no_logged");

    public final String value;

    LoginProvider(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
