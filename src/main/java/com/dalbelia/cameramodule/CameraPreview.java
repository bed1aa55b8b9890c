/*
 * Shows live frames from a legacy Camera that the caller supplies, by registering this view as the
 * callback of its own SurfaceHolder so the system drives the preview. When the surface is created,
 * the camera is pointed at the holder and preview starts. On every size or format change the
 * preview is stopped and then restarted against the same holder. The view never opens or releases
 * the camera; the caller keeps ownership.
 */
package com.dalbelia.cameramodule;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback2 {


    private SurfaceHolder holder;
    private Camera camera;

    public CameraPreview(Context context, Camera camera) {
        super(context);
        this.camera = camera;
        this.holder = getHolder();
        // Registering itself is what makes the surface callbacks below fire; without it the
        // preview would never start.
        this.holder.addCallback(this);
        // Requests a push-buffer surface, which older platform versions need for camera preview;
        // newer ones ignore this call.
        this.holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }


    /**
     * This is called after the size of a surface has changed. This will
     * always be after onCreate(SurfaceHolder) and before onDestroy(SurfaceHolder). You will
     * usually need to re-scale you content here according to the new size.
     *
     * @param holder The SurfaceHolder whose surface has changed.
     * @param format The new PixelFormat of the surface.
     * @param width  The new width of the surface.
     * @param height The new height of the surface.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Checks the field's holder rather than the parameter; with no surface there is nothing to
        // reattach, so the camera is left as is.
        if (this.holder.getSurface() == null)
            return;

        // Stopping is wrapped on its own so that an exception, for instance when no preview is
        // running yet, does not skip the restart below.
        try {
            //stop preview to start
            camera.stopPreview();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try{
            // The display must be set before startPreview; both are repeated here because a size
            // or format change can follow surfaceCreated.
            camera.setPreviewDisplay(this.holder);
            camera.startPreview();
        } catch (Exception ex){
            ex.printStackTrace();
        }

    }

    /**
     * This is called immediately after the surface is first created.
     * Implementations of this should start up whatever rendering code
     * they desire.  Note that only one thread can ever draw into
     * a Surface, so you should not draw into the Surface here
     * if your normal rendering will be in another thread.
     *
     * @param holder The SurfaceHolder whose surface is being created.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Only the IOException from setPreviewDisplay is caught here; a runtime exception from
        // startPreview leaves this method.
        try {
            this.camera.setPreviewDisplay(holder);
            this.camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * This is called immediately before a surface is being destroyed. After
     * returning from this call, you should no longer try to access this
     * surface.  If you have a rendering thread that directly accesses
     * the surface, you must ensure that thread is no longer touching the
     * Surface before returning from this function.
     *
     * @param holder The SurfaceHolder whose surface is being destroyed.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    /**
     * Called when the contents of the surface have changed. Be careful to not do anything
     * in this method that may take a lot of time to execute. Otherwise the subsystem will
     * be instructed to redraw again while you are still processing. It finally might
     * result in an ANR. Hence, only do the necessary changes here.
     *
     * @param holder The SurfaceHolder whose surface has changed.
     */
    @Override
    public void surfaceRedrawNeeded(SurfaceHolder holder) {

    }
}
