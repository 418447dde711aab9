/*
 * Wraps a list of information entities.
 */
package app.data;

import java.util.List;

import app.database.InformationEntity;

public final class ProductsList {

    public List<InformationEntity> products;

    /**
     * Leaves products null, unlike the other constructor.
     */
    public ProductsList() {
    }

    public ProductsList(List<InformationEntity> products) {
        this.products = products;
    }

}
