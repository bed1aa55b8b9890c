/*
 * Hosts the text editor screen and wires four tool buttons to the PropLayout canvas, which
 * receives text boxes, tables, stickers and picked photos as prop views. Each tool opens a dialog
 * or picker, and its callback builds the prop view and hands it to propLayout.addPropView. The
 * text tool also reads the canvas's current selection to choose between editing the selected text
 * box and adding a new one. highlightToolFor keeps selectedView in step with the tool icon drawn
 * as highlighted. Save and history are hidden, and back goes through onBackPressed.
 */
package com.dalbelia.viewedit;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.yalantis.ucrop.model.AspectRatio;
import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.widget.OnMultiClickListener;
import com.dalbelia.viewedit.dialogs.ControlTableDialog;
import com.dalbelia.viewedit.dialogs.ControlTagDialog;
import com.dalbelia.viewedit.dialogs.ControlTextDialog;
import com.dalbelia.viewedit.dialogs.InputTextDialog;
import com.dalbelia.viewedit.widget.BasePropView;
import com.dalbelia.viewedit.widget.ImagePropView;
import com.dalbelia.viewedit.widget.PropLayout;
import com.dalbelia.viewedit.widget.TablePropView;
import com.dalbelia.viewedit.widget.TextPropView;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;

import java.io.File;

/**
 * 文本编辑器
 */
public class TextEditActivity extends BaseActivity {

    private ImageView textToolButton;
    private ImageView stickerToolButton;
    private ImageView tableToolButton;
    private ImageView imageToolButton;
    private PropLayout propLayout;


    /**
     * The tool button last passed to highlightToolFor, or null when none is highlighted; while it
     * is set, the text tool's next click only clears the highlight and adds or edits nothing.
     */
    private ImageView selectedView = null;

    @Override
    public int getContentView() {
        // The white status bar with dark text is set before the layout id is returned.
        setStatusBarColor(Color.WHITE);
        setStatusBarTextColor(true);
        return R.layout.act_textedit;
    }

