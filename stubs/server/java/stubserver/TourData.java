/*
 * Part of the stand-in server (see TourServer): the tour data it answers from, read from one JSON
 * file (stubs/server/data/tour.json by default) or a classpath resource, and the files it serves.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in's data: one JSON document that tests may change in memory, and the files it names.
 * Times written as "day+N HH:mm" are read as N days from today (Tokyo time) at that hour and kept
 * as epoch seconds, the unit the app compares with, so the data stays current on any day.
 */
public final class TourData {

    /** Where the data is read from when no location is given. */
    public static final String DEFAULT_LOCATION = "stubs/server/data/tour.json";

    private static final Pattern RELATIVE_TIME = Pattern.compile("day([+-]\\d+) (\\d{1,2}):(\\d{2})");
    private static final ZoneId TOKYO = ZoneId.of("Asia/Tokyo");
    private static final double EARTH_RADIUS_M = 6371000;

    /** The whole document; tests may change it before the app runs. */
    public final JsonObject root;

    /** Folder (or classpath folder) that the file names under "resources" are relative to. */
    private final String base;
    private final boolean classpath;

    private TourData(String json, String base, boolean classpath) {
        this.root = JsonParser.parseString(json).getAsJsonObject();
        this.base = base;
        this.classpath = classpath;
        resolveTimes(root, LocalDate.now(TOKYO));
    }

    /**
     * Reads the data from a file path, or failing that from a classpath resource of that name.
     *
     * @param location file path or classpath resource name
     * @return the data
     * @throws IOException when neither can be read
     */
    public static TourData load(String location) throws IOException {
        Path file = Paths.get(location);
        if (Files.isRegularFile(file)) {
            String json = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
            return new TourData(json, file.toAbsolutePath().getParent().toString(), false);
        }
        String name = location.startsWith("/") ? location : "/" + location;
        try (InputStream in = TourData.class.getResourceAsStream(name)) {
            if (in == null) {
                throw new FileNotFoundException(location);
            }
            return new TourData(new String(in.readAllBytes(), StandardCharsets.UTF_8), name.substring(0, name.lastIndexOf('/')), true);
        }
    }

    private static void resolveTimes(JsonElement element, LocalDate today) {
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                resolveTimes(item, today);
            }
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                Matcher m = value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()
                        ? RELATIVE_TIME.matcher(value.getAsString()) : null;
                if (m != null && m.matches()) {
                    long seconds = today.plusDays(Long.parseLong(m.group(1)))
                            .atTime(Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)))
                            .atZone(TOKYO).toEpochSecond();
                    entry.setValue(new JsonPrimitive(seconds));
                } else {
                    resolveTimes(value, today);
                }
            }
        }
    }

    /** @return the sales venues of every stage of the catalogue */
    public List<JsonObject> venues() {
        List<JsonObject> venues = new ArrayList<>();
        for (JsonElement stage : root.getAsJsonObject("catalogue").getAsJsonArray("concert_stage")) {
            for (JsonElement venue : stage.getAsJsonObject().getAsJsonArray("sales_venue")) {
                venues.add(venue.getAsJsonObject());
            }
        }
        return venues;
    }

    /**
     * @param venueId a sales_venue_id
     * @return that venue, or null when the catalogue has none
     */
    public JsonObject venue(String venueId) {
        for (JsonObject venue : venues()) {
            if (venue.get("sales_venue_id").getAsString().equals(venueId)) {
                return venue;
            }
        }
        return null;
    }

    /**
     * @return whether the point lies in one of the venue's check-in areas (circles of radius_m
     *         metres around latitude/longitude in "checkin_areas")
     */
    public boolean inArea(String venueId, double latitude, double longitude) {
        for (JsonElement element : root.getAsJsonArray("checkin_areas")) {
            JsonObject area = element.getAsJsonObject();
            if (area.get("sales_venue_id").getAsString().equals(venueId)
                    && distance(latitude, longitude, area.get("latitude").getAsDouble(), area.get("longitude").getAsDouble())
                    <= area.get("radius_m").getAsDouble()) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return the venue's first schedule, not cancelled, whose check-in window holds the time, or
     *         null
     */
    public JsonObject openSchedule(JsonObject venue, long epochSeconds) {
        for (JsonElement element : venue.getAsJsonArray("sales_schedule")) {
            JsonObject schedule = element.getAsJsonObject();
            boolean canceled = schedule.has("is_schedule_canceled") && schedule.get("is_schedule_canceled").getAsBoolean();
            if (!canceled && schedule.get("start_checkin_time").getAsLong() <= epochSeconds
                    && epochSeconds <= schedule.get("end_checkin_time").getAsLong()) {
                return schedule;
            }
        }
        return null;
    }

    /** Great-circle distance in metres. */
    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.sqrt(a));
    }

    /**
     * A served file. "resources" maps a path under /resource/ (or a bare file name, which then
     * matches in any folder) to a JSON value, served as is, or to a file name relative to the data
     * file.
     *
     * @param path the requested path under /resource/
     * @return the file's bytes, or null when the data has no such file
     * @throws IOException when a named file cannot be read
     */
    public byte[] resource(String path) throws IOException {
        JsonObject resources = root.getAsJsonObject("resources");
        JsonElement entry = resources.get(path);
        if (entry == null) {
            entry = resources.get(path.substring(path.lastIndexOf('/') + 1));
        }
        if (entry == null) {
            return null;
        }
        if (!entry.isJsonPrimitive()) {
            return entry.toString().getBytes(StandardCharsets.UTF_8);
        }
        if (!classpath) {
            return Files.readAllBytes(Paths.get(base, entry.getAsString()));
        }
        try (InputStream in = TourData.class.getResourceAsStream(base + "/" + entry.getAsString())) {
            if (in == null) {
                throw new FileNotFoundException(entry.getAsString());
            }
            return in.readAllBytes();
        }
    }
}
