/*
 * Holds the user page's display state as LiveData, starting logged out with empty strings and with
 * the numeric totals kept as strings starting at "0.0". It has no methods, so values change only
 * through these public fields.
 */
package com.cyratia.tanjuhui.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class UserFModel:ViewModel()
{
    val isLogin : MutableLiveData<Boolean> = MutableLiveData(false)
    val nickName : MutableLiveData<String> = MutableLiveData("")
    val mobile : MutableLiveData<String> = MutableLiveData("")

    val integral :MutableLiveData<String> = MutableLiveData("0.0")
    val vote :MutableLiveData<String> = MutableLiveData("0.0")
    val warehouse :MutableLiveData<String> = MutableLiveData("0.0")
    val property :MutableLiveData<String> = MutableLiveData("0.0")

    val carbonTotal :MutableLiveData<String> = MutableLiveData("0.0")
}
