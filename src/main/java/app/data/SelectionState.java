/*
 * Pairs an information entity with a selection flag that starts true.
 */
package app.data;

import app.database.InformationEntity;

public final class SelectionState {

    public boolean selected = true;
    public InformationEntity product;

    public SelectionState(InformationEntity product) {
        this.product = product;
    }
}
