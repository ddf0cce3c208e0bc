/*
 * Base for data-binding activities: onCreate inflates the subclass's setLayout() into mBinding and
 * creates the loading dialog behind showProgress and dismissProgress, so those and mBinding work
 * only after onCreate. RxJava subscriptions given to addSubscribe gather in mDisposable, which
 * onDestroy disposes before closing the dialog.
 */
package com.cyratia.tanjuhui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.dialog.LoadingDialog
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity() {

    lateinit var mBinding: T

    // 布局文件 ID
    abstract fun setLayout(): Int

    // 加载框
    private lateinit var loadingDialog: LoadingDialog

    //用于管理RxJava
    var mDisposable: CompositeDisposable = CompositeDisposable()

    open fun addSubscribe(subscription: Disposable) {
        mDisposable.add(subscription)
    }

    fun dismissProgress() {
        loadingDialog.dismiss()
    }

    inline fun <V : ViewModel> initModel(modelClass: Class<V>): V {
        return ViewModelProvider(this).get(modelClass)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, setLayout())
        // Lets LiveData used in the layout update with this activity's lifecycle.
        mBinding.lifecycleOwner = this
        loadingDialog = LoadingDialog(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A disposed CompositeDisposable disposes anything added later, so addSubscribe after this
        // cancels the subscription at once.
        mDisposable.dispose()
        dismissProgress()
    }

    fun showProgress() {
        loadingDialog.show()
    }
}
