/*
 * Checked exception for PDF handling that carries a PDFException.ErrorCode alongside the message,
 * so callers can branch on the code instead of parsing the text.
 */
package jp.co.fenrovex.android.genie.pdf;

/**
 * PDF形式データの読み込み等に関して発生する例外.
 * 
 */
public class PDFException extends Exception {
   private static final long serialVersionUID = 1L;

   /**
    * エラーコード
    * 
    */
    private PDFException.ErrorCode errorCode_ = null;

   /**
    * コンストラクタ
    * 
    * @param errorCode　エラーコード
    * @param msg　メッセージ
    */
   public PDFException(PDFException.ErrorCode errorCode, String msg) {
       super(msg);
       // Only this public constructor sets errorCode_; the private constructors leave it null, so
       // getErrorCode returns null for exceptions built through them.
       errorCode_ = errorCode;
   }

   /**
    * デフォルトコンストラクタ
    */
   private PDFException() {
   }

   /**
    * @param message
    * @param cause
    */
   private PDFException(String message, Throwable cause) {
       super(message, cause);
   }

   /**
    * @param message
    */
   private PDFException(String message) {
       super(message);
   }

   /**
    * @param cause
    */
   private PDFException(Throwable cause) {
       super(cause);
   }

   /**
    * エラーコードを返す
    *
    * @return エラーコード
    */
   public PDFException.ErrorCode getErrorCode() {
       return errorCode_;
   }

   /** What went wrong while opening or reading a PDF document. */
   public enum ErrorCode {
       CNPL_ERROR_GENERAL,
       CNPL_ERROR_INVALID_ARGUMENT,
       CNPL_ERROR_OPEN_PASSWORD_NEEDED,
       CNPL_ERROR_PASSWORD_WRONG,
       CNPL_ERROR_PRINT_NOT_ALLOWED
   }
}
