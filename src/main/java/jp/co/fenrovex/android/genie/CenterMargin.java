package jp.co.fenrovex.android.genie;

/**
 *  センター・マージンクラス。
 */
public class CenterMargin {
    private double x_;       /* X 方向のマージン。 */
    private double y_;       /* Y 方向のマージン。 */

    private static final double DOUBLE_MAX = Double.MAX_VALUE;

    /**
     *  コンストラクタ。
     *
     *  @param x X 方向のマージン
     *  @param y Y 方向のマージン
     */
    public CenterMargin(double x, double y)
    {
        if((0.000000 <= x) && (x <= DOUBLE_MAX)) {
            x_ = x;
        } else {
            throw new IllegalArgumentException("Invalid x");
        }

        if ((0.000000 <= y) && (y <= DOUBLE_MAX)) {
            y_ = y;
        } else {
            throw new IllegalArgumentException("Invalid y");
        }
    }

    /**
     *  センター・マージンの補正版。
     *
     * @param size センター・レイアウトの印刷サイズ。
     * @param o    出力向き。
     */
    public void ResetCenterMargin(int size, GenieDefine.OutputOrientation o) {
        /* サイズ 2 の場合のみ、出力向きに応じてマージンを 0 にする。 */
        if (size == 2) {
            if (o == GenieDefine.OutputOrientation.ORIENTATION_PORTRAIT) {
                x_ = 0.000000;

            } else if (o == GenieDefine.OutputOrientation.ORIENTATION_LANDSCAPE) {
                y_ = 0.000000;
            }
        }
    }

    /**
     *  X 方向マージンの取得。
     *
     *  @return X 方向のマージン
     */
    public double getCenterMarginX() { return x_; }

    /**
     *  Y 方向マージンの取得。
     *
     *  @return Y 方向のマージン
     */
    public double getCenterMarginY() { return y_; }
}
