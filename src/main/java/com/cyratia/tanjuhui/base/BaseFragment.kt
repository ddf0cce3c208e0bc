/*
 * Base for data-binding fragments: onCreateView inflates setLayout() without attaching it to the
 * container, binds it to mBinding and returns the root view. The initModel overloads fetch a
 * ViewModel from this fragment's store or from a given owner, such as the host activity, so
 * several fragments can share one instance.
 */
package com.cyratia.tanjuhui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

abstract class BaseFragment<T : ViewDataBinding> : Fragment() {

    lateinit var  mBinding: T

    // 布局文件 ID
    abstract fun setLayout(): Int

    inline fun <V : ViewModel> initModel(modelClass: Class<V>): V {
        return ViewModelProvider(this).get(modelClass)
    }

    /**
     * Same as the overload below with the arguments swapped; both scope the ViewModel to owner.
     */
    fun <V : ViewModel> initModel(modelClass: Class<V>, owner: ViewModelStoreOwner): V {
        return ViewModelProvider(owner).get(modelClass)
    }

    inline fun <V : ViewModel> initModel(owner: ViewModelStoreOwner, modelClass: Class<V>): V {
        return ViewModelProvider(owner).get(modelClass)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(setLayout(), container, false)
        mBinding = DataBindingUtil.bind(view)!!
        // The fragment itself, not its view lifecycle, drives the binding's LiveData updates.
        mBinding.lifecycleOwner = this
        return view
    }
}
