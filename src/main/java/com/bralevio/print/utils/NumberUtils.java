/*
 * Formats a float, dropping a zero fractional part for values of at least 1.
 */
package com.bralevio.print.utils;

public class NumberUtils {

    public static String double2StringAutoClearPoint(float d){
        // Values below 1 skip trimming, so 0.0 stays "0.0".
        if(d >= 1){
            String s = String.valueOf(d);
            String[] splits = s.split("\\.");
            if(splits.length > 1){
                try {
                    // 3.0 gives "3", while 2.5 and 1.05 keep their decimals; scientific forms such
                    // as "1.0E10" fail to parse and fall through to the full string.
                    int i = Integer.parseInt(splits[1]);
                    if(i > 0){
                        return s;
                    }else {
                        return splits[0];
                    }
                }catch (NumberFormatException e){
                    e.printStackTrace();
                }

            }
        }
        return String.valueOf(d);
    }
}
