/*
 * Public mutable holder for a contact's name, email, phone, numeric code and token; the
 * constructor takes code before token.
 */
package app.model;

public class Contact {
    public String name;
    public String email;
    public String phone;
    public String token;
    public int code;

    public Contact(String name, String email, String phone, int code, String token) {
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.code = code;
        this.token = token;
    }
}
