package com.melsaro.keepalive.utils;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * 对集合升序或者降序排序
 */
public class ListUtils {
    /**
     * 集合排序
     * @param list 普通集合
     * @param ascending 是否升序
     * @param sortFields 排序字段数组
     */
    public static <T> void sortByFields(List<T> list,
            final boolean ascending, final String... sortFields) {
        // On a tie, each field is tried in turn until one differs. If a field throws, the pair
        // counts as equal from that field on, and the sort goes on.
        Collections.sort(list, new Comparator<T>() {
            @Override
            public int compare(T e1, T e2) {
                int cmp = 0;
                try {
                    for (String sortField : sortFields) {
                        cmp = compareField(sortField, ascending, e1, e2);
                        if (cmp != 0)
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return cmp;
            }
        });
    }

    /**
     * 集合按照字段排序
     * @param list 普通集合
     * @param sortFields 排序字段数组
     * @param ascendingOrder 升降序数组
     */
    public static <T> void sortByFieldsOrder(List<T> list,
            final String[] sortFields, final boolean[] ascendingOrder) {
        // Each field needs its own direction flag. A length mismatch fails before the list is
        // touched.
        if (sortFields.length != ascendingOrder.length)
            throw new RuntimeException("属性数组元素个数和升降序数组元素个数不相等");

        Collections.sort(list, new Comparator<T>() {
            @Override
            public int compare(T e1, T e2) {
                int cmp = 0;
                try {
                    for (int i = 0; i < sortFields.length; i++) {
                        // The first non-zero result decides. A thrown exception leaves cmp at 0
                        // for that pair.
                        cmp = compareField(sortFields[i], ascendingOrder[i], e1, e2);
                        if (cmp != 0)
                            return cmp;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return cmp;
            }
        });
    }

    /**
     * 比较两个对象的指定字段大小
     * @param field 需要排序的字段
     * @param ascending 是否升序
     * @param e1 比较的第一个对象
     * @param e2 比较的第二个对象
     * @return 比较结果（或者大于、或者小于、或者等于）
     * @throws Exception
     */
    public static int compareField(String field, boolean ascending, Object e1, Object e2)
            throws Exception {
        return compareByField(field, ascending, e1, e2);
    }

    /**
     * 比较两个对象的指定字段大小
     * @param <E>
     * @param field 需要排序的字段
     * @param ascending 是否升序
     * @param e1 比较的第一个对象
     * @param e2 比较的第二个对象
     * @return 比较结果（或者大于、或者小于、或者等于）
     * @throws Exception
     */
    public static <E> int compareByField(String field, boolean ascending, E e1, E e2)
            throws Exception {
        // A missing field or a null value throws here. The sort comparators catch that.
        Object value1 = getFieldValue(e1, field); // 只能取到本类声明的字段，不支持继承字段
        Object value2 = getFieldValue(e2, field);
        String s1 = value1.toString();
        String s2 = value2.toString();

        // Numbers are compared by numeric value. Dates are compared as strings padded to the same
        // width first. Other types compare by toString() text.
        if ((value1 instanceof Number) && (value2 instanceof Number)) { // 比较数字
            int numCmp = new BigDecimal(s1).compareTo(new BigDecimal(s2));
            return ascending ? numCmp : -numCmp;
        }
        else if ((value1 instanceof Date) && (value2 instanceof Date)) { // 比较时间，根据最长毫秒数补0
            long ms1 = ((Date)value1).getTime();
            long ms2 = ((Date)value2).getTime();
            // Both times are padded to the digit count of the larger millisecond value.
            int maxLen = Long.toString(Math.max(ms1, ms2)).length();
            s1 = formatNumber(ms1, maxLen);
            s2 = formatNumber(ms2, maxLen);
        }

        return ascending ? s1.compareTo(s2) : s2.compareTo(s1);
    }

    /**
     * 按长度生成数字格式，不足位补0
     * @param number 数字
     * @param maxLen 整数位数
     * @return 格式化后的字符串
     */
    public static String formatNumber(Number number, int maxLen) {
        // Uses the default locale's format. Digits beyond maxLen on the left are dropped, and
        // missing ones are zero-filled, so 7 with maxLen 3 gives "007".
        NumberFormat nf = NumberFormat.getInstance();
        nf.setGroupingUsed(false); // 不使用逗号分组，否则字符串比较时会有逗号
        nf.setMaximumIntegerDigits(maxLen);
        nf.setMinimumIntegerDigits(maxLen);
        return nf.format(number);
    }

    /**
     * 取字段值
     * @param object 对象
     * @param fieldName 字段名
     * @return 字段值
     * @throws Exception
     */
    public static Object getFieldValue(Object object, String fieldName) throws Exception {
        Object result = null;
        Class clazz = object.getClass();
        Field field = clazz.getDeclaredField(fieldName);
        // Access is restored after reading, so the field's accessible flag is left as found.
        boolean accessible = field.isAccessible();
        if (accessible == false) {
            field.setAccessible(true);
            result = field.get(object);
            field.setAccessible(accessible);
        }
        else {
            result = field.get(object);
        }
        return result;
    }

}
