package org.wysaid.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * Stand-in for the camera preview view of the wysaid GPUImage library (a device and a renderer),
 * which no registry serves: a plain GLSurfaceView with no camera and no renderer, so that the
 * layouts inflate.
 */
public class CameraRecordGLSurfaceView extends GLSurfaceView {
    public CameraRecordGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
