package com.lanrano.alerto_sos.subscribe.Model;

/**
 * One row of the free-versus-paid feature table: its name and whether the free plan has it.
 */
public class Feature {
    private final String name;
    private final boolean free;

    public Feature(String name, boolean free) {
        this.name = name;
        this.free = free;
    }

    public String getName() {
        return name;
    }

    public boolean isFree() {
        return free;
    }
}
