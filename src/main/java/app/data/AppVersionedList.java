/*
 * Wraps a card list together with a version string that the constructor always fills with one
 * fixed value.
 */
package app.data;

import java.util.List;

import app.viewmodel.Card;

public final class AppVersionedList {

    public String version;
    public List<Card> entries;

    public AppVersionedList(List<Card> entries) {
        this.version = "1.0.01.12140";
        this.entries = entries;
    }
}
