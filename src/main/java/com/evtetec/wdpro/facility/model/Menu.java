/*
 * Serializable menu holding a type, an id and its groups; the group list starts empty, so without
 * groups the getter returns that empty live list, not null.
 */
package com.evtetec.wdpro.facility.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Menu implements Serializable {

    private static final long serialVersionUID = 1L;

    private String menuType;
    private String id;
    private List<MenuGroup> menuGroups = new ArrayList<MenuGroup>();

    public String getId() {
        return id;
    }

    public List<MenuGroup> getMenuGroups() {
        return menuGroups;
    }

    public String getMenuType() {
        return menuType;
    }

}
