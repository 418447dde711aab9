/*
 * Exposes one shared constant array of two int values.
 */
package app.core;

public final class ResourceIds {

    private ResourceIds() {
    }

    public static final int[] RESOURCE_IDS = {
            2130903401, 2130903560
    };
}
