/*
 * Wraps a list of dialog info entries, keeping the passed reference.
 */
package app.data;

import java.util.List;

import app.checkin.DialogInfo;

public final class VenueBatch {

    public List<DialogInfo> venues;

    public VenueBatch(List<DialogInfo> venues) {
        this.venues = venues;
    }
}
