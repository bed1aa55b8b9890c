/*
 * Immutable print finishing settings: the 180-degree output rotation within the sheet and whether
 * ejected sheets are stacked in reverse order.
 */
package jp.co.fenrovex.android.genie;

/**
 *  フィニッシング・クラス。
 */
public class Finishing
{
    private GenieDefine.OutputRotation180 outputRotation180_;   /* 用紙中の出力方向。 */
    private boolean                        reverse_;            /* 排出用紙の積み方を逆順にするか否か。 */

    /**
     *  生成時に起動されるコンストラクタ。
     */
    @SuppressWarnings("unused")
    private Finishing()
    {
    }

    /**
     *  パラメータ付コンストラクタ。
     *
     *  @param rotate180 出力する用紙の方向。
     *  @param reverse   排出用紙の積み方を逆順にするか否か。
     */
    public Finishing(GenieDefine.OutputRotation180 rotate180, boolean reverse)
    {
        // A null rotation is rejected here rather than surfacing later from getOutputRotation180.
        if (rotate180 != null) {
            outputRotation180_ = rotate180;
        } else {
            throw new IllegalArgumentException("Invalid output rotation 180");
        }

        reverse_ = reverse;
    }

    /**
     *  用紙中の出力方向を取得する。
     *
     *  @return 出力する用紙の方向
     */
    public GenieDefine.OutputRotation180 getOutputRotation180() {
        return outputRotation180_;
    }

    /**
     *  排出用紙の積み方を逆順にするか否かを取得する。
     *
     *  @return true：排出用紙の積み方を逆順にする, false：排出用紙の積み方を逆順にしない
     */
    public boolean isReverse() {
        return reverse_;
    }
}
