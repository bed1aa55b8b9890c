/*
 * Wraps a PDF file for printing: the constructors check the file, run native password checks and
 * keep the file and any password. Page count, printable flag, AES-256 and user-password state are
 * written only through the private setters grouped in setPdfInfoByNative, and per-page sizes only
 * through setMediaInchBoxArrayNative. The size list is built lazily the first time a size is asked
 * for. All native calls take the path from file_.getAbsolutePath(), and the "genie" library must
 * load in the static initializer before any of them can run.
 */
package jp.co.fenrovex.android.genie.pdf;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.co.fenrovex.android.genie.MediaInchBox;

import java.util.EnumMap;
/**
 * PDFデータを表すクラス.
 */
public class PDFDocument {

    private final static int IDX_ENCRYPTION_UNDEFINED = -1;
    private final static int IDX_ENCRYPTION_HQ_OK = 0;
    private final static int IDX_ENCRYPTION_LQ_LIMIT = 1;
    private final static int IDX_ENCRYPTION_NOT_ALLOWED = 2;

    private File file_ = null;
    private int numPages_ = 0;
    /**
     * Stays null until setPrintableFlag assigns it; isPrintNotAllowed and getPrintableFlag both
     * read it.
     */
    private PDFDocument.PrintableFlag printableFlag_ = null;
    private boolean aes256_ = false;
    private String password_ = null;
    private boolean needUserPassword_ = false;
    /**
     * Per-page sizes, index 0 holding page 1; null until setMediaInchBoxArrayNative runs.
     */
    private List<MediaInchBox> mediaInchBoxArray_ = null;

    private PDFDocument() {
    }

    /**
     * コンストラクタ.
     * 
     * @param file PDFファイル
     * @throws PDFException
     */
    public PDFDocument(File file) throws PDFException {
        // Check file
        if (file == null || !file.isFile() || file.length() <= 0 || !file.canRead()) {
            // The checks run in order, so null is rejected before isFile is called, and an empty
            // or unreadable file fails before any native call.
            throw new PDFException(PDFException.ErrorCode.CNPL_ERROR_INVALID_ARGUMENT, "Invalid file.");
        }

        this.numPages_ = 0;

        // A file reported as password protected never yields an object from this constructor,
        // because both branches throw; the password-taking constructor is the only way to open it.
        if (jniHasPasswordSecurity(file.getAbsolutePath())) {
            // isPrintNotAllowed reads printableFlag_, which only setPrintableFlag assigns, and
            // decides which of the two error codes the caller gets.
            if (isPrintNotAllowed()) {
                throw new PDFException(PDFException.ErrorCode.CNPL_ERROR_PRINT_NOT_ALLOWED, "Print not allowed without owner password.");
            } else {
                throw new PDFException(PDFException.ErrorCode.CNPL_ERROR_OPEN_PASSWORD_NEEDED, "need user password for open.");
            }
        }

        this.file_ = file;
        // A null password marks the document as opened without one; calcMediaInchBox passes it
        // unchanged to jniCalcAllPageSize.
        this.password_ = null;
    }

    /**
     * コンストラクタ.
     * 
     * @param file PDFファイル
     * @param password パスワード
     * @throws PDFException
     */
    public PDFDocument(File file, String password) throws PDFException {
        // Check file
        if (file == null || !file.isFile() || file.length() <= 0 || !file.canRead()) {
            throw new PDFException(PDFException.ErrorCode.CNPL_ERROR_INVALID_ARGUMENT, "Invalid file.");
        }

        // Check password
        if (password == null) {
            // Unlike the one-argument constructor, this path never calls jniHasPasswordSecurity
            // and goes straight to verifying the given password.
            throw new PDFException(PDFException.ErrorCode.CNPL_ERROR_INVALID_ARGUMENT, "Invalid password.");
        }

        this.numPages_ = 0;

        // The password is verified before any field is assigned, so a wrong password throws before
        // file_ or password_ is set.
        if (!jniIsCorrectPassword(file.getAbsolutePath(), password)){
            throw new PDFException(PDFException.ErrorCode.CNPL_ERROR_PASSWORD_WRONG, "Wrong password.");
        }

        this.file_ = file;
        this.password_ = password;
    }

