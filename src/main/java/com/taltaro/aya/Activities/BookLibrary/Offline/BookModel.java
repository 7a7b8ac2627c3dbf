/*
 * Plain data holder for one stored book, mapped column for column to the BookModel table, with
 * IntBookImage as that table's key. The DAO reads rows through the no-argument constructor plus
 * setters. The other constructors fill only some fields, leaving the rest null or, for
 * IntBookImage, 0.
 */
package com.taltaro.aya.Activities.BookLibrary.Offline;

public class BookModel {
    private String BookName;

    /**
     * Row key. Left at its default 0, the DAO's insert lets SQLite assign a new id, while a
     * positive value replaces the stored row with that id.
     */
    private int IntBookImage;

    private String BookImage;

    private String pdfUrl;

    private String trackUrl;
    private String authName;
    private String bookSize;
    private String pagesNumber;

    public BookModel(String BookName, String bookImage, int intBookImage, String pdfUrl, String trackUrl, String authName, String bookSize, String pagesNumber) {
        this.BookName = BookName;
        BookImage = bookImage;
        IntBookImage = intBookImage;
        this.pdfUrl = pdfUrl;
        this.trackUrl = trackUrl;
        this.authName = authName;
        this.bookSize = bookSize;
        this.pagesNumber = pagesNumber;
    }

    public BookModel(String bookName) {
        BookName = bookName;
    }

    /**
     * Supplying a nonzero intBookImage here makes a later insert overwrite any stored row with
     * that key, and lets DeleteBooks target that row.
     */
    public BookModel(String bookName, int intBookImage) {
        BookName = bookName;
        IntBookImage = intBookImage;
    }

    public BookModel() {
    }

    public int getIntBookImage() {
        return IntBookImage;
    }

    public void setIntBookImage(int intBookImage) {
        IntBookImage = intBookImage;
    }

    public String getBookImage() {
        return BookImage;
    }

    public void setBookImage(String bookImage) {
        BookImage = bookImage;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public String getTrackUrl() {
        return trackUrl;
    }

    public void setTrackUrl(String trackUrl) {
        this.trackUrl = trackUrl;
    }

    public String getAuthName() {
        return authName;
    }

    public void setAuthName(String authName) {
        this.authName = authName;
    }

    public String getBookSize() {
        return bookSize;
    }

    public void setBookSize(String bookSize) {
        this.bookSize = bookSize;
    }

    public String getPagesNumber() {
        return pagesNumber;
    }

    public void setPagesNumber(String pagesNumber) {
        this.pagesNumber = pagesNumber;
    }

    public String getBookName() {
        return BookName;
    }

    public void setBookName(String bookName) {
        BookName = bookName;
    }
}
