package com.lanrano.alerto_sos.bean;

/**
 * One row of the feature menu (ActivityMenuList): a section header (type 0, a title only) or a
 * card (type 1) with the id that routes its tap, a title, an icon and whether it is shown.
 */
public class MenuItemModel {
    private final int type;
    private final int id;
    private final String title;
    private final int iconRes;
    private final boolean visible;

    public MenuItemModel(String title) {
        this(0, 0, title, 0, true);
    }

    public MenuItemModel(int id, String title, int iconRes, boolean visible) {
        this(1, id, title, iconRes, visible);
    }

    private MenuItemModel(int type, int id, String title, int iconRes, boolean visible) {
        this.type = type;
        this.id = id;
        this.title = title;
        this.iconRes = iconRes;
        this.visible = visible;
    }

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public boolean isVisible() {
        return visible;
    }
}
