/*
 * Pairs target venues with a selectAll flag; the constructor stores both without checking one
 * against the other.
 */
package app.data;

import java.util.List;

public final class VenueSelection {

    public List<VenueTargets.TargetVenue> targets;
    public boolean selectAll;

    public VenueSelection(List<VenueTargets.TargetVenue> targets, boolean selectAll) {
        this.targets = targets;
        this.selectAll = selectAll;
    }
}
