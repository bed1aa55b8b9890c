/*
 * Wraps the inflated R.layout.activity_new_vip view tree and exposes each of its 49 identified
 * child views as a typed, final field. The inflate overloads create the tree and then pass its
 * root to bind. bind looks up every child by id inside one labeled block and calls the private
 * constructor only when all of them were found. Otherwise it jumps out of the block and throws
 * with the resource name of the first id it could not find. After construction the object holds
 * only references and never changes, so one instance stays valid as long as its view tree does.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.bralevio.print.utils.DragFloatActionButton;
import com.bralevio.printer.R;

/**
 * Implements ViewBinding, so getRoot must return the same root that bind received. Instances come
 * only from bind, directly or through inflate, because the constructor is private.
 */
public final class ActivityNewVipBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to RelativeLayout; getRoot returns it unchanged.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public field below is non-null once an instance exists, because bind throws before
     * construction if any of these ids is missing under the root. Callers can therefore use them
     * without null checks.
     */
    @NonNull
    public final RelativeLayout btDy;

    @NonNull
    public final ShapeTextView btSubmit;

    @NonNull
    public final RelativeLayout btSy;

    @NonNull
    public final LinearLayout btWx;

    @NonNull
    public final LinearLayout btZfb;

    @NonNull
    public final CheckBox checkVipAgreement;

    @NonNull
    public final ImageView imgBtnBack;

    @NonNull
    public final ImageView imgCouponTitle;

    @NonNull
    public final ImageView imgRight;

    @NonNull
    public final ImageView imgUnFold;

    @NonNull
    public final ImageView ivVip1;

    @NonNull
    public final ImageView ivVip2;

    @NonNull
    public final ImageView ivVip3;

    @NonNull
    public final ImageView ivWx;

    @NonNull
    public final ImageView ivZfb;

    /**
     * The type comes from com.bralevio.print.utils rather than this package. The layout must declare
     * a view of that class under kef_tousu, or the cast inside bind fails.
     */
    @NonNull
    public final DragFloatActionButton kefTousu;

    @NonNull
    public final LinearLayoutCompat llCoupon;

    @NonNull
    public final LinearLayoutCompat llPrivilegeMore;

    @NonNull
    public final LinearLayoutCompat llVipHelp;

    @NonNull
    public final ShapeLinearLayout llVipHelpBg;

    @NonNull
    public final LinearLayoutCompat llVipHelpBoxMaterial;

    @NonNull
    public final LinearLayoutCompat llVipHelpBoxPrint;

    @NonNull
    public final LinearLayoutCompat llVipHelpMaterial;

    @NonNull
    public final TextView loginBt;

    @NonNull
    public final TextView loginDescribeTv;

    @NonNull
    public final TextView loginName;

    @NonNull
    public final LinearLayoutCompat rlVip;

    /**
     * bind only finds this RecyclerView. It sets no adapter or layout manager, so whatever uses it
     * must attach those before items can show.
     */
    @NonNull
    public final RecyclerView rvPice;

    @NonNull
    public final TextView tvBottomYhxy;

    @NonNull
    public final TextView tvBottomYszc;

    @NonNull
    public final TextView tvBottomZdxfxy;

    @NonNull
    public final ShapeTextView tvBtnVipHelpMore;

    @NonNull
    public final ShapeTextView tvBtnVipHelpMoreMaterial;

    @NonNull
    public final TextView tvCoupon;

    @NonNull
    public final ShapeTextView tvCouponLink;

    @NonNull
    public final TextView tvCouponUnit;

    @NonNull
    public final TextView tvDy;

    @NonNull
    public final TextView tvHuiyuan;

    @NonNull
    public final TextView tvPriceTip;

    @NonNull
    public final TextView tvSy;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUnfold;

    @NonNull
    public final TextView tvVipAgreement;

    @NonNull
    public final TextView tvVipKf;

    @NonNull
    public final ImageView txIv;

    @NonNull
    public final ShapeView vDy;

    @NonNull
    public final ShapeView vSy;

    @NonNull
    public final LinearLayout zhifuLayout;

    @NonNull
    public final LinearLayout zxyzLayout;

    /**
     * Shortcut for inflate(inflater, null, false). With no parent, LayoutInflater cannot resolve
     * the root's layout_* attributes against a container, and nothing is attached.
     */
    @NonNull
    public static ActivityNewVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and optionally adds it to parent, then binds the new root. If
     * attachToParent is true, parent must be non-null, because addView is called on it directly.
     */
    @NonNull
    public static ActivityNewVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false so the call returns the layout's own root instead of the parent. The parent
        // is still used to build layout params for the root, and bind gets the right view either
        // way.
        View root = inflater.inflate(R.layout.activity_new_vip, parent, false);
        if (attachToParent) {
            // The root is attached here, after inflation, so the value given to bind is always the
            // inflated RelativeLayout rather than the container.
            parent.addView(root);
        }
        // All child lookups and the missing-view check happen in bind. A tree without a required
        // child therefore throws here instead of returning a partial binding.
        return bind(root);
    }

    /**
     * Checks the 49 required ids in a fixed order and returns a fully populated binding, or
     * throws. rootView must be the root of this layout, or a view of the same shape, because the
     * ids are searched among its descendants.
     */
    @NonNull
    public static ActivityNewVipBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first one missing ends the lookup.
        int id;
        // Any break out of this labeled block skips the return and falls through to the throw
        // below. At that point id still holds the id whose lookup failed. For example, if bt_dy is
        // found but bt_submit is not, the break leaves id equal to R.id.bt_submit, and the
        // exception names that id.
        missingId: {
            // id is set before each lookup so that the error path can report exactly which child
            // was absent. A new lookup added without this assignment would report the previous id
            // instead.
            id = R.id.bt_dy;
            // findChildViewById searches the descendants of rootView and returns null when none
            // has this id. Its generic result is cast to the declared local type, so a view with
            // the right id but an unrelated class fails with ClassCastException, not the
            // missing-view exception.
            RelativeLayout btDy = ViewBindings.findChildViewById(rootView, id);
            if (btDy == null) {
                break missingId;
            }

            id = R.id.bt_submit;
            ShapeTextView btSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btSubmit == null) {
                break missingId;
            }

            id = R.id.bt_sy;
            RelativeLayout btSy = ViewBindings.findChildViewById(rootView, id);
            if (btSy == null) {
                break missingId;
            }

            id = R.id.bt_wx;
            LinearLayout btWx = ViewBindings.findChildViewById(rootView, id);
            if (btWx == null) {
                break missingId;
            }

            id = R.id.bt_zfb;
            LinearLayout btZfb = ViewBindings.findChildViewById(rootView, id);
            if (btZfb == null) {
                break missingId;
            }

            id = R.id.checkVipAgreement;
            CheckBox checkVipAgreement = ViewBindings.findChildViewById(rootView, id);
            if (checkVipAgreement == null) {
                break missingId;
            }

            id = R.id.imgBtnBack;
            ImageView imgBtnBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBtnBack == null) {
                break missingId;
            }

            id = R.id.imgCouponTitle;
            ImageView imgCouponTitle = ViewBindings.findChildViewById(rootView, id);
            if (imgCouponTitle == null) {
                break missingId;
            }

            id = R.id.imgRight;
            ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
            if (imgRight == null) {
                break missingId;
            }

            id = R.id.imgUnFold;
            ImageView imgUnFold = ViewBindings.findChildViewById(rootView, id);
            if (imgUnFold == null) {
                break missingId;
            }

            id = R.id.iv_vip1;
            ImageView ivVip1 = ViewBindings.findChildViewById(rootView, id);
            if (ivVip1 == null) {
                break missingId;
            }

            id = R.id.iv_vip2;
            ImageView ivVip2 = ViewBindings.findChildViewById(rootView, id);
            if (ivVip2 == null) {
                break missingId;
            }

            id = R.id.iv_vip3;
            ImageView ivVip3 = ViewBindings.findChildViewById(rootView, id);
            if (ivVip3 == null) {
                break missingId;
            }

            id = R.id.iv_wx;
            ImageView ivWx = ViewBindings.findChildViewById(rootView, id);
            if (ivWx == null) {
                break missingId;
            }

            id = R.id.iv_zfb;
            ImageView ivZfb = ViewBindings.findChildViewById(rootView, id);
            if (ivZfb == null) {
                break missingId;
            }

            // This lookup works the same way as the others; the custom view class only matters for
            // the implicit cast of the result.
            id = R.id.kef_tousu;
            DragFloatActionButton kefTousu = ViewBindings.findChildViewById(rootView, id);
            if (kefTousu == null) {
                break missingId;
            }

            id = R.id.llCoupon;
            LinearLayoutCompat llCoupon = ViewBindings.findChildViewById(rootView, id);
            if (llCoupon == null) {
                break missingId;
            }

            id = R.id.llPrivilegeMore;
            LinearLayoutCompat llPrivilegeMore = ViewBindings.findChildViewById(rootView, id);
            if (llPrivilegeMore == null) {
                break missingId;
            }

            id = R.id.llVipHelp;
            LinearLayoutCompat llVipHelp = ViewBindings.findChildViewById(rootView, id);
            if (llVipHelp == null) {
                break missingId;
            }

            id = R.id.llVipHelpBg;
            ShapeLinearLayout llVipHelpBg = ViewBindings.findChildViewById(rootView, id);
            if (llVipHelpBg == null) {
                break missingId;
            }

            id = R.id.llVipHelpBoxMaterial;
            LinearLayoutCompat llVipHelpBoxMaterial = ViewBindings.findChildViewById(rootView, id);
            if (llVipHelpBoxMaterial == null) {
                break missingId;
            }

            id = R.id.llVipHelpBoxPrint;
            LinearLayoutCompat llVipHelpBoxPrint = ViewBindings.findChildViewById(rootView, id);
            if (llVipHelpBoxPrint == null) {
                break missingId;
            }

            id = R.id.llVipHelpMaterial;
            LinearLayoutCompat llVipHelpMaterial = ViewBindings.findChildViewById(rootView, id);
            if (llVipHelpMaterial == null) {
                break missingId;
            }

            id = R.id.login_bt;
            TextView loginBt = ViewBindings.findChildViewById(rootView, id);
            if (loginBt == null) {
                break missingId;
            }

            id = R.id.login_describe_tv;
            TextView loginDescribeTv = ViewBindings.findChildViewById(rootView, id);
            if (loginDescribeTv == null) {
                break missingId;
            }

            id = R.id.login_name;
            TextView loginName = ViewBindings.findChildViewById(rootView, id);
            if (loginName == null) {
                break missingId;
            }

            id = R.id.rl_vip;
            LinearLayoutCompat rlVip = ViewBindings.findChildViewById(rootView, id);
            if (rlVip == null) {
                break missingId;
            }

            // Same found-or-break pattern. The id here is rv_pice, and it has to match the layout
            // exactly, since a changed spelling in the layout would make this lookup return null.
            id = R.id.rv_pice;
            RecyclerView rvPice = ViewBindings.findChildViewById(rootView, id);
            if (rvPice == null) {
                break missingId;
            }

            id = R.id.tvBottomYhxy;
            TextView tvBottomYhxy = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomYhxy == null) {
                break missingId;
            }

            id = R.id.tvBottomYszc;
            TextView tvBottomYszc = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomYszc == null) {
                break missingId;
            }

            id = R.id.tvBottomZdxfxy;
            TextView tvBottomZdxfxy = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomZdxfxy == null) {
                break missingId;
            }

            id = R.id.tvBtnVipHelpMore;
            ShapeTextView tvBtnVipHelpMore = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnVipHelpMore == null) {
                break missingId;
            }

            id = R.id.tvBtnVipHelpMoreMaterial;
            ShapeTextView tvBtnVipHelpMoreMaterial = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnVipHelpMoreMaterial == null) {
                break missingId;
            }

            id = R.id.tvCoupon;
            TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
            if (tvCoupon == null) {
                break missingId;
            }

            id = R.id.tvCouponLink;
            ShapeTextView tvCouponLink = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponLink == null) {
                break missingId;
            }

            id = R.id.tvCouponUnit;
            TextView tvCouponUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponUnit == null) {
                break missingId;
            }

            id = R.id.tv_dy;
            TextView tvDy = ViewBindings.findChildViewById(rootView, id);
            if (tvDy == null) {
                break missingId;
            }

            id = R.id.tvHuiyuan;
            TextView tvHuiyuan = ViewBindings.findChildViewById(rootView, id);
            if (tvHuiyuan == null) {
                break missingId;
            }

            id = R.id.tvPriceTip;
            TextView tvPriceTip = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceTip == null) {
                break missingId;
            }

            id = R.id.tv_sy;
            TextView tvSy = ViewBindings.findChildViewById(rootView, id);
            if (tvSy == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvUnfold;
            TextView tvUnfold = ViewBindings.findChildViewById(rootView, id);
            if (tvUnfold == null) {
                break missingId;
            }

            id = R.id.tvVipAgreement;
            TextView tvVipAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvVipAgreement == null) {
                break missingId;
            }

            id = R.id.tv_vip_kf;
            TextView tvVipKf = ViewBindings.findChildViewById(rootView, id);
            if (tvVipKf == null) {
                break missingId;
            }

            id = R.id.tx_iv;
            ImageView txIv = ViewBindings.findChildViewById(rootView, id);
            if (txIv == null) {
                break missingId;
            }

            id = R.id.v_dy;
            ShapeView vDy = ViewBindings.findChildViewById(rootView, id);
            if (vDy == null) {
                break missingId;
            }

            id = R.id.v_sy;
            ShapeView vSy = ViewBindings.findChildViewById(rootView, id);
            if (vSy == null) {
                break missingId;
            }

            id = R.id.zhifu_layout;
            LinearLayout zhifuLayout = ViewBindings.findChildViewById(rootView, id);
            if (zhifuLayout == null) {
                break missingId;
            }

            // Last required lookup; reaching the return below means all 49 children were found.
            id = R.id.zxyz_layout;
            LinearLayout zxyzLayout = ViewBindings.findChildViewById(rootView, id);
            if (zxyzLayout == null) {
                break missingId;
            }

            // The cast of rootView to RelativeLayout happens only after every child was found. A
            // root of another type therefore throws ClassCastException here rather than the
            // missing-view error. Arguments follow the constructor's parameter order exactly, and
            // since most neighbors share a type, a swapped pair would still compile.
            return new ActivityNewVipBinding((RelativeLayout) rootView, btDy, btSubmit, btSy, btWx, btZfb,
                    checkVipAgreement, imgBtnBack, imgCouponTitle, imgRight, imgUnFold, ivVip1, ivVip2, ivVip3, ivWx,
                    ivZfb, kefTousu, llCoupon, llPrivilegeMore, llVipHelp, llVipHelpBg, llVipHelpBoxMaterial,
                    llVipHelpBoxPrint, llVipHelpMaterial, loginBt, loginDescribeTv, loginName, rlVip, rvPice,
                    tvBottomYhxy, tvBottomYszc, tvBottomZdxfxy, tvBtnVipHelpMore, tvBtnVipHelpMoreMaterial, tvCoupon,
                    tvCouponLink, tvCouponUnit, tvDy, tvHuiyuan, tvPriceTip, tvSy, tvTitle, tvUnfold, tvVipAgreement,
                    tvVipKf, txIv, vDy, vSy, zhifuLayout, zxyzLayout);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name, such as "com.bralevio.printer:id/bt_submit", so the message can be read
        // without looking up numbers.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers of bind and inflate never get a binding
        // with absent views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same view object that bind received. For the inflate overloads, that is the
     * freshly inflated layout root, which is also the view added to parent when attachToParent is
     * true.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Only bind calls this, after it has found every view, so the constructor itself does no null
     * checks. It just stores each reference in a final field.
     */
    private ActivityNewVipBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btDy,
            @NonNull ShapeTextView btSubmit, @NonNull RelativeLayout btSy, @NonNull LinearLayout btWx,
            @NonNull LinearLayout btZfb, @NonNull CheckBox checkVipAgreement, @NonNull ImageView imgBtnBack,
            @NonNull ImageView imgCouponTitle, @NonNull ImageView imgRight, @NonNull ImageView imgUnFold,
            @NonNull ImageView ivVip1, @NonNull ImageView ivVip2, @NonNull ImageView ivVip3, @NonNull ImageView ivWx,
            @NonNull ImageView ivZfb, @NonNull DragFloatActionButton kefTousu, @NonNull LinearLayoutCompat llCoupon,
            @NonNull LinearLayoutCompat llPrivilegeMore, @NonNull LinearLayoutCompat llVipHelp,
            @NonNull ShapeLinearLayout llVipHelpBg, @NonNull LinearLayoutCompat llVipHelpBoxMaterial,
            @NonNull LinearLayoutCompat llVipHelpBoxPrint, @NonNull LinearLayoutCompat llVipHelpMaterial,
            @NonNull TextView loginBt, @NonNull TextView loginDescribeTv, @NonNull TextView loginName,
            @NonNull LinearLayoutCompat rlVip, @NonNull RecyclerView rvPice, @NonNull TextView tvBottomYhxy,
            @NonNull TextView tvBottomYszc, @NonNull TextView tvBottomZdxfxy, @NonNull ShapeTextView tvBtnVipHelpMore,
            @NonNull ShapeTextView tvBtnVipHelpMoreMaterial, @NonNull TextView tvCoupon,
            @NonNull ShapeTextView tvCouponLink, @NonNull TextView tvCouponUnit, @NonNull TextView tvDy,
            @NonNull TextView tvHuiyuan, @NonNull TextView tvPriceTip, @NonNull TextView tvSy,
            @NonNull TextView tvTitle, @NonNull TextView tvUnfold, @NonNull TextView tvVipAgreement,
            @NonNull TextView tvVipKf, @NonNull ImageView txIv, @NonNull ShapeView vDy, @NonNull ShapeView vSy,
            @NonNull LinearLayout zhifuLayout, @NonNull LinearLayout zxyzLayout) {
        // Stores the root for getRoot; the assignments below copy each found child into its public
        // field one to one.
        this.rootView = rootView;
        this.btDy = btDy;
        this.btSubmit = btSubmit;
        this.btSy = btSy;
        this.btWx = btWx;
        this.btZfb = btZfb;
        this.checkVipAgreement = checkVipAgreement;
        this.imgBtnBack = imgBtnBack;
        this.imgCouponTitle = imgCouponTitle;
        this.imgRight = imgRight;
        this.imgUnFold = imgUnFold;
        this.ivVip1 = ivVip1;
        this.ivVip2 = ivVip2;
        this.ivVip3 = ivVip3;
        this.ivWx = ivWx;
        this.ivZfb = ivZfb;
        this.kefTousu = kefTousu;
        this.llCoupon = llCoupon;
        this.llPrivilegeMore = llPrivilegeMore;
        this.llVipHelp = llVipHelp;
        this.llVipHelpBg = llVipHelpBg;
        this.llVipHelpBoxMaterial = llVipHelpBoxMaterial;
        this.llVipHelpBoxPrint = llVipHelpBoxPrint;
        this.llVipHelpMaterial = llVipHelpMaterial;
        this.loginBt = loginBt;
        this.loginDescribeTv = loginDescribeTv;
        this.loginName = loginName;
        this.rlVip = rlVip;
        this.rvPice = rvPice;
        this.tvBottomYhxy = tvBottomYhxy;
        this.tvBottomYszc = tvBottomYszc;
        this.tvBottomZdxfxy = tvBottomZdxfxy;
        this.tvBtnVipHelpMore = tvBtnVipHelpMore;
        this.tvBtnVipHelpMoreMaterial = tvBtnVipHelpMoreMaterial;
        this.tvCoupon = tvCoupon;
        this.tvCouponLink = tvCouponLink;
        this.tvCouponUnit = tvCouponUnit;
        this.tvDy = tvDy;
        this.tvHuiyuan = tvHuiyuan;
        this.tvPriceTip = tvPriceTip;
        this.tvSy = tvSy;
        this.tvTitle = tvTitle;
        this.tvUnfold = tvUnfold;
        this.tvVipAgreement = tvVipAgreement;
        this.tvVipKf = tvVipKf;
        this.txIv = txIv;
        this.vDy = vDy;
        this.vSy = vSy;
        this.zhifuLayout = zhifuLayout;
        // Adding a view to this binding takes four matching edits: a field, a constructor
        // parameter with its assignment, a lookup block in bind, and its place in bind's argument
        // list, all in the same order.
        this.zxyzLayout = zxyzLayout;
    }
}
