/*
 * Immutable row of three strings (title, description and value), set once in the constructor and
 * read by the adapter; nulls are stored as given.
 */
package com.belnovio.phoneinfo.model;

/**
 * One row of a section's list.
 */
public class DeviceInfoItem {
    private final String title;
    private final String description;
    private final String value;

    public DeviceInfoItem(String title, String description, String value) {
        this.title = title;
        this.description = description;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getValue() {
        return value;
    }
}
