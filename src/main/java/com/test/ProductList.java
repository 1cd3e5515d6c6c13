/*
 * Holds a list of items, each a subtitle and title pair with order fixed to "-1", and wraps them
 * as ListItem entries for display.
 */
package com.test;

import java.util.ArrayList;
import java.util.List;

public class ProductList {
    public static class Item {
        private String subtitle;

        private String title;
        private String order;

        public Item(String subtitle, String title) {
            // Arguments come subtitle first, then title, the reverse of the field order.
            this.title = title;
            this.subtitle = subtitle;
            this.order = "-1";
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

    }

    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }
    public ArrayList<ListItemSource> toItems() {
        ArrayList<ListItemSource> ret = new ArrayList<>();
        // A null list yields an empty list rather than null; each item gets its own ListItem in
        // the original order.
        if(items != null) {
            for(Item i : items) {
                ret.add(new ListItem(i));
            }
        }
        return ret;
    }
}