    @Override
    public void init() {

        findViewById(R.id.imgBack).setOnClickListener(v -> onBackPressed());

        View imgSave = findViewById(R.id.imgSave);
        View imgHistory = findViewById(R.id.imgHistory);
        View imgPrint = findViewById(R.id.imgPrint);
        // Hiding these leaves back and print as the only header actions on this screen.
        imgSave.setVisibility(View.GONE);
        imgHistory.setVisibility(View.GONE);
        imgPrint.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                LogUtils.showLog("打印文本编辑内容");
                //未注册打印监听，拒绝打印
                getPrintListener();
                LogUtils.showLog("iPrintListener 不存在，拒绝打印");
            }
        });



        propLayout = findViewById(R.id.propLayout);



        textToolButton = findViewById(R.id.imgBtnText);
        tableToolButton = findViewById(R.id.imgBtnTable);
        imageToolButton = findViewById(R.id.imgBtnImage);
        stickerToolButton = findViewById(R.id.imgBtnTz);


        // The click chooses one of four actions. If a tool is highlighted, it only clears the
        // highlight. If nothing is selected on the canvas, it adds a new text box. If a text box
        // is selected, it opens ControlTextDialog on it and highlights the text tool until that
        // dialog's callback clears it. If any other prop is selected, it adds a new text box; for
        // example, with a table selected, a tap adds text rather than editing the table.
        textToolButton.setOnClickListener(new OnMultiClickListener(300) {
            @Override
            public void onMultiClick(View v) {
                if (selectedView == null) {
                    if (!propLayout.hasSelectedView()) {
                        //没有选中,增加文本
                        TextPropView textPropView = new TextPropView(TextEditActivity.this);
                        // The callback given to addPropView opens an InputTextDialog seeded with
                        // the new box's current text and writes the entered string back to its
                        // TextView.
                        propLayout.addPropView(textPropView, prop -> editNewText(textPropView, prop));
                    } else {
                        //有选中 且不在编辑状态，则编辑
                        BasePropView currView = propLayout.getCurrPropView();

                        if (currView instanceof TextPropView) {
                            //如果选中的是文本，对当前的文本进行编辑
                            new ControlTextDialog((TextPropView) currView, () -> clearHighlight()).show(getSupportFragmentManager(), "");
                            highlightToolFor(textToolButton);
                        } else {
                            //新增文本，并编辑
                            TextPropView textPropView = new TextPropView(TextEditActivity.this);
                            // This behaves the same as the no-selection branch; editExistingText
                            // and updateText do the same work as editNewText and updateEditedText.
                            propLayout.addPropView(textPropView, prop -> editExistingText(textPropView, prop));
                        }
                    }

                } else {
                    clearHighlight();
                }

            }

            private void editNewText(TextPropView textPropView, BasePropView prop) {
               // The box's current text is passed to InputTextDialog together with a callback that
               // writes the result back to the same box.
               String tip = textPropView.getTextView().getText().toString();
                new InputTextDialog(TextEditActivity.this,tip, s -> updateEditedText(textPropView,s)).show();
            }

            private void updateEditedText(TextPropView textPropView, String s) {
                textPropView.getTextView().setText(s);
            }

            // highlightToolFor(null) resets all four icons and sets selectedView to null.
            private void clearHighlight() {
                highlightToolFor(null);
            }

            private void editExistingText(TextPropView textPropView, BasePropView prop) {
                String tip = textPropView.getTextView().getText().toString();
                new InputTextDialog(TextEditActivity.this,tip, s -> updateText(textPropView,s)).show();
            }

            private void updateText(TextPropView textPropView, String s) {
                textPropView.getTextView().setText(s);
            }
        });

        //点击表格时展开选择框
        tableToolButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                LogUtils.showLog("选择表格");
                // ControlTableDialog builds the whole TablePropView, including rows, columns, line
                // colours and cell editing; this activity only adds the finished table to the
                // canvas.
                new ControlTableDialog(table -> addTable(table)).show(getSupportFragmentManager(), "");
            }
            private void addTable(TablePropView table) {
                // The callback is null because the table's cell editing is already wired inside
                // ControlTableDialog.
                propLayout.addPropView(table, null);
            }
        });

        imageToolButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Photos take the selectPhone route, and a prop is added only once a cropped file
                // comes back.
                selectPhone();

            }

        });
        stickerToolButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

                // ControlTagDialog reports the chosen sticker's drawable resource id, which
                // addSticker wraps in an ImagePropView with no callback.
                new ControlTagDialog(res -> addSticker(res)).show(TextEditActivity.this.getSupportFragmentManager(), "");

            }

            private void addSticker(Integer res) {
                ImagePropView imagePropView = new ImagePropView(TextEditActivity.this, res);
                propLayout.addPropView(imagePropView, null);
            }
        });
    }


    /**
     * 高亮当前按钮
     */
    private void highlightToolFor(ImageView imageView) {
        /**
         * 恢复原始状态
         */
        textToolButton.setImageResource(R.drawable.unwenzi);
        // All four icons are reset to their "un" drawables first, so at most one tool looks
        // highlighted; passing null leaves them all reset.
        tableToolButton.setImageResource(R.drawable.unbiaoge);
        imageToolButton.setImageResource(R.drawable.untupian);
        stickerToolButton.setImageResource(R.drawable.untiezhi);


        // selectedView is assigned even when the argument is null, so the text tool's click sees
        // the cleared state.
        selectedView = imageView;

        if (imageView != null) {
            //高亮显示
            if (imageView == textToolButton) {
                textToolButton.setImageResource(R.drawable.wenzi);
            } else if (imageView == tableToolButton) {
                textToolButton.setImageResource(R.drawable.biaoge);
            } else if (imageView == imageToolButton) {
                textToolButton.setImageResource(R.drawable.tupian);
            } else if (imageView == stickerToolButton) {
                textToolButton.setImageResource(R.drawable.tiezhi);
            }
        }
    }

    /**
     * 开始选择手机中照片
     */
    private void selectPhone(){



        RxGalleryFinalApi.getInstance(this);
        RxGalleryFinalApi.onCrop(true).openGalleryRadioImgDefault(new RxBusResultDisposable() {
            public void handleResult(ImageRadioResultEvent result) {
            }

            @Override
            public void onEvent(Object o) {
                // Each event object is cast to ImageRadioResultEvent before it is handed to handleResult.
                handleResult((ImageRadioResultEvent) o);
            }
        }).onCropImageResult(new IRadioImageCheckedListener() {
            @Override//裁剪
            public void cropAfter(Object result,  AspectRatio ratio) {
                //裁剪完成
                if (result instanceof File){
                    // Only a File result reaches this point, and any other result type adds
                    // nothing. The file's absolute path becomes the source of a new ImagePropView,
                    // which is added without a callback.
                    File file=(File)result;
                    LogUtils.showLog("裁剪完成:"+file.getAbsolutePath());
                    ImagePropView imagePropView=new ImagePropView(TextEditActivity.this,file.getAbsolutePath());
                    propLayout.addPropView(imagePropView,null);
                }
            }

            @Override
            public boolean isActivityFinish() {
                LogUtils.showLog("返回false不关闭，返回true则为关闭");

                return true;
            }
        });
    }


    public static interface PrintListener{//打印事件
    }




    private static PrintListener getPrintListener() {
        return null;
    }


}
