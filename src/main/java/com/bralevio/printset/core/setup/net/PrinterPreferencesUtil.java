/*
 * Stores annotated fields of an object graph in SharedPreferences and reads them back by
 * reflection. Fields marked SaveDevice or SaveFunction are saved under tag + annotation key, and
 * nested objects recurse with that string as the new tag. Arrays store a length under key +
 * "_array_length" plus one entry per index under key + index. saveAll and saveFunctions write
 * through writeFields in one editor batch, and load walks the same key scheme to rebuild fields,
 * so both sides must agree on tags and annotation keys.
 */
package com.bralevio.printset.core.setup.net;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.bralevio.printset.core.network.SaveDevice;
import com.bralevio.printset.core.network.SaveFunction;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;

public final class PrinterPreferencesUtil {
    /**
     * Fills obj in place from prefs. obj must be non-null and its class must yield at least one
     * field from ObjectFieldCopier.getAllFields, else IllegalArgumentException is thrown.
     * Unannotated fields are left untouched.
     */
    public static void load(SharedPreferences prefs, String tag, Object obj) {
        if(obj == null) {
            throw new IllegalArgumentException();
        }
        Class<?> clazz = obj.getClass();
        ArrayList<Field> locals = ObjectFieldCopier.getAllFields(clazz);
        if(locals.isEmpty()) {
            throw new IllegalArgumentException();
        }
        for(Field field : locals) {
            SaveDevice sa = field.getAnnotation(SaveDevice.class);
            // A field carrying both annotations is read with its SaveDevice key and defaults.
            SaveFunction fa = (sa == null) ? field.getAnnotation(SaveFunction.class) : null;
            String key = "";
            // Boolean, float and int defaults come from the annotation; longs default to -1 and
            // Strings to null regardless of it.
            boolean b = false; float f = 0F; int i = 0;
            if(sa != null) {
                key = sa.key(); b = sa.defBoolean(); f = sa.defFloat(); i = sa.defInt();
            } else if(fa != null) {
                key = fa.key(); b = fa.defBoolean(); f = fa.defFloat(); i = fa.defInt();
            } else {
                continue;
            }
            // Needed so private fields can be set by reflection.
            field.setAccessible(true);
            Class<?> type = field.getType();
            try {
                if(type.equals(boolean.class)) {
                    field.setBoolean(obj, prefs.getBoolean(tag+key, b));
                } else if(type.equals(Boolean.class)) {
                    field.set(obj, prefs.getBoolean(tag+key, b));
                } else if(type.equals(float.class)) {
                    field.setFloat(obj, prefs.getFloat(tag+key, f));
                } else if(type.equals(Float.class)) {
                    field.set(obj, prefs.getFloat(tag+key, f));
                } else if(type.equals(int.class)) {
                    field.setInt(obj, prefs.getInt(tag+key, i));
                } else if(type.equals(Integer.class)) {
                    field.set(obj, prefs.getInt(tag+key, i));
                } else if(type.equals(long.class)) {
                    field.setLong(obj, prefs.getLong(tag+key, -1L));
                } else if(type.equals(Long.class)) {
                    field.set(obj, prefs.getLong(tag+key, -1L));
                } else if(type.equals(String.class)) {
                    field.set(obj, prefs.getString(tag+key, null));
                } else if(type.isArray()) {
                    // With no stored length (-1) the array field is left unchanged. E.g. with tag
                    // "" and key "trays", "trays_array_length" = 2 rebuilds two elements from
                    // "trays0" and "trays1".
                    int length = prefs.getInt(tag+key+"_array_length", -1);
                    if(length != -1) {
                        Class<?> cls = type.getComponentType();
                        if(cls.equals(boolean.class)) {
                            boolean[] array = new boolean[length];
                            for(int index=0; index<length; index++) {
                                array[index] = prefs.getBoolean(tag+key+index, b);
                            }
                            field.set(obj, array);
                        } else if(cls.equals(Boolean.class)) {
                            Boolean[] array = new Boolean[length];
                            for(int index=0; index<length; index++) {
                                array[index] = prefs.getBoolean(tag+key+index, b);
                            }
                            field.set(obj, array);
                        } else if(cls.equals(float.class)) {
                            float[] array = new float[length];
                            for(int index=0; index<length; index++) {
                                array[index] = prefs.getFloat(tag+key+index, f);
                            }
                            field.set(obj, array);
                        } else if(cls.equals(Float.class)) {
                            Float[] array = new Float[length];
                            for(int index=0; index<length; index++) {
                                array[index] = prefs.getFloat(tag+key+index, f);
                            }
                            field.set(obj, array);
                        } else if(cls.equals(int.class)) {
                            int[] array = new int[length];
                            for(int index=0; index<length; index++) {
                                array[index] = prefs.getInt(tag+key+index, i);
                            }
                            field.set(obj, array);
                        } else if(cls.equals(Integer.class)) {
                            Integer[] array = new Integer[length];
                            for(int index=0; index<length; index++) {
                                array[index] = prefs.getInt(tag+key+index, i);
                            }
                            field.set(obj, array);
                        } else if(cls.equals(long.class)) {
                            long[] array = new long[length];
                            for(int index=0; index<length; index++) {
                                array[index] = prefs.getLong(tag+key+index, -1L);
                            }
                            field.set(obj, array);
                        } else if(cls.equals(Long.class)) {
                            Long[] array = new Long[length];
                            for(int index=0; index<length; index++) {
                                array[index] = prefs.getLong(tag+key+index, -1L);
                            }
                            field.set(obj, array);
                        } else if(cls.equals(String.class)) {
                            String[] array = new String[length];
                            for(int index=0; index<length; index++) {
                                array[index] = prefs.getString(tag+key+String.valueOf(index), null);
                            }
                            field.set(obj, array);
                        } else {
                            // Object elements are created via ObjectFieldCopier.newInstance and
                            // filled recursively with tag + key + index as their prefix, matching
                            // how writeFields names them.
                            Object[] array = (Object[]) Array.newInstance(cls, length);
                            for(int index=0; index<array.length; index++) {
                                array[index] = ObjectFieldCopier.newInstance(cls);
                                load(prefs, tag+key+String.valueOf(index), array[index]);
                            }
                            field.set(obj, array);
                        }
                    }
                } else {
                    // Any other field type is treated as a nested object: a fresh instance is
                    // loaded under tag + key and assigned, replacing whatever the field held.
                    Object value = ObjectFieldCopier.newInstance(type);
                    load(prefs, tag+key, value);
                    field.set(obj, value);
                }
            } catch(Exception e) {
                // A failure on one field, such as a stored value of the wrong type or a nested
                // class with no fields, is printed and the walk continues with the next field.
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes obj under tag: boolean, float, int, long and String values, primitive or boxed, go
     * straight into edit, and any other class is walked field by field. Flag bit 1 selects
     * SaveDevice fields and bit 2 SaveFunction fields, with SaveDevice winning when both bits and
     * both annotations are present.
     */
    public static void writeFields(Editor edit, String tag, Class<?> clazz, Object obj, int flag) {
        if(obj == null) {
            throw new IllegalArgumentException();
        } else if(clazz.equals(boolean.class)||clazz.equals(Boolean.class)) {
            // The cast applies to the value as passed, so a primitive field arrives here boxed,
            // e.g. an int field as Integer.
            edit.putBoolean(tag, (Boolean) obj);
            return;
        } else if(clazz.equals(float.class)||clazz.equals(Float.class)) {
            edit.putFloat(tag, (Float) obj);
            return;
        } else if(clazz.equals(int.class)||clazz.equals(Integer.class)) {
            edit.putInt(tag, (Integer) obj);
            return;
        } else if(clazz.equals(long.class)||clazz.equals(Long.class)) {
            edit.putLong(tag, (Long) obj);
            return;
        } else if(clazz.equals(String.class)) {
            edit.putString(tag, (String) obj);
            return;
        }
        ArrayList<Field> locals = ObjectFieldCopier.getAllFields(clazz);
        for(Field field : locals) {
            SaveDevice sa = null;
            SaveFunction fa = null;
            String key = null;
            if((flag & 1) != 0) {
                sa = field.getAnnotation(SaveDevice.class);
                if(sa != null) {
                    key = sa.key();
                }
            }
            if(key == null && (flag & 2) != 0) {
                fa = field.getAnnotation(SaveFunction.class);
                if(fa != null) {
                    key = fa.key();
                }
            }
            if(key == null) {
                continue;
            }
            field.setAccessible(true);
            Class<?> type = field.getType();
            try {
                if(type.isArray()) {
                    // A null array writes nothing, leaving any earlier stored length and elements
                    // in place.
                    Object array = field.get(obj);
                    if(array != null) {
                        int length = Array.getLength(array);
                        // The length is written even for an empty array, so load later restores a
                        // zero-length array instead of leaving the field unchanged.
                        edit.putInt(tag+key+"_array_length", length);
                        for(int index=0; index<length; index++) {
                            Object arr = Array.get(array, index);
                            // Null elements are skipped, so their keys keep any older value, or
                            // load falls back to its default for them.
                            if(arr != null) {
                                // The element's runtime class is used, so elements of a primitive
                                // array go through the boxed branches and subclass instances
                                // through their own fields.
                                Class<?> cls = arr.getClass();
                                writeFields(edit, tag+key+String.valueOf(index), cls, arr, flag);
                            }
                        }
                    }
                    continue;
                } else {
                    Object value = field.get(obj);
                    // Null fields are skipped rather than removed from the preferences.
                    if(value != null) {
                        writeFields(edit, tag+key, type, value, flag);
                    }
                }
            } catch(IllegalAccessException|IllegalArgumentException e) {
                // An inaccessible or mismatched field is skipped without stopping the rest of the
                // walk.
                e.toString();
            }
        }
    }

    public static void saveAll(SharedPreferences prefs, Object printer) {
        if(prefs == null || printer == null) {
            throw new IllegalArgumentException("prefs and printer cannot be null");
        }
        Editor edit = prefs.edit();
        // flag 3: SaveDevice and SaveFunction fields
        writeFields(edit, "", printer.getClass(), printer, 3);
        // apply updates the in-memory preferences at once and writes to disk asynchronously,
        // committing every key from the walk together.
        edit.apply();
    }

    public static void saveFunctions(SharedPreferences prefs, Object printer) {
        if(prefs == null || printer == null) {
            throw new IllegalArgumentException("prefs and printer cannot be null");
        }
        Editor edit = prefs.edit();
        // flag 2: SaveFunction fields only
        writeFields(edit, "", printer.getClass(), printer, 2);
        edit.apply();
    }
}
