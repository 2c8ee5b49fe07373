/*
 * Shows a care plan, passed in the intent as an HTML string, in a WebView and lets the user mark
 * it as read through the view model imported as HomeViewModel. The mark button is wired only when
 * permission 33 allows reading, and it is hidden when the intent does not ask for it. Both the
 * system back press and the back icon finish with result code 200. That result carries clickedRead
 * and the list position, so the caller can update the row it opened.
 */
package com.valreto.kitchen.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import com.valreto.kitchen.R

import app.viewmodel2.ResidentsViewModel as HomeViewModel

import app.di.ViewModelFactory

import app.preferences.Preferences

import base.BaseActivity

class WbViewAcitivityHtml : BaseActivity() {

    lateinit var ivBack:ImageView
    lateinit var tvProfileNm:TextView
    lateinit var markBtn:TextView
    private var careEventId:Int=0
    private var careReadId:Int=0
    lateinit var preferences: Preferences
    /**
     * Becomes true only after a successful mark-as-read click. It is returned to the caller in the
     * result.
     */
    private var clickedRead:Boolean=false //TELLS THE CALLER THAT THE MARK AS READ BTN WAS USED

    lateinit var progressBar:ProgressBar
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var homeViewModel: HomeViewModel

    private var carePlan:String=""
    private var position:Int=-1

    /**
     * Keeps every link inside this WebView and shows the progress bar while a page loads. The bar
     * is hidden again when the page finishes or the load fails.
     */
    inner class WbViewHtmlClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            progressBar.visibility= View.VISIBLE
            view.loadUrl(url)
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            progressBar.visibility= View.GONE
        }

        @Deprecated("Deprecated in Java")
        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            progressBar.visibility= View.GONE
        }
    }

    override fun onBackPressed() {
        val resultIntent = Intent().apply {
            putExtra("clickedRead",clickedRead)
            putExtra("position",position)
        }
        // The result code is 200, not RESULT_OK, so the caller has to test for 200.
        setResult(200,resultIntent)
        finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wb_view_acitivity_html)

        val activity = ViewModelProvider(this, viewModelFactory)
        homeViewModel = activity[HomeViewModel::class.java]

        progressBar= findViewById(R.id.progressBar)
        ivBack= findViewById(R.id.ivBack)
        tvProfileNm= findViewById(R.id.tvProfileNm)

        markBtn= findViewById(R.id.markBtn)
        val webView=findViewById<WebView>(R.id.webView)

        // Extras are read only when "carePlan" is present. Otherwise carePlan stays "", both ids
        // stay 0 and position stays -1.
        if(intent.hasExtra("carePlan")){
            // A string template turns a missing string extra into the text "null".
            carePlan="${intent.getStringExtra("carePlan")}"
            tvProfileNm.text="${intent.getStringExtra("carePlanName")}"
            // A missing id becomes -1, and the click handler treats -1 as invalid.
            careEventId=intent.getIntExtra("careEventID",-1)
            careReadId=intent.getIntExtra("careReadID",-1)
            val careReadStatus = intent.getBooleanExtra("careReadBtn",false)
            position=intent.getIntExtra("position",-1)

            // The button is hidden when "careReadBtn" is false or absent, but it may still be
            // given a listener below.
            if(!careReadStatus){
                markBtn.visibility= View.GONE
            }
        }

        if(preferences.getPermission(33).CanRead){
            markBtn.setOnClickListener {

                // Both ids must be other than -1. The toast and the hidden button follow straight
                // after the view model call, without waiting for its outcome.
                if(careEventId!=-1 && careReadId!=-1){
                    homeViewModel.markCarePlanRead(careEventId,careReadId)
                    markBtn.visibility= View.GONE
                    Toast.makeText(this, "CarePlan Marked as Read", Toast.LENGTH_LONG).show()

                    clickedRead=true
                }
                else {
                    Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG).show()
                }
            }
        }
        else{
            markBtn.visibility= View.GONE
        }

        webView.webViewClient = WbViewHtmlClient()
        // The HTML is loaded with a null base URL, so relative links in carePlan have no base to
        // resolve against.
        webView.loadDataWithBaseURL(null, carePlan, "text/html", "UTF-8", null);

        webView.settings.setSupportZoom(true)

        ivBack.setOnClickListener{
            val resultIntent = Intent().apply {
                putExtra("clickedRead",clickedRead)
                putExtra("position",position)
            }
            setResult(200,resultIntent)
            finish()
        }
    }
}
