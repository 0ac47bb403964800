/*
 * Keeps the history as one JSON array string in private SharedPreferences and publishes the
 * current list through historyData after every load, clear or new search.
 */
package com.midevan.modsearch.mvvm

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.midevan.modcommon.base.BaseViewModel
import org.json.JSONArray

/** The AgraME search history, kept on the device, newest first. */
class SearchViewModel(application: Application) : BaseViewModel(application) {
    val historyData = MutableLiveData<MutableList<String>>()
    private val sp = application.getSharedPreferences("search_history", Context.MODE_PRIVATE)

    private fun read(): MutableList<String> {
        // A missing key reads as an empty array, so the first launch yields an empty list.
        val array = JSONArray(sp.getString(KEY_AGRA_ME, null) ?: "[]")
        return MutableList(array.length()) { array.getString(it) }
    }

    fun loadAgraMeSearchHistory() {
        historyData.value = read()
    }

    fun clearAgraSearchHistory() {
        sp.edit().remove(KEY_AGRA_ME).apply()
        historyData.value = mutableListOf()
    }

    fun searchAGRAByWord(word: String) {
        val list = read()
        // Removing the word first keeps each word once and moves a repeat to the front: searching
        // b in [a, b, c] stores [b, a, c].
        list.remove(word)
        list.add(0, word)
        sp.edit().putString(KEY_AGRA_ME, JSONArray(list).toString()).apply()
        historyData.value = list
    }

    companion object {
        private const val KEY_AGRA_ME = "agra_me_search_history"
    }
}
