package com.dalretec.modellib.data.model;

/**
 * A row of a menu: its icon and title.
 */
public class MenuItem {

    private final int icon;
    private final String title;

    public MenuItem(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
