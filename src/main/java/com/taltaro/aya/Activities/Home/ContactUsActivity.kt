/*
 * Offers two ways to reach support: one button opens a Messenger chat through a deep link, and the
 * other builds a prefilled email and lets the user pick a mail app. onCreate inflates the
 * data-binding layout first and then wires both listeners, so binding is set before contactClicks
 * touches it.
 */
package com.taltaro.aya.Activities.Home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.taltaro.aya.R
import com.taltaro.aya.databinding.ActivityContactUsBinding

class ContactUsActivity : AppCompatActivity() {

    lateinit var binding: ActivityContactUsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_contact_us)

        contactClicks()

    }
    private fun contactClicks() {
        binding.faceBook
            .setOnClickListener {
                // The fb-messenger scheme resolves only when an app handles it; if none does,
                // startActivity throws ActivityNotFoundException and the toast below asks the user
                // to install Messenger.
                val uri = Uri.parse("fb-messenger://user/000000000000000")
                val chatIntent = Intent(Intent.ACTION_VIEW, uri)
                try {
                    startActivity(chatIntent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(this, "Please Install Facebook Messenger", Toast.LENGTH_LONG)
                        .show()
                }
            }
        binding.gMail.setOnClickListener {
            val email = Intent(Intent.ACTION_SEND)
            // The message/rfc822 type limits the chooser to apps that accept email messages, and a
            // missing handler falls into the catch below.
            email.setType("message/rfc822")
            email.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@contact.example"))
            email.putExtra(Intent.EXTRA_SUBJECT, "مشكلة بخصوص تطبيق كل يوم أية")
            email.putExtra(Intent.EXTRA_TEXT, "Content goes here")

            try {
                // the user can choose the email client
                startActivity(Intent.createChooser(email, "Message to User to do what next"))


            } catch (ex: android.content.ActivityNotFoundException) {
                Toast.makeText(
                    this,
                    "There are no email clients installed.", Toast.LENGTH_SHORT
                ).show()
            }



        }
    }
}
