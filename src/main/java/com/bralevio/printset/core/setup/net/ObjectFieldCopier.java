/*
 * Fills an IjPrinter from a Printer in two steps. Four properties are set through setters. Then
 * every field marked @SaveDevice or @SaveFunction, found anywhere in the source class hierarchy,
 * is assigned to the destination field of the same name, which is also searched through
 * superclasses. Simple-type values are assigned directly. Other objects, and arrays of them, are
 * rebuilt with no-argument constructors from newInstance and filled by recursive calls, while
 * arrays of simple types are copied element by element. Fields missing from the destination are
 * skipped.
 */
package com.bralevio.printset.core.setup.net;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.bralevio.printset.core.model.Printer;
import com.bralevio.printset.core.network.SaveDevice;
import com.bralevio.printset.core.network.SaveFunction;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;

import jp.co.fenrovex.bsd.ad.sdk.core.printer.IjPrinter;

public final class ObjectFieldCopier {

    /**
     * プリンタセットアップ情報をIjPrinterに代入します.
     *
     * @param printer プリンタセットアップ情報
     * @param settings 代入先のIjPrinter
     */
    public static void copyPrinterInfo(@NonNull Printer printer, @NonNull IjPrinter settings)
            throws IllegalAccessException
    {
        settings.setDeviceCategory(printer.getDeviceCategory());
        settings.setIpAddress(printer.getIpAddress());
        settings.setMacAddress(printer.getMacAddress());
        settings.setModelName(printer.getModelName());
        copyAnnotatedFields(printer, settings);
    }

