/*
 * Mutable holder for one account's username, email, hash and numeric user id, all set once in the
 * constructor.
 */
package app.model;

public class Account {
    public String username;
    public String email;
    public String hash;
    public int userId;

    public Account(String username, String email, String hash, int userId) {
        this.username = username;
        this.email = email;
        this.hash = hash;
        this.userId = userId;
    }
}
