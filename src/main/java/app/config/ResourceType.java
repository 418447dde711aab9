package app.config;

/**
 * Kind of a downloadable resource; each kind lives in its own folder under
 * {@link ApiConfig#RESOURCE_BASE_URL} + {@link ApiConfig#RESOURCE_PATH}.
 */
public enum ResourceType {
    /** Images of the tour's concerts and check-in screens. */
    Events("events/"),
    /** Goods and information images. */
    Contents("contents/"),
    /** AR marker dictionaries and videos. */
    SmartAR("smartar/");

    /** Folder of this kind, ending with "/". */
    public final String path;

    ResourceType(String path) {
        this.path = path;
    }
}
