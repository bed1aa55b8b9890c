/*
 * Runs a tap-through tutorial of eight full-screen images. Each ImportStep pairs a drawable with a
 * hotspot stored as fractions of the image size, and only a tap inside the current hotspot moves
 * the tutorial on. Touches on img1 reach the current step's handleTouch. That method either moves
 * stepIndex forward and calls showStep on the next step, or on the last step offers a dialog to
 * replay or leave. showStep slides the next image in on img2 over img1, then copies it onto img1
 * and parks the lottie view on the new hotspot. All steps share stepIndex and inputEnabled, and
 * inputEnabled stays off while a slide runs, so taps during it are dropped.
 */
package com.bralevio.new_print.ui.input;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.bralevio.printer.R;
import com.bralevio.printer.databinding.ActImportTipBinding;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.widget.MessageDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Android 的自定义样式的新手引导
 */
public class ImportTipActivity extends BaseViewBindingActivity<ActImportTipBinding> {

    //状态栏高度
    public int statusBarHeight;

    //记录当前在哪一步
    public int stepIndex=0;

    //屏幕输入开关  控制连点
    public boolean inputEnabled=true;

    public  List<ImportStep> steps =new ArrayList<>();


    @Override
    public void init() {
        super.init();

        setStatusBarColor(Color.WHITE);
        setStatusBarTextColor(true);


        // Reference size the hotspots were measured on; every pixel value below is divided by it,
        // so the rectangles hold fractions of the image, e.g. step 1's top is 221/2436 ≈ 0.091 and
        // a right or bottom of 1 means the far edge.
        int screenHeight = 2436;
        int screenWidth = 1125;

        // step1
        steps.add(new ImportStep(R.drawable.import_tip_wx1, new RectF(0, 221f/screenHeight,1, 418f/screenHeight)));

        //step2
        steps.add(new ImportStep(R.drawable.import_tip_wx2, new RectF(0, 382f/screenHeight,1, 651f/screenHeight)));

        //step3
        steps.add(new ImportStep(R.drawable.import_tip_wx3, new RectF(0, 2021f/screenHeight,1, 2162f/screenHeight)));

        //step4
        steps.add(new ImportStep(R.drawable.import_tip_wx4, new RectF(578f/screenWidth, 2138f/screenHeight,750f/screenWidth, 1)));

        //step5
        steps.add(new ImportStep( R.drawable.import_tip_wx5,new RectF(66f/screenWidth, 2085f/screenHeight,280f/screenWidth, 2330f/screenHeight)));

        //step6
        steps.add(new ImportStep( R.drawable.import_tip_wx6,new RectF(558f/screenWidth, 1310f/screenHeight,1014f/screenWidth, 1470f/screenHeight)));

        //step7
        steps.add(new ImportStep( R.drawable.import_tip_wx7,new RectF(0, 309f/screenHeight,1, 500f/screenHeight)));

        //step8
        steps.add(new ImportStep( R.drawable.import_tip_wx8,new RectF(0, 2220f/screenHeight,1, 1)));

        // Only ACTION_DOWN is acted on, so one press advances at most one step; returning false
        // leaves the event to the view's own handling.
        binding.img1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN){
                    //handle 每一步的事件
                    steps.get(stepIndex).handleTouch(motionEvent);
                }
                return false;
            }
        });

        // Posted so it runs once img1 and img2 have been laid out; showStep reads their widths and
        // heights, which would still be 0 if it were called directly here.
        binding.img1.post(()->{

             statusBarHeight = LazyUtils.getStatusBarHeight(mContext);


            //调用一次  开启流程
             restartGuide();
        });
    }

    /**
     * Also used by the replay button of the final dialog, where stepIndex is 7 before this resets
     * it; the first image slides in again even if it is already shown.
     */
    public final void restartGuide() {
        stepIndex = 0;      // 从第一步开始
        steps.get(0).showStep();
    }

    /**
     * One tutorial screen: the drawable to show and its hotspot, with left and right as fractions
     * of the width and top and bottom as fractions of the height.
     */
    public class  ImportStep{

        public int imageResId;
        public RectF area;
        public ImportStep(int id ,RectF area){
            this.imageResId = id;
            this.area=area;
        }

        //处理每一步的点击事件
        public void  handleTouch(MotionEvent event){

            //没有触发下一步的动作的时候不允许进行连点
            if (!inputEnabled)return;

            // The tap is tested against img1's size, with the hotspot moved 40dp lower than its
            // stored fractions, matching the 40dp added when the lottie view is placed; e.g. on a
            // 2000px-high image where 40dp is 120px the shift is 0.06.
            int imgWidth = binding.img1.getWidth();
            int imgHeight = binding.img1.getHeight();

            //触摸区域在纵向上额外偏移40dp
            float statusBarPercent  = LazyUtils.dp2px(mContext,40)/(float)imgHeight;

            //只有点到了正确的位置才可以触发动画到下一步
            if (event.getX() / imgWidth < area.left|| event.getX() / imgWidth > area.right|| event.getY()/ imgHeight < area.top+statusBarPercent|| event.getY()/imgHeight > area.bottom+statusBarPercent)return;
            //需要判断当前是在第几步
            if (stepIndex==steps.size()-1){
                //最后一步
                MessageDialog dialog = new MessageDialog(mContext);
                // On the last index no step is advanced and stepIndex stays put; only the replay
                // button's restartGuide resets it.
                dialog.setTitle("温馨提示")
                        .setMessage("演示流程已结束，你学会了吗？")
                        .setLeftBtn("再来一遍", view -> {
                            dialog.dismiss();
                            restartGuide();
                        })
                        .setRightBtn("我学会了", view -> {
                            dialog.dismiss();
                            finish();})
                        .show();
            }else {
                //中间步骤
                stepIndex +=1;
                //显示下一步的图片和动画
                steps.get(stepIndex).showStep();
            }
        }

        public void showStep() {

            //禁用引导层  只有动画结束之后才恢复交互
            inputEnabled=false;

            //启动动画
            int x = binding.img2.getWidth();

            int y = binding.img2.getHeight();

            // img2 starts one full width to the right, just off its own right edge, and the
            // animator below brings it to 0.
            binding.img2.setX(x);//先设置为屏幕右边

            // Hotspot centre in img2 pixels, captured now for use when the slide ends; for step 1
            // (left 0, right 1) on a 1080px-wide view cx is 540.
            float cx = (area.left+area.right)/2*x;
            float cy = (area.top+area.bottom)/2*y;


            binding.img2.setImageResource(imageResId);

            ValueAnimator valueAnimator = ValueAnimator.ofInt(x, 0);
            valueAnimator.addUpdateListener(animation -> {
                int value = (Integer) animation.getAnimatedValue();

                //更新img2的x值
                binding.img2.setX(value);

                //走完全程后   img1设置新的Img  Img2清除 且把img2放回屏幕右侧
                if (value == 0) {
                    // Runs on the final frame, where the int animator reaches its end value 0;
                    // img1 takes the new image before img2 is cleared, so no gap shows between
                    // them.
                    binding.img1.setImageResource(imageResId);
                    binding.img2.setImageBitmap(null);
                    binding.img2.setX(x);

                    //开放输入  然后把lottie移到目标区域
                    inputEnabled = true;

                    float paddingTop = LazyUtils.dp2px(mContext, 40);

                    // Shifts the lottie view so the point at 25% of its width and 26.5% of its
                    // height sits on the hotspot centre, again 40dp lower.
                    binding.lottie.setX(cx-binding.lottie.getWidth()*0.25f);
                    binding.lottie.setY(cy+paddingTop-binding.lottie.getHeight()*0.265f);



                }});
            valueAnimator.setDuration(300);
            valueAnimator.start();



        }
    }
}
