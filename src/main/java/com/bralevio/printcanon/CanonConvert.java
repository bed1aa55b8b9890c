/*
 * Flattens a Canon printer extension into a string map and rebuilds it from such a map, so a found
 * printer can travel as plain strings and be restored later. convertMap writes each field under a
 * fixed key and adds a "type" marker. convertIjCsPrinterExtension checks that marker, reads the
 * same keys back and parses the numeric ones. Both methods must use the same key names, or that
 * field is lost on the way back.
 */
package com.bralevio.printcanon;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import jp.co.fenrovex.bsd.ad.sdk.extension.printer.IjCsPrinterExtension;

public class CanonConvert {

    /**
     * Numeric fields become decimal text, so 3 is stored as "3". A null data argument throws
     * NullPointerException, while null string fields are stored as null values, which HashMap
     * accepts.
     */
    public static Map<String, String> convertMap(IjCsPrinterExtension data) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "IjCsPrinterExtension");
        map.put("IpAddress", data.getIpAddress());
        map.put("MacAddress", data.getMacAddress());
        map.put("ModelName", data.getModelName());
        map.put("ProductSerialnumber", data.getProductSerialnumber());
        map.put("DeviceId", data.getDeviceId());
        map.put("Nickname", data.getNickname());
        // The reverse method reads this value back with Integer.parseInt, so it has to stay plain
        // decimal text.
        map.put("ProtocolSearching", data.getProtocolSearching() + "");
        map.put("ProtocolGettingStatus", data.getProtocolGettingStatus() + "");
        map.put("IjDeviceCategory", String.valueOf(data.getIjDeviceCategory()));
        return map;
    }
    public static IjCsPrinterExtension convertIjCsPrinterExtension(Map<String, String> map) {
        if (map == null) {
            return null; // 如果输入 Map 为 null，返回 null
        }

        // 检查类型标识是否为 "IjCsPrinterExtension"
        String type = map.getOrDefault("type", "");
        // A missing "type" key falls back to "", which fails this check, so maps without the
        // marker give null.
        if (!Objects.equals(type, "IjCsPrinterExtension")){
            return null; // 如果不是目标类型，返回 null
        }

        // A missing or non-numeric protocol key makes parseInt throw. The catch then returns null
        // for the whole map, never a half-filled object.
        try {
            IjCsPrinterExtension data = new IjCsPrinterExtension();

            // 提取字段数据
            data.setIpAddress(map.get("IpAddress"));  // 将 IP 地址设置到 data 对象中
            data.setMacAddress(map.get("MacAddress"));  // 将 MAC 地址设置到 data 对象中
            data.setModelName(map.get("ModelName"));  // 将设备型号设置到 data 对象中
            data.setProductSerialnumber(map.get("ProductSerialnumber"));  // 将产品序列号设置到 data 对象中
            data.setDeviceId(map.get("DeviceId"));  // 将设备 ID 设置到 data 对象中
            data.setNickname(map.get("Nickname"));  // 将设备别名设置到 data 对象中

            // 将字符串形式的 "ProtocolSearching" 转换为整数
            data.setProtocolSearching(Integer.parseInt(map.get("ProtocolSearching")));

            // 将字符串形式的 "ProtocolGettingStatus" 转换为整数
            data.setProtocolGettingStatus(Integer.parseInt(map.get("ProtocolGettingStatus")));

            // IjDeviceCategory 缺省时使用默认值 "1"
            String categoryStr = map.getOrDefault("IjDeviceCategory", "1");  // 默认值设置为字符串 "1"
            // Only the category has a default, "1". A value that is present but not numeric still
            // sends the whole conversion to the catch.
            data.setIjDeviceCategory(Integer.parseInt(categoryStr));  // 转换为整数并设置到 data 对象中

            return data;  // 返回构造完成的 IjCsPrinterExtension 对象
        } catch (Exception e) {
            // 如果出现异常（如数字解析错误），返回 null
            return null;
        }
    }
}
