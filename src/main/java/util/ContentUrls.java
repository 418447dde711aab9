package util;

import java.io.File;

import app.config.ApiConfig;
import app.config.ResourceType;

/**
 * URLs and file names of the downloadable resources. A downloaded resource is cached under its
 * key: the last segment of its URL.
 */
public final class ContentUrls {

    private ContentUrls() {
    }

    /**
     * @param type the resource's kind
     * @param name the resource's file name
     * @return the resource's URL: {@link ApiConfig#RESOURCE_BASE_URL}, {@link ApiConfig#RESOURCE_PATH},
     * the kind's folder, then the name
     */
    public static String buildUrl(ResourceType type, String name) {
        return ApiConfig.RESOURCE_BASE_URL + ApiConfig.RESOURCE_PATH + type.path + name;
    }

    /**
     * The key of a resource: the last segment of its URL, which is also the name its file is
     * cached under. A bare file name is its own key, and as a URL it is relative to
     * {@link ApiConfig#RESOURCE_BASE_URL}.
     *
     * @param url the resource's URL or file name
     * @return the key, e.g. "a.png" for ".../v1/events/a.png"
     */
    public static String keyOf(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /**
     * Deletes a file, or a folder with everything in it.
     *
     * @param file the file or folder
     * @return whether everything was deleted
     */
    public static boolean deleteFile(File file) {
        boolean deleted = true;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleted &= deleteFile(child);
            }
        }
        return file.delete() && deleted;
    }
}
