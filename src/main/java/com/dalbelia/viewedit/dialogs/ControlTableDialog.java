/*
 * Collects table settings and, on confirm, builds a TablePropView and passes it to the
 * TableSelectListener given at construction. The plus and minus buttons step the row and column
 * counts within 1 to 8. The two radio groups are read only at confirm time, to pick black, gray or
 * white lines. Each built table carries a cell callback that opens InputTextDialog on the tapped
 * cell and stores the result through setTableText. Tapping the outer parent view dismisses the
 * dialog without adding anything.
 */
package com.dalbelia.viewedit.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalbelia.viewedit.R;
import com.dalbelia.viewedit.widget.TablePropView;

/**
 * 选择表格参数
 */
public class ControlTableDialog extends BaseDialogFragment {

       private   TableSelectListener listener;


             private RadioGroup  innerLineGroup,outerLineGroup;

    /**
     * Both counts start at 4, are kept between 1 and 8 by the click handlers, and go straight into
     * the TablePropView constructor.
     */
    private  int rows=4;//行数
    private  int columns=4;//列数

    /**
     * Captured in onCreateView and later used to build the table and every cell's InputTextDialog,
     * so it is null until the view exists.
     */
    Context context=null;

    public ControlTableDialog() {
    }

    public ControlTableDialog(TableSelectListener tableSelectListener) {

        this.listener=tableSelectListener;
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the system (rotation, process restore) without the listener to report to.
        if (listener == null) {
            dismissAllowingStateLoss();
        }
    }

    public interface TableSelectListener{
        public void onTableSelected(TablePropView tablePropView);
    }


    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        context=getContext();

