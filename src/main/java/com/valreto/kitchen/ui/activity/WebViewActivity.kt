/*
 * Opens one of two fixed web pages in a WebView. The page is picked by the "From" int extra, and a
 * matching title comes from string resources. JavaScript is enabled, links open inside the same
 * WebView with a progress bar, and the back icon simply finishes the activity.
 */
package com.valreto.kitchen.ui.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import base.BaseActivity as ActivityBase

import com.valreto.kitchen.R

class WebViewActivity : ActivityBase() {

    lateinit var tvProfileNm:TextView
    lateinit var progressBar:ProgressBar
    lateinit var ivBack:ImageView

    private var url:String= ""

    /**
     * Loads every clicked link in this WebView, showing the progress bar until onPageFinished
     * hides it.
     */
    inner class WebViewActivityClient:WebViewClient(){

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            progressBar.visibility=View.VISIBLE
            view.loadUrl(url);
            return true;
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            progressBar.visibility=View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)

        progressBar= findViewById(R.id.progressBar)
        ivBack=findViewById(R.id.ivBack)
        tvProfileNm=findViewById(R.id.tvProfileNm)
        val webView=findViewById<WebView>(R.id.webView)

        // The intent must carry extras, because the !! throws when extras is null.
        val value = intent.extras!!
        // A missing "From" defaults to 66, which selects the first page. Any other value selects
        // the second page.
        val get = value.getInt("From",66)
        if (get==66){
            url="https://vendor.example/contact/"
            tvProfileNm.text=getString(R.string.get_started)
        }else{
            url="https://vendor.example/about-us/"
            tvProfileNm.text=getString(R.string.learn_more)
        }

        webView.webViewClient = WebViewActivityClient()
        webView.settings.javaScriptEnabled = true
        webView.loadUrl(url)

        ivBack.setOnClickListener {
            finish()
        }
    }
}
