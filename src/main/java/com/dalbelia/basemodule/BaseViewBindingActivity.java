/*
 * BaseActivity whose content is a view binding. The binding class is the type argument VB of the
 * subclass; its static inflate(LayoutInflater) builds binding, whose root becomes the content
 * before init runs. init calls initView and then initData; screens override whichever they need.
 */
package com.dalbelia.basemodule;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseViewBindingActivity<VB extends ViewBinding> extends BaseActivity {
    protected VB binding;

    @Override
    public int getContentView() {
        return 0;
    }

    @Override
    public View getContentBindingView() {
        binding = inflateBinding(getClass(), BaseViewBindingActivity.class, getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void init() {
        initView();
        initData();
    }

    public void initView() {
    }

    public void initData() {
    }

    /**
     * Finds the type argument given to base on the way up from clazz and calls its
     * inflate(LayoutInflater).
     */
    @SuppressWarnings("unchecked")
    static <T> T inflateBinding(Class<?> clazz, Class<?> base, LayoutInflater inflater) {
        Class<?> bindingClass = bindingClass(clazz, base);
        try {
            return (T) bindingClass.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + bindingClass.getName(), e);
        }
    }

    static Class<?> bindingClass(Class<?> clazz, Class<?> base) {
        for (Class<?> c = clazz; c != null && c != base; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType
                    && ((ParameterizedType) type).getRawType() == base) {
                return (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
            }
        }
        throw new IllegalStateException(clazz.getName() + " gives no binding type to " + base.getSimpleName());
    }
}
