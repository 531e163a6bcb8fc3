/*
 * Property delegate that reads and writes one SharedPreferences entry in fileName, opened lazily
 * from BaseApplication.INSTANCE on first access. The type of defValue chooses the getter and the
 * runtime type of the written value chooses the putter. Only String, Boolean, Int, Float and Long
 * work; anything else throws IllegalArgumentException.
 */
package com.cyrarix.module_plugin_base.utils

import android.content.Context
import android.content.SharedPreferences
import com.cyrarix.module_plugin_base.BaseApplication
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SPUtil<T>(private val key: String , private val defValue: T , private val fileName: String = "Setting") : ReadWriteProperty<Any?,T>{

    private val sp: SharedPreferences by lazy { BaseApplication.INSTANCE.getSharedPreferences(fileName, Context.MODE_PRIVATE) }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // An empty key falls back to the property name, so the stored key then changes if the
        // property is renamed.
        val name = if (key.isEmpty()) property.name else key
        return when(defValue){
            is String -> sp.getString(name, defValue) as T
            is Boolean -> sp.getBoolean(name, defValue) as T
            is Int -> sp.getInt(name, defValue) as T
            is Float -> sp.getFloat(name, defValue) as T
            is Long -> sp.getLong(name, defValue) as T
            else -> throw  IllegalArgumentException("类型错误")
        }
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val name = if (key.isEmpty()) property.name else key
        with(sp.edit()){
            when(value){
                is String -> putString(name, value)
                is Boolean -> putBoolean(name, value)
                is Int -> putInt(name, value)
                is Float -> putFloat(name, value)
                is Long -> putLong(name, value)
                else -> throw  IllegalArgumentException("类型错误")
            }
            // commit writes synchronously on the calling thread before returning.
            commit()
        }
    }
}
