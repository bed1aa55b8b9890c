/*
 * Groups HelpData lists into two public fields, printHelp and appHelp, with no null handling.
 */
package com.bralevio.print.bean;

import java.util.ArrayList;

public class HelpDataBean {
    public ArrayList<HelpData> printHelp;
    public ArrayList<HelpData> appHelp;
}
