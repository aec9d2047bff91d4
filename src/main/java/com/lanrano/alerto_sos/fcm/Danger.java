/*
 * Holds the six string fields of a danger message, with getters, setters and value-based equality.
 * JsonUtils fills it through Gson, which matches JSON keys to these field names exactly, so
 * DataCode and Key_3 expect keys with that capitalization. Any field stays null when its key is
 * absent.
 */
package com.lanrano.alerto_sos.fcm;

import java.util.Objects;

public class Danger {
    private String DataCode;
    private String Key_3;
    private String body;
    private String key_1;
    private String key_2;
    private String title;

    /**
     * All six parameters are Strings, so a swapped pair still compiles; callers must keep this
     * exact order.
     */
    public Danger(String dataCode, String key_3, String body, String key_1, String key_2, String title) {
        DataCode = dataCode;
        Key_3 = key_3;
        this.body = body;
        this.key_1 = key_1;
        this.key_2 = key_2;
        this.title = title;
    }

    public String getDataCode() {
        return DataCode;
    }

    public void setDataCode(String dataCode) {
        DataCode = dataCode;
    }

    public String getKey_3() {
        return Key_3;
    }

    public void setKey_3(String key_3) {
        Key_3 = key_3;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getKey_1() {
        return key_1;
    }

    public void setKey_1(String key_1) {
        this.key_1 = key_1;
    }

    public String getKey_2() {
        return key_2;
    }

    public void setKey_2(String key_2) {
        this.key_2 = key_2;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "Danger{" +
                "DataCode='" + DataCode + '\'' +
                ", Key_3='" + Key_3 + '\'' +
                ", body='" + body + '\'' +
                ", key_1='" + key_1 + '\'' +
                ", key_2='" + key_2 + '\'' +
                ", title='" + title + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so a subclass instance never equals a plain Danger and
        // equals stays symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        Danger danger = (Danger) o;
        // Objects.equals treats two nulls as equal, so Dangers missing the same fields compare
        // equal.
        return Objects.equals(DataCode, danger.DataCode) &&
                Objects.equals(Key_3, danger.Key_3) &&
                Objects.equals(body, danger.body) &&
                Objects.equals(key_1, danger.key_1) &&
                Objects.equals(key_2, danger.key_2) &&
                Objects.equals(title, danger.title);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal Dangers share a hash code in sets
        // and maps.
        return Objects.hash(DataCode, Key_3, body, key_1, key_2, title);
    }
}
