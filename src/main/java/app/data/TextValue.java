/*
 * Wraps a single string, stored as passed, null included.
 */
package app.data;

public final class TextValue {

    public String text;

    public TextValue(String text) {
        this.text = text;
    }

}
