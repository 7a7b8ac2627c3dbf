/*
 * Declares batch insert, batch delete and full read of stored book records.
 */
package com.taltaro.aya.Activities.BookLibrary.Offline;

import java.util.List;

public interface BookDao {


    public void addBooks(List<BookModel>  books);

    public void DeleteBooks(List<BookModel>  books);

    public List<BookModel> getAllBooks();

}
