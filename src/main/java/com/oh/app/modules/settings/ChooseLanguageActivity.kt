/*
 * Builds one row per code in LANGUAGES in onCreate. Every row shares the single onItemClick
 * lambda, which receives that row's code.
 */
package com.oh.app.modules.settings

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import eu.davidea.flexibleadapter.FlexibleAdapter
import com.easy.stro.clean.BaseActivity
import com.easy.stro.clean.LanguageItem
import com.easy.stro.clean.MmkvStore
import com.oh.app.R
import eu.davidea.flexibleadapter.items.IFlexible
import java.util.Locale

/**
 * The language list: the current language is checked; a tap stores the choice
 * (opt_language/LANGUAGE_CODE), makes it the default locale and closes the list.
 */
class ChooseLanguageActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_language)

        findViewById<View>(R.id.back_button)!!.setOnClickListener { finish() }
        val onItemClick: (String) -> Unit = { code ->
            MmkvStore.create("opt_language").putString("LANGUAGE_CODE", code)
            Locale.setDefault(Locale(code))
            finish()
        }
        val items = ArrayList<IFlexible<*>>()
        for (code in LANGUAGES) {
            val locale = Locale(code)
            // Each language is named in itself, for example "de" gives "Deutsch" and "ja" gives
            // "日本語".
            items.add(LanguageItem(this, locale.getDisplayLanguage(locale), code, onItemClick))
        }
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)!!
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = FlexibleAdapter(items)
    }

    companion object {
        /**
         * The array order is the row order. The codes carry no region, so "pt" and "zh" get no
         * regional variant.
         */
        val LANGUAGES = arrayOf("en", "de", "es", "fr", "it", "pt", "ru", "ja", "ko", "zh")
    }
}