    /**
     * Runs the native page-size calculation only while mediaInchBoxArray_ is null; within this
     * class that field is assigned only in setMediaInchBoxArrayNative.
     */
    private void calcMediaInchBox() {
        // mediaInchBoxArrayはオンデマンドで生成する
        if (mediaInchBoxArray_ == null) {
            try {
                // A false result becomes a PDFException that is caught just below, so the failure
                // is only printed and never reaches the caller.
                if (!jniCalcAllPageSize(file_.getAbsolutePath(), password_)) {
                    throw new PDFException(PDFException.ErrorCode.CNPL_ERROR_GENERAL, "Can't get page info");
                }
            } catch (PDFException pdfe) {
                pdfe.printStackTrace();
            }
        }
    }

    /**
     * @return the aes256
     */
    private boolean isAes256() {
        return aes256_;
    }

    /**
     * @param aes256 the aes256 to set
     */
    private void setAes256(boolean aes256) {
        aes256_ = aes256;
    }

    /**
     * PDFファイルを返す
     *
     * @return PDFファイル
     */
    public File getFile() {
        return this.file_;
    }

    /**
     * PDFファイル中のとある一ページの物理的な寸法を返す
     *
     * @param pageNum PDFファイル中のページ数. 1 origin.
     * @return 物理的な寸法
     * @throws PDFException
     */
    public MediaInchBox getMediaInchBox(int pageNum) throws PDFException {
        // pageNum is 1-based and bounded by numPages_, so while numPages_ is still 0 every page
        // number is rejected. Example: for a 20-page file, 1 to 20 pass and page 20 reads list
        // index 19.
        if (pageNum <= 0 || this.numPages_ < pageNum) {
            throw new PDFException(PDFException.ErrorCode.CNPL_ERROR_INVALID_ARGUMENT, "Invalid page num.");
        }
        calcMediaInchBox();
        if (this.mediaInchBoxArray_ == null) {
            throw new PDFException(PDFException.ErrorCode.CNPL_ERROR_GENERAL, "Can't get page info");
        }
        return this.mediaInchBoxArray_.get(pageNum - 1);
    }

    /**
     * PDFファイルの各ページの物理的な寸法のListを返す.
     *
     * 戻り値は全ページの寸法の配列である.
     * 例えば, 20ページのPDFファイルである場合, 戻り値はsizeが20であるList
     * である.
     * 
     * @return 全ページの物理的な寸法を格納したList
     * @see #getMediaInchBox(int)
     */
    public List<MediaInchBox> getMediaInchBoxAllPages() {
        calcMediaInchBox();

        // Returns the internal list itself, so changes a caller makes to it show up in later
        // getMediaInchBox calls.
        return this.mediaInchBoxArray_;
    }

    /**
     * 配列mediaInchBoxArray_ を生成し、MediaInchBoxのリストを生成する
     * @param mb MediaInchBoxの配列
     */
    private void setMediaInchBoxArrayNative(MediaInchBox[] mb) {
        // Builds a new list sized to the array and copies entries in order, so index i holds page
        // i+1; a later call replaces the earlier list.
        mediaInchBoxArray_ = new ArrayList<MediaInchBox>(mb.length);

        for (int i = 0; i < mb.length; i++) {
            mediaInchBoxArray_.add(i, mb[i]);
        }
    }

    /**
     * PDFファイルの総ページ数を返す.
     * 
     * @return PDFファイルの総ページ数
     */
    public int getNumPages() {
        return this.numPages_;
    }

    /**
     * setNumPages関数
     * 
     * @param numPages 総ページ数
     */
    private void setNumPages(int numPages) {
        this.numPages_ = numPages;
    }

    /**
     * パスワードを返却する.
     * 
     * @return パスワード
     */
    public String getPassword() {
        return this.password_;
    }

    /**
     * PDFファイルの印刷可能フラグを返す.
     * 
     * @return PDFファイルの印刷可能フラグ
     */
    public PDFDocument.PrintableFlag getPrintableFlag() {
        return this.printableFlag_;
    }

