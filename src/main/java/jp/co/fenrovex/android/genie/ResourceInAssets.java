/*
 * Validates and holds the names of ICC profile and font files stored in an Android app's assets.
 * The outer object keeps the AssetManager and passes itself to nested IccResource and FontResource
 * objects. Each of those opens every named asset once through the owner's manager to prove it
 * exists, then closes it. A missing or empty name throws IllegalArgumentException during
 * construction.
 */
package jp.co.fenrovex.android.genie;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class ResourceInAssets {
    //**********************************************************************
    // Member variable
    private ResourceInAssets.FontResource               fontResource_;     //!< FontResource object
    private ResourceInAssets.IccResource                iccResource_;      //!< IccResource object

    private AssetManager assetManager_;

    //**********************************************************************
    // Function
    // constructor
    // no make instance.
    private ResourceInAssets() {
    }

    // constructor which initializes icc filepaths.
    public  ResourceInAssets(AssetManager assetManager__ ,String icc_rgb__, String icc_cmyk__) {
        if (assetManager__ == null) {
            throw new IllegalArgumentException("Invalid asset manager");
        }
        // Must be assigned before IccResource is built, because that constructor opens files
        // through owner.assetManager_.
        assetManager_ = assetManager__;
        iccResource_ = new ResourceInAssets.IccResource(this,icc_rgb__, icc_cmyk__);
    }

    // constructor which has initializes font filepaths.
    public ResourceInAssets(AssetManager assetManager__ ,String[] fontFileNames__, String icc_rgb__, String icc_cmyk__) {
        this(assetManager__,icc_rgb__, icc_cmyk__);
        // Runs after the ICC checks, so a bad profile path is reported before any font is
        // examined.
        fontResource_ =new ResourceInAssets.FontResource(this,fontFileNames__);
    }


    public AssetManager getAssetManager() { return assetManager_; }
    // access font filenames.
    public String[] getFontFileNames() {
        // fontResource_ is set only by the constructor that takes font names.
        return fontResource_.fontFileNames_;
    }

    // access icc cmyk filenames.
    public String getIccCmyk() {
        return iccResource_.icc_cmyk_;
    }

    // access icc rgb filenames.
    public String getIccRgb() {
        return iccResource_.icc_rgb_;
    }

    public static class FontResource {
        //**********************************************************************
        // Member variable
        private String[] fontFileNames_;

        final ResourceInAssets owner_;

        //**********************************************************************
        // Function
        // constructor which has font file names.
        public FontResource(ResourceInAssets owner,String[] fontFileNames__) {
            owner_ = owner;
            // A null or zero-length array is rejected here; each name inside it is then checked by
            // opening it.
            if ((fontFileNames__ == null) || (fontFileNames__.length == 0)) {
                throw new IllegalArgumentException("Invalid font filename array (empty)");
            }

            for (String fontFileName : fontFileNames__) {
                InputStream in = null;
                // ファイル存在チェック
                try {
                    in = owner.assetManager_.open(fontFileName);
                    // The stream is opened only to test that the file exists. An IOException from
                    // open or close becomes the same not-exist error, and the original cause is
                    // not kept.
                    in.close();
                } catch (IOException e) {
                    // ファイルが存在しない場合は例外をスロー .
                    throw new IllegalArgumentException("Invalid font filename array (not exist file)");
                }
            }

            // The caller's array reference is stored as given.
            fontFileNames_ = fontFileNames__;
        }
    }

    public static class IccResource {
        //**********************************************************************
        // Member variable
        private String icc_rgb_;
        private String icc_cmyk_;
        final ResourceInAssets owner_;

        //**********************************************************************
        // Function
        // constructor which has icc filepaths.
        public IccResource(ResourceInAssets owner,String icc_rgb__, String icc_cmyk__) {
            owner_ = owner;
            // Both paths are required; an empty string fails here before any asset is opened.
            if ((icc_rgb__ == null) || (icc_rgb__.length() == 0)
                    || (icc_cmyk__ == null) || (icc_cmyk__.length() == 0)) {
                throw new IllegalArgumentException("Invalid icc filepath (empty)");
            }
            //ファイル存在チェック
            try {
                // Each profile is opened and closed at once; if the RGB one is missing, the CMYK
                // one is never tried.
                owner.assetManager_.open(icc_rgb__).close();
                owner.assetManager_.open(icc_cmyk__).close();
            } catch (IOException e) {
                // ファイルが存在しない場合は例外をスロー .
                throw new IllegalArgumentException("Invalid icc filepath (not exist file)");
            }
            icc_rgb_ = icc_rgb__;
            icc_cmyk_ = icc_cmyk__;
        }
    }
}
