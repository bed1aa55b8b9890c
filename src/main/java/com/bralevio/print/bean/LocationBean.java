/*
 * Serializable setup for a file-picking action: a name, an image resource id, a file path,
 * accepted formats and a size limit. The constructor copies the given formats into its own list,
 * so later changes to the caller's list don't reach it. setFileTypes turns a list of extensions
 * into a regular expression that matches names ending in any of them.
 */
package com.bralevio.print.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LocationBean implements Serializable {
    /**
     * 跳到功能名称
     */
    private String actionName;
    /**
     * 图片资源
     */
    private int resID;
    /**
     * 文件过滤类型
     */
    private ArrayList<String> forMat = new ArrayList<>();

    /**
     * 文件过滤大小
     */
    private int fileSize;

    /**
     * 获取文件路径
     */
    private String filePath;


    /**
     * 传递类型相关配置
     * @param actionName 跳转名称
     * @param resid 资源ID
     * @param filePath 文件路径
     * @param forMats 文件类型
     */
    public LocationBean(String actionName, int resid,String filePath ,List<String> forMats){
        this.actionName = actionName;
        this.resID = resid;
        this.filePath = filePath;
        if(forMats!=null)//如果类型集合不为空则添加
            this.forMat.addAll(forMats);
    }

    public String getActionName() {
        return actionName == null ? "" : actionName;
    }

    public String getFilePath() {
        return filePath == null ? "" : filePath;
    }

    public int getFileSize() {
        return fileSize;
    }

    /**
     * forMat is null only after setForMat(null); the getter then returns a new empty list rather
     * than the field.
     */
    public ArrayList<String> getForMat() {
        return forMat == null ? new ArrayList<String>() : forMat;
    }

    public int getResID() {
        return resID;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * Builds and returns a pattern without changing any field. For ["PDF", "doc"] it returns
     * "(.*)(pdf|doc)$", and null or empty input gives "". Each type is lowercased but otherwise
     * inserted as is, so its characters are read as regex syntax.
     */
    public String setFileTypes(List<String> types) {
        if (types != null && types.size() > 0) {
            StringBuilder stringBuffer = new StringBuilder();
            stringBuffer.append("(.*)");
            stringBuffer.append("(");
            for (int i = 0; i < types.size(); i++) {
                stringBuffer.append(types.get(i).toLowerCase());
                // The separator goes only between entries, never after the last one.
                if (i < types.size() - 1)
                    stringBuffer.append("|");
            }
            stringBuffer.append(")");
            stringBuffer.append("$");
            return stringBuffer.toString();
        } else
            return "";
    }

    public void setForMat(ArrayList<String> forMat) {
        this.forMat = forMat;
    }

    public void setResID(int resID) {
        this.resID = resID;
    }
}
