package app.user;

/**
 * A user of the app; stored as a UserDb row through DbMapper.toUserDb.
 */
public final class User {

    /**
     * The username is kept exactly as given, with no null or blank check.
     */
    private final String username;

    public User(String username) {
        this.username = username;
    }

    public final String getUsername() {
        return this.username;
    }
}
