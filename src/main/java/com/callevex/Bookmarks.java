/*
 * Holds one bookmark row as package-private fields with getters and no setters. MyDatabaseHandler
 * turns an instance into column values for insert and update, and builds one back from a query in
 * column order.
 */
package com.callevex;

/** One bookmark: a page saved with its title, date, visit count and scroll offset. */
public class Bookmarks {

    /**
     * Stays 0 unless the seven-argument constructor sets it; insert leaves it out, so SQLite
     * assigns the real id.
     */
    int id;
    /**
     * The String fields start as "" so the no-argument instance that GetBookmark returns for a
     * missing id has empty strings, not nulls.
     */
    String naslovobelezivaca = "";
    String link = "";
    String datum = "";
    int najvise_posecivana;
    String fragment = "";
    int scrollY;

    public Bookmarks() {
    }

    public Bookmarks(int id, String naslovobelezivaca, String link, String datum, int najvise_posecivana, String fragment, int scrollY) {
        // Delegates the six shared fields, then sets id, which the six-argument form leaves at 0.
        this(naslovobelezivaca, link, datum, najvise_posecivana, fragment, scrollY);
        this.id = id;
    }

    public Bookmarks(String naslovobelezivaca, String link, String datum, int najvise_posecivana, String fragment, int scrollY) {
        this.naslovobelezivaca = naslovobelezivaca;
        this.link = link;
        this.datum = datum;
        this.najvise_posecivana = najvise_posecivana;
        this.fragment = fragment;
        this.scrollY = scrollY;
    }

    public int getId() {
        return id;
    }

    public String getNaslovobelezivaca() {
        return naslovobelezivaca;
    }

    public String getLink() {
        return link;
    }

    public String getDatum() {
        return datum;
    }

    public int getNajvise_posecivana() {
        return najvise_posecivana;
    }

    public String getFragment() {
        return fragment;
    }

    public int getScrollY() {
        return scrollY;
    }
}
