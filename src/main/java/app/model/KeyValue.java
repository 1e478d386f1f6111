/*
 * Public mutable pair of two strings, a key and its value.
 */
package app.model;

public class KeyValue {
    public String key, value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
