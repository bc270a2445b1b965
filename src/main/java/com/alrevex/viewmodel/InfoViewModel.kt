package com.alrevex.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class InfoViewModel : ViewModel() {
    /**
     * Each value set here starts one login.
     */
    val start = MutableLiveData<Long?>()
}
