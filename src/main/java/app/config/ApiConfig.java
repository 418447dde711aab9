package app.config;

/**
 * Server addresses, resource file names and keys. The addresses are settings that point at this
 * machine, where the stand-in server listens; they are read from system properties when this
 * class is loaded (not compile-time constants, so a test can set the properties before the app
 * starts).
 */
public final class ApiConfig {

    private ApiConfig() {
    }

    /** The app's server: system property "tour.server", this machine by default. */
    public static final String SERVER_URL = System.getProperty("tour.server", "http://localhost:8080");

    /** Retrofit base of the app's API: the app/... routes of ApiInterface. */
    public static final String BASE_URL = SERVER_URL + "/api/";

    /** Where the usage logs go; every log call sends its values as query parameters here. */
    public static final String BASE_LOG_URL = SERVER_URL + "/log/";

    /**
     * Base of the downloadable resources. A resource named by its file name alone (FAQ, manual)
     * is fetched from here; typed resources from {@link #RESOURCE_PATH} and their type's folder.
     */
    public static final String RESOURCE_BASE_URL = SERVER_URL + "/resource/";

    /** Host of the card service (https), system property "tour.card.host". */
    public static final String CARD_SERVICE_HOST = System.getProperty("tour.card.host", "localhost:8443");

    /** Host of the AR content pages, system property "tour.content.host", this machine by default. */
    public static final String CONTENT_HOST = System.getProperty("tour.content.host", "localhost:8080");

    /** Folder of the typed resources under {@link #RESOURCE_BASE_URL}. */
    public static final String RESOURCE_PATH = "v1/";

    /** Folder of the guidance resources under {@link #RESOURCE_PATH}. */
    public static final String GUIDANCE_PATH = "guidance/";

    /** Folder of the manual's page images under {@link #GUIDANCE_PATH}. */
    public static final String MANUAL_IMAGE_PATH = "manual/";

    /** The FAQ file: downloaded from {@link #RESOURCE_BASE_URL} and cached under this name. */
    public static final String FAQ_FILE_NAME = "faq.json";

    /** The how-to manual file: downloaded from {@link #RESOURCE_BASE_URL} and cached under this name. */
    public static final String MANUAL_FILE_NAME = "manual.json";

    /** The card list page shown in the card WebView. */
    public static final String CREDIT_CARD_LIST_URL = SERVER_URL + "/card/list.html";

    /** The card registration page; loading it hands the page its endpoint and key. */
    public static final String CREDIT_CARD_REGISTER_URL = SERVER_URL + "/card/register.html";

    /** Endpoint (host) of the card service given to the card registration page's script. */
    public static final String JS_ENDPOINT = CARD_SERVICE_HOST;

    /** Endpoint (host) of the card service given to the lottery page's script. */
    public static final String JS_ENDPOINT_LOTTERY = CARD_SERVICE_HOST;

    /** Key sent to the card service as "x-api-key". */
    public static final String API_KEY = "tour-goods-local-api-key";

    /** AES key of the purchase QR code text: 16 ASCII characters (AES-128). */
    public static final String ENCRYPTION_KEY = "TourGoodsQrKey16";

    /** AES/CBC initialization vector of the purchase QR code text: 16 ASCII characters. */
    public static final String INITIALIZE_VECTOR = "TourGoodsQrIv016";
}