        View view=inflater.inflate(R.layout.frag_controltable,container,false);
        init(view);
        return view;
    }

    private void init(View view) {

        view.findViewById(R.id.parent).setOnClickListener(v->{
            dismiss();
        });
        ImageView ivLoseLine=view.findViewById(R.id.imgLoseLine);//删减一行
        ImageView ivAddLine=view.findViewById(R.id.imgBtnAddLine);;//增加一行
        ImageView ivLoseColumn=view.findViewById(R.id.imgBtnLoseColumn);//删除一列
        ImageView ivAddColumn=view.findViewById(R.id.imgBtnAddColumn);//增加一列

        ImageView btnAddTable=view.findViewById(R.id.imgBtnAddTable);//真正增加表格
        ImageView btnAddTable90=view.findViewById(R.id.imgBtnAddTable90);;//真正增加竖着表格

        TextView tvLine= view.findViewById(R.id.tvLine);//行
        TextView tvColumn=view.findViewById(R.id.tvColumn);//列


        outerLineGroup=view.findViewById(R.id.rgOut);//外框颜色选择

        innerLineGroup=view.findViewById(R.id.rgIn);//内框颜色选择

        tvLine.setText(String.valueOf(rows));
        // Each stepper changes its count only inside the bound and then redraws both icons;
        // leaving a bound re-enables the opposite button, and reaching a bound shows the "un"
        // drawable. For example, with rows at 2, a minus tap gives 1, plus shows jia, minus shows
        // unjian, and further minus taps do nothing.
        ivLoseLine.setOnClickListener(v->{
            //减少一行
            if (rows>1){
                rows-=1;
                tvLine.setText(String.valueOf(rows));
                ivAddLine.setImageResource(R.drawable.jia);
                ivLoseLine.setImageResource(rows==1?R.drawable.unjian:R.drawable.jian);
            }
        });

        // This mirrors the minus handler with 8 as the upper bound; from 7, a tap gives 8 and plus
        // switches to unjia.
        ivAddLine.setOnClickListener(v->{
            //增加一行
            if (rows<8){
                rows+=1;
                tvLine.setText(String.valueOf(rows));
                ivLoseLine.setImageResource(R.drawable.jian);
                ivAddLine.setImageResource(rows==8?R.drawable.unjia:R.drawable.jia);
            }
        });


        // Columns step between 1 and 8 the same way rows do, and tvColumn is updated on each
        // change.
        ivLoseColumn.setOnClickListener(v->{
            //减少一列
            if (columns>1){
                columns-=1;
                tvColumn.setText(String.valueOf(columns));
                ivAddColumn.setImageResource(R.drawable.jia);
                ivLoseColumn.setImageResource(columns==1?R.drawable.unjian:R.drawable.jian);
            }
        });

        ivAddColumn.setOnClickListener(v->{
            //增加一列
            if (columns<8){
                columns+=1;
                tvColumn.setText(String.valueOf(columns));
                ivLoseColumn.setImageResource(R.drawable.jian);
                ivAddColumn.setImageResource(columns==8?R.drawable.unjia:R.drawable.jia);
            }
        });

        btnAddTable.setOnClickListener(v->{
            //正式加入表格
            confirmTable(v);
        });

        btnAddTable90.setOnClickListener(v->{
            //正式增加竖着表格
            confirmRotatedTable(v);
        });




    }



    /**
     * 编辑单元格
     */
    private void editCellText(TablePropView tablePropView, TextView tvEdit, int cellIndex) {
        // The cell's shown text is passed to InputTextDialog, and the returned string is applied
        // through applyCellText with the same cell index.
        String tip=tvEdit.getText().toString();
        new InputTextDialog(context,tip,s->{
            applyCellText(tablePropView,tvEdit,cellIndex,s);
        }).show();

    }

    /**
     * 设置单元格文本
     */
    private void applyCellText(TablePropView tablePropView, TextView tvEdit, int cellIndex, String s) {
        tablePropView.setTableText(tvEdit,cellIndex,s);
    }


    /**
     * 按照当前行列数添加表格
     */
    private void confirmTable(View view) {
        // With no listener, the click does nothing and the dialog stays open. Otherwise the table
        // is built from the current rows and columns, coloured from the radio choices, delivered,
        // and the dialog is dismissed.
        if (listener!=null){
            // The lambda's first parameter is the table itself, and it routes a cell tap to
            // editCellText.
            TablePropView tablePropView=new TablePropView(context, rows, columns, 600, 600, (s, tvEdit, cellIndex) -> {
                editCellText(s,tvEdit,cellIndex);
            });
            tablePropView.setOuLineColor(getOuterLineColor());
            tablePropView.setInLineColor(getInnerLineColor());
            listener.onTableSelected(tablePropView);
            dismiss();
        }
    }


    /**
     * Behaves the same as editCellText and serves the rotated table's cell callback.
     */
    private void editCellValue(TablePropView tablePropView, TextView tvEdit, int cellIndex) {
        String tip=tvEdit.getText().toString();
        new InputTextDialog(context,tip,s->{
            applyCellTextEdit(tablePropView,tvEdit,cellIndex,s);
        }).show();

    }

    /**
     * 设置单元格文本
     */
    private void applyCellTextEdit(TablePropView tablePropView, TextView tvEdit, int cellIndex, String s) {
        tablePropView.setTableText(tvEdit,cellIndex,s);
    }

    /**
     * 按照当前行列数添加表格【纵向】
     */
    private void confirmRotatedTable(View view) {
        if (listener!=null){
            TablePropView tablePropView=new TablePropView(context, rows, columns, 600, 600, (s, tvEdit, cellIndex) -> {
                editCellValue(s,tvEdit,cellIndex);
            });
            tablePropView.setOuLineColor(getOuterLineColor());
            tablePropView.setInLineColor(getInnerLineColor());
            // This setTableRotate(90) call is the only difference from confirmTable.
            tablePropView.setTableRotate(90);
            listener.onTableSelected(tablePropView);
            dismiss();
        }
    }




    /**
     * 获取内框颜色
     */
    private int getInnerLineColor(){
            // Black is the fallback when no button is checked or an unknown id comes back, because
            // then none of the branches match.
            int color= Color.BLACK;//内边框颜色

        int checkedId = innerLineGroup.getCheckedRadioButtonId();
        if (checkedId == R.id.rbInBlack) {
            color=Color.BLACK;
        } else if (checkedId == R.id.rbInGray) {
            color=Color.GRAY;
        } else if (checkedId == R.id.rbInWhite) {
            color=Color.WHITE;
        }


            return color;
    }

    /**
     * 获取外框颜色
     */

    private int getOuterLineColor(){
        // Uses the same id-to-colour mapping for the outer frame, also falling back to black.
        int color=Color.BLACK;

        int checkedId = outerLineGroup.getCheckedRadioButtonId();
        if (checkedId == R.id.rbOutBlack) {
            color=Color.BLACK;
        } else if (checkedId == R.id.rbOutGray) {
            color=Color.GRAY;
        } else if (checkedId == R.id.rbOutWhite) {
            color=Color.WHITE;
        }


        return color;
    }









}
