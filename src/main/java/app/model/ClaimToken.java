/*
 * Plain holder for a claim token string, its amount and its type, filled by the constructor.
 */
package app.model;

public class ClaimToken {
    public String token;
    public int amount;
    public String tokenType;

    // the id argument is not stored
    public ClaimToken(int id, String token, int amount, String tokenType) {
        this.token = token;
        this.amount = amount;
        this.tokenType = tokenType;
    }
}
