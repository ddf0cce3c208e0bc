/*
 * Wraps a view object whose class is looked up by a name from LookupKeys, so every operation is a
 * reflective call on the held instance. The constructor resolves that class and builds it with the
 * given Context. If the class is not found, target stays null, and each method then returns at
 * once, giving null or false where it has a result. All method, field and class names used here
 * come from LookupKeys rather than from literals in this class.
 */
package com.geetest.onelogin.view.wrapper;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.geetest.onelogin.constants.LookupKeys;
import com.geetest.onelogin.network.ReflectUtil;

/**
 * 通过反射创建并操作视图对象
 */
public class ReflectiveView {

    /**
     * The wrapped view instance, or null when the class lookup failed; it is public, so callers
     * can read or replace it directly.
     */
    public Object target;

    public static final String viewClassName = LookupKeys.viewClassName();
    public static final String listenerClassName = LookupKeys.listenerClassName();
    public static final String callbackClassName = LookupKeys.callbackClassName();

    static {
        LookupKeys.load();
    }

    public ReflectiveView(Context context) {
        Class<?> aClass = ReflectUtil.findClass(viewClassName);
        if (aClass == null) {
            return;
        }
        // Calls the constructor of the looked-up class that takes a single Context.
        target = ReflectUtil.on(aClass).parameterTypes(new Class[]{Context.class}).arguments(new Object[]{context}).newInstance();
    }

    public void setLayoutParams(ViewGroup.LayoutParams params) {
        if (target == null) {
            return;
        }
        ReflectUtil.on(target).parameterTypes(new Class[]{ViewGroup.LayoutParams.class}).arguments(new Object[]{params}).invoke(LookupKeys.setLayoutParamsMethod());
    }

    public void dismiss() {
        if (target == null) {
            return;
        }
        ReflectUtil.on(target).call(LookupKeys.dismissMethod());
    }

    /**
     * Returns target as is; the null check gives the same result as a plain return.
     */
    public Object getTarget() {
        if (target == null) {
            return null;
        }
        return target;
    }

    public final ViewParent getParentView() {
        if (target == null) {
            return null;
        }
        // The parent is read from a field rather than through a method; null or any value that is
        // not a ViewParent yields null.
        Object field = ReflectUtil.on(target).getField(LookupKeys.parentField());
        if (field != null && field instanceof ViewParent) {
            return (ViewParent) field;
        } else {
            return null;
        }
    }

    public Object getContent() {
        if (target == null) {
            return null;
        }
        return ReflectUtil.on(target).getField(LookupKeys.contentField());
    }

    public void pause() {
        if (target == null) {
            return;
        }
        ReflectUtil.on(target).call(LookupKeys.pauseMethod());
    }

    public void resume() {
        if (target == null) {
            return;
        }
        ReflectUtil.on(target).call(LookupKeys.resumeMethod());
    }

    public boolean isShowing() {
        boolean isShowing = false;
        if (target == null) {
            return isShowing;
        }
        // A missing or non-Boolean field value counts as not showing.
        Object field = ReflectUtil.on(target).getField(LookupKeys.showingField());
        if (field != null && field instanceof Boolean) {
            isShowing = (boolean) field;
        }
        return isShowing;
    }

    public void setCallback(Object callback) {
        if (target == null) {
            return;
        }
        // The setter is matched by the parameter type named by callbackClassName, so the callback
        // must be an instance of that class.
        ReflectUtil.on(target).parameterTypes(new Class[]{ReflectUtil.findClass(callbackClassName)}).arguments(new Object[]{callback}).invoke(LookupKeys.setCallbackMethod());
    }

    public void setTitle(String title) {
        if (target == null) {
            return;
        }
        ReflectUtil.on(target).parameterTypes(new Class[]{String.class}).arguments(new Object[]{title}).invoke(LookupKeys.setTitleMethod());
    }

    public void setListener(Object listener) {
        if (target == null) {
            return;
        }
        // As with setCallback, the setter is matched by the parameter type named by
        // listenerClassName.
        ReflectUtil.on(target).parameterTypes(new Class[]{ReflectUtil.findClass(listenerClassName)}).arguments(new Object[]{listener}).invoke(LookupKeys.setListenerMethod());
    }

    public void setText(String text) {
        if (target == null) {
            return;
        }
        ReflectUtil.on(target).parameterTypes(new Class[]{String.class}).arguments(new Object[]{text}).invoke(LookupKeys.setTextMethod());
    }
}