    /**
     * アノテーションが設定されたフィールドの値を、同じ名前のフィールドに代入します.
     *
     * @param src SaveFunction/SaveDevice アノテーションが設定されたフィールドを持つクラスのインスタンス
     * @param dst ここにコピーされる
     */
    @VisibleForTesting
    public static void copyAnnotatedFields(@NonNull Object src, @NonNull Object dst) throws IllegalAccessException {
        // getAllFields lists the subclass's own fields first, so a shadowed field name is
        // processed once for each class that declares it.
        ArrayList<Field> fields = getAllFields(src.getClass());
        for (Field field : fields) {
            // @SaveDevice か @SaveFunction で指定されたフィールドだけを対象にする。
            if (field.getAnnotation(SaveDevice.class) == null
                    && field.getAnnotation(SaveFunction.class) == null)
            {
                continue;
            }

            // Needed to read private or protected fields through reflection.
            field.setAccessible(true);
            final String name = field.getName();

            // 宛先クラスのスーパークラスまで見に行く
            Field dstField = null;
            // Walks up from the destination's class and stops at the first declaration found, so a
            // subclass field shadows a superclass field of the same name.
            for (Class<?> clazz = dst.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
                try {
                    dstField = clazz.getDeclaredField(name);
                    break;
                } catch (NoSuchFieldException e) {}
            }

            // Source fields with no destination field of the same name are skipped without notice.
            if (dstField == null) {
                continue;
            }

            dstField.setAccessible(true);
            Object value = null;

            // 値がnullだったら再度スーパークラスを調べに行く
            for (Class<?> clazz = src.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
                try {
                    // A read that throws is printed and leaves value null, which sends the field
                    // down the null path.
                    value = field.get(src);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                if (value != null) {
                    break;
                }
            }

            // object type
            Class<?> fieldType = field.getType();

            // Null values and the simple types skip the deep copy; only other object types and
            // arrays get fresh instances.
            if (value != null &&
                !isSimpleType(fieldType))
            {
                try {
                    // An array of simple types is copied element by element into a new array of
                    // the same length. For example, int[]{1,2} becomes a separate int[]{1,2},
                    // while String and boxed elements are shared.
                    if (fieldType.isArray()) {
                        int len = Array.getLength(value);
                        if (len != -1) {
                            Class<?> cls = fieldType.getComponentType();
                            if (cls.equals(boolean.class)) {
                                boolean[] a = new boolean[Array.getLength(value)];
                                for (int i = 0; i < a.length; ++i) {
                                    a[i] = (boolean)Array.get(value, i);
                                }
                                dstField.set(dst, a);
                            } else if (cls.equals(Boolean.class)) {
                                Boolean[] a = new Boolean[Array.getLength(value)];
                                for (int i = 0; i < a.length; ++i) {
                                    a[i] = (Boolean)Array.get(value, i);
                                }
                                dstField.set(dst, a);
                            }
                            else if (cls.equals(float.class)) {
                                float[] a = new float[Array.getLength(value)];
                                for (int i = 0; i < a.length; ++i) {
                                    a[i] = (float)Array.get(value, i);
                                }
                                dstField.set(dst, a);
                            }
                            else if (cls.equals(Float.class)) {
                                Float[] a = new Float[Array.getLength(value)];
                                for (int i = 0; i < a.length; ++i) {
                                    a[i] = (Float)Array.get(value, i);
                                }
                                dstField.set(dst, a);
                            }
                            else if (cls.equals(int.class)) {
                                int[] a = new int[Array.getLength(value)];
                                for (int i = 0; i < a.length; ++i) {
                                    a[i] = (int)Array.get(value, i);
                                }
                                dstField.set(dst, a);
                            }
                            else if (cls.equals(Integer.class)) {
                                Integer[] a = new Integer[Array.getLength(value)];
                                for (int i = 0; i < a.length; ++i) {
                                    a[i] = (Integer)Array.get(value, i);
                                }
                                dstField.set(dst, a);
                            }
                            else if (cls.equals(long.class)) {
                                long[] a = new long[Array.getLength(value)];
                                for (int i = 0; i < a.length; ++i) {
                                    a[i] = (long)Array.get(value, i);
                                }
                                dstField.set(dst, a);
                            }
                            else if (cls.equals(Long.class)) {
                                Long[] a = new Long[Array.getLength(value)];
                                for (int i = 0; i < a.length; ++i) {
                                    a[i] = (Long)Array.get(value, i);
                                }
                                dstField.set(dst, a);
                            }
                            else if (cls.equals(String.class)) {
                                String[] a = new String[Array.getLength(value)];
                                for (int i = 0; i < a.length; ++i) {
                                    a[i] = (String)Array.get(value, i);
                                }
                                dstField.set(dst, a);
                            }
                            else {
                                // Each non-null element of an array of another component type gets its own
                                // new instance, filled recursively, so that element class needs a
                                // no-argument constructor.
                                Object[] a = (Object[])Array.newInstance(cls, Array.getLength(value));
                                for (int i = 0; i < a.length; ++i) {
                                    Object element = Array.get(value, i);
                                    if (element != null) {
                                        a[i] = requireInstance(cls);
                                        copyAnnotatedFields(element, a[i]);
                                    }
                                }
                                dstField.set(dst, a);
                            }
                        }
                    }
                    else {
                        // The new instance is built from the declared field type, not from the
                        // value's runtime class, and is then filled recursively.
                        Object a = requireInstance(fieldType);
                        copyAnnotatedFields(value, a);
                        dstField.set(dst, a);
                    }
                    continue;
                } catch (IllegalAccessException | IllegalArgumentException | IllegalStateException e) {
                    e.printStackTrace();
                }
            }

            // 型が合えば元の値をそのまま代入する
            try {
                // Any exception from this assignment, such as a type mismatch, is printed, and the
                // loop moves on to the next field.
                dstField.set(dst, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * すべてのフィールドを取得します。
     * スーパークラスのフィールドも取得します。
     *
     * @param cls 取得したいフィールドが存在するクラスオブジェクト
     * @return 指定されたクラスに存在するすべてのフィールド情報
     */
    public static ArrayList<Field> getAllFields(Class<?> cls) {
        // Includes the private and static fields of every class up to Object, subclass first;
        // interface fields are not collected.
        ArrayList<Field> list = new ArrayList<Field>();
        while (cls != null) {
            list.addAll(Arrays.asList(cls.getDeclaredFields()));
            cls = cls.getSuperclass();
        }
        return list;
    }

    /**
     * Uses the first declared constructor with no parameters, including a private one made
     * accessible. If there is none, it throws IllegalStateException, and if construction fails it
     * returns null.
     */
    public static Object newInstance(Class<?> cls) {
        Constructor c = null;
        for (Constructor constructor : cls.getDeclaredConstructors()) {
            if (constructor.getParameterTypes().length != 0) {
                continue;
            }

            c = constructor;
            break;
        }

        if (c == null) {
            throw new IllegalStateException("no argument constructor is required " + cls.toString());
        }
        c.setAccessible(true);
        try {
            return c.newInstance(null);
        } catch (IllegalAccessException | IllegalArgumentException | InstantiationException | InvocationTargetException e) {
            e.toString();
        }
        return null;
    }

    private static Object requireInstance(Class<?> cls) {
        Object o = newInstance(cls);
        if (o == null) {
            throw new IllegalStateException("cannot instantiate " + cls.toString());
        }
        return o;
    }

    /**
     * Only these nine types are assigned by value in copyAnnotatedFields; any other type, such as
     * double or a nested class, goes through the reflective copy.
     */
    public static boolean isSimpleType(Class<?> cls) {
        if (cls.equals(boolean.class) ||
            cls.equals(Boolean.class) ||
            cls.equals(float.class) ||
            cls.equals(Float.class) ||
            cls.equals(int.class) ||
            cls.equals(Integer.class) ||
            cls.equals(long.class) ||
            cls.equals(Long.class) ||
            cls.equals(String.class))
        {
            return true;
        }
        return false;
    }
}
