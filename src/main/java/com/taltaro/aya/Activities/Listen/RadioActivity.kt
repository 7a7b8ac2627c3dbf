/*
 * Shows radio channels in a RecyclerView fed by RadioViewModel's LiveData, and lets the user play
 * or stop a channel through the adapter's click callbacks. Playing a channel always pauses the
 * player held on SurasActivity, so that audio and the radio do not overlap. Failures and loading
 * state come back from the view model as observed LiveData values.
 */
package com.taltaro.aya.Activities.Listen

import android.os.Bundle
import android.util.Log
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.taltaro.aya.Activities.QuranListen.UI.SurasActivity
import com.taltaro.aya.Adapters.RadioAdapter
import com.taltaro.aya.Base.BaseActivity
import com.taltaro.aya.R
import com.taltaro.aya.databinding.ActivityRadioBinding

class RadioActivity : BaseActivity() {
    private var binding: ActivityRadioBinding? = null
    var adapter: RadioAdapter? = null
    var radioViewModel: RadioViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before any other step, because every later use dereferences it
        // with !!.
        binding = DataBindingUtil.setContentView(this@RadioActivity, R.layout.activity_radio)
        setRecyclerViewWithData()
        addsRequest()
        showadds()
        stayScreenOn()
    }

    fun setRecyclerViewWithData() {
        val manager = LinearLayoutManager(this)
        // The adapter starts with null data and is filled by changeData when the list LiveData
        // emits.
        adapter = RadioAdapter(null)
        binding!!.channelsRecyclerView.setLayoutManager(manager)
        binding!!.channelsRecyclerView.setAdapter(adapter)
        // viewModel() assigns radioViewModel, which the click lambdas registered next dereference
        // with !! when they run.
        viewModel()
        clickListeners()
    }

    override fun onResume() {
        super.onResume()
        // Reads getFontSize() again on each resume and pushes it to the adapter.
        if(adapter!=null) adapter!!.setTextSizes(getFontSize())
    }

    private fun viewModel() {
        radioViewModel = ViewModelProvider(this)[RadioViewModel::class.java]
        radioViewModel!!.listMutableLiveData!!.observe(this) { list -> adapter!!.changeData(list) }
        radioViewModel!!.message.observe(
            this
        ) { isError ->
            if (isError != null && isError) {
                // Only a true value counts as an error, and the network check picks the dialog
                // text; OK in either dialog finishes the activity.
                if (isNetworkAvailable()) showConfirmationMessage(
                    R.string.error,
                    R.string.serverError,
                    R.string.ok
                ) { _: MaterialDialog?, _: DialogAction? -> finish() } else showConfirmationMessage(
                    R.string.error,
                    R.string.noInternt,
                    R.string.ok
                ) { _: MaterialDialog?, _: DialogAction? -> finish() }
            }
        }
        radioViewModel!!.progress.observe(
            this
        ) { isShowProgress ->
            if (isShowProgress != null) {
                // A null progress value leaves the progress bar as it is.
                if (isShowProgress) showProgressBar(R.string.loading) else hideProgressBar()
            }
        }
    }

    private fun clickListeners() {
        adapter!!.setOnPlayClickListener { i, radio ->
            makeToast(this@RadioActivity, R.string.loadding)
            if (radio!!.url != null) {
                try {
                    // The audio loads only inside the callback given to showInterstitalAd, while
                    // the other player is paused right away.
                    showInterstitalAd { radioViewModel!!.loadAudio(radio.url) }
                    if (SurasActivity.player != null) SurasActivity.player!!.setPlayWhenReady(false)
                } catch (e: Exception) {
                    Log.i("Exception", e.toString())
                }
            }
        }
        adapter!!.setOnStopClickListener { i, radio ->
            radioViewModel!!.checkThePlayer()
            if (SurasActivity.player != null) SurasActivity.player!!.setPlayWhenReady(
                false
            )
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super.onBackPressed(), and dereferences radioViewModel with !!.
        radioViewModel!!.checkThePlayer()
    }
}
