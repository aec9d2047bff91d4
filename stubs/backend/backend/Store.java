package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The memory of the backend stand-in (part of stubs/backend): tables of JSON rows that the
 * endpoints write and read, the SMS it sends (e.g. one-time codes, read by the user from the
 * phone's messages) and the notifications it pushes. A test reads these to see what the server did.
 * Each request is handled while holding this class's lock, so a handler's reads and writes are
 * atomic.
 */
public final class Store {
    private static final Map<String, List<JsonObject>> TABLES = new HashMap<>();
    private static final List<String[]> SMS = new ArrayList<>();
    private static final List<JsonObject> PUSHES = new ArrayList<>();
    private static long lastServerId;

    private Store() {
    }

    /** The live rows of a table, oldest first (use them only under this class's lock). */
    public static synchronized List<JsonObject> rows(String table) {
        return TABLES.computeIfAbsent(table, name -> new ArrayList<>());
    }

    /** Adds a row with a new ServerId and returns it. */
    public static synchronized JsonObject insert(String table, JsonObject row) {
        row.addProperty("ServerId", String.valueOf(++lastServerId));
        rows(table).add(row);
        return row;
    }

    /** The rows whose key holds the value, oldest first. */
    public static synchronized List<JsonObject> find(String table, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : rows(table)) {
            if (text(row, key).equals(value)) found.add(row);
        }
        return found;
    }

    public static synchronized JsonObject first(String table, String key, String value) {
        List<JsonObject> found = find(table, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Records an SMS sent to a number. */
    public static synchronized void sms(String to, String text) {
        SMS.add(new String[]{to, text});
    }

    /** The texts sent to a number by SMS, oldest first. */
    public static synchronized List<String> smsTo(String number) {
        List<String> texts = new ArrayList<>();
        for (String[] sms : SMS) {
            if (sms[0].equals(number)) texts.add(sms[1]);
        }
        return texts;
    }

    /** Records a pushed notification (its target, title, body and data, as the endpoint sends them). */
    public static synchronized void push(JsonObject notification) {
        PUSHES.add(notification);
    }

    public static synchronized List<JsonObject> pushes() {
        return new ArrayList<>(PUSHES);
    }

    /** A row's value as text: "" when the key is absent or null. */
    public static String text(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }
}
