/*
 * A mutable holder for two string lists, items and extras. The setters store the given list
 * without copying, and the getters return null until set.
 */
package com.dalnerio.ad.model;

import java.util.List;

public class ItemLists {
    protected List<String> items;
    protected List<String> extras;

    public void setItems(List<String> items) {
        this.items = items;
    }

    public void setExtras(List<String> extras) {
        this.extras = extras;
    }

    public List<String> getItems() {
        return items;
    }

    public List<String> getExtras() {
        return extras;
    }

}
