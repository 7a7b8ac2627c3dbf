/*
 * Shows the book library as a two-column grid, choosing its source by connectivity and by a stored
 * load stage kept under firstLoadKey. Online, reading data attaches a Firebase listener on the
 * gallery node. Each snapshot rebuilds list, and a worker thread then replaces the locally stored
 * books with it. Offline, the grid shows books read from the local database on a GetBooksThread,
 * or placeholder entries if no load has succeeded yet. initView must run before initialization,
 * because it looks up the RecyclerView that initialization configures, and onDestroy detaches the
 * listener.
 */
package com.taltaro.aya.Activities.BookLibrary

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.taltaro.aya.Activities.BookLibrary.Offline.BookModel
import com.taltaro.aya.Activities.BookLibrary.Offline.BooksDataBase
import com.taltaro.aya.Adapters.BooksAdapter
import com.taltaro.aya.Base.BaseActivity
import com.taltaro.aya.R

class BooksActivity : BaseActivity() {

    protected var booksRecycleView: RecyclerView? = null
    protected var adapter: BooksAdapter? = null
    protected var myRef: DatabaseReference? = null
    protected var database: FirebaseDatabase? = null
    /**
     * Written by fakeData and the data listener, which each assign a fresh ArrayList;
     * initialization hands whichever list is current to a new adapter.
     */
    protected var list: ArrayList<BookModel>? = null
    protected var layoutManager: RecyclerView.LayoutManager? = null
    protected val firstLoadKey = "first"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        super.setContentView(R.layout.activity_books)
        showProgressBar(R.string.loading)
        initView()
        showadds()
        initialization()
        CheckForTheWayToDisplayData()
        stayScreenOn()

    }


    /**
     * The stored firstLoadKey value is 1 until the first Firebase load succeeds, when it becomes 2.
     * While offline on value 1 there is no local copy, so placeholders are shown. The listener is
     * still attached so books arrive once the connection returns. On value 2 the books saved in the
     * local database are shown instead.
     */
    private fun CheckForTheWayToDisplayData() {
        if (isNetworkAvailable()) {
            data
        } else {
            fakeData()
            if (getInt(firstLoadKey, getActivity()) == 1) {
                adapter!!.ChangeData(fakeData()!!)
                hideProgressBar()
                data
            } else
                DisplayDataFromDataBase()
        }

    }

    // Placeholder entries telling the user to go online once so the books can be loaded
    private fun fakeData(): ArrayList<BookModel>? {
        list = ArrayList()
        var count = 0
        // count++ compares the old value, so counts 0, 1, 2 and 3 pass and exactly four
        // placeholders are added.
        while (count++ < 4) {
            list!!.add(
                BookModel(
                    "قم بتشغيل الانترنت  مره فقط لظهور الكتب المتوفره", R.drawable.erorr
                )
            )
        }
        return list
    }


    private fun DisplayDataFromDataBase() {
        // GetBooksThread invokes the callback on its worker thread, so the adapter update and
        // progress bar change are posted to the UI thread.
        val getThread = GetBooksThread(object : BooksDataCallBack {
            override fun BooksData(books: List<BookModel>) {
                runOnUiThread { // Stuff that updates the UI
                    adapter!!.ChangeData(books)
                    hideProgressBar()
                }
            }
        })
        getThread.start()
    }


    private fun initialization() {
        // At onCreate list is still null here; books reach the adapter later through ChangeData or
        // through the data listener calling this method again.
        adapter = BooksAdapter(list)
        layoutManager =
            GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)
        booksRecycleView!!.layoutManager = layoutManager
        booksRecycleView!!.adapter = adapter


        //To Book Details
        adapter!!.setOnBookClickListener { position, clickedBook  ->
            bookModel = clickedBook
            val intent = Intent(this, BookDetails::class.java)
            intent.putExtra("position", position)
            intent.putExtra("img",clickedBook.bookImage)
            intent.putExtra("pdfUrl", clickedBook.pdfUrl)
            intent.putExtra("authName",clickedBook.authName)
            intent.putExtra("bookSize",clickedBook.bookSize)
            intent.putExtra("pagesNumber",clickedBook.pagesNumber)
            intent.putExtra("bookName",clickedBook.bookName)
            startActivity(intent)
        }

    }

    var bookModel: BookModel? = null
    /**
     * Reading this property registers the gallery listener as a side effect; it yields no value.
     */
    val data: Unit
        get() {
            var book: BookModel


            database = FirebaseDatabase.getInstance()
            myRef = database!!.getReference("gallery")


            // addValueEventListener makes onDataChange run for the first snapshot and again on
            // every later change under gallery, each time rebuilding list from scratch.
            listener = object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    list = ArrayList()
                    for (ds in dataSnapshot.children) {
                        // The non-null assertion throws if a child yields no BookModel.
                        book = ds.getValue<BookModel>(BookModel::class.java)!!
                        list!!.add(book); initialization()
                        Log.i("ok", ds.toString())
                    }
                    hideProgressBar()

                    // The worker reads the stored books first; if any exist they are deleted
                    // before list is added, so the local copy follows the latest snapshot.
                    val saveThread = GetBooksThread(object : BooksDataCallBack {
                        override fun BooksData(books: List<BookModel>) {
                            if (!books.isEmpty()) {
                                hideProgressBar()
                                deleteFromDataBase(books)
                                addBooks(list)
                            } else {
                                hideProgressBar()
                                addBooks(list)
                            }
                        }
                    })
                    saveThread.start()
                    hideProgressBar()
                    // The stage moves to 2 as soon as the save thread is started, not when it
                    // finishes.
                    BaseActivity.setInt(firstLoadKey, 2, getActivity());

                }

                override fun onCancelled(databaseError: DatabaseError) {
                    Log.i("eror", databaseError.toString())
                    // On failure it only logs, shows a toast and hides the progress bar; the grid
                    // keeps whatever it already showed.
                    Toast.makeText(BaseActivity.getActivity(), "حدث خطأ", Toast.LENGTH_SHORT).show()
                    hideProgressBar()
                }
            }
            myRef!!.addValueEventListener(listener)
        }

    lateinit var listener: ValueEventListener
    /**
     * Both database helpers are called from the GetBooksThread worker inside the data listener, so
     * these writes run off the UI thread.
     */
    fun deleteFromDataBase(list: List<BookModel>?) {
        BooksDataBase.getInstance(BaseActivity.getActivity()).BookDao().DeleteBooks(list)
    }



    fun addBooks(list: List<BookModel?>?) {
        BooksDataBase.getInstance(BaseActivity.getActivity()).BookDao().addBooks(list)
    }


    override fun onResume() {
        super.onResume()
        // Runs after onCreate and on each return to this screen, so a changed fontSize reaches the
        // visible items.
        adapter?.setTextSizes(fontSize)
    }

    override fun onDestroy() {
        super.onDestroy()
        // myRef is set only where data registered the gallery listener.
        myRef?.removeEventListener(listener)
    }


    private fun initView() {
        // Only a stored 0 becomes 1, so a stored 2 from an earlier successful load survives later
        // launches.
        if (BaseActivity.getInt(firstLoadKey, getActivity()) == 0) {
            BaseActivity.setInt(firstLoadKey, 1, getActivity());
            Log.i("pref init", "1 ")
        }
        booksRecycleView = findViewById(R.id.booksRecycleView)!!

    }

    /**
     * Receives the full stored book list on the worker thread that calls it.
     */
    interface BooksDataCallBack {
        fun BooksData(books: List<BookModel>)
    }

    inner class GetBooksThread(var booksDataCallBack: BooksDataCallBack) :
        Thread() {
        override fun run() {
            super.run()
            // getAllBooks and the callback both run on this worker thread, so callers must switch
            // to the UI thread before touching views.
            val list = BooksDataBase.getInstance(BaseActivity.getActivity()).BookDao().getAllBooks()
            booksDataCallBack.BooksData(list)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
