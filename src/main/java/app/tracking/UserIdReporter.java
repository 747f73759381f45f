package app.tracking;

/**
 * Holds the analytics user id once the trackers are set up, for the parts of the app that report
 * it along with their own data.
 */
public final class UserIdReporter {
    private static final UserIdReporter INSTANCE = new UserIdReporter();

    private volatile String userId;

    private UserIdReporter() {
    }

    public static UserIdReporter getInstance() {
        return INSTANCE;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
