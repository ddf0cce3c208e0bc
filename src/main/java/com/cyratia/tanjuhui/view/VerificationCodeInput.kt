package com.cyratia.tanjuhui.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.widget.EditText
import android.widget.LinearLayout
import com.cyratia.tanjuhui.R

/**
 * 密码/验证码输入框：box 个格子各输一位，输入后跳到下一格，删除空格子时回到上一格；
 * 最后一格输完时把整串内容交给 OnCompleteListener
 */
class VerificationCodeInput @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    fun interface OnCompleteListener {
        fun onComplete(content: String)
    }

    private val edits = ArrayList<EditText>()
    private var listener: OnCompleteListener? = null

    init {
        orientation = HORIZONTAL
        val a = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeInput)
        val box = a.getInt(R.styleable.VerificationCodeInput_box, 6)
        val width = a.getDimensionPixelSize(R.styleable.VerificationCodeInput_child_width, LayoutParams.WRAP_CONTENT)
        val height = a.getDimensionPixelSize(R.styleable.VerificationCodeInput_child_height, LayoutParams.WRAP_CONTENT)
        val hPadding = a.getDimensionPixelSize(R.styleable.VerificationCodeInput_child_h_padding, 0)
        val vPadding = a.getDimensionPixelSize(R.styleable.VerificationCodeInput_child_v_padding, 0)
        val bgNormal = a.getResourceId(R.styleable.VerificationCodeInput_box_bg_normal, 0)
        val bgFocus = a.getResourceId(R.styleable.VerificationCodeInput_box_bg_focus, bgNormal)
        val type = a.getInt(R.styleable.VerificationCodeInput_inputType, InputType.TYPE_CLASS_NUMBER)
        a.recycle()

        for (i in 0 until box) {
            val edit = EditText(context)
            edit.layoutParams = LayoutParams(width, height).apply { setMargins(hPadding, vPadding, hPadding, vPadding) }
            edit.gravity = Gravity.CENTER
            edit.inputType = type
            edit.filters = arrayOf(InputFilter.LengthFilter(1))
            if (bgNormal != 0) {
                edit.setBackgroundResource(bgNormal)
                edit.setOnFocusChangeListener { v, hasFocus -> v.setBackgroundResource(if (hasFocus) bgFocus else bgNormal) }
            }
            edit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    if (s.isNotEmpty()) onBoxFilled()
                }
            })
            edit.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN && edit.text.isEmpty() && i > 0) {
                    edits[i - 1].text.clear()
                    edits[i - 1].requestFocus()
                    true
                } else false
            }
            edits.add(edit)
            addView(edit)
        }
    }

    private fun onBoxFilled() {
        val next = edits.firstOrNull { it.text.isEmpty() }
        if (next != null) {
            next.requestFocus()
        } else {
            listener?.onComplete(edits.joinToString("") { it.text })
        }
    }

    fun setOnCompleteListener(listener: OnCompleteListener) {
        this.listener = listener
    }

    fun getFirstEdit(): EditText = edits[0]
}
