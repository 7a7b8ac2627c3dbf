/*
 * Runs a counter screen holding a list of phrases (azkar), each with a tap count, plus a ranking
 * of named users' totals read from and written to Firebase Realtime Database under "sebha". The
 * list comes from the view model, or is seeded with seven built-in phrases when nothing is stored.
 * Selecting a row arms the full-screen image so that each tap raises that row's count; add, delete
 * and reset change sebhaList in memory. onStop hands the list back to the view model and, once a
 * name is saved, writes the summed count under this device's key. Preference strings for name, key
 * and total connect one launch to the next.
 */
package com.taltaro.aya.Activities.Sebha

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.database.FirebaseDatabase
import com.taltaro.aya.Base.BaseActivity
import com.taltaro.aya.Models.RankingSebhaModel
import com.taltaro.aya.R
import com.taltaro.aya.databinding.ActivitySebhaBinding
import com.taltaro.hadith.Activities.Sebha.RankingAdapter
import com.taltaro.hadith.Activities.Sebha.Room.SebhaModel
import com.taltaro.hadith.Activities.Sebha.SebhaAdapter
import com.taltaro.hadith.Activities.Sebha.SebhaViewModel

class SebhaActivity : BaseActivity() {
    lateinit var binding: ActivitySebhaBinding
    lateinit var sebhaAdapter: SebhaAdapter
    var sebhaViewModel: SebhaViewModel? = null
    lateinit var rankingAdapter: RankingAdapter
    lateinit var database: FirebaseDatabase
    /**
     * Holds the last published total; it is rebuilt from zero in setToRankingFireBase.
     */
    var sum = 0L
    var sebhaList: ArrayList<SebhaModel> = ArrayList()
    /**
     * Preference keys for getString and setString; randomKey stores the Firebase child key that
     * identifies this device's ranking entry.
     */
    val nameKey = "myName"
    val randomKey = "random"
    val sumKey = "sumkey"
    var fireBaseRandomKey = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sebha)
        sebhaAdapter = SebhaAdapter(null)
        // inIt runs before the view model exists, which is fine because it only reads network
        // state and preferences and writes to the binding.
        inIt()
        // The view model must exist before initialData and sebhaRanking, because they call it
        // through ?. and would do nothing against null.
        sebhaViewModel = ViewModelProvider(this)[SebhaViewModel::class.java]
        findViewById<RecyclerView>(R.id.sebahRecycleView).layoutManager = LinearLayoutManager(this)
        showadds()
        addsRequest()
        initialData()
        addZekrButton()
        stayScreenOn()
        sebhaRanking()
    }

    private fun inIt() {
        binding.textView6.visibility = View.GONE
        if (!isNetworkAvailable()) {
            binding.textView6.visibility = View.VISIBLE
            binding.sebhaProgressBar.visibility = View.GONE
        }
        database = FirebaseDatabase.getInstance()
        if (!getString(nameKey, this).isNullOrBlank()) {
            binding.myName.text = getString(nameKey, this)
            binding.mySum.text = getString(sumKey, this)
        } else {
            // push().key only creates a unique child key on the client and writes nothing; until a
            // name is saved, this runs on every launch and replaces the stored key.
            fireBaseRandomKey = database.reference.child("sebha").push().key!!
            setString(randomKey,fireBaseRandomKey,this)
        }
    }

    private fun sebhaRanking() {
        binding.rankingRecycleView.layoutManager = LinearLayoutManager(this)

        sebhaViewModel?.getSebhaRankFromFireBase()
        // Each emission builds a new RankingAdapter, and the progress bar is hidden only when the
        // list is non-null.
        sebhaViewModel?.rankListMutable?.observe(this, androidx.lifecycle.Observer { rankList ->
            if (rankList != null) {
                binding.sebhaProgressBar.visibility = View.GONE
            }
            rankingAdapter = RankingAdapter(rankList, this)
            binding.rankingRecycleView.adapter = rankingAdapter
        })
        binding.myName.setOnClickListener {
            addYourName()
        }
    }

    override fun onResume() {
        super.onResume()
        sebhaAdapter.setTextSizes(this.fontSize)
    }

    override fun onStop() {
        super.onStop()
        // Only users who saved a name are written to the ranking.
        if (!getString(nameKey, this).isNullOrBlank()) {
            setToRankingFireBase()
        }
        // Azkar and their counts are handed to the view model on every stop, back included.
        sebhaViewModel?.addAllAzkar(sebhaList)
    }

    fun setToRankingFireBase() {
        // The total is counted afresh on each stop, so a second stop publishes the same sum.
        sum = 0L
        for (item in sebhaList) {
            sum += item.count
        }
        binding.mySum.text = sum.toString()
        setString(sumKey, sum.toString(), this)
        // For example, counts 33, 33 and 34 give 100, which is shown, saved under sumKey and
        // written as sebha/<stored key> = (name, 100).
        val reference = database.reference.child("sebha")
        // The name comes from the text view rather than preferences, and the !! relies on inIt
        // having saved randomKey on an earlier nameless launch.
        reference.child(getString(randomKey, this)!!).setValue(
                RankingSebhaModel(binding.myName.text.toString(), sum))
    }

    private fun addYourName() {
        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.singin, null)
        val builder = AlertDialog.Builder(this)
        builder.setView(dialogView)
        val userName = dialogView.findViewById<EditText>(R.id.editText)
        // The dialog is not cancelable, so only its buttons close it. A blank name is saved as
        // typed, which keeps onStop from publishing.
        builder.setCancelable(false).setPositiveButton("OK") { dialogInterface, i ->
            binding.myName.text = userName.text
            setString(nameKey, userName.text.toString(), this)
        }
        builder.setNegativeButton("Cancel") { dialogInterface, i ->
            dialogInterface.cancel()
        }
        builder.show()
    }

    private fun deleteZekrButton() {
        // Removes the phrase both from the view model's storage and from the in-memory list.
        sebhaAdapter.deleteOnClick = { model, position ->
            sebhaViewModel?.deleteZekr(model)
            sebhaList.remove(model)
            this.makeToast(this, R.string.deleteSupplication)
            // The list shown is sebhaList, so it is redrawn without the phrase; leaving saves it.
            sebhaAdapter.notifyDataSetChanged()
        }
    }

    private fun resetButton() {
        // The reset image is bound only when the adapter calls resetOnClick; each call replaces
        // its listener, so reset zeroes the last model passed in.
        sebhaAdapter.resetOnClick = { model, position ->
            val reset = findViewById<ImageView>(R.id.reset)
            reset.setOnClickListener {
                model.count = 0L
                sebhaAdapter.notifyDataSetChanged()
                findViewById<TextView>(R.id.count_value_display).text = "0"
            }
        }
    }

    private fun addZekrButton() {
        findViewById<ImageView>(R.id.addZekr).setOnClickListener {
            val inflater = LayoutInflater.from(this)
            val dialogView = inflater.inflate(R.layout.add_zekr_dialog, null)
            val builder = AlertDialog.Builder(this)
            builder.setView(dialogView)
            val addText = dialogView.findViewById<EditText>(R.id.editText)
            builder.setMessage(getString(R.string.addSupplications))
            // New azkar start at count 0 and go into sebhaList; they are saved when the screen stops.
            builder.setCancelable(false).setPositiveButton(getString(R.string.Add)) { dialog, i ->
                sebhaList.add(SebhaModel(addText.text.toString(), 0))
                // A cancelled dialog adds nothing and shows no ad.
                sebhaAdapter.notifyDataSetChanged()
                showInterstitalAd()
            }
            builder.setNegativeButton(getString(R.string.Cancel)) { dialog, i ->
                dialog.cancel()
            }

            val dialog = builder.create()
            dialog.show()
        }
    }

    private fun initialData() {
        sebhaViewModel?.getAllAzkar()
        sebhaViewModel?.azkarMutableList?.observe(this, androidx.lifecycle.Observer { data ->
            // Nothing stored yet: fall back to the built-in azkar
            if (data.isNullOrEmpty()) {
                inItAzkar()
                increaseTheInItDataCounter()
                deleteZekrButton()
            } else {
                // The adapter is replaced before the callbacks are set, because increaseTheCounter
                // and deleteZekrButton assign them on whatever sebhaAdapter is at that moment.
                setAzkarFromDataBase(data)
                increaseTheCounter()
                // The cast keeps sebhaList pointing at the same list object the view model
                // delivered rather than a new one.
                sebhaList = data as ArrayList<SebhaModel>
                deleteZekrButton()
            }
        })
    }

    private fun increaseTheCounter() {
        // Selecting a row shows its count and rebinds the screen tap to that model; for example,
        // selecting a row at 5 and tapping three times shows 8.
        sebhaAdapter.increaseOnClick = { model, position ->
            findViewById<TextView>(R.id.count_value_display).text = model.count.toString()
            findViewById<ImageView>(R.id.screen).setOnClickListener {
                ++model.count
                findViewById<TextView>(R.id.count_value_display).text = model.count.toString()
                sebhaAdapter.notifyDataSetChanged()
                // For languages other than Arabic, the small text size is reapplied after every
                // tap, as the redraw may not keep it.
                if (getString(LANG_KEY, getActivity()) != "ar")
                    sebhaAdapter.setTextSizes(10)
            }
            resetButton()
        }
    }

    private fun inItAzkar() {
        val data: ArrayList<String> = ArrayList()
        data.add(getString(R.string.SobhanAllah))
        data.add(getString(R.string.AllahAkbar))
        data.add(getString(R.string.alhamdulilah))
        data.add(getString(R.string.astakforAllah))
        data.add(getString(R.string.laElahElAllah))
        data.add(getString(R.string.sobhanallahwa))
        data.add(getString(R.string.allahmsaly))
        // Seeds the seven phrases in the order listed above, each starting at 0.
        for (cnt in data.indices) {
            sebhaList.add(SebhaModel(data[cnt], 0))
        }
        sebhaAdapter = SebhaAdapter(sebhaList)
        findViewById<RecyclerView>(R.id.sebahRecycleView).adapter = sebhaAdapter
        // The same language check as in the other adapter setups.
        if (getString(LANG_KEY, getActivity()) != "ar")
            sebhaAdapter.setTextSizes(10)
    }

    private fun setAzkarFromDataBase(data: List<SebhaModel>) {
        sebhaAdapter = SebhaAdapter(data)
        findViewById<RecyclerView>(R.id.sebahRecycleView).adapter = sebhaAdapter
        if (getString(LANG_KEY, getActivity()) != "ar")
            sebhaAdapter.setTextSizes(10)
    }

    private fun increaseTheInItDataCounter() {
        // Works like increaseTheCounter, but leaves out the text-size reset on each tap.
        sebhaAdapter.increaseOnClick = { model, position ->
            findViewById<TextView>(R.id.count_value_display).text = model.count.toString()
            findViewById<ImageView>(R.id.screen).setOnClickListener {
                ++model.count
                findViewById<TextView>(R.id.count_value_display).text = model.count.toString()
                sebhaAdapter.notifyDataSetChanged()
            }
            resetButton()
        }
    }
}