    /**
     * setPrintableFlag関数
     * 
     * @param printableFlag 印刷可否フラグ
     */
    private void setPrintableFlag(int printableFlag) {
        // Only int codes registered in PDFDocument.PrintableFlagUtil pass. Example: 2 becomes
        // ENCRYPTION_NOT_ALLOWED, while 3 throws IllegalArgumentException and leaves
        // printableFlag_ unchanged.
        if (!PDFDocument.PrintableFlagUtil.containsValue(printableFlag)) {
            throw new IllegalArgumentException("Invalid printableFlag");
        }
        this.printableFlag_ = PDFDocument.PrintableFlagUtil.enumOf(printableFlag);
    }

    /**
     * @return the needUserPassword_
     */
    public boolean isNeedUserPassword() {
        return this.needUserPassword_;
    }

    /**
     * @param needUserPassword the needUserPassword_ to set
     */
    private void setNeedUserPassword(boolean needUserPassword) {
        this.needUserPassword_ = needUserPassword;
    }

    /**
     * setPdfInfoByNative関数
     * 
     * @param numPages 総ページ数
     * @param printableFlag 印刷許可・不許可フラグ
     * @param aes256 AES256フラグ
     * @param needUserPassword ユーザーパスワードか判定フラグ
     */
    private void setPdfInfoByNative(int numPages, int printableFlag, boolean aes256, boolean needUserPassword) {
        // setPrintableFlag is the only step that can throw; if it does, numPages_ is already
        // updated while aes256_ and needUserPassword_ keep their old values.
        this.setNumPages(numPages);
        this.setPrintableFlag(printableFlag);
        this.setAes256(aes256);
        this.setNeedUserPassword(needUserPassword);
    }

    /**
     * 印刷不可かを判断する.
     * 
     * @return 印刷不可か
     */
    public boolean isPrintNotAllowed() {
        // A null printableFlag_ compares unequal, so a document whose flag was never set counts as
        // printable here.
        return (this.printableFlag_ == PDFDocument.PrintableFlag.ENCRYPTION_NOT_ALLOWED);
    }

    private native boolean jniHasPasswordSecurity(String path);
    private native boolean jniIsCorrectPassword(String path, String password);
    private native boolean jniCalcAllPageSize(String path, String password);

    static {
        // Loads the native library when the class is initialized; if it cannot be loaded,
        // UnsatisfiedLinkError is thrown and none of the native methods can be used.
        System.loadLibrary("genie");
    }

    /*
     * Maps each PDFDocument.PrintableFlag constant to the int code 0, 1 or 2 in a static EnumMap, so
     * PDFDocument can check a raw code and turn it back into its constant.
     */
    /**
     * PrintableFlag列挙型に対応するEnumMap.
     */
    public static class PrintableFlagUtil {
        private static EnumMap<PDFDocument.PrintableFlag, Integer> PrintableFlagMap = new EnumMap<PDFDocument.PrintableFlag, Integer>(
                PDFDocument.PrintableFlag.class);

        static {
            PrintableFlagMap.put(PDFDocument.PrintableFlag.ENCRYPTION_HQ_OK,
                    IDX_ENCRYPTION_HQ_OK);
            PrintableFlagMap
                    .put(PDFDocument.PrintableFlag.ENCRYPTION_LQ_LIMIT,
                            IDX_ENCRYPTION_LQ_LIMIT);
            PrintableFlagMap.put(PDFDocument.PrintableFlag.ENCRYPTION_NOT_ALLOWED,
                    IDX_ENCRYPTION_NOT_ALLOWED);
        }

        public static boolean containsValue(Integer value) {
            return PrintableFlagMap.containsValue(value);
        }

        public static PDFDocument.PrintableFlag enumOf(Integer value) {
            for (PDFDocument.PrintableFlag pf : PDFDocument.PrintableFlag.values()) {
                // Reverse lookup by a linear scan over the enum's constants. Example: enumOf(0)
                // returns ENCRYPTION_HQ_OK, and a code with no match falls through to the throw below.
                if (PrintableFlagMap.get(pf).equals(value)) {
                    return pf;
                }
            }

            throw new IllegalArgumentException(
                    "Input Value not found in PrintableFlag.");
        }
    }

    /**
     * What the document's encryption allows: printing in high quality, printing limited to low
     * quality, or no printing without the owner password.
     */
    public enum PrintableFlag {
        ENCRYPTION_HQ_OK,
        ENCRYPTION_LQ_LIMIT,
        ENCRYPTION_NOT_ALLOWED
    }
}
