/*
 * Plain holder that pairs a title with content text for one import option; both fields are public
 * and mutable.
 */
package app.fileimport;

// 导入选项数据类
public class ImportOption {
    public String title;
    public String content;

    public ImportOption(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
